package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of scripts.
 */
public class ScriptListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A script; playContent is HTML.
     */
    public static class ListBean implements Serializable {

        private int playId;
        private String playName;
        private String playIntro;
        private String playContent;
        private List<String> tags;
        private String createTime;
        private int readNum;

        public int getPlayId() {
            return playId;
        }

        public void setPlayId(int playId) {
            this.playId = playId;
        }

        public String getPlayName() {
            return playName;
        }

        public void setPlayName(String playName) {
            this.playName = playName;
        }

        public String getPlayIntro() {
            return playIntro;
        }

        public void setPlayIntro(String playIntro) {
            this.playIntro = playIntro;
        }

        public String getPlayContent() {
            return playContent;
        }

        public void setPlayContent(String playContent) {
            this.playContent = playContent;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }
    }
}
