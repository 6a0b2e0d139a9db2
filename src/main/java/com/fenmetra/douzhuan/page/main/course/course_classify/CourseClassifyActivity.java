/*
 * Controller that loads nothing itself; its paired view builds the whole course list.
 */
package com.fenmetra.douzhuan.page.main.course.course_classify;

import com.yzk.lightweightmvc.base.BaseController;

public class CourseClassifyActivity extends BaseController<CourseClassifyView> {


    @Override
    protected void initData() {

    }
}
