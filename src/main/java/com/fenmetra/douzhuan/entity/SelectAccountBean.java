/*
 * Holds one selection: a pair of ids, their names and an int position, all unchecked and set
 * independently.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

public class SelectAccountBean implements Serializable {


    /**
     * Each id is stored apart from its name, so nothing keeps dyId with dyName, or tbId with
     * tbName, in step.
     */
    private String dyId;
    private String tbId;
    /**
     * Reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int position;
    private String dyName;
    private String tbName;

    public String getDyId() {
        return dyId;
    }

    public void setDyId(String dyId) {
        this.dyId = dyId;
    }

    public String getTbId() {
        return tbId;
    }

    public void setTbId(String tbId) {
        this.tbId = tbId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDyName() {
        return dyName;
    }

    public void setDyName(String dyName) {
        this.dyName = dyName;
    }

    public String getTbName() {
        return tbName;
    }

    public void setTbName(String tbName) {
        this.tbName = tbName;
    }
}
