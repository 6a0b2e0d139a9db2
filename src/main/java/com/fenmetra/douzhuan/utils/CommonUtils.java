package com.fenmetra.douzhuan.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.constant.Constants;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import timber.log.Timber;

/**
 * 通用工具
 */
public class CommonUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final Random RANDOM = new Random();
    private static long lastClickTime;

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
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(Constants.INTENT_URL, url);
        intent.putExtra(Constants.INTENT_URL_title, title);
        context.startActivity(intent);
    }

    /**
     * 轮播图跳转：1 打开网页 link；2 打开应用内页面 androidUrl（Uri，页面从 data 读取参数）；其它不跳转
     */
    public static void bannerTurn(Context context, int jumpType, String link, String androidUrl) {
        if (jumpType == 1) {
            turnWebView(context, link, null);
        } else if (jumpType == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl)).setPackage(context.getPackageName());
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Timber.w("bannerTurn: no page for %s", androidUrl);
            }
        }
    }

    /**
     * 复制到剪贴板，成功返回 true
     */
    public static boolean copy2cliped(String text) {
        ClipboardManager cm = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * 生成二维码图片（400x400，黑码白底）
     */
    public static Bitmap createQRImage(Context context, String content) {
        int size = 400;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            Timber.e(e, "createQRImage");
            return null;
        }
    }

    /**
     * 圆角图片，roundPx 为圆角半径（像素）
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 往前 day 天的日期 yyyy-MM-dd（0 今天，1 昨天）
     */
    public static String getTimeDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getCurrentTime() {
        return getTimeDay(0);
    }

    /**
     * 当前小时 0-23
     */
    public static int getCurrentHourTime() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * yyyy-MM-dd 转 Date，格式不对返回 null
     */
    public static Date convertString2Date(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            Timber.e(e, "convertString2Date %s", date);
            return null;
        }
    }

    /**
     * 比较日期：date1 早于 date2 返回 -1，相同 0，晚于 1
     */
    public static int judgeDateBigSmall(Date date1, Date date2) {
        return date1.compareTo(date2);
    }

    /**
     * 两个日期相差的天数
     */
    public static int getDistanceTime(Date start, Date end) {
        return (int) Math.abs(Math.round((end.getTime() - start.getTime()) / 86400000d));
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm
     */
    public static String getTimeString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 秒数转时长 mm:ss，满一小时 HH:mm:ss
     */
    public static String getCourseTime(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return hour > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second)
                : String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 随机的 1 到 minutes 分钟前，如 "3分钟前"
     */
    public static String getTimeFormat(int minutes) {
        return getRandomNum(1, minutes) + "分钟前";
    }

    /**
     * 数量显示：一万以下原样，以上如 "1.2w"
     */
    public static String numInt2String(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format(Locale.CHINA, "%.1fw", num / 10000f);
    }

    /**
     * 价格分转元，保留两位小数，如 "2990" 为 "29.90"
     */
    public static String getConvertNum(String fen) {
        return new BigDecimal(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 解析接口直接返回的 JSON 对象；内容不是 JSON（如错误页）时返回 null
     */
    public static JSONObject parseJsonObject(String text) {
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * 防止快速重复点击：距上次有效点击不到 500 毫秒返回 true
     */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 随机手机号前三位，如 "138"
     */
    public static String getPhoneFirstNum() {
        return "1" + "35789".charAt(RANDOM.nextInt(5)) + RANDOM.nextInt(10);
    }

    /**
     * 随机 digits 位数，如 4 位为 1000-9999
     */
    public static int getRandomNum(int digits) {
        int min = (int) Math.pow(10, digits - 1);
        return getRandomNum(min, min * 10 - 1);
    }

    /**
     * min 到 max 之间的随机数（含两端）
     */
    public static int getRandomNum(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
