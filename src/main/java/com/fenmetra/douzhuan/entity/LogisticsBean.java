package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * Result of pri/commodity/entityLogistics (实物商品物流信息): the carrier, the tracking number and
 * the trace entries, newest first.
 */
public class LogisticsBean {

    private String company;
    private String number;
    private List<LogisticsListBean> list;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<LogisticsListBean> getList() {
        return list;
    }

    public void setList(List<LogisticsListBean> list) {
        this.list = list;
    }

    /**
     * One trace entry: when it happened and what happened.
     */
    public static class LogisticsListBean {

        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
