package com.fenmetra.douzhuan.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fenmetra.douzhuan.constant.Constants;

import timber.log.Timber;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 渠道名：清单 meta-data UMENG_CHANNEL，没有配置时为 null
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "getChannelName");
            return null;
        }
    }

    /**
     * 打开网页（WebViewActivity，参数 url / url_title）
     */
    public static void turnWebView(Context context, String url, String title) {
        Intent intent = new Intent().setClassName(context, "com.fenmetra.douzhuan.page.webview.WebViewActivity");
        intent.putExtra(Constants.INTENT_URL, url);
        intent.putExtra(Constants.INTENT_URL_title, title);
        context.startActivity(intent);
    }
}
