/*
 * Callbacks from the account list to its host: confirm-button state, loading display and closing
 * the screen.
 */
package com.fenmetra.douzhuan.page.main.mine.binddy;

public interface OnCheckTbItemListener {
    void changerItemStatus(boolean status);

    void showLoading();

    void showLoading(String message);

    void hideLoading();

    void finishActivity();
}
