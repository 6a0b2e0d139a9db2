/*
 * Holds one playKey string; unlike most beans here, it does not implement Serializable.
 */
package com.fenmetra.douzhuan.entity;

public class PlayAuthBean {

    private String playKey;

    public String getPlayKey() {
        return playKey;
    }

    public void setPlayKey(String playKey) {
        this.playKey = playKey;
    }
}
