package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * Course detail: the course, the user's watch history (null if never watched) and its teachers.
 */
public class CourseDetailBean {

    private ClassesVOBean classesVO;
    private HistoryBean history;
    private List<TeacherBean> teachers;

    public ClassesVOBean getClassesVO() {
        return classesVO;
    }

    public void setClassesVO(ClassesVOBean classesVO) {
        this.classesVO = classesVO;
    }

    public HistoryBean getHistory() {
        return history;
    }

    public void setHistory(HistoryBean history) {
        this.history = history;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    /**
     * The course itself; classesContent is HTML and videoId is the VOD id for getPlayAuth.
     */
    public static class ClassesVOBean {

        private String classesName;
        private int watched;
        private String videoTime;
        private String classesContent;
        private String videoId;

        public String getClassesName() {
            return classesName;
        }

        public void setClassesName(String classesName) {
            this.classesName = classesName;
        }

        public int getWatched() {
            return watched;
        }

        public void setWatched(int watched) {
            this.watched = watched;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }

        public String getClassesContent() {
            return classesContent;
        }

        public void setClassesContent(String classesContent) {
            this.classesContent = classesContent;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }

    /**
     * Where the user stopped watching, in milliseconds.
     */
    public static class HistoryBean {

        private long lastTime;

        public long getLastTime() {
            return lastTime;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }
    }
}
