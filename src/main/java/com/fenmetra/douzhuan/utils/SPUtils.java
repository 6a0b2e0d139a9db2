package com.fenmetra.douzhuan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.fenmetra.douzhuan.app.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import timber.log.Timber;

/**
 * SharedPreferences 存取，对象以 Java 序列化后 Base64 存储
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return App.getAppContext().getSharedPreferences("douzhuan", Context.MODE_PRIVATE);
    }

    public static boolean hasValue(String key) {
        return sp().contains(key);
    }

    public static void RemoveValue(String key) {
        sp().edit().remove(key).apply();
    }

    public static String getValue(String key) {
        return sp().getString(key, null);
    }

    public static void putValue(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBooleanValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getIntValue(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putIntValue(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLongValue(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLongValue(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static Object getObj(String key) {
        String value = getValue(key);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            Timber.e(e, "getObj %s", key);
            return null;
        }
    }

    public static void saveObj(String key, Object obj) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        } catch (Exception e) {
            Timber.e(e, "saveObj %s", key);
            return;
        }
        putValue(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }
}
