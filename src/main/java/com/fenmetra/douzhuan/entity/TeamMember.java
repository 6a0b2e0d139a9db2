package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

/**
 * A team member or applicant.
 */
public class TeamMember implements Serializable {

    private int userId;
    private String userName;
    private String userProfile;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }
}
