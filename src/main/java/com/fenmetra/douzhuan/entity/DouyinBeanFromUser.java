/*
 * Holds one Douyin account bound to a user: url, number, name, avatar and remark strings plus the
 * status and bindStatus ints. equals and hashCode use the same seven values, so equal beans always
 * hash alike and can key a map or sit in a set.
 */
package com.fenmetra.douzhuan.entity;

import java.util.Objects;

/**
 * Douyin account bound to the user. equals compares the string fields with Objects.equals, so a
 * null url, num, name, avatar or remark is treated as an ordinary value.
 */
public class DouyinBeanFromUser {

    private String douyinUrl;
    private String douyinNum;
    private String douyinName;
    private String douyinAvatar;
    private int status;
    private String remark;
    /**
     * bindStatus is separate from status, and equals requires both to match.
     */
    private int bindStatus;

    public String getDouyinUrl() {
        return douyinUrl;
    }

    public void setDouyinUrl(String douyinUrl) {
        this.douyinUrl = douyinUrl;
    }

    public String getDouyinNum() {
        return douyinNum;
    }

    public void setDouyinNum(String douyinNum) {
        this.douyinNum = douyinNum;
    }

    public String getDouyinName() {
        return douyinName;
    }

    public void setDouyinName(String douyinName) {
        this.douyinName = douyinName;
    }

    public String getDouyinAvatar() {
        return douyinAvatar;
    }

    public void setDouyinAvatar(String douyinAvatar) {
        this.douyinAvatar = douyinAvatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The check uses instanceof, so a subclass instance with the same values also counts as
        // equal.
        if (object instanceof DouyinBeanFromUser) {
            DouyinBeanFromUser bean = (DouyinBeanFromUser) object;
            // The two int comparisons run first, so beans whose status differs, say 1 and 2, are
            // rejected before any string is compared.
            if (getStatus() != bean.getStatus() ||
                    getBindStatus() != bean.getBindStatus() ||
                    !Objects.equals(getDouyinUrl(), bean.getDouyinUrl()) ||
                    !Objects.equals(getDouyinNum(), bean.getDouyinNum()) ||
                    !Objects.equals(getDouyinName(), bean.getDouyinName()) ||
                    !Objects.equals(getDouyinAvatar(), bean.getDouyinAvatar()) ||
                    !Objects.equals(getRemark(), bean.getRemark())
            ) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {

        // The arguments come in a different order from equals, but they are the same fields, which
        // keeps hashCode consistent with equals.
        return Objects.hash(getDouyinUrl(), getDouyinNum(), getDouyinName(), getDouyinAvatar(), getStatus(), getRemark(), getBindStatus());
    }

    @Override
    public String toString() {
        // Prints every field, including remark; unset strings show as null inside the quotes.
        return "DouyinBeanFromUser{" +
                "douyinUrl='" + douyinUrl + '\'' +
                ", douyinNum='" + douyinNum + '\'' +
                ", douyinName='" + douyinName + '\'' +
                ", douyinAvatar='" + douyinAvatar + '\'' +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                ", bindStatus=" + bindStatus +
                '}';
    }
}
