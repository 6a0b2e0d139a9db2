/* Stand-in for Alipay PayTask (service SDK, not served): lets the app's code run; payV2 answers unpaid (6001) unless a test calls setPaidForTest(true).
   A paid answer also sends Alipay's notice of payment (the order string) to the merchant server's receiver, when one is set. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class PayTask {

    private static volatile boolean paidForTest;
    private static volatile Consumer<String> paidNotice;

    public PayTask(Activity activity) {
    }

    /** Only tests call this, to make payV2 answer paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** The merchant server's receiver of Alipay's asynchronous notice of payment (its notify_url). */
    public static void setPaidNotice(Consumer<String> receiver) {
        paidNotice = receiver;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "paid (test)");
            if (paidNotice != null) {
                paidNotice.accept(orderInfo);
            }
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "user cancelled, not paid (no Alipay here)");
        }
        return result;
    }
}
