package com.fenmetra.douzhuan.entity;

/**
 * A hot search word.
 */
public class TagSearchHotBean {

    private String hotWord;

    public String getHotWord() {
        return hotWord;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }
}
