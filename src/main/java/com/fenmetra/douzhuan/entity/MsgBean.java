package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * One page of system messages.
 */
public class MsgBean {

    private List<Msg> list;
    private int pageNum;
    private int pages;

    public List<Msg> getList() {
        return list;
    }

    public void setList(List<Msg> list) {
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
