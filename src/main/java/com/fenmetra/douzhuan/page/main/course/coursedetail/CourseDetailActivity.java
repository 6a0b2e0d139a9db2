/*
 * Loads one course's details and then its playback credential, and saves watch progress when
 * leaving. initData resolves the course id, and the detail request runs after that. Its result
 * goes to the view and supplies the video id for the credential request, whose key starts
 * playback. Configuration and focus changes ask the view to lay out the player again, and the back
 * key hands saving to the view before finishing.
 */
package com.fenmetra.douzhuan.page.main.course.coursedetail;

import android.content.res.Configuration;
import android.net.Uri;
import android.view.KeyEvent;

import com.fenmetra.douzhuan.entity.CourseDetailBean;
import com.fenmetra.douzhuan.entity.PlayAuthBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

import org.jetbrains.annotations.NotNull;

public class CourseDetailActivity extends BaseController<CourseDetailView> {
    private String classId;

    @Override
    protected void initData() {
        Uri data = getIntent().getData();
        classId = getIntent().getStringExtra("course_id");//获取上个页面传来的id
        // A launch URI wins over the extra: with a query of course_id=42, classId becomes 42
        // whatever the extra held, and a URI without that parameter sets classId to null.
        if (data != null) {
            String course_id = data.getQueryParameter("course_id");
            classId = course_id;
        }
        getCourseDetailData();
    }

    public void getCourseDetailData() {
        Model.getCourseDetail(classId).compose(bindToLifecycle()).subscribe(new ApiCallback<CourseDetailBean>() {
            @Override
            public void onResult(CourseDetailBean courseDetailBean) {
                view.setData(courseDetailBean);
                //获取播放所需的凭证PlayAuth
                getPlayAuth(courseDetailBean.getClassesVO().getVideoId());
            }
        });
    }

    public void getPlayAuth(String videoId){
        Model.getPlayAuth(videoId).compose(bindToLifecycle()).subscribe(new ApiCallback<PlayAuthBean>() {
            @Override
            public void onResult(PlayAuthBean placeAuthBean) {
                view.playVideo(placeAuthBean.getPlayKey());
            }
        });
    }

    public void savePlayProgress(int currentPosition, String totalDuration) {
        // Unlike the two fetches, this call is not bound to the lifecycle; the activity finishes
        // once the server's result arrives.
        Model.saveWatchProgress(classId,currentPosition,totalDuration)
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        finish();
                    }
                });
    }

    /**
     * 设备配置改变时
     */
    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //view的布局改变
        view.updatePlayerViewMode();
    }

    /**
     * 活动的窗口焦点改变时
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //view的布局改变
        view.updatePlayerViewMode();
    }

    /**
     * 按返回时，保存最后播放记录
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; every path returns false, so no key is reported as
        // consumed.
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //按下键盘上返回按钮
                //保存播放进度
                view.saveProgress(keyCode,event);
                finish();
                //取消默认监听
                return false;
        }
        return false;
    }
}
