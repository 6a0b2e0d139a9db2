package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * One page of the user's course watch record.
 */
public class MyWatchDataBean {

    private List<Bean> list;
    private int pageNum;
    private int pages;

    public List<Bean> getList() {
        return list;
    }

    public void setList(List<Bean> list) {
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

    /**
     * A watched course; lastTimeStr equals videoTime once it was watched to the end.
     */
    public static class Bean {

        private int classesId;
        private String classesCover;
        private String classesName;
        private String classesIntro;
        private String lastTimeStr;
        private String videoTime;

        public int getClassesId() {
            return classesId;
        }

        public void setClassesId(int classesId) {
            this.classesId = classesId;
        }

        public String getClassesCover() {
            return classesCover;
        }

        public void setClassesCover(String classesCover) {
            this.classesCover = classesCover;
        }

        public String getClassesName() {
            return classesName;
        }

        public void setClassesName(String classesName) {
            this.classesName = classesName;
        }

        public String getClassesIntro() {
            return classesIntro;
        }

        public void setClassesIntro(String classesIntro) {
            this.classesIntro = classesIntro;
        }

        public String getLastTimeStr() {
            return lastTimeStr;
        }

        public void setLastTimeStr(String lastTimeStr) {
            this.lastTimeStr = lastTimeStr;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }
    }
}
