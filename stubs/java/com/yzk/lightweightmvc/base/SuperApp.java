/* Stand-in for lightweightmvc's SuperApp (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.base;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The open BaseController screens in start order; the last one is the top screen. BaseController
 * adds itself in onCreate and removes itself in onDestroy.
 */
public class SuperApp {
    private static final List<Activity> activities = new CopyOnWriteArrayList<>();

    public static List<Activity> getActivities() {
        return activities;
    }
}
