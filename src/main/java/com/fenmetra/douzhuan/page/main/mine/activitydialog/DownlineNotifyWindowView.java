/*
 * View for the notice activity: it stretches the root layout to fill the screen below the status
 * bar and wires the three controls to the controller.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yzk.lightweightmvc.base.BaseView;

public class DownlineNotifyWindowView extends BaseView<DownlineNotifyWindowActivity> {


    @Override
    public int setContentLayout() {
        return R.layout.alert_dialog_account_freeze;
    }

    @Override
    public void onCreated() {
        int width = QMUIDisplayHelper.getScreenWidth(mController);
        // The height excludes the status bar. For example, a 2340 px screen with a 63 px bar gives
        // a 2277 px tall root at full screen width.
        int height = QMUIDisplayHelper.getScreenHeight(mController) - QMUIDisplayHelper.getStatusBarHeight(mController);

        View parentView = ((FrameLayout) mController.findViewById(android.R.id.content)).getChildAt(0);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);

        parentView.setLayoutParams(params);
        // The close icon goes through the overridden finish, which may open the login screen.
        // Despite their ids, btn_alert_cancel copies the user ID and btn_alert_ok opens
        // WeChatCustomerActivity.
        ImageView iv_cancel = mController.findViewById(R.id.iv_cancel);
        Button btn_cancel = mController.findViewById(R.id.btn_alert_cancel);
        Button btn_go_to_wx = mController.findViewById(R.id.btn_alert_ok);

        // Cancel
        iv_cancel.setOnClickListener(v -> mController.finish());
        // Copy user id
        btn_cancel.setOnClickListener(v -> {
            mController.copyUserId();
        });
        // Wx
        btn_go_to_wx.setOnClickListener(v -> {
            // Go to wx
            mController.goToWx();
        });
    }
}
