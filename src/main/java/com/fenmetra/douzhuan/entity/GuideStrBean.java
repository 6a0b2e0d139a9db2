/*
 * Holds two plain strings, popName and content, each null until its setter runs.
 */
package com.fenmetra.douzhuan.entity;

public class GuideStrBean {


    /**
     * popName : 1
     * content : 1
     */

    private String popName;
    private String content;

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
