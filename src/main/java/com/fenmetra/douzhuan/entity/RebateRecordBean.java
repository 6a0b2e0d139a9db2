package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * One page of video rebate records.
 */
public class RebateRecordBean {

    private List<RebateRecordListBean> list;
    private int pageNum;
    private int pages;

    public List<RebateRecordListBean> getList() {
        return list;
    }

    public void setList(List<RebateRecordListBean> list) {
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
