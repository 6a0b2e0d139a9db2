/*
 * The course detail screen's view layer: onCreated wires the horizontal teacher list, sizes the
 * video container, configures the player and shows a VIP dialog to non-VIP users. setData fills
 * the title, watch count, duration, HTML body and teachers, and it must run before playVideo,
 * which reads the stored bean to build the play auth and seek to the saved position. When the
 * player reports a portrait video, the header becomes collapsible, and every app bar offset goes
 * through setScrimAlpha. That method pauses playback, re-lays the surface and container, and posts
 * a delayed what-9100 message whose handler restarts playback. Lifecycle calls are forwarded to
 * the player.
 */
package com.fenmetra.douzhuan.page.main.course.coursedetail;

import android.animation.ValueAnimator;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CourseDetailBean;
import com.fenmetra.douzhuan.entity.TeacherBean;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.AliyunScreenMode;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.AliyunVodPlayerView;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.utils.TimeFormater;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.choice.AlivcShowMoreDialog;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.control.ControlView;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.more.AliyunShowMoreValue;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.more.ShowMoreView;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.more.SpeedValue;
import com.google.android.material.appbar.AppBarLayout;
import com.yzk.lightweightmvc.base.BaseView;
import com.yzk.lightweightmvc.utils.QMUIDisplayHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The controller is the hosting CourseDetailActivity, used as the Context and for finish and
 * savePlayProgress.
 */
public class CourseDetailView extends BaseView<CourseDetailActivity> {

    @BindView(R.id.web_view_course)
    WebView webViewCourse;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.video_course)
    AliyunVodPlayerView mAliYunVodPlayerView;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_detail_info_root)
    LinearLayout ll_detail_info_root;
    @BindView(R.id.ll_detail_header_root)
    LinearLayout ll_detail_header_root;
    @BindView(R.id.video_c)
    FrameLayout video_c;

    private TeacherAdapter adapter;
    /**
     * This is the same list instance handed to the adapter; setData appends to it, so calling
     * setData again adds to the existing items rather than replacing them.
     */
    private List<TeacherBean> teacherBeans = new ArrayList<>();
    /**
     * Holds the dialog most recently created by showMore, so that an orientation change back to
     * Small mode can dismiss it.
     */
    private AlivcShowMoreDialog showMoreDialog;
    /**
     * Set by setData and read by playVideo; calling playVideo first would throw a
     * NullPointerException.
     */
    private CourseDetailBean courseDetailBean;

    /**
     * 视频宽高
     */
    private int video_Width;
    /**
     * Stays 0 until onVideoSizeChanged stores the reported size; setScrimAlpha scales the surface
     * by visible height divided by this value.
     */
    private int video_Height;
    /**
     * The expanded height given to both the player and video_c in the portrait branch. For
     * example, with a 2000 px screen and a 200 px info block, it is 2000 - 500 + 200 = 1700.
     */
    private int initHeight;


    @Override
    public void onCreated() {
        super.onCreated();
        // The adapter and the layout manager both take the controller as their Context.
        adapter = new TeacherAdapter(teacherBeans, mController);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mController);
        // 设置横向滚动
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeacher.setLayoutManager(linearLayoutManager);
        rvTeacher.setHasFixedSize(true);
        rvTeacher.setAdapter(adapter);

        mAliYunVodPlayerView.setBarLayout(appBarLayout);

        //获取video容器的高度
        int width = mAliYunVodPlayerView.getWidth();
        // In onCreated the view may not have been measured yet, in which case width and height are
        // 0 and video_c keeps the size from its layout.
        int height = mAliYunVodPlayerView.getHeight();
        Timber.e("width m %s", width);
        Timber.e("height h %s", height);

        ViewGroup.LayoutParams containerParams = video_c.getLayoutParams();
        // The measured size is copied only when both dimensions are positive, so an unmeasured
        // view never shrinks video_c to zero.
        if (width > 0 && height > 0) {
            containerParams.height = height;
            containerParams.width = width;
        }

        mAliYunVodPlayerView.reInit(video_c);

        initAliYunPlayerView();
        // For a non-VIP user, the first button's listener finishes the page, and the second
        // dismisses the dialog and opens the VIP page.
        if (!UserUtils.isVip()) {
            AlertDialogUtils.showDialogNewVipTimeout(R.mipmap.course_vip_tips,
                    "开通VIP立即观看抖音课程！内容有详细的抖音运营知识，教你短视频上热门的技巧、涨粉引流的技巧、不被限流的技巧等等。无论是想成为网红达人还是想卖货赚钱，你想学的都在这！",
                    "暂不开通", "开通VIP学习", (dialog, which) -> {
                        mController.finish();
                        dialog.dismiss();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                        VipActivity.jumpTo2Me();
                    });
        }

    }



    /**
     * Fills the text views from the bean's classes object and loads its content as HTML with no
     * base URL; the duration shown here is later replaced by the player's own value on the first
     * frame.
     */
    public void setData(CourseDetailBean bean) {
        this.courseDetailBean = bean;
        CourseDetailBean.ClassesVOBean classesVO = bean.getClassesVO();
        tvTitle.setText(classesVO.getClassesName());
        tvWatchNum.setText(CommonUtils.numInt2String(classesVO.getWatched()));
        tvVideoTime.setText(String.format("视频时长：%s", classesVO.getVideoTime()));
        webViewCourse.loadDataWithBaseURL(null,
                AlertDialogUtils.getHtmlData(classesVO.getClassesContent()),
                "text/html", "utf-8", null);

        teacherBeans.addAll(bean.getTeachers());
        adapter.replaceData(teacherBeans);
    }

    /**
     * Reads the video id from the stored bean and the last position from its history, and plays at
     * SD quality. With no history, it starts at 0.
     */
    public void playVideo(String playAuth) {
        CourseDetailBean.HistoryBean history = this.courseDetailBean.getHistory();

        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(this.courseDetailBean.getClassesVO().getVideoId());
        aliyunPlayAuthBuilder.setPlayAuth(playAuth);
        aliyunPlayAuthBuilder.setQuality("SD");
        AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
        // The seek position is set before setAuthInfo, which supplies the source; getLastTime is
        // cast down to int.
        mAliYunVodPlayerView.seekTo(history == null ? 0 : (int) history.getLastTime());
        mAliYunVodPlayerView.setAuthInfo(aliyunPlayAuth);
        // Autoplay is enabled, and this turns off the looping that initAliYunPlayerView had turned
        // on.
        mAliYunVodPlayerView.setAutoPlay(true);
        mAliYunVodPlayerView.setCirclePlay(false);
    }

    /**
     * Called once from onCreated: it sets the cache, theme and looping, and registers every player
     * callback the page relies on.
     */
    private void initAliYunPlayerView() {

        mAliYunVodPlayerView.setKeepScreenOn(true);
        //缓存位置
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        mAliYunVodPlayerView.setPlayingCache(false, sdDir + "/save_cache", 60 * 60, 300);
        //主题皮肤
        mAliYunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Red);
        //循环播放
        mAliYunVodPlayerView.setCirclePlay(true);

        // 首帧（第一帧）画面开始显示时触发。
        mAliYunVodPlayerView.setOnFirstFrameStartListener(() ->
        {
            // The null check is needed because unbind clears the bound fields, and the callback
            // can arrive after that.
            if (tvVideoTime != null) {
                tvVideoTime.setText(String.format("视频时长：%s", TimeFormater.formatMs(mAliYunVodPlayerView.getDuration())));
            }
        });
        //播放完成回调
        mAliYunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));

        //设置播放方式屏幕方向
        mAliYunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        //全屏播放显示更多
        mAliYunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickListener(this));
        // 返回键事件监听
        mAliYunVodPlayerView.setOnClickBackListener(new MyOnClickBackListener());

        // Records the video size for setScrimAlpha and chooses the header behaviour from the
        // video's aspect.
        mAliYunVodPlayerView.setOnVideoSizeChangedListener(new IAliyunVodPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                video_Width = width;
                video_Height = height;

                Timber.e("onVideoSizeChanged width %s", width);
                Timber.e("onVideoSizeChanged height %s", height);

                AppBarLayout.LayoutParams headerParams = (AppBarLayout.LayoutParams) ll_detail_header_root.getLayoutParams();
                // Square or landscape video fits inside the header, and no scroll flag keeps the
                // app bar from collapsing.
                if (width == height || width > height ){
                    mAliYunVodPlayerView.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    headerParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                }else {
                    //文字区域高度
                    int infoHeight = ll_detail_info_root.getHeight();
                    // The header collapses down to its minimum height.
                    headerParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    // The player height is the screen height minus 2.5 info heights, plus one info
                    // height. For example, 2000 - 500 + 200 gives 1700 px.
                    int i1 = (int)(QMUIDisplayHelper.getScreenHeight(mController) - (infoHeight * 2.5f));
                    initHeight = i1 + infoHeight;
                    mAliYunVodPlayerView.getLayoutParams().height = initHeight;
                    video_c.getLayoutParams().height = initHeight;

                    // The collapsed minimum keeps 238 dp of video plus the info block visible.
                    int collapsedVideoHeight = QMUIDisplayHelper.dp2px(mController, 238);
                    ll_detail_header_root.setMinimumHeight(collapsedVideoHeight + infoHeight);
                    mAliYunVodPlayerView.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    // 设置滑动时改变的距离
                    setScrimAlpha(0);
                    // setScrimAlpha(0) first lays out the fully expanded state; this call then
                    // registers the listener that repeats that layout on each scroll offset.
                    setOffset();


                }

            }
        });

        // 禁用native的日志
        mAliYunVodPlayerView.disableNativeLog();
    }

    /**
     * verticalOffset is zero or negative, so its absolute value is the distance collapsed so far.
     */
    private void setOffset() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset changes are ignored in full-screen mode, so the collapsing layout never
                // repositions the full-screen surface.
                if (mAliYunVodPlayerView.getScreenMode() == AliyunScreenMode.Full) {
                    return;
                }
                setScrimAlpha(Math.abs(verticalOffset));
            }
        });
    }

    /**
     * Resumes playback once scrolling settles. It only starts the player if the page is still
     * resumed, so a message arriving after onPause does not restart playback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9100) {
                if (isResume()) {
                    Timber.e("start");
                    mAliYunVodPlayerView.start();
                }
            }
        }
    };
    private ValueAnimator scrimAnimator;

    /**
     * Fits the video into the part of the player still visible after collapsing by offset, keeping
     * the aspect ratio, centring it horizontally and pinning the bottom edge.
     */
    private void setScrimAlpha(int offset) {

        // Playback is paused while the layout changes; the message queued at the end restarts it.
        if (mAliYunVodPlayerView.isPlaying()) {
            mAliYunVodPlayerView.pause();
        }

        // 播放器控件的宽高
        int containerHeight = mAliYunVodPlayerView.getHeight();
        int containerWidth = mAliYunVodPlayerView.getWidth();
        TextureView mSurfaceView = mAliYunVodPlayerView.getmSurfaceView();

        int visibleHeight = containerHeight - offset;
        // For example, with a 1080x1200 container, a 720x1280 video and offset 200: visibleHeight
        // is 1000, the scale is 0.78125, the width rounds to 563, left is 258 and right is 821.
        float scale = (float) (visibleHeight * 1.0) / (float) video_Height;
        // 按缩放比例确定滑动后画面的宽度
        int scaledWidth = Math.round(video_Width * scale);
        // 距离边缘px
        int left = (containerWidth - scaledWidth) / 2;
        int right = scaledWidth + left;
        // visibleHeight + offset equals containerHeight, so the bottom edge stays fixed while the
        // top edge moves down.
        int bottom = visibleHeight + offset;
        // The margins set next repeat these bounds, so a later layout pass places the surface in
        // the same spot. In the example, the margins are 258, 200, 259 and 0.
        mSurfaceView.layout(left, offset, right, bottom);
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layoutParams;
        relativeParams.setMargins(left, offset, containerWidth - right, containerHeight - bottom);


        ViewGroup.LayoutParams containerParams = video_c.getLayoutParams();
        // The container loses exactly the collapsed distance; for instance, 1700 - 200 leaves
        // 1500.
        int high = initHeight - offset;
        containerParams.height = high;
        // Because high is initHeight minus offset, the offset cancels, and this height is always
        // the coordinator's height minus initHeight.
        int containerLayoutHeight = ((CoordinatorLayout) appBarLayout.getParent()).getHeight() - offset - high;
        video_c.layout(0, 0, containerWidth, containerLayoutHeight);

        // 延迟恢复播放
        handler.removeMessages(9100);
        // Removing any pending 9100 first debounces the restart, so playback resumes only after
        // offsets stop arriving for 300 ms.
        handler.sendEmptyMessageDelayed(9100, 300);


    }


    /**
     * Passes orientation changes on to hideShowMoreDialog through a weak reference to the view.
     */
    private class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<CourseDetailView> weakReference;

        public MyOrientationChangeListener(CourseDetailView playActivity) {
            weakReference = new WeakReference<>(playActivity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            CourseDetailView playActivity = weakReference.get();
            playActivity.hideShowMoreDialog(from, currentMode);

        }
    }


    /**
     * When playback finishes, it stops the player as long as the view is still referenced.
     */
    private class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<CourseDetailView> activityWeakReference;

        public MyCompletionListener(CourseDetailView playActivity) {
            activityWeakReference = new WeakReference<>(playActivity);
        }

        @Override
        public void onCompletion() {
            CourseDetailView playActivity = activityWeakReference.get();
            if (playActivity != null) {
                mAliYunVodPlayerView.onStop();
            }
        }
    }

    /**
     * Opens the speed, volume and brightness dialog from the player's "more" control.
     */
    private class MyShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        WeakReference<CourseDetailView> weakReference;

        MyShowMoreClickListener(CourseDetailView playActivity) {
            weakReference = new WeakReference<>(playActivity);
        }

        @Override
        public void showMore() {
            CourseDetailView playFragment = weakReference.get();
            playFragment.showMore();
        }
    }

    /**
     * On the player's back button, it saves the current position both as milliseconds and as
     * formatted text.
     */
    private class MyOnClickBackListener implements AliyunVodPlayerView.OnClickBackListener {

        @Override
        public void back() {
            mController.savePlayProgress(mAliYunVodPlayerView.getCurrentPosition(), TimeFormater.formatMs(mAliYunVodPlayerView.getCurrentPosition()));
        }
    }

    /**
     * Dismisses the dialog only when the player returns to Small mode; in other modes it stays
     * open.
     */
    private void hideShowMoreDialog(boolean from, AliyunScreenMode currentMode) {
        if (showMoreDialog != null) {
            if (currentMode == AliyunScreenMode.Small) {
                showMoreDialog.dismiss();
            }
        }
    }


    /**
     * 更新播放器模式
     */
    public void updatePlayerViewMode() {
        if (mAliYunVodPlayerView != null) {
            int orientation = mController.getResources().getConfiguration().orientation;
        }
    }


    /**
     * Passes the key event to the player, and saves progress only when the player reports that it
     * handled the event.
     */
    public void saveProgress(int keyCode, KeyEvent event) {
        if (mAliYunVodPlayerView != null) {
            if (mAliYunVodPlayerView.onKeyDown(keyCode, event)) {
                mController.savePlayProgress(mAliYunVodPlayerView.getCurrentPosition(), TimeFormater.formatMs(mAliYunVodPlayerView.getCurrentPosition()));
            }
        }
    }

    /**
     * 显示更多消息
     */
    private void showMore() {
        // Each call builds a new dialog, seeded with the player's current speed, volume and
        // brightness, and replaces the stored reference.
        showMoreDialog = new AlivcShowMoreDialog(mController);
        //获取当前屏幕状态参数
        AliyunShowMoreValue showMoreValue = new AliyunShowMoreValue();
        showMoreValue.setSpeed(mAliYunVodPlayerView.getCurrentSpeed());
        showMoreValue.setVolume(mAliYunVodPlayerView.getCurrentVolume());
        showMoreValue.setScreenBrightness(mAliYunVodPlayerView.getCurrentScreenBrigtness());
        ShowMoreView showMoreView = new ShowMoreView(mController, showMoreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        //声音亮度view的回调
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek bar progress is sent to the player unchanged, for both brightness and
                // volume.
                mAliYunVodPlayerView.setCurrentScreenBrigtness(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                mAliYunVodPlayerView.setCurrentVolume(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        // Each of the four speed radio ids maps to one SpeedValue; any other id leaves the speed
        // unchanged.
        showMoreView.setOnSpeedCheckedChangedListener((group, checkedId) -> {
            //点击切换倍速
            if (checkedId == R.id.rb_speed_normal) {
                mAliYunVodPlayerView.changeSpeed(SpeedValue.One);
            } else if (checkedId == R.id.rb_speed_onequartern) {
                mAliYunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
            } else if (checkedId == R.id.rb_speed_onehalf) {
                mAliYunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
            } else if (checkedId == R.id.rb_speed_twice) {
                mAliYunVodPlayerView.changeSpeed(SpeedValue.Twice);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlayerViewMode();
        if (mAliYunVodPlayerView != null) {
            mAliYunVodPlayerView.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAliYunVodPlayerView != null) {
            // Pausing the page stops the player rather than just pausing it; onResume hands
            // control back to the player.
            mAliYunVodPlayerView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (mAliYunVodPlayerView != null) {
            mAliYunVodPlayerView.onDestroy();
            // The field is cleared after destroying the player, so the null checks in later
            // callbacks skip it.
            mAliYunVodPlayerView = null;
        }
        super.onDestroy();
        // Pending resume messages are dropped so that none of them can call start on the cleared
        // player.
        handler.removeMessages(9100);
    }

    @Override
    public int setContentLayout() {
        // This layout must contain every id bound in CourseDetailView_ViewBinding.
        return R.layout.activity_course_detail;
    }

}
