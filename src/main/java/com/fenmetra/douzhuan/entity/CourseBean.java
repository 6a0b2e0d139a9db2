/*
 * Holds one course: its id, cover, name, intro, content, teacher, type, watch count and video
 * details. CourseClassifyAdapter reads classesCover for the rounded cover image, shows classesName
 * and teacherName as text, and formats watched through CommonUtils.numInt2String.
 */
package com.fenmetra.douzhuan.entity;

public class CourseBean {

    private int classesId;
    /**
     * The adapter passes this string unchanged to the image loader.
     */
    private String classesCover;
    private String classesName;
    private String classesIntro;
    private String classesContent;
    private String createTime;
    private String videoId;
    /**
     * videoTime and createTime are kept as strings, and nothing here parses them into durations or
     * dates.
     */
    private String videoTime;
    /**
     * The adapter formats this int count for display rather than showing it raw.
     */
    private int watched;
    private String teacherName;
    /**
     * classesType is an unchecked int, and an unset value reads as 0.
     */
    private int classesType;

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

    public String getClassesContent() {
        return classesContent;
    }

    public void setClassesContent(String classesContent) {
        this.classesContent = classesContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public int getWatched() {
        return watched;
    }

    public void setWatched(int watched) {
        this.watched = watched;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getClassesType() {
        return classesType;
    }

    public void setClassesType(int classesType) {
        this.classesType = classesType;
    }
}
