/* Stand-in for QQ Connect UiError (service SDK, not served): lets the app's code run; only the type is named by the app. */
package com.tencent.tauth;

public class UiError {
}
