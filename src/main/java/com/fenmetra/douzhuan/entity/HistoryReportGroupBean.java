/*
 * Groups a list of HistoryReportBean entries under one id, name and avatar; autoId reads 0 and the
 * other fields read null until set.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;

public class HistoryReportGroupBean implements Serializable {

    private int autoId;
    private String dyName;
    private String dyAvatar;
    private List<HistoryReportBean> list;

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public void setDyName(String dyName) {
        this.dyName = dyName;
    }

    public void setDyAvatar(String dyAvatar) {
        this.dyAvatar = dyAvatar;
    }

    public int getAutoId() {
        return autoId;
    }

    public String getDyName() {
        return dyName;
    }

    public String getDyAvatar() {
        return dyAvatar;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes through either reference show
     * on both sides.
     */
    public void setList(List<HistoryReportBean> list) {
        this.list = list;
    }

    public List<HistoryReportBean> getList() {
        return list;
    }
}
