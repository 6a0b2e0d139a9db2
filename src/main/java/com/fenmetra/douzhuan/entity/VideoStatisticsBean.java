package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

/**
 * Counts of a Douyin video. play_count -1 is set locally when the source gives none.
 */
public class VideoStatisticsBean implements Serializable {

    private int comment_count;
    private int digg_count;
    private int share_count;
    private int forward_count;
    private int play_count;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getDigg_count() {
        return digg_count;
    }

    public void setDigg_count(int digg_count) {
        this.digg_count = digg_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }
}
