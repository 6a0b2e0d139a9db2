package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

/**
 * A saved delivery address. addressIndex is the area text picked in AreaPickerView; select is
 * local to the list screen and never comes from the server.
 */
public class AddressBean implements Serializable {

    private String addressId;
    private String userName;
    private String userPhone;
    private String addressIndex;
    private String addressDetail;
    private boolean select; //本地选中状态

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAddressIndex() {
        return addressIndex;
    }

    public void setAddressIndex(String addressIndex) {
        this.addressIndex = addressIndex;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
