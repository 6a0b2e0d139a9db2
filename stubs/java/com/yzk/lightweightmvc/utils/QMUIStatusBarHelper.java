/* Stand-in for lightweightmvc's copy of QMUIStatusBarHelper (not served): delegates to the served QMUI helper. */
package com.yzk.lightweightmvc.utils;

import android.app.Activity;

public class QMUIStatusBarHelper {

    public static boolean setStatusBarLightMode(Activity activity) {
        return com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
