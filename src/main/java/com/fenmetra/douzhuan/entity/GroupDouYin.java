package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

/**
 * A team member's Douyin account; watch says whether the team leader may see its data.
 */
public class GroupDouYin implements Serializable {

    private String dyId;
    private String nickname;
    private String avatar;
    private boolean watch;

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

    public boolean isWatch() {
        return watch;
    }

    public void setWatch(boolean watch) {
        this.watch = watch;
    }
}
