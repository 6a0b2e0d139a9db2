/* Stand-in for lightweightmvc's copy of QMUIDisplayHelper (not served): delegates to the served QMUI helper. */
package com.yzk.lightweightmvc.utils;

import android.content.Context;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenHeight(context);
    }
}
