/*
 * Runs the update prompt screen. It stretches the hosted layout to the full screen, wires the two
 * buttons, and lets the controller fill in the version label, release notes and forced-update
 * layout through the public setters. Accepting reads the launching intent: a non-empty
 * downloadLink opens the in-app APK download dialog, and otherwise the store page for this package
 * opens. After the store opens, the screen stays up when updateStatus is "1" or absent and closes
 * for any other value.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.doushi.cliped.update.DownloadApkDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yzk.lightweightmvc.base.BaseView;

@SuppressWarnings("CanBeFinal")
public class UpdateDialogView extends BaseView<UpdateDialog> {

    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.yes)
    TextView yes;

    @Override
    public void onCreated() {
        // Takes the first child of the window's content frame, which is the inflated layout root.
        // It gives that view an explicit pixel size equal to the screen, replacing whatever size
        // the layout declared.
        View contentView = ((FrameLayout) mController.findViewById(android.R.id.content)).getChildAt(0);
        int height = QMUIDisplayHelper.getScreenHeight(mController);
        int width = QMUIDisplayHelper.getScreenWidth(mController);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        no.setOnClickListener(v -> mController.finish());
        yes.setOnClickListener(v -> onUpdate());
        // Lets long release notes scroll inside the TextView itself.
        desc.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void onUpdate() {
        Intent intent = mController.getIntent();
        String updateStatus = intent.getStringExtra("updateStatus");
        // Checking both hasExtra and isEmpty sends a missing link and an empty link alike to the
        // store branch.
        if (intent.hasExtra("downloadLink") && !TextUtils.isEmpty(intent.getStringExtra("downloadLink"))) {
            // The flag is false only when updateStatus is exactly "1". A missing extra gives true.
            DownloadApkDialog.go2Me(mController, intent.getStringExtra("downloadLink"), !TextUtils.equals(updateStatus, "1"));
            mController.finish();
        } else {
            UpdateDialog.goToMarket(mController, App.getAppContext().getPackageName());
            // When updateStatus is absent or equals "1", the screen stays open behind the store
            // page.
            if (intent.hasExtra("updateStatus") && !TextUtils.equals(updateStatus, "1")) {
                mController.finish();
            }
        }
    }

    public void setVersionName(String versionName) {
        version.setText("最新版: " + versionName);
    }

    public void setUpdateMsg(String updateMsg) {
        desc.setText(updateMsg);
    }

    /**
     * Only true changes anything. The cancel button is hidden, and the accept button's params
     * object is edited in place from right-aligned to horizontally centred. False leaves the
     * inflated layout as it is.
     */
    public void updateStatus(boolean updateStatus) {
        // 强制更新屏蔽掉取消按钮
        if (updateStatus) {
            no.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) yes.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            no.setLayoutParams(params);
        }
    }

    @Override
    public int setContentLayout() {
        return R.layout.update_dialog;
    }

    @Override
    public int setRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }
}
