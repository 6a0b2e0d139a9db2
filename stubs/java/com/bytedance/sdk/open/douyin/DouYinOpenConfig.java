/* Stand-in for Douyin OpenSDK DouYinOpenConfig (service SDK, not served): lets the app's code run; holds the client key. */
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
