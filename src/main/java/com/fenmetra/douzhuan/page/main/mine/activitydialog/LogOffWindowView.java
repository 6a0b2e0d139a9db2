/*
 * View for the logged-off notice: it reuses a generic alert layout, overwrites its message and
 * button text, sizes the root to the screen and binds the single button to close.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yzk.lightweightmvc.base.BaseView;

public class LogOffWindowView extends BaseView<LogOffWindowActivity> {


    @Override
    public int setContentLayout() {
        return R.layout.alert_dialog_not_net;
    }

    @Override
    public void onCreated() {
        int width = QMUIDisplayHelper.getScreenWidth(mController);
        // The root gets the full screen width and the screen height minus the status bar, for
        // example 1920 - 72 = 1848 px.
        int height = QMUIDisplayHelper.getScreenHeight(mController) - QMUIDisplayHelper.getStatusBarHeight(mController);

        View parentView = ((FrameLayout) mController.findViewById(android.R.id.content)).getChildAt(0);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);

        parentView.setLayoutParams(params);
        Button btn_ok = mController.findViewById(R.id.btn_alert_sure);
        TextView tv_message = mController.findViewById(R.id.message);

        tv_message.setText("您的账号已注销！");
        btn_ok.setText("确定");

        // Close
        btn_ok.setOnClickListener(v -> mController.close());
    }
}
