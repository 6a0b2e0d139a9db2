package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * One page of recharge records.
 */
public class RechargeRecordBean {

    private List<RechargeListBean> list;
    private int pageNum;
    private int pages;

    public List<RechargeListBean> getList() {
        return list;
    }

    public void setList(List<RechargeListBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
