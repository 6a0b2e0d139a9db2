/* Stand-in for JPush JPushInterface (service SDK, not served): lets the app's code run; there is no push service here, so there is no registration ID. */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void init(Context context) {
        Log.i("JPushInterface", "init (stand-in, no push service)");
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
