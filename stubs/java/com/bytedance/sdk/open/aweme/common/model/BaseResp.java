/* Stand-in for Douyin OpenSDK BaseResp (service SDK, not served): lets the app's code run; a response with its type and error code. */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    public int errorCode;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
