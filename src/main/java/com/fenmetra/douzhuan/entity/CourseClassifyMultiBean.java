/*
 * Wraps a CourseBean as a section row. The header constructor stores only a title. The content
 * constructor also keeps the bean in its own field, which convert reads.
 */
package com.fenmetra.douzhuan.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseClassifyMultiBean extends SectionEntity<CourseBean> {

    private CourseBean courseBean;

    public CourseClassifyMultiBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseClassifyMultiBean(CourseBean courseBean) {
        super(courseBean);
        this.courseBean = courseBean;

    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
