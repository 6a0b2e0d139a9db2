/* Stand-in for Douyin OpenSDK BaseReq (service SDK, not served): lets the app's code run; only the type is named by the app. */
package com.bytedance.sdk.open.aweme.common.model;

public class BaseReq {
}
