/* Stand-in for QQ Connect Tencent (service SDK, not served): lets the app's code run; there is no QQ app here, so every share reports onCancel. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }
}
