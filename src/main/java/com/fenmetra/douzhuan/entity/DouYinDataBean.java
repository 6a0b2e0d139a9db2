/*
 * Holds a Douyin profile: nickname, avatar, account number and five counters, all as strings. It
 * is Serializable, so it can travel in a Bundle.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

public class DouYinDataBean implements Serializable {

    /**
     * liked : 1
     * focus : 1
     * follower : 1
     * like : 1
     * video : 1
     */

    private String douyinNickname;
    private String douyinAvatar;
    private String douyinNum;




    /**
     * Each counter is a string, so any numeric check, sort or sum must parse it first, and an
     * unset counter is null rather than 0.
     */
    private String liked;
    private String focus;
    private String follower;
    /**
     * like and liked are separate fields with their own accessors, and nothing here relates one to
     * the other.
     */
    private String like;
    private String video;

    public String getDouyinNickname() {
        return douyinNickname;
    }

    public void setDouyinNickname(String douyinNickname) {
        this.douyinNickname = douyinNickname;
    }

    public String getDouyinAvatar() {
        return douyinAvatar;
    }

    public void setDouyinAvatar(String douyinAvatar) {
        this.douyinAvatar = douyinAvatar;
    }

    public String getDouyinNum() {
        return douyinNum;
    }

    public void setDouyinNum(String douyinNum) {
        this.douyinNum = douyinNum;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
