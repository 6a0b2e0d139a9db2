/*
 * Drives the video detail screen: it reads the video from the launching Intent, either as a list
 * item or as a saved followed-video record, and hands it to the view, then loads author and
 * promotion data from the network. Both requests use the account bean from the same Intent and the
 * share URL or aweme id held in videoListBean, which later steps also change in place. When the
 * aweme id is unknown (0), the promotion load first resolves it through a separate request and
 * then calls itself again. Follow changes are applied only after the server confirms them, and are
 * then posted on the EventBus under two tags.
 */
package com.fenmetra.douzhuan.page.main.data.video_detail;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.DyAuthorBean;
import com.fenmetra.douzhuan.entity.DyPromotionBean;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.entity.VideoKeepBean;
import com.fenmetra.douzhuan.entity.VideoStatisticsBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.data.add_dou_plus_data.AddDouPlusDataActivity;
import com.fenmetra.douzhuan.page.main.mine.binddy.BindDYPlusActivity;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.utils.MemoryCacheHelper;
import com.yzk.lightweightmvc.utils.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class VideoDetailActivity extends BaseController<VideoDetailView> {
    /**
     * The video on screen, either taken straight from the Intent or rebuilt from a VideoKeepBean,
     * and updated in place when the aweme id is resolved or the follow state changes.
     */
    private VideoBean.VideoListBean videoListBean;
    /**
     * Account the video belongs to, read from the "dy_bean" extra; its id goes into every author,
     * promotion and follow request.
     */
    private DouYinScreenBean douYindScreenBean;

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The "video_bean" extra may hold either of two types; anything that is not a
        // VideoListBean is cast to VideoKeepBean, and a missing extra gives null there, which ends
        // setup before the view or any request is touched.
        Serializable object = getIntent().getSerializableExtra("video_bean");

        if (object instanceof VideoBean.VideoListBean) {
            videoListBean = (VideoBean.VideoListBean) object;
        } else {
            VideoKeepBean videoListBean = (VideoKeepBean) object;
            if (videoListBean == null) return;
            setVideoBean(videoListBean);
        }
        view.initVideoData(videoListBean);

        douYindScreenBean = (DouYinScreenBean) getIntent().getSerializableExtra("dy_bean");

        // Both loads are started one after the other without waiting, so the author and promotion
        // sections can fill in either order.
        getVideoAuthor();
        getVideoPromotion();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads promotion data each time the screen resumes, so coming back from the binding
        // screen started by taoBaoAuthorization shows the current result; skipped when no account
        // bean was passed.
        if (douYindScreenBean != null) {
            getVideoPromotion();
        }
    }

    /**
     * Copies a saved followed-video record into a new VideoListBean so the rest of the screen
     * works with one type. The play count is set to -1, which VideoDetailView.initVideoData takes
     * as the signal to hide the play count fields.
     */
    private void setVideoBean(VideoKeepBean videoListBean) {
        this.videoListBean = new VideoBean.VideoListBean();
        this.videoListBean.setKeep(videoListBean.isKeep());
        this.videoListBean.setItem_id(videoListBean.getItem_id());
        this.videoListBean.setAwemeId(videoListBean.getAwemeId());
        this.videoListBean.setTitle(videoListBean.getTitle());
        this.videoListBean.setCover(videoListBean.getCover());
        this.videoListBean.setCreate_time(videoListBean.getCreateTime());
        this.videoListBean.setShare_url(videoListBean.getShare_url());
        VideoStatisticsBean bean = new VideoStatisticsBean();
        bean.setComment_count(videoListBean.getStatistics().getComment_count());
        bean.setDigg_count(videoListBean.getStatistics().getDigg_count());
        bean.setForward_count(videoListBean.getStatistics().getForward_count());
        bean.setPlay_count(-1);
        bean.setShare_count(videoListBean.getStatistics().getShare_count());
        this.videoListBean.setStatistics(bean);
    }

    /**
     * Passes the DOU+ form its inputs through MemoryCacheHelper under "add_dou_plus_data" instead
     * of Intent extras; ids are stored as strings, so an aweme id of 7012345 becomes "7012345".
     */
    public void turnSetting() {
        Map<String, Object> map = new HashMap<>();
        map.put("dyAutoId", String.valueOf(douYindScreenBean.getDyId()));
        map.put("itemId", String.valueOf(videoListBean.getAwemeId()));
        map.put("title", videoListBean.getTitle());
        map.put("cover", videoListBean.getCover());
        MemoryCacheHelper.put("add_dou_plus_data", map);

        startActivity(new Intent(VideoDetailActivity.this, AddDouPlusDataActivity.class));
    }

    //获取视频作者数据
    public void getVideoAuthor() {
        // The request is bound to this screen's lifecycle, and a null author result leaves the
        // author section as it was.
        Model.getVideoAuthor(douYindScreenBean.getDyId(), videoListBean.getShare_url())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<DyAuthorBean>() {
                    @Override
                    public void onResult(DyAuthorBean dyAuthorDataBean) {
                        if (dyAuthorDataBean == null) return;
                        view.updateAuthorData(dyAuthorDataBean);
                    }
                });
    }

    // 获取带货视频数据
    public void getVideoPromotion() {
        // An aweme id of 0 means it is not known yet; getVideoAwemeId looks it up, stores it on
        // videoListBean and then calls back here.
        if (videoListBean.getAwemeId() == 0) {
            getVideoAwemeId();
            return;
        }
        Model.getVideoPromotion(douYindScreenBean.getDyId(), videoListBean.getAwemeId())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<DyPromotionBean>() {
                    @Override
                    public void onResult(DyPromotionBean dyPromotionDataBean) {
                        // The result is passed on even when null; the view treats null as the
                        // not-authorized case.
                        view.updatePromotionData(dyPromotionDataBean);
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable t) {
                        super.onResultError(responseInfo, t);
                    }
                });
    }

    //获取视频 aweme
    public void getVideoAwemeId() {
        Model.getVideoAwemeId(videoListBean.getItem_id(), videoListBean.getShare_url())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Map<String, Long>>() {
                    @Override
                    public void onResult(Map<String, Long> map) {
                        // Without an awemeId in the reply, the user is told the data has expired
                        // and should refresh the list, and the screen closes.
                        if (map.get("awemeId") == null) {
                            view.showToastMessage("数据已过期，请重新刷新列表后，进入详情页");
                            finish();
                            return;
                        }

                        videoListBean.setAwemeId(map.get("awemeId"));
                        getVideoPromotion();
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable t) {
                        super.onResultError(responseInfo, t);
                    }
                });
    }

    //视频关注
    public void setVideoKeep(int keep) {
        // keep is the requested state: 0 unfollows using only the ids, 1 follows and sends the
        // account details, the video snapshot and its statistics. Local state and the button
        // change only inside onResult.
        if (keep == 0) {
            Model.videoKeepOff(videoListBean.getItem_id(), douYindScreenBean.getDyId(), videoListBean.getAwemeId())
                    .compose(bindToLifecycle())
                    .subscribe(new ApiCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean response) {
                            setKeepChange(keep);
                        }
                    });
        } else {
            Model.videoKeepOn(videoListBean.getItem_id(), douYindScreenBean.getDyId(),
                    douYindScreenBean.getNickname(), douYindScreenBean.getShortId(), douYindScreenBean.getUniqueId(),
                    videoListBean.getAwemeId(), videoListBean.getTitle(), videoListBean.getCover(),
                    videoListBean.getCreate_time(), videoListBean.getShare_url(), videoListBean.getStatistics().getComment_count(),
                    videoListBean.getStatistics().getDigg_count(), videoListBean.getStatistics().getShare_count(), videoListBean.getStatistics().getForward_count())
                    .compose(bindToLifecycle())
                    .subscribe(new ApiCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean response) {
                            setKeepChange(keep);
                        }
                    });
        }
    }

    /**
     * Applies a confirmed follow change: updates the bean, posts the video under
     * "event_video_normal" and the account under "event_video_special", then redraws the follow
     * button.
     */
    private void setKeepChange(int keep) {
        videoListBean.setKeep(keep == 1);
        EventBus.getDefault().post(videoListBean, "event_video_normal");
        EventBus.getDefault().post(douYindScreenBean, "event_video_special");
        view.isKeep(keep == 1);
    }

    //授权淘宝联盟
    public void taoBaoAuthorization() {
        // The account bean goes to the binding screen under the "intent_bind_plus" extra.
        Intent intent = new Intent(VideoDetailActivity.this, BindDYPlusActivity.class);
        intent.putExtra("intent_bind_plus", douYindScreenBean);
        startActivity(intent);
    }

    public void copyToClip() {
        // Copies the video's share URL, then confirms with a short message.
        CommonUtils.copy2cliped(videoListBean.getShare_url());
        view.showMessage("已复制链接~");
    }
}
