package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * One page of all courses.
 */
public class CourseDataBean {

    private List<CourseBean> list;
    private int pageNum;
    private int pages;

    public List<CourseBean> getList() {
        return list;
    }

    public void setList(List<CourseBean> list) {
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
