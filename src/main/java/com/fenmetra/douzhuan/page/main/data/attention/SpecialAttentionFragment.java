/*
 * Drives the followed-videos screen: it chooses a Douyin account from the server's grouped account
 * list, loads that account's followed videos and hands them to SpecialAttentionView. It also sends
 * follow and unfollow requests when a row's label is tapped. currentDyBean is the account being
 * shown and delDyBean the account named by the last authorize-update event. initData registers the
 * EventBus subscriber and the login callback before the first fetch, and onDestroy removes both.
 * Login, logout and each EventBus tag lead back to getDouYinScreenList or getAttentionVideo, which
 * finish by calling the view.
 */
package com.fenmetra.douzhuan.page.main.data.attention;

import android.text.TextUtils;

import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.entity.VideoKeepBean;
import com.fenmetra.douzhuan.entity.VideoKeepTotalBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 抖电数据 监控功能
 */
public class SpecialAttentionFragment extends BaseFragmentController<SpecialAttentionView> {


    public static SpecialAttentionFragment newInstance() {
        return new SpecialAttentionFragment();
    }

    /**
     * A login with a non-null user refetches the account list; a logout clears the current account
     * and shows the empty state.
     */
    UserUtils.UserLoginNotifyCallBack callback = new UserUtils.UserLoginNotifyCallBack() {
        @Override
        public void onLogin(UserBean info) {
            if (info == null) {
                return;
            }
            getDouYinScreenList();
        }

        @Override
        public void onOutLogin(UserBean info) {
            currentDyBean = null;
            view.setDyName(null);
            view.setItemStatus(null);
            // autoRefresh fires the view's refresh listener, which calls getAttentionVideo with
            // the now null account. Because the user is logged out, this ends in
            // setNullData(null): an empty list with the header hidden.
            view.refreshSpecial.autoRefresh();
        }
    };

    @Override
    protected void initData() {

        EventBus.getDefault().register(this);

        UserUtils.registerCallback(callback);

        getDouYinScreenList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserUtils.unRegisterCallback(callback);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Toggles the follow flag of one video on the server. A kept video is switched off with only
     * its item id, account id and aweme id. An unkept one is switched on with the account details
     * and the video's title, cover, time, share link and counts. The row is flipped only in
     * onResult, and bindToLifecycle ties each request to the fragment's lifecycle.
     */
    public void setVideoKeep(DouYinScreenBean screenBean, VideoKeepBean videoBean, int position) {
        if (videoBean.isKeep()) {
            Model.videoKeepOff(videoBean.getItem_id(),
                    screenBean.getDyId(),
                    videoBean.getAwemeId())
                    .compose(this.bindToLifecycle())
                    .subscribe(new ApiCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean data) {
                            view.isKeep(false, position);
                        }
                    });
        } else {
            Model.videoKeepOn(videoBean.getItem_id(),
                    screenBean.getDyId(),
                    screenBean.getNickname(),
                    screenBean.getShortId(),
                    screenBean.getUniqueId(),
                    videoBean.getAwemeId(),
                    videoBean.getTitle(),
                    videoBean.getCover(),
                    videoBean.getCreateTime(),
                    videoBean.getShare_url(),
                    videoBean.getStatistics().getComment_count(),
                    videoBean.getStatistics().getDigg_count(),
                    videoBean.getStatistics().getShare_count(),
                    videoBean.getStatistics().getForward_count())
                    .compose(this.bindToLifecycle())
                    .subscribe(new ApiCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean data) {
                            view.isKeep(true, position);
                        }
                    });
        }
    }

    private List<List<DouYinScreenBean>> screenBeanLists;

    /**
     * Account whose videos are shown; null when none has been chosen yet, after logout, or after a
     * failed list fetch.
     */
    private DouYinScreenBean currentDyBean;

    /**
     * Account from the last event_update_authorize event; the next list response will not keep it
     * as the current account.
     */
    private DouYinScreenBean delDyBean;

    /**
     * Fetches the grouped account list and picks the account to show. With no bound Douyin account
     * it makes no request and shows an empty list with no header.
     */
    public void getDouYinScreenList() {
        if (!UserUtils.isBindDY()) {
            setNullData(null);
            return;
        }

        Model.getDouYinScreenList()
                .compose(this.bindToLifecycle())
                .subscribe(new ApiCallback<List<List<DouYinScreenBean>>>() {
                    @Override
                    public void onResultError(ResponseInfo info, Throwable cause) {
                        currentDyBean = null;
                        // Error code 130 switches the view to its unbound state; any other error
                        // only clears the current account.
                        if (info != null && info.getCode() == 130) {
                            view.setUnBindDy();
                        }
                    }

                    @Override
                    public void onResult(List<List<DouYinScreenBean>> data) {
                        screenBeanLists = data;
                        // Keeps the current account unless it is the one named by delDyBean.
                        // Otherwise it falls back to the first account of the first group, then of
                        // the second group. Example: data [[], [B]] with no current account
                        // selects B, while [[], []] or an empty list gives the unbound state.
                        if (currentDyBean != null && (delDyBean == null || !delDyBean.getDyId().equals(currentDyBean.getDyId()))) {
                            getAttentionVideo(currentDyBean);
                        } else if (data != null && data.size() > 0) {
                            if (data.get(0) != null && data.get(0).size() > 0) {
                                currentDyBean = data.get(0).get(0);
                                view.setDyName(data.get(0).get(0));
                                getAttentionVideo(data.get(0).get(0));
                            } else if (data.size() > 1 && data.get(1) != null && data.get(1).size() > 0) {
                                currentDyBean = data.get(1).get(0);
                                view.setDyName(data.get(1).get(0));
                                getAttentionVideo(data.get(1).get(0));
                            } else {
                                currentDyBean = null;
                                view.setUnBindDy();
                            }
                        } else {
                            currentDyBean = null;
                            view.setUnBindDy();
                        }
                    }
                });
    }


    /**
     * Loads the followed videos of one account. When logged out it shows an empty list. A null
     * account only stops the refresh and load-more indicators and leaves the list as it was.
     */
    public void getAttentionVideo(DouYinScreenBean screenBean) {

        if (!UserUtils.isLogin()) {
            setNullData(screenBean);
            return;
        }
        if (screenBean == null){
            view.refreshSpecial.finishRefresh();
            view.refreshSpecial.finishLoadMore();
            return;
        }

        Model.getAttentionVideo(screenBean.getDyId())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiCallback<VideoKeepTotalBean>() {
                    @Override
                    public void onResultError(ResponseInfo info, Throwable cause) {
                        // Code 130 shows the unbound state; any other error shows an empty list
                        // under this account's header.
                        if (info != null && info.getCode() == 130) {
                            view.setUnBindDy();
                        } else {
                            setNullData(screenBean);
                        }
                    }

                    @Override
                    public void onResult(VideoKeepTotalBean data) {
                        // Only an error_code of 0 with at least one item fills the list; anything
                        // else is shown as empty.
                        if (data.getError_code() == 0 && data.getList().size() > 0) {
                            view.setAttentionVideo(data.getList(), screenBean);
                        } else {
                            setNullData(screenBean);
                        }
                    }
                });
    }

    /**
     * An empty list makes the adapter show its empty view; a null dy also hides the account
     * header.
     */
    private void setNullData(DouYinScreenBean dy) {
        view.setAttentionVideo(new ArrayList<VideoKeepBean>(), dy);
    }

    /**
     * An account with the same dyId as the current one is ignored, so repeating a choice does not
     * reload. TextUtils.equals also counts two null ids as equal.
     */
    @Subscriber(tag = "update_dy_special")
    private void changeSreenDyList(DouYinScreenBean dyBean) {//抖音号更改
        if (currentDyBean != null && TextUtils.equals(currentDyBean.getDyId(), dyBean.getDyId())) {
            return;
        }
        currentDyBean = dyBean;
        view.setDyName(dyBean);
        getAttentionVideo(dyBean);
    }

    /**
     * Pulls the refresh indicator, which reloads the videos of the view's current account.
     */
    @Subscriber(tag = "share_monitor_card")
    private void shareMonitorCard(String str) {
        view.refreshSpecial.autoRefresh();
    }

    /**
     * The view reloads only if its displayed nickname matches this account.
     */
    @Subscriber(tag = "event_video_special")
    private void updateAttentionList(DouYinScreenBean screenBean) {
        view.judgeRefresh(screenBean);
    }

    /**
     * Records the account before refetching, so the selection in onResult will not keep it as the
     * current account.
     */
    @Subscriber(tag = "event_update_authorize")
    private void updateAuthorize(DouYinScreenBean douYinScreenBean) {
        delDyBean = douYinScreenBean;
        getDouYinScreenList();
    }

}
