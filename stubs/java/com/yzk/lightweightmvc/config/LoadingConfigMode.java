/* Stand-in for lightweightmvc's LoadingConfigMode (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.config;

import android.app.Activity;
import android.app.Dialog;

/**
 * Holds the app-wide loading dialog factory used by BaseView.showLoading.
 */
public class LoadingConfigMode {
    private static DefaultLoadingDialog defaultLoadingDialog;

    public interface DefaultLoadingDialog {
        Dialog createDialog(Activity activity, String msg);

        void setMessage(Dialog dialog, String msg);
    }

    public static void setDefaultLoadingDialog(DefaultLoadingDialog loadingDialog) {
        defaultLoadingDialog = loadingDialog;
    }

    public static DefaultLoadingDialog getDefaultLoadingDialog() {
        return defaultLoadingDialog;
    }
}
