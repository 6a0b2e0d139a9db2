/*
 * Builds the content of the share-report dialog. It binds a pager and a row of share and close
 * controls, each of which forwards straight to a controller method. Once the dialog is created, it
 * widens the dialog root to the screen width. showPreview, called after binding because it uses
 * vpShare, fills a two-page pager with the controller's bitmaps. Selecting a page restyles the
 * cards so only the current one has the light background, then reports the page index to the
 * controller through setSelectBit.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog.share_report;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.widget.AutoScaleWidthImageView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ShareReportDialogView extends BaseView<ShareReportDialog> {

    @BindView(R.id.vp_share)
    ViewPager vpShare;
    private SharePagerAdapter pagerAdapter;
    /**
     * Pages in pager order, so a list index equals the page position that onPageSelected receives.
     */
    private List<View> views = new ArrayList<>();

    @OnClick(R.id.cancle)
    public void onClickCancle(View view) {
        mController.finish();
    }

    @OnClick(R.id.wechat)
    public void onWechat(View view) {
        mController.shareWeChat();
    }

    @OnClick(R.id.friends_circle)
    public void onFriendsCircle(View view) {
        mController.shareFriendsCircle();
    }

    @OnClick(R.id.qq)
    public void onClickQQ(View view) {
        mController.shareQQ();
    }

    @OnClick(R.id.qq_zone)
    public void onClickQQZone(View view) {
        mController.shareQQZone();
    }

    @OnClick(R.id.local)
    public void onClickDownload(View view) {
        mController.shareDownload();
    }

    @OnClick(R.id.copy)
    public void onClickCopy(View view) {
        mController.copyQrUrl();
    }

    @Override
    public int setContentLayout() {
        return R.layout.share_report_dialog;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        //重新设置view大小
        FrameLayout viewGroup = (FrameLayout) mController.findViewById(android.R.id.content);
        View mDialogView = viewGroup.getChildAt(0);
        QMUIDisplayHelper.getScreenHeight(mController);
        int width = QMUIDisplayHelper.getScreenWidth(mController);
        mDialogView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void showPreview(Bitmap bitmap1, Bitmap bitmap2) {
        LayoutInflater inflater = LayoutInflater.from(mController);
        // The first page starts with the light "selected" background because the pager opens on
        // page 0. Its bitmap is cropped to at most 6000 px tall from the top: a 1080×9000 image
        // shows its top 1080×6000, while a 1080×4000 image is kept whole.
        View view1 = inflater.inflate(R.layout.item_share_report, null, false);
        ((RelativeLayout) view1.findViewById(R.id.rl_share_item)).setBackground(mController.getResources().getDrawable(R.drawable.bg_fbfafa_radius30));
        ((AutoScaleWidthImageView) view1.findViewById(R.id.iv_item)).setImageBitmap(Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight() < 6000 ? bitmap1.getHeight() : 6000));
        // The second page starts with the pink "unselected" background and shows bitmap2
        // uncropped.
        View view2 = inflater.inflate(R.layout.item_share_report, null, false);
        ((RelativeLayout) view2.findViewById(R.id.rl_share_item)).setBackground(mController.getResources().getDrawable(R.drawable.bg_ffbebc_radius30));
        ((AutoScaleWidthImageView) view2.findViewById(R.id.iv_item)).setImageBitmap(bitmap2);
        // The add order fixes position 0 as bitmap1 and position 1 as bitmap2, which is what
        // setSelectBit later receives.
        views.add(view1);
        views.add(view2);
        pagerAdapter = new SharePagerAdapter(views);
        vpShare.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // First every card is reset to pink, then only the chosen one is set light, so
                // exactly one card is highlighted after each selection.
                for (View item : views) {
                    ((RelativeLayout) item.findViewById(R.id.rl_share_item)).setBackground(mController.getResources().getDrawable(R.drawable.bg_ffbebc_radius30));
                }
                ((RelativeLayout) views.get(position).findViewById(R.id.rl_share_item)).setBackground(mController.getResources().getDrawable(R.drawable.bg_fbfafa_radius30));
                // The controller is told the index only after the cards are restyled.
                mController.setSelectBit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two pages, a limit of 3 keeps every page attached at once.
        vpShare.setOffscreenPageLimit(3);
        // The 24 dp gap between pages is converted to pixels for the device density.
        vpShare.setPageMargin(QMUIDisplayHelper.dp2px(mController, 24));
        // The adapter is set last, after the listener is attached. Page 0's highlight comes from
        // its initial background set above.
        vpShare.setAdapter(pagerAdapter);
    }

    /**
     * The close icon finishes the controller like cancle does. Both "get money" controls open the
     * friendShare web page through WebViewActivity.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_share_get_money, R.id.iv_share_get_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                mController.finish();
                break;
            case R.id.tv_share_get_money:
            case R.id.iv_share_get_money:
                WebViewActivity.friendShare();
                break;
            default:
                break;
        }
    }
}
