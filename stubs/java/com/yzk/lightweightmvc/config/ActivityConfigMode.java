/* Stand-in for lightweightmvc's ActivityConfigMode (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.config;

import android.app.Activity;
import android.view.View;

/**
 * Holds the app-wide toolbar hook that BaseController runs after the content view is set.
 */
public class ActivityConfigMode {
    private static DefaultToolBarSetting defaultToolBarSetting;

    public interface DefaultToolBarSetting {
        void configToolbar(View view, Activity activity);
    }

    public static void setDefaultToolBarSetting(DefaultToolBarSetting setting) {
        defaultToolBarSetting = setting;
    }

    public static DefaultToolBarSetting getDefaultToolBarSetting() {
        return defaultToolBarSetting;
    }
}
