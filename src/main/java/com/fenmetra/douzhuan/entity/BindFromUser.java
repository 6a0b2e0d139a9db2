/*
 * Holds a user's binding state, three int flags and a block of group fields, with value equality
 * over all ten fields. equals and hashCode read the same ten fields, so two equal beans always
 * hash alike and can serve as map keys or set members.
 */
package com.fenmetra.douzhuan.entity;

import java.util.Objects;

public class BindFromUser {


    /**
     * douyinBind : 1
     * taobaoBind : 1
     * groupBind : 1
     * groupId : 1
     * groupUserId : 1
     * groupName : 1
     * groupAvatar : 1
     * groupCode : 1
     * groupStatus : 1
     */

    private int douyinBind;
    private int taobaoBind;
    private int groupBind;
    private String groupId;
    private String groupUserId;
    private String groupName;
    private String groupAvatar;
    private String groupCode;
    private int groupStatus;

    /**
     * groupDouyin is missing from the field list above, but equals and hashCode include it, so two
     * beans that differ only here are not equal.
     */
    private int groupDouyin;

    public int getDouyinBind() {
        return douyinBind;
    }

    public void setDouyinBind(int douyinBind) {
        this.douyinBind = douyinBind;
    }

    public int getTaobaoBind() {
        return taobaoBind;
    }

    public void setTaobaoBind(int taobaoBind) {
        this.taobaoBind = taobaoBind;
    }

    public int getGroupBind() {
        return groupBind;
    }

    public void setGroupBind(int groupBind) {
        this.groupBind = groupBind;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupUserId() {
        return groupUserId;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getGroupDouyin() {
        return groupDouyin;
    }

    public void setGroupDouyin(int groupDouyin) {
        this.groupDouyin = groupDouyin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This uses getClass rather than instanceof, so an instance of a subclass never equals a
        // BindFromUser, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        BindFromUser that = (BindFromUser) o;
        // Ints are compared with == and strings with Objects.equals, so two freshly built beans,
        // with every field 0 or null, are equal.
        return douyinBind == that.douyinBind &&
                taobaoBind == that.taobaoBind &&
                groupBind == that.groupBind &&
                groupStatus == that.groupStatus &&
                groupDouyin == that.groupDouyin &&
                Objects.equals(groupId, that.groupId) &&
                Objects.equals(groupUserId, that.groupUserId) &&
                Objects.equals(groupName, that.groupName) &&
                Objects.equals(groupAvatar, that.groupAvatar) &&
                Objects.equals(groupCode, that.groupCode);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the ints and counts a null string as 0, so unset fields still hash
        // without error.
        return Objects.hash(douyinBind, taobaoBind, groupBind, groupId, groupUserId, groupName, groupAvatar, groupCode, groupStatus, groupDouyin);
    }
}
