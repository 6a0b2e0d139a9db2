/*
 * Holds two strings, wxQrcode and wxAccount, set and read independently with no checking.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

public class WeChatCustomerBean implements Serializable {

    /**
     * wxQrcode is only text here; nothing decodes or draws it.
     */
    private String wxQrcode;
    private String wxAccount;

    public String getWxQrcode() {
        return wxQrcode;
    }

    public void setWxQrcode(String wxQrcode) {
        this.wxQrcode = wxQrcode;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }
}
