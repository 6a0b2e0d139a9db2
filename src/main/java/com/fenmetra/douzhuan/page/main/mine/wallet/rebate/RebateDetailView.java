/*
 * Renders one rebate record: a rounded cover image, title, submit time, amount, and a status
 * block. The status block's colours, texts and extra top-bar button depend on the audit status.
 * Two more thumbnails are taken from a frame of each video URL on a background thread. Tapping a
 * thumbnail opens PlayerActivity for that URL, and the service link opens WeChatCustomerActivity.
 * setViewData is the entry point the controller calls after each fetch, and it also stores the
 * record for later clicks.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.rebate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.entity.RebateRecordListBean;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.player.PlayerActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.io.IOException;
import java.util.HashMap;

public class RebateDetailView extends BaseView<RebateDetailActivity> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv_rebate_cover)
    ImageView ivRebateCover;
    @BindView(R.id.tv_rebate_title)
    TextView tvRebateTitle;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_star_date)
    TextView tvStarDate;
    @BindView(R.id.tv_rebate_money)
    TextView tvRebateMoney;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.ll_verify_time)
    RelativeLayout llVerifyTime;
    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;
    @BindView(R.id.tv_verify_status_desc)
    TextView tvVerifyStatusDesc;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.cover1)
    ImageView cover1;
    @BindView(R.id.cover2)
    ImageView cover2;

    /**
     * Last record passed to setViewData; it stays null until the first fetch returns, and until
     * then thumbnail taps are ignored.
     */
    private RebateRecordListBean rebateBean;

    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("返利详情");
        tvService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvService.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Inflates the right-hand button layout and places it in the top bar, centred vertically with
     * a 16dp right margin; its FrameLayout forwards taps to the controller's account selection.
     */
    private void addTopBarRightView() {
        View rightView = View.inflate(mController, R.layout.topbar_rebate_right_view, null);
        ((FrameLayout) rightView.findViewById(R.id.rl_right)).setOnClickListener((v) -> mController.selectDouYinAccount());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = QMUIDisplayHelper.dp2px(mController, 16);
        topbar.addRightView(rightView, R.id.icon, layoutParams);
    }

    /**
     * Fills the fields from the record; an audit status other than 0, 1 or 2 leaves the status
     * block as it was.
     */
    public void setViewData(RebateRecordListBean rebateBean) {
        this.rebateBean = rebateBean;
        Glide.with(App.getAppContext())
                .load(rebateBean.getDyVideoCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mController, 5))))
                .into(ivRebateCover);

        // Both thumbnails are fetched over the network on a background thread and are applied on
        // the UI thread.
        final String videoUrl = rebateBean.getVideoUrl();
        final String dyVideoUrl = rebateBean.getDyVideoUrl();
        // The URLs are copied into locals before the thread starts, so the worker uses this call's
        // values even if setViewData runs again and replaces rebateBean.
        new Thread(() -> {
            Bitmap bitmap = getNetVideoBitmap(videoUrl);
            // The two thumbnails are fetched one after another on the same thread; a null bitmap
            // leaves that ImageView unchanged.
            if (bitmap != null) {
                cover1.post(() -> cover1.setImageBitmap(bitmap));
            }

            Bitmap bitmap2 = getNetVideoBitmap(dyVideoUrl);
            if (bitmap2 != null) {
                cover2.post(() -> cover2.setImageBitmap(bitmap2));
            }
        }).start();

        tvRebateTitle.setText(rebateBean.getDyVideoTitle());
        // The submit time gets a fixed label, and the amount gets a leading plus sign, e.g. a
        // rebate of 5 is shown as "+5".
        tvStarDate.setText(String.format("提交时间: %s", rebateBean.getCommitTime()));
        tvRebateMoney.setText("+" + rebateBean.getRebate());
        // The remark is the default description; statuses 0 and 1 overwrite it with fixed
        // messages, and status 2 sets it again.
        tvVerifyStatusDesc.setText(rebateBean.getRemark());

        switch (rebateBean.getAuditStatus()) {
            // AuditStatus 1审核成功 2审核失败 0排队中
            case 0:
                // Only the queued status hides the verify-time row; the other cases fill in its
                // time text instead.
                llVerifyTime.setVisibility(View.GONE);
                tvRebateMoney.setTextColor(mController.getResources().getColor(R.color.color_fe6f52));
                tvPayStatus.setText("审核中...");
                tvPayStatus.setTextColor(mController.getResources().getColor(R.color.color_0097e4));
                tvPayStatus.setBackground(mController.getResources().getDrawable(R.drawable.shape_0097e4_radius2));

                tvVerifyStatusDesc.setText("提交后工作人员会在3个工作日内审核完成");
                tvVerifyStatus.setText("支付状态");
                break;
            case 1:
                tvRebateMoney.setTextColor(mController.getResources().getColor(R.color.color_fe6f52));
                tvPayStatus.setText("返利成功");
                tvPayStatus.setTextColor(mController.getResources().getColor(R.color.color_f7474a));
                tvPayStatus.setBackground(mController.getResources().getDrawable(R.drawable.shape_f7474a_radius2));
                tvVerifyStatusDesc.setText("返利金额已打到您的抖赚钱钱包，请注意查收");
                tvVerifyTime.setText(rebateBean.getAuditTime());
                tvVerifyStatus.setText("审核提示");
                break;
            case 2:
                // A failed audit is the only case that offers resubmission, through the top bar
                // button that starts the controller's account-then-video flow.
                addTopBarRightView();
                tvRebateMoney.setTextColor(mController.getResources().getColor(R.color.color_999999));
                tvPayStatus.setText("返利失败");
                tvPayStatus.setTextColor(mController.getResources().getColor(R.color.color_fe994d));
                tvPayStatus.setBackground(mController.getResources().getDrawable(R.drawable.shape_fe994d_radius2));
                tvVerifyTime.setText(rebateBean.getAuditTime());
                tvVerifyStatus.setText("失败原因");
                tvVerifyStatusDesc.setText(rebateBean.getRemark());
                break;

        }

    }

    @OnClick({R.id.tv_service, R.id.cover1, R.id.cover2})
    public void onViewClicked(View view) {
        // The player intent is built up front but used only for the two thumbnails.
        Intent intent = new Intent(mController, PlayerActivity.class);
        switch (view.getId()) {
            case R.id.tv_service:
                mController.startActivity(new Intent(mController, WeChatCustomerActivity.class));
                break;
            case R.id.cover1:
                // Taps before the first record arrives do nothing.
                if (rebateBean == null) return;
                intent.putExtra("url", rebateBean.getVideoUrl());
                mController.startActivity(intent);
                break;
            case R.id.cover2:
                if (rebateBean == null) return;
                intent.putExtra("url", this.rebateBean.getDyVideoUrl());
                mController.startActivity(intent);
                break;
        }
    }


    /**
     * Returns the retriever's default frame from a remote video, or null for an empty URL or when
     * setDataSource rejects the source. It blocks on network I/O, which is why setViewData calls
     * it off the UI thread.
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {
        if (videoUrl.isEmpty()) return null;

        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            //获取一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // The retriever is released on every path, including after an exception, so its native
            // resources are freed.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    @Override
    public int setContentLayout() {
        return R.layout.activity_rebate_detail;
    }
}
