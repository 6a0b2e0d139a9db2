/*
 * Builds and drives the course tab screen: a pull-to-refresh list of courses whose header holds a
 * banner and a two-column grid of recommended courses grouped under section headers. Refresh and
 * load-more gestures set pageNum and ask CourseFragment for data. The fragment's results come back
 * through setBannerData, setCourseData and setCourseRecommendData. Course taps go through
 * turnDetail, which sends guests to login, VIP users to the detail screen and everyone else to a
 * VIP prompt. Tapping a recommend header opens its category page.
 */
package com.fenmetra.douzhuan.page.main.course;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.BannerBean;
import com.fenmetra.douzhuan.entity.CourseBean;
import com.fenmetra.douzhuan.entity.CourseClassifyAdapter;
import com.fenmetra.douzhuan.entity.CourseClassifyMultiBean;
import com.fenmetra.douzhuan.entity.CourseDataBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.course.course_watch_record.MyWatchRecordActivity;
import com.fenmetra.douzhuan.page.main.course.coursedetail.CourseDetailActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.stx.xhb.xbanner.XBanner;
import com.yzk.lightweightmvc.base.BaseFragmentView;
import com.yzk.lightweightmvc.utils.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseView extends BaseFragmentView<CourseFragment> {

    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.srl_course)
    SmartRefreshLayout srlCourse;

    private CourseAdapter courseAdapter;

    private View headerView;
    private XBanner banner;
    private CourseClassifyAdapter recommendAdapter;
    /**
     * Kept in step with the recommend adapter; its click listeners read it to tell headers apart
     * from courses.
     */
    private List<CourseClassifyMultiBean> recommendBeans = new ArrayList<>();
    /**
     * Backing list for courseAdapter, filled in place by setCourseData. Item clicks read positions
     * from it.
     */
    private List<CourseBean> courseBeans = new ArrayList<>();
    /**
     * Last requested page. It is reset to 1 on refresh, incremented before each load-more, and
     * decremented by CourseFragment when that page fails.
     */
    int pageNum = 1;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_course_layout, container, false);
    }

    @Override
    protected void initView() {
        courseAdapter = new CourseAdapter(courseBeans, mController.getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mController.getActivity());
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.setHasFixedSize(true);
        // The header with the banner and recommend grid is added before the adapter is attached,
        // so it scrolls above the course rows.
        courseAdapter.addHeaderView(getHeaderView());
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            turnDetail(courseBeans.get(position));
        });
        rvCourse.setAdapter(courseAdapter);

        srlCourse.autoRefresh();
        // A refresh restarts paging from page 1 and also reloads the banner and recommendations.
        srlCourse.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            mController.refreshData();
        });
        // For example, after page 2 is shown, load-more sets pageNum to 3 and requests page 3.
        srlCourse.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            mController.loadMoreData(pageNum);
        });
        ClassicsFooter footer = new ClassicsFooter(mController.getActivity());
        // A finish duration of 0 removes the footer's pause after loading ends.
        footer.setFinishDuration(0);
        srlCourse.setRefreshFooter(footer);
        srlCourse.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动内容显示新的数据
        srlCourse.setEnableScrollContentWhenRefreshed(true);

    }

    private void turnDetail(CourseBean courseBean) {
        // Login is checked first, so guests never see the VIP prompt.
        if (!UserUtils.isLogin()) {
            mController.getActivity().startActivity(new Intent(mController.getActivity(), LoginActivity.class));
            return;
        }
        if (UserUtils.isVip()) {
            Intent intent = new Intent(mController.getActivity(), CourseDetailActivity.class);
            // The course id is passed as a String extra under the key course_id.
            intent.putExtra("course_id", String.valueOf(courseBean.getClassesId()));
            mController.startActivity(intent);
        } else {
            // Non-VIP users get a dialog. Its negative button only closes it; its positive button
            // closes it and opens the VIP page.
            AlertDialogUtils.showDialogNewVipTimeout(R.mipmap.course_vip_tips, "开通VIP立即观看抖音课程！内容有详细的抖音运营知识，教你短视频上热门的技巧、涨粉引流的技巧、不被限流的技巧等等。无论是想成为网红达人还是想卖货赚钱，你想学的都在这！",
                    "暂不开通", "开通VIP学习", (dialog, which) -> dialog.dismiss(),
                    (dialog, which) -> {
                        dialog.dismiss();
                        VipActivity.jumpTo2Me();
                    });
        }
    }

    private View getHeaderView() {
        // Inflated against the list's parent without attaching it, so its layout params are
        // resolved before the adapter adds it as a header.
        headerView = mController.getLayoutInflater().inflate(R.layout.item_course_header, (ViewGroup) rvCourse.getParent(), false);
        banner = headerView.findViewById(R.id.course_banner);
        RecyclerView rvRecommend = headerView.findViewById(R.id.rv_recommend);
        banner.setPointsIsVisible(false);
        banner.setIsClipChildrenMode(true);
        // Each banner page is an ImageView filled from getBannerImg with rounded corners. The
        // model is cast here, so banner data must consist of BannerBean items.
        banner.loadImage((xBanner, model, view, position) -> {
            ImageView imageView = (ImageView) view;
            BannerBean bannerBean = (BannerBean) model;
            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(10));
            ImageUtils.getDefaultImageLoader().load(bannerBean.getBannerImg()).apply(requestOptions).into(imageView);
        });
        // The jump type, link and Android URL are passed to CommonUtils.bannerTurn, which picks
        // the destination.
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean bannerBean = (BannerBean) model;
            CommonUtils.bannerTurn(mController.getActivity(), bannerBean.getBannerJumpType(),
                    bannerBean.getBannerLink(), bannerBean.getAndroidUrl());
        });

        recommendAdapter = new CourseClassifyAdapter(recommendBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mController.getActivity(), 2);
        rvRecommend.setLayoutManager(gridLayoutManager);
        rvRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // Items that span every column get no offsets.
                if (layoutParams.getSpanSize() == gridLayoutManager.getSpanCount()) {
                    return;
                }

                // The left column gets 18dp on the outer edge and 9dp on the inner one, and the
                // right column gets the mirror of that. Two cards side by side therefore have 18dp
                // at each screen edge and 9+9=18dp between them.
                if (layoutParams.getSpanIndex() == 0) {
                    outRect.left = QMUIDisplayHelper.dp2px(mController.getContext(), 18);
                    outRect.right = QMUIDisplayHelper.dp2px(mController.getContext(), 9);
                } else {
                    outRect.left = QMUIDisplayHelper.dp2px(mController.getContext(), 9);
                    outRect.right = QMUIDisplayHelper.dp2px(mController.getContext(), 18);
                }

                outRect.bottom = QMUIDisplayHelper.dp2px(mController.getContext(), 18);

            }
        });
        // bindToRecyclerView also attaches the adapter to rvRecommend, which is why no separate
        // setAdapter call appears.
        recommendAdapter.bindToRecyclerView(rvRecommend);
        // Child clicks act only on header entries, opening the category page that matches the
        // header's name.
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (recommendBeans.get(position).isHeader) {
                mController.turnClassifyPage(recommendBeans.get(position).header);
            }
        });
        // Header rows are ignored. Course rows need a login; without one, the login screen opens.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (recommendBeans.get(position).isHeader) {
                return;
            }
            if (UserUtils.isLogin()) {
                turnDetail(recommendBeans.get(position).t);
            } else {
                mController.getActivity().startActivity(new Intent(mController.getActivity(), LoginActivity.class));
            }
        });
        return headerView;
    }

    public void setBannerData(List<BannerBean> bannerBeans) {
        // An empty list hides the banner instead of showing an empty pager.
        if (bannerBeans.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setBannerData(bannerBeans);
        }
    }

    public void setCourseData(boolean isLoadMore, CourseDataBean courseDataBean) {
        // The refresh spinner is stopped for both kinds of result.
        srlCourse.finishRefresh();
        List<CourseBean> courseBeans = courseDataBean.getList();
        if (isLoadMore) {
            // For example, pageNum 5 of 5 pages ends load-more with the no-more-data state instead
            // of a plain finish.
            if (courseDataBean.getPageNum() >= courseDataBean.getPages()) {
                srlCourse.finishLoadMoreWithNoMoreData();
            } else {
                srlCourse.finishLoadMore();
            }
            this.courseBeans.addAll(courseBeans);
            courseAdapter.notifyDataSetChanged();
        } else {
            // On refresh, the old rows are dropped before the first page is added.
            this.courseBeans.clear();
            this.courseBeans.addAll(courseBeans);
            courseAdapter.replaceData(courseBeans);
        }
    }

    public void setCourseRecommendData(List<CourseClassifyMultiBean> bean) {
        // The adapter receives this view's own list, refilled from the fragment's list, so click
        // positions index the same entries the adapter shows.
        recommendBeans.clear();
        recommendBeans.addAll(bean);
        recommendAdapter.replaceData(recommendBeans);
    }

    @OnClick(R.id.iv_course)
    public void onViewClicked() {
        // The top icon opens the watch history for logged-in users and the login screen for
        // everyone else.
        if (UserUtils.isLogin()) {
            mController.getActivity().startActivity(new Intent(mController.getActivity(), MyWatchRecordActivity.class));
        } else {
            mController.getActivity().startActivity(new Intent(mController.getActivity(), LoginActivity.class));
        }
    }
}
