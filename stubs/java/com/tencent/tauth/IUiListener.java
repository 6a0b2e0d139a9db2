/* Stand-in for QQ Connect IUiListener (service SDK, not served): lets the app's code run; the callbacks the share screens implement. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
