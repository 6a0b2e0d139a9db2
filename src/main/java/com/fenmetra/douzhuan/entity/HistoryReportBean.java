/*
 * Holds one query record: its id, status, creation time and result. It is Serializable, so it can
 * be passed in a Bundle or Intent extra.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

public class HistoryReportBean implements Serializable {

    /**
     * queryId : 1
     * queryStatus : 1
     * createTime : 1
     * queryResult : 1
     */

    private int queryId;
    private int queryStatus;
    private String createTime;
    /**
     * queryResult and createTime stay raw strings that nothing here parses, and queryStatus is an
     * unchecked int.
     */
    private String queryResult;

    public void setQueryId(int queryId) {
        this.queryId = queryId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setQueryStatus(int queryStatus) {
        this.queryStatus = queryStatus;
    }

    public int getQueryId() {
        return queryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getQueryStatus() {
        return queryStatus;
    }

    public String getQueryResult() {
        return queryResult;
    }

    public void setQueryResult(String queryResult) {
        this.queryResult = queryResult;
    }

}
