package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class WithdrawRecordBean {

    private List<WithdrawListBean> list;
    private int pageNum;
    private int pages;

    public List<WithdrawListBean> getList() {
        return list;
    }

    public void setList(List<WithdrawListBean> list) {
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
