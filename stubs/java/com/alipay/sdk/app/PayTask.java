/* Stand-in for Alipay PayTask (service SDK, not served): lets the app's code run; payV2 answers unpaid (6001) unless a test calls setPaidForTest(true). */
package com.alipay.sdk.app;

import android.app.Activity;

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
            result.put("resultStatus", "9000");
            result.put("memo", "paid (test)");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "user cancelled, not paid (no Alipay here)");
        }
        return result;
    }
}
