package com.fenmetra.douzhuan.entity;

/**
 * A submitted video for the rebate; auditStatus 0 审核中, 1 返利成功, other 失败.
 */
public class RebateRecordListBean {

    private String videoId;
    private String dyVideoCover;
    private String dyVideoTitle;
    private String dyVideoUrl;
    private String videoUrl;
    private String commitTime;
    private String auditTime;
    private int auditStatus;
    private String rebate;
    private String remark;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getDyVideoCover() {
        return dyVideoCover;
    }

    public void setDyVideoCover(String dyVideoCover) {
        this.dyVideoCover = dyVideoCover;
    }

    public String getDyVideoTitle() {
        return dyVideoTitle;
    }

    public void setDyVideoTitle(String dyVideoTitle) {
        this.dyVideoTitle = dyVideoTitle;
    }

    public String getDyVideoUrl() {
        return dyVideoUrl;
    }

    public void setDyVideoUrl(String dyVideoUrl) {
        this.dyVideoUrl = dyVideoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
