/* Stand-in for lightweightmvc's ButterknifeConfigMode (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.config;

import android.view.View;

/**
 * Holds the app-wide view binder; the base classes bind their view objects through it.
 */
public class ButterknifeConfigMode {
    private static ButterknifeDefaultSetting defaultSetting;

    public interface ButterknifeDefaultSetting {
        void bindView(Object target, View view);

        void unbindView(int targetHashCode);
    }

    public static void setDefaultSetting(ButterknifeDefaultSetting setting) {
        defaultSetting = setting;
    }

    public static ButterknifeDefaultSetting getDefaultSetting() {
        return defaultSetting;
    }
}
