package com.fenmetra.douzhuan.entity;

/**
 * Result of pri/group/apply/search (搜索团队): the team found by its invite code, shown before
 * applying to join it with groupId.
 */
public class GroupInfo {
    private String groupId;
    private String groupName;
    private String groupAvatar;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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
}
