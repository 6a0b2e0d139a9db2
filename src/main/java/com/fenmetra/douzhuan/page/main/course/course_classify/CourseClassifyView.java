/*
 * Shows one course category, read from an in-memory cache, as a vertical list and routes a tapped
 * course by the user's state. onCreated pulls the category object, puts its name in the top bar
 * and feeds its course list to the adapter. The click handler indexes that same list, so positions
 * line up with the rows. A tap goes to login when signed out, to the course detail screen for VIP
 * users, and otherwise to a VIP upsell dialog.
 */
package com.fenmetra.douzhuan.page.main.course.course_classify;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CourseBean;
import com.fenmetra.douzhuan.entity.CourseClassifyBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.course.CourseAdapter;
import com.fenmetra.douzhuan.page.main.course.coursedetail.CourseDetailActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class CourseClassifyView extends BaseView<CourseClassifyActivity> {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    private CourseAdapter courseAdapter;

    @Override
    public int setContentLayout() {
        return R.layout.activity_course_classify;
    }

    @Override
    public void onCreated() {
        super.onCreated();

        // The category must be cached under this key before the screen opens; with nothing cached
        // the controller finishes and no views are set up.
        CourseClassifyBean courseClassifyBean = MemoryCacheDou.getObject("classifyList", CourseClassifyBean.class);
        if (courseClassifyBean == null) {
            mController.finish();
            return;
        }
        topBar.setTitle(courseClassifyBean.getClassifyName());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mController);
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.setHasFixedSize(true);
        courseAdapter = new CourseAdapter(courseClassifyBean.getClassesVO(), mController);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            turnDetail(courseClassifyBean.getClassesVO().get(position));
        });
        rvCourse.setAdapter(courseAdapter);
    }
    private void turnDetail(CourseBean courseBean) {
        // Login is checked before VIP, so a signed-out user always lands on login whatever the VIP
        // flag says.
        if (!UserUtils.isLogin()) {
            mController.startActivity(new Intent(mController, LoginActivity.class));
        } else if (UserUtils.isVip()) {
            Intent intent = new Intent(mController, CourseDetailActivity.class);
            // The detail screen reads this id as a string extra named course_id.
            intent.putExtra("course_id", String.valueOf(courseBean.getClassesId()));
            mController.startActivity(intent);
        } else {
            AlertDialogUtils.showDialogNewVipTimeout(R.mipmap.course_vip_tips,
                    "开通VIP立即观看抖音课程！内容有详细的抖音运营知识，教你短视频上热门的技巧、涨粉引流的技巧、不被限流的技巧等等。无论是想成为网红达人还是想卖货赚钱，你想学的都在这！",
                    "暂不开通", "开通VIP学习",
                    (dialog, which) -> dialog.dismiss(),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // The upsell button closes the dialog before jumping to the VIP page; the
                        // other button only closes it.
                        VipActivity.jumpTo2Me();
                    }
            );
        }

    }
}
