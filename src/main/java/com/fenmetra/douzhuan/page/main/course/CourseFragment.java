/*
 * Acts as the controller of the course tab. It fetches banners, grouped recommendations and paged
 * course lists through Model, binds each request to the fragment lifecycle, and hands the results
 * to CourseView. Paging state lives in the view's pageNum field: the view raises it before calling
 * loadMoreData, and this class lowers it again when a later page fails. Recommendation groups are
 * kept so that a tapped header can be matched to its group by name, cached in MemoryCacheDou, and
 * opened in the classify screen.
 */
package com.fenmetra.douzhuan.page.main.course;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.BannerBean;
import com.fenmetra.douzhuan.entity.CourseBean;
import com.fenmetra.douzhuan.entity.CourseClassifyBean;
import com.fenmetra.douzhuan.entity.CourseClassifyMultiBean;
import com.fenmetra.douzhuan.entity.CourseDataBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.course.course_classify.CourseClassifyActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.flyco.tablayout.CommonTabLayout;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragmentController<CourseView> implements CommonTabLayout.CommonTabLayoutSusupportFragment {

    /**
     * Set only when getRecommend succeeds. turnClassifyPage iterates it, so it needs a completed
     * recommend request first.
     */
    public List<CourseClassifyBean> courseClassifyBeans;
    /**
     * Flattened list for the recommend grid: one header entry per non-empty group, followed by up
     * to four of that group's courses. It is cleared and refilled on each response.
     */
    public List<CourseClassifyMultiBean> courseClassifyMultiBeans = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * 刷新横幅、推荐和第一页课程数据
     */
    public void refreshData(){
        // The three requests run independently. Only the course request ends the pull-to-refresh
        // spinner, either through setCourseData or through the error branch.
        getBanner();
        getRecommend();
        getCourseData(1);
    }

    /**
     * The view has already incremented pageNum before this call.
     */
    public void loadMoreData(int pageNum) {
        getCourseData(pageNum);
    }

    private void getCourseData(int pageNum) {
        Model.getAllCourse(pageNum)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<CourseDataBean>() {
                    @Override
                    public void onResult(CourseDataBean response) {
                        // Any page other than 1 counts as load-more, so its items are appended
                        // instead of replacing the list.
                        view.setCourseData(pageNum!=1, response);
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        // setCourseData is not reached on failure, so the spinner that matches the
                        // kind of request has to be stopped here.
                        if (pageNum != 1) {
                            // The failed page is asked for again on the next load-more.
                            view.pageNum--;
                            view.srlCourse.finishLoadMore();
                        } else {
                            view.srlCourse.finishRefresh();
                        }
                    }
                });
    }

    private void getBanner() {
        Model.getCourseBanner()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<BannerBean>>() {
                    @Override
                    public void onResult(List<BannerBean> response) {
                        view.setBannerData(response);
                    }
                });
    }

    private void getRecommend() {
        Model.getCourseRecommend().compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<CourseClassifyBean>>() {
                    @Override
                    public void onResult(List<CourseClassifyBean> response) {
                        courseClassifyBeans = response;
                        courseClassifyMultiBeans.clear();
                        for (CourseClassifyBean courseClassifyBean : response) {
                            // A group with no courses gets neither a header nor items, so no empty
                            // section appears.
                            if (courseClassifyBean.getClassesVO().size() == 0) {
                                continue;
                            }
                            courseClassifyMultiBeans.add(new CourseClassifyMultiBean(true, courseClassifyBean.getClassifyName()));
                            // At most four courses per group are shown. For example, a group of 7
                            // yields a header plus items 0 to 3, and the full group stays
                            // reachable through the classify page.
                            List<CourseBean> courseBeans = courseClassifyBean.getClassesVO().size() > 4 ?
                                    courseClassifyBean.getClassesVO().subList(0, 4) :
                                    courseClassifyBean.getClassesVO();
                            for (CourseBean courseBean : courseBeans) {
                                courseClassifyMultiBeans.add(new CourseClassifyMultiBean(courseBean));
                            }
                        }
                        view.setCourseRecommendData(courseClassifyMultiBeans);
                    }
                });

    }

    /**
     * Matches the exact name against the stored groups. The first match is put into MemoryCacheDou
     * under "classifyList" before CourseClassifyActivity starts. If no name matches, nothing
     * happens.
     */
    public void turnClassifyPage(String classifyName) {
        for (CourseClassifyBean courseClassifyBean : courseClassifyBeans) {
            if (courseClassifyBean.getClassifyName().equals(classifyName)) {
                MemoryCacheDou.put("classifyList", courseClassifyBean);
                startActivity(new Intent(getContext(), CourseClassifyActivity.class));
                return;
            }
        }
    }
}
