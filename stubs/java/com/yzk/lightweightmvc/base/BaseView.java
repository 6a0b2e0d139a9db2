/* Stand-in for lightweightmvc's BaseView (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.yzk.lightweightmvc.config.ButterknifeConfigMode;
import com.yzk.lightweightmvc.config.LoadingConfigMode;

/**
 * View half of a screen: holds the bound widgets and talks to its controller via mController.
 */
public abstract class BaseView<C extends BaseController> {
    public C mController;
    private Dialog loadingDialog;

    public abstract int setContentLayout();

    public void onCreated() {
    }

    public boolean isConfigToolbar() {
        return true;
    }

    public int setRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Whether the screen is between onResume and onPause.
     */
    public boolean isResume() {
        return mController.isResume();
    }

    public void onDestroy() {
        ButterknifeConfigMode.ButterknifeDefaultSetting binder = ButterknifeConfigMode.getDefaultSetting();
        if (binder != null) {
            binder.unbindView(hashCode());
        }
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        LoadingConfigMode.DefaultLoadingDialog factory = LoadingConfigMode.getDefaultLoadingDialog();
        if (factory == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = factory.createDialog(mController, msg);
        } else {
            factory.setMessage(loadingDialog, msg);
        }
        loadingDialog.show();
    }

    public void hideLoding() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String msg) {
        Toast.makeText(mController, msg, Toast.LENGTH_SHORT).show();
    }

    public void showErrorMessage(String msg) {
        Toast.makeText(mController, msg, Toast.LENGTH_SHORT).show();
    }

    public void showWarningMessage(String msg) {
        Toast.makeText(mController, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastMessage(String msg) {
        Toast.makeText(mController, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) mController.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = mController.getCurrentFocus();
        if (focus == null) {
            focus = mController.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
