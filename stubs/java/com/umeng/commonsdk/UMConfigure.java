/* Stand-in for Umeng UMConfigure (service SDK, not served): lets the app's code run; init only logs, nothing is sent. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init (stand-in, no analytics) channel=" + channel);
    }
}
