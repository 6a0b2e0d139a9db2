/*
 * Share sheet for ShareDialog. Each platform button reads the type extra of the controller's
 * intent and calls the matching share method: image methods for "0" or "1", text for "2", URL for
 * "3". Any other type, including a missing one, makes the four share buttons do nothing. The
 * controller calls showPreview for type "1" and showViewType for type "2" from initData.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yzk.lightweightmvc.base.BaseView;

public class ShareDialogView extends BaseView<ShareDialog> {

    @BindView(R.id.download)
    View download;

    @BindView(R.id.preview)
    ImageView preview;

    @OnClick(R.id.cancle)
    public void onClickCancle(View view) {
        mController.finish();
    }

    @OnClick(R.id.wechat)
    public void onWechat(View view) {
        String type = mController.getIntent().getStringExtra("type");
        // Scene 0 here. onFriendsCircle mirrors this branch with scene 1.
        if (TextUtils.equals(type, "0") || TextUtils.equals(type, "1")) {
            mController.shareWeChat();
        } else if (TextUtils.equals(type, "2")) {
            mController.shareWeChatText(0);
        } else if (TextUtils.equals(type, "3")) {
            mController.shareWeChatUrl(0);
        }
    }

    @OnClick(R.id.friends_circle)
    public void onFriendsCircle(View view) {
        String type = mController.getIntent().getStringExtra("type");
        if (TextUtils.equals(type, "0") || TextUtils.equals(type, "1")) {
            mController.shareFriendsCircle();
        } else if (TextUtils.equals(type, "2")) {
            mController.shareWeChatText(1);
        } else if (TextUtils.equals(type, "3")) {
            mController.shareWeChatUrl(1);
        }
    }

    @OnClick(R.id.qq)
    public void onClickQQ(View view) {
        Intent intent = mController.getIntent();
        String type = intent.getStringExtra("type");
        if (TextUtils.equals(type, "0") || TextUtils.equals(type, "1")) {
            mController.shareQQ();
        } else if (TextUtils.equals(type, "2")) {

        } else if (TextUtils.equals(type, "3")) {
            // For QQ and Qzone URL and text shares, the view reads the extras and passes them on.
            // Image shares read them in the controller.
            String title = intent.getStringExtra("title");
            String details = intent.getStringExtra("details");
            String url = intent.getStringExtra("url");
            mController.shareURLText(title, details, url);
        }
    }

    @OnClick(R.id.qq_zone)
    public void onClickQQZone(View view) {
        Intent intent = mController.getIntent();
        String type = intent.getStringExtra("type");
        if (TextUtils.equals(type, "0") || TextUtils.equals(type, "1")) {
            mController.shareQQZone();
        } else if (TextUtils.equals(type, "2")) {
            String details = intent.getStringExtra("details");
            mController.shareQQZoneText(details);
        } else if (TextUtils.equals(type, "3")) {
            String details = intent.getStringExtra("details");
            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");
            mController.shareQQZoneUrl(title, details, url);
        }
    }

    @OnClick(R.id.download)
    public void onClickDownload(View view) {
        // Saves the static bitmap whatever the type.
        mController.shareDownload();
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // The inflated layout root gets the full screen width in pixels and MATCH_PARENT height.
        View contentView = ((FrameLayout) mController.findViewById(android.R.id.content)).getChildAt(0);
        QMUIDisplayHelper.getScreenHeight(mController);
        int width = QMUIDisplayHelper.getScreenWidth(mController);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int setContentLayout() {
        return R.layout.share_dialog;
    }

    public void showPreview(Bitmap bitmap) {
        preview.setImageBitmap(bitmap);
        // The download button becomes visible only together with a preview.
        download.setVisibility(View.VISIBLE);
    }

    public void showViewType(int i) {
        // Any call hides the QQ button, whatever i is.
        mController.findViewById(R.id.qq).setVisibility(View.GONE);
    }
}
