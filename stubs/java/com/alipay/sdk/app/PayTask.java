/* Stand-in for Alipay PayTask (service SDK, not served): lets the app's code run; payV2 answers unpaid (6001) unless a test calls setPaidForTest(true); a paid order is reported, as Alipay does, to the notify_url the order names. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Only tests call this, to make payV2 answer paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            notifyPaid(orderInfo);
            result.put("resultStatus", "9000");
            result.put("memo", "paid (test)");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "user cancelled, not paid (no Alipay here)");
        }
        return result;
    }

    /** Posts the order's fields with trade_status=TRADE_SUCCESS to its notify_url, if it has one. */
    private static void notifyPaid(String orderInfo) {
        for (String field : orderInfo.split("&")) {
            if (!field.startsWith("notify_url=")) {
                continue;
            }
            try {
                URL url = new URL(URLDecoder.decode(field.substring("notify_url=".length()), "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((orderInfo + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
