/* Stand-in for lightweightmvc's MessageUtils (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.utils;

import android.app.Activity;
import android.widget.Toast;

import com.yzk.lightweightmvc.base.SuperApp;

import java.util.List;

import timber.log.Timber;

/**
 * Toast without a caller Context: it takes the application context of the top activity.
 */
public class MessageUtils {

    public static void showMessage(String msg) {
        List<Activity> activities = SuperApp.getActivities();
        if (activities.isEmpty()) {
            Timber.e("showMessage without activity: %s", msg);
            return;
        }
        Activity top = activities.get(activities.size() - 1);
        Toast.makeText(top.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
