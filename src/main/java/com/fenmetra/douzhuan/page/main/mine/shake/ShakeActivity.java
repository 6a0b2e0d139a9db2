/*
 * Shake-to-switch-environment screen, plus static helpers that listen to the accelerometer
 * app-wide. registerShake attaches one shared listener only when the channel name is null,
 * contains "innertest", or the app is in debug mode. A strong shake then vibrates and opens this
 * activity in a new task. unRegisterShake repeats the same check before detaching and clearing the
 * static sensor manager and vibrator, so it should only follow a registerShake that passed that
 * check.
 */
package com.fenmetra.douzhuan.page.main.mine.shake;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.yzk.lightweightmvc.base.BaseController;

/**
 * 晃动手机切换环境
 */
public class ShakeActivity extends BaseController<ShakeView> {


    private static SensorManager mSensorManager;
    private static Vibrator vibrator;


    @Override
    protected void initData() {

    }

    /**
     * Static, so the same listener instance is registered and unregistered across calls and
     * outlives any one activity instance.
     */
    private static SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            int sensorType = event.sensor.getType();
            float[] values = event.values;
            if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                // Accelerometer values are in m/s², so any axis above 19 (about twice gravity's
                // 9.81) counts as a shake.
                if ((Math.abs(values[0]) > 19 || Math.abs(values[1]) > 19 || Math.abs
                        (values[2]) > 19)) {
                    //检测到摇一摇,摇动手机后，再伴随震动提示~~
                    vibrator.vibrate(500);
                    Intent intent = new Intent(App.getAppContext(), ShakeActivity.class);
                    // The start comes from the application context, which is not an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is needed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getAppContext().startActivity(intent);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public static void registerShake(Context context) {
        String channelName = CommonUtils.getChannelName((Application) App.getAppContext());
        if (channelName == null ||
                channelName.contains
                        ("innertest") || App.isDebug(context)) {
            vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
            mSensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
            mSensorManager.registerListener(mSensorEventListener, mSensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public static void unRegisterShake() {
        String channelName = CommonUtils.getChannelName((Application) App.getAppContext());
        if (channelName == null ||
                channelName.contains
                        ("innertest") || App.isDebug(App.getAppContext())) {
            mSensorManager.unregisterListener(mSensorEventListener);
            vibrator = null;
            mSensorManager = null;
        }
    }
}
