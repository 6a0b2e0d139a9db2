package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * The followed videos of one Douyin account.
 */
public class VideoKeepTotalBean {

    private int error_code;
    private List<VideoKeepBean> list;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public List<VideoKeepBean> getList() {
        return list;
    }

    public void setList(List<VideoKeepBean> list) {
        this.list = list;
    }
}
