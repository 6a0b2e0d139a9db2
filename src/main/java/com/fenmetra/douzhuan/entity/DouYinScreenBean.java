package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

/**
 * A bound Douyin account with its Taobao union binding. allCookie is sent as the Cookie header
 * when the video list is read from Douyin directly; position is set locally by the account picker.
 */
public class DouYinScreenBean implements Serializable {

    private String dyId;
    private String nickname;
    private String avatar;
    private String tbUid;
    private String tbName;
    private String shortId;
    private String uniqueId;
    private String allCookie;
    private boolean tbOauth;
    private int position;

    public String getDyId() {
        return dyId;
    }

    public void setDyId(String dyId) {
        this.dyId = dyId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTbUid() {
        return tbUid;
    }

    public void setTbUid(String tbUid) {
        this.tbUid = tbUid;
    }

    public String getTbName() {
        return tbName;
    }

    public void setTbName(String tbName) {
        this.tbName = tbName;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAllCookie() {
        return allCookie;
    }

    public void setAllCookie(String allCookie) {
        this.allCookie = allCookie;
    }

    public boolean isTbOauth() {
        return tbOauth;
    }

    public void setTbOauth(boolean tbOauth) {
        this.tbOauth = tbOauth;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
