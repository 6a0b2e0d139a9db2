/*
 * Holds a flat set of settings values as serializable properties, each with a plain getter and
 * setter and no logic. Nearly every value is a String, including amounts, ratios, flags and status
 * values, so callers parse or compare text; rankStatus alone is an int. String fields read null
 * until set, while rankStatus reads 0, so a missing int cannot be told apart from an explicit 0.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java computes one from the class's shape, so adding or
 * removing a field makes older serialized instances fail to load with InvalidClassException.
 */
public class SettingBean implements Serializable{

    /**
     * Pop values, like the rest, are opaque text here; this class never reads them.
     */
    private String zblqPop;

    private String notLogin;//未登陆信息
    private String notice;//警告公告
    /**
     * servicePhone is free text; no format or length is enforced.
     */
    private String servicePhone;
    /**
     * newGuidance, hotVideo and groupShare are stored as text with no parsing.
     */
    private String newGuidance;
    private String hotVideo;
    private String groupShare;
    /**
     * Status fields such as restStatus are compared as strings, so a caller must match the exact
     * text; for example, "1" and "01" differ under equals.
     */
    private String restStatus;

    /**
     * countDown is text; turning it into a number, for example with Integer.parseInt, throws
     * NumberFormatException on null or non-digit text.
     */
    private String countDown;
    /**
     * Money values are strings, which keeps their decimal digits exact; parsing with new
     * BigDecimal keeps "0.10" exact, while Double.parseDouble would give a binary approximation.
     */
    private String withdrawMoney;
    private String payMoney;
    /**
     * payExplain and withdrawExplain are independent text fields; setting one never changes
     * another.
     */
    private String payExplain;
    private String withdrawExplain;
    /**
     * withdrawStatus, like the other status fields, is a string, so a missing value is null rather
     * than a default code.
     */
    private String withdrawStatus;

    private String reportMoney;
    /**
     * returnRatio and returnRatioVip are separate values; this bean does not choose between them.
     */
    private String returnRatio;
    private String returnRatioVip;
    private String returnStatus;
    private String diggStatus;
    /**
     * The xingxuanhui group repeats the money, explain and status pattern, each value an
     * independent string.
     */
    private String xingxuanhuiMoney;
    private String xingxuanhuiExplain;
    private String xingxuanhuiStatus;
    private String retrieveStatus;

    /**
     * The only int field, so it defaults to 0 rather than null and needs no parsing.
     */
    private int rankStatus;

    private String xxhIndexStatus;

    /**
     * douyinAuthApp, douyinAuthScan and douyinAuth are three separate strings, with no link
     * enforced between them.
     */
    private String douyinAuthApp;
    private String douyinAuthScan;
    private String commodityPop;

    private String vipKefuPop;

    /**
     * dataBlank and personBlank are plain strings like the rest; an empty string and null are kept
     * as distinct values.
     */
    private String dataBlank;

    private String personBlank;

    /**
     * The four dyCreator values are stored as given; nothing here validates them as addresses or
     * builds requests from them.
     */
    private String dyCreatorGetQrCode;

    private String dyCreatorCheckQrConnect;

    private String dyCreatorUserInfo;

    private String dyCreatorVideoListUrl;

    private String douyinAuth;

    /**
     * douyinAuth is declared last, but its accessors come first; member order has no effect on
     * behaviour.
     */
    public String getDouyinAuth() {
        return douyinAuth;
    }

    public void setDouyinAuth(String douyinAuth) {
        this.douyinAuth = douyinAuth;
    }

    public String getDyCreatorGetQrCode() {
        return dyCreatorGetQrCode;
    }

    public void setDyCreatorGetQrCode(String dyCreatorGetQrCode) {
        this.dyCreatorGetQrCode = dyCreatorGetQrCode;
    }

    public String getDyCreatorCheckQrConnect() {
        return dyCreatorCheckQrConnect;
    }

    public void setDyCreatorCheckQrConnect(String dyCreatorCheckQrConnect) {
        this.dyCreatorCheckQrConnect = dyCreatorCheckQrConnect;
    }

    public String getDyCreatorUserInfo() {
        return dyCreatorUserInfo;
    }

    public void setDyCreatorUserInfo(String dyCreatorUserInfo) {
        this.dyCreatorUserInfo = dyCreatorUserInfo;
    }

    public String getDyCreatorVideoListUrl() {
        return dyCreatorVideoListUrl;
    }

    public void setDyCreatorVideoListUrl(String dyCreatorVideoListUrl) {
        this.dyCreatorVideoListUrl = dyCreatorVideoListUrl;
    }

    public String getZblqPop() {
        return zblqPop;
    }

    public void setZblqPop(String zblqPop) {
        this.zblqPop = zblqPop;
    }

    public String getNotLogin() {
        return notLogin;
    }

    public void setNotLogin(String notLogin) {
        this.notLogin = notLogin;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getNewGuidance() {
        return newGuidance;
    }

    public void setNewGuidance(String newGuidance) {
        this.newGuidance = newGuidance;
    }

    public String getHotVideo() {
        return hotVideo;
    }

    public void setHotVideo(String hotVideo) {
        this.hotVideo = hotVideo;
    }

    public String getGroupShare() {
        return groupShare;
    }

    public void setGroupShare(String groupShare) {
        this.groupShare = groupShare;
    }

    public String getRestStatus() {
        return restStatus;
    }

    public void setRestStatus(String restStatus) {
        this.restStatus = restStatus;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayExplain() {
        return payExplain;
    }

    public void setPayExplain(String payExplain) {
        this.payExplain = payExplain;
    }

    public String getWithdrawExplain() {
        return withdrawExplain;
    }

    public void setWithdrawExplain(String withdrawExplain) {
        this.withdrawExplain = withdrawExplain;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getReportMoney() {
        return reportMoney;
    }

    public void setReportMoney(String reportMoney) {
        this.reportMoney = reportMoney;
    }

    public String getReturnRatio() {
        return returnRatio;
    }

    public void setReturnRatio(String returnRatio) {
        this.returnRatio = returnRatio;
    }

    public String getReturnRatioVip() {
        return returnRatioVip;
    }

    public void setReturnRatioVip(String returnRatioVip) {
        this.returnRatioVip = returnRatioVip;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getDiggStatus() {
        return diggStatus;
    }

    public void setDiggStatus(String diggStatus) {
        this.diggStatus = diggStatus;
    }

    public String getXingxuanhuiMoney() {
        return xingxuanhuiMoney;
    }

    public void setXingxuanhuiMoney(String xingxuanhuiMoney) {
        this.xingxuanhuiMoney = xingxuanhuiMoney;
    }

    public String getXingxuanhuiExplain() {
        return xingxuanhuiExplain;
    }

    public void setXingxuanhuiExplain(String xingxuanhuiExplain) {
        this.xingxuanhuiExplain = xingxuanhuiExplain;
    }

    public String getXingxuanhuiStatus() {
        return xingxuanhuiStatus;
    }

    public void setXingxuanhuiStatus(String xingxuanhuiStatus) {
        this.xingxuanhuiStatus = xingxuanhuiStatus;
    }

    public String getRetrieveStatus() {
        return retrieveStatus;
    }

    public void setRetrieveStatus(String retrieveStatus) {
        this.retrieveStatus = retrieveStatus;
    }

    /**
     * Returns 0 when never set, the Java default for an int field.
     */
    public int getRankStatus() {
        return rankStatus;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public String getXxhIndexStatus() {
        return xxhIndexStatus;
    }

    public void setXxhIndexStatus(String xxhIndexStatus) {
        this.xxhIndexStatus = xxhIndexStatus;
    }

    public String getDouyinAuthApp() {
        return douyinAuthApp;
    }

    public void setDouyinAuthApp(String douyinAuthApp) {
        this.douyinAuthApp = douyinAuthApp;
    }

    public String getDouyinAuthScan() {
        return douyinAuthScan;
    }

    public void setDouyinAuthScan(String douyinAuthScan) {
        this.douyinAuthScan = douyinAuthScan;
    }

    public String getCommodityPop() {
        return commodityPop;
    }

    public void setCommodityPop(String commodityPop) {
        this.commodityPop = commodityPop;
    }

    public String getVipKefuPop() {
        return vipKefuPop;
    }

    public void setVipKefuPop(String vipKefuPop) {
        this.vipKefuPop = vipKefuPop;
    }

    public String getDataBlank() {
        return dataBlank;
    }

    public void setDataBlank(String dataBlank) {
        this.dataBlank = dataBlank;
    }

    public String getPersonBlank() {
        return personBlank;
    }

    public void setPersonBlank(String personBlank) {
        this.personBlank = personBlank;
    }
}
