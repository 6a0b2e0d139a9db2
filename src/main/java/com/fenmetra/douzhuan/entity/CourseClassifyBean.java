package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * A course category with its courses, as returned by the recommend list.
 */
public class CourseClassifyBean {

    private String classifyName;
    private List<CourseBean> classesVO;

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public List<CourseBean> getClassesVO() {
        return classesVO;
    }

    public void setClassesVO(List<CourseBean> classesVO) {
        this.classesVO = classesVO;
    }
}
