/*
 * Pairs an id, tags and a report amount, all kept as strings with no parsing or checks.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

public class ReportPriceBean implements Serializable {

    private String dyAutoId;
    /**
     * tags is a single string, not a list, so this bean holds it exactly as given.
     */
    private String tags;
    private String reportMoney;

    public String getDyAutoId() {
        return dyAutoId;
    }

    public void setDyAutoId(String dyAutoId) {
        this.dyAutoId = dyAutoId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getReportMoney() {
        return reportMoney;
    }

    public void setReportMoney(String reportMoney) {
        this.reportMoney = reportMoney;
    }
}
