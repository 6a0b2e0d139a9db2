/*
 * Drives a video data screen for the user's Douyin accounts: it picks an account, loads that
 * account's videos page by page into VideoDataView, and keeps only videos whose play count is
 * above zero. getDouYinScreenList sets currentDyBean and calls getDyVideoList. Based on the cached
 * setting's douyinAuth, that method either asks the server for the list (getSdkDyVideoList) or
 * requests the configured URL with the account's cookies and passes the returned aweme_list to the
 * server (cripyDouYinVideoList, then getServerVideoList). cursor and max_cursor carry the paging
 * position between these calls. Login callbacks and EventBus tags trigger reloads, account
 * switches and follow-state updates.
 */
package com.fenmetra.douzhuan.page.main.data.video;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.entity.VideoStatisticsBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class VideoDataFragment extends BaseFragmentController<VideoDataView> {
    /**
     * Holds the max_cursor from the latest successful cookie-based response. It is copied into
     * cursor only after getServerVideoList has delivered that page.
     */
    public long max_cursor = 0;
    /**
     * This is the paging position sent with the next request and it starts at 0. Both loaders pass
     * cursor != 0 as setVideoList's first argument, then advance cursor.
     */
    public long cursor;
    /**
     * currentDyBean is the account whose videos are shown. delDyBean is set by the
     * event_update_authorize event, and getDouYinScreenList clears it once it has kept an account.
     */
    public DouYinScreenBean currentDyBean, delDyBean;
    private SettingBean settingLocalBean;
    private OkHttpClient okHttpClient = null;
    private UserUtils.UserLoginNotifyCallBack callback = new UserUtils.UserLoginNotifyCallBack() {
        @Override
        public void onLogin(UserBean userBean) {
            // A null user is ignored. Otherwise the account list is reloaded, and it also reports
            // when no Douyin account is bound.
            if (userBean == null) {
                return;
            }
            getDouYinScreenList();

        }

        @Override
        public void onOutLogin(UserBean userBean) {
            // The selection and the list are cleared before autoRefresh, so the refresh that
            // follows starts with no account selected.
            currentDyBean = null;
            view.setDyName(null);
            view.clearListData();
            view.refreshVideo.autoRefresh();
        }
    };

    public static VideoDataFragment newInstance() {
        return new VideoDataFragment();
    }

    @Override
    protected void initData() {
        // Registration is needed for the @Subscriber methods below to receive events. onDestroy
        // undoes it together with the login callback.
        EventBus.getDefault().register(this);
        UserUtils.doGetUser().subscribe();
        UserUtils.registerCallback(callback);
        // A single client is created here and reused for every cookie-based request, so
        // cripyDouYinVideoList must not run before initData.
        okHttpClient = new OkHttpClient.Builder().build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserUtils.unRegisterCallback(callback);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The settings are reread from the memory cache on every resume. When this yields null,
        // getDyVideoList fetches them instead of loading videos.
        settingLocalBean = MemoryCacheDou.getObject("settings", SettingBean.class);
    }

    //为空的时候出现
    private void getSettingBean() {
        // Runs only when getDyVideoList finds no settings. It caches the fetched settings and asks
        // the user to refresh, so no video list loads during this pass.
        Model.getSetting().compose(bindToLifecycle())
                .subscribe(new ApiCallback<SettingBean>() {
                    @Override
                    public void onResult(SettingBean data) {
                        MemoryCacheDou.put("settings", data);
                        settingLocalBean = data;
                        view.showErrorMessage("设置缓存丢失，请重新刷新");
                    }

                });
    }

    public void setVideoKeep(DouYinScreenBean currentDyBean, VideoBean.VideoListBean videoListBean, int position) {

        // Acts as a toggle. A video already kept is switched off by its ids, otherwise a snapshot
        // of the video and its counters is sent. The view is told the new state only on success,
        // so a failed call leaves the row as it was.
        if (videoListBean.isKeep()) {
            Model.videoKeepOff(videoListBean.getItem_id(), currentDyBean.getDyId(), videoListBean.getAwemeId()).compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
                @Override
                public void onResult(Boolean data) {
                    view.isKeep(false, position);
                }
            });
        } else {
            Model.videoKeepOn(videoListBean.getItem_id(), currentDyBean.getDyId(), currentDyBean.getNickname(), currentDyBean.getShortId(), currentDyBean.getUniqueId(), videoListBean.getAwemeId(), videoListBean.getTitle(), videoListBean.getCover(), videoListBean.getCreate_time(), videoListBean.getShare_url(), videoListBean.getStatistics().getComment_count(), videoListBean.getStatistics().getDigg_count(), videoListBean.getStatistics().getShare_count(), videoListBean.getStatistics().getForward_count()).compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
                @Override
                public void onResult(Boolean data) {
                    view.isKeep(true, position);
                }
            });
        }
    }

    public void getDouYinScreenList() {
        // Accounts are fetched only when a Douyin account is bound. Otherwise the view shows its
        // unbound state and nothing loads.
        if (!UserUtils.isBindDY()) {
            view.setUnBindDy();
            return;
        }
        Model.getDouYinScreenList().compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<List<DouYinScreenBean>>>() {
                    @Override
                    public void onResult(List<List<DouYinScreenBean>> data) {
                        if (data != null && data.size() > 0) {
                            // The current account is kept unless it is the one just passed as
                            // delDyBean. A delDyBean that is null or has an empty id keeps the
                            // current account.
                            if (currentDyBean != null && (delDyBean == null || TextUtils.isEmpty(delDyBean.getDyId()) || !delDyBean.getDyId().equals(currentDyBean.getDyId()))) {
                                // Swaps in the fresh bean with the same dyId from any group. break
                                // leaves only the inner loop, and if no bean matches, the old bean
                                // stays.
                                for (List<DouYinScreenBean> list : data) {
                                    for (DouYinScreenBean bean : list) {
                                        if (currentDyBean.getDyId().equals(bean.getDyId())) {
                                            currentDyBean = bean;
                                            break;
                                        }
                                    }
                                }
                                getDyVideoList(currentDyBean);
                                delDyBean = null;
                            } else {
                                // Otherwise the first account of the first group is selected. If
                                // that group is empty, the first account of the second group is
                                // used. If both are empty, the view shows the unbound state.
                                if (data.get(0) != null && data.get(0).size() > 0) {
                                    currentDyBean = data.get(0).get(0);
                                    view.setDyName(data.get(0).get(0));
                                    getDyVideoList(data.get(0).get(0));
                                } else if (data.size() > 1 && data.get(1) != null && data.get(1).size() > 0) {
                                    currentDyBean = data.get(1).get(0);
                                    view.setDyName(data.get(1).get(0));
                                    getDyVideoList(data.get(1).get(0));
                                } else {
                                    currentDyBean = null;
                                    view.setUnBindDy();
                                }
                            }

                        } else {
                            currentDyBean = null;
                            view.setUnBindDy();
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo error, Throwable t) {
                        currentDyBean = null;
                        // With no ResponseInfo, the refresh layout is stopped first and the base
                        // class handles the throwable. With a response, only code 130 switches the
                        // view to the unbound state.
                        if (error == null) {
                            view.refreshVideo.finishRefresh();
                            view.refreshVideo.finishLoadMore();
                            view.refreshVideo.finishLoadMoreWithNoMoreData();
                            super.onResultError(error, t);
                        } else {
                            if (error.getCode() == 130) {
                                view.setUnBindDy();
                            }
                            view.refreshVideo.finishRefresh();
                            view.refreshVideo.finishLoadMore();
                            view.refreshVideo.finishLoadMoreWithNoMoreData();
                        }

                    }

                });

    }

    private void getDyVideoList(DouYinScreenBean bean) {
        // A logged-out user gets the unbound state. A null account or missing settings also stop
        // here, so later steps can assume both are present.
        if (!UserUtils.isLogin()) {
            view.setUnBindDy();
            return;
        }
        if (bean == null) {
            Timber.e("getVideoList bean == null");
            view.refreshVideo.finishRefresh();
            view.refreshVideo.finishLoadMore();
            view.refreshVideo.finishLoadMoreWithNoMoreData();
            return;
        }
        if (settingLocalBean == null) {
            getSettingBean();
            return;
        }
        // A douyinAuth of "0" selects the cookie-based request, and any other value selects the
        // server list. getDouyinAuth must not return null here.
        if (settingLocalBean.getDouyinAuth().equals("0")) {
            cripyDouYinVideoList(bean);
        } else {
            getSdkDyVideoList(bean);
        }
    }

    private void getSdkDyVideoList(DouYinScreenBean bean) {
        Model.getSdkVideoList(bean.getDyId(), cursor).compose(bindToLifecycle()).subscribe(new ApiCallback<VideoBean>() {
            @Override
            public void onResult(VideoBean data) {
                // A nonzero error_code shows the exception state and leaves cursor unchanged, so a
                // retry asks for the same page.
                if (data != null && data.getList() != null) {
                    if (data.getError_code() != 0) {
                        view.setExceptionStatus();
                    } else {
                        List<VideoBean.VideoListBean> videoList = data.getList();
                        List<VideoBean.VideoListBean> temp = new ArrayList<>();
                        // Collects videos with no statistics or a play count of 0 or less, then
                        // removes them. A page with counts 5, 0 and 12 leaves the 5 and 12
                        // entries.
                        for (VideoBean.VideoListBean videoListBean : videoList) {
                            VideoStatisticsBean statisticsBean = videoListBean.getStatistics();
                            if (statisticsBean != null && statisticsBean.getPlay_count() > 0) {
                                continue;
                            }
                            temp.add(videoListBean);
                        }
                        videoList.removeAll(temp);
                        // setVideoList is called before cursor is overwritten, so its first
                        // argument is false only for a request made with cursor 0.
                        view.setVideoList(cursor != 0, data.isHas_more(), data.getList());
                        cursor = data.getCursor();
                    }
                } else {
                    view.refreshVideo.finishRefresh();
                    view.refreshVideo.finishLoadMore();
                }
            }

            @Override
            public void onResultError(ResponseInfo error, Throwable t) {
                // Code 130 only shows the unbound state. Any other failure just stops the refresh
                // and load-more indicators.
                if (error != null && error.getCode() == 130) {
                    view.setUnBindDy();
                } else {
                    view.refreshVideo.finishRefresh();
                    view.refreshVideo.finishLoadMore();
                }
            }

        });
    }

    private void cripyDouYinVideoList(DouYinScreenBean bean) {
        // The cursor is appended as text to the configured URL, and the account's full cookie
        // string goes in the Cookie header.
        Request request = new Request.Builder()
                .url(settingLocalBean.getDyCreatorVideoListUrl() + cursor)
                .addHeader("Cookie", bean.getAllCookie())
                .get()
                .build();
        // OkHttp runs these callbacks on a background thread, so each view update is posted with
        // runOnUiThread. A null getActivity means the fragment is detached, and the result is
        // dropped.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    view.refreshVideo.finishRefresh();
                    view.refreshVideo.finishLoadMore();
                });
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The body is read and parsed on the background thread. Only the parsed JSONObject
                // is handed to the UI thread.
                final String result = response.body().string();
                Timber.e(result);
                JSONObject json = CommonUtils.parseJsonObject(result);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (json == null) {
                        view.refreshVideo.finishRefresh();
                        view.refreshVideo.finishLoadMore();
                        return;
                    }
                    // Status 0 keeps max_cursor for later and forwards the raw aweme_list string
                    // with has_more. Status 8 asks the user to reauthorize, and any other status
                    // shows status_msg.
                    if (json.getIntValue("status_code") == 0) {
                        max_cursor = json.getLongValue("max_cursor");
                        getServerVideoList(bean, json.getString("aweme_list"), json.getBooleanValue("has_more"));
                    } else if (json.getIntValue("status_code") == 8) {
                        view.showErrorMessage("抖音号授权过期，请到授权页重新授权");
                        view.refreshVideo.finishRefresh();
                        view.refreshVideo.finishLoadMore();
                    } else {
                        view.showErrorMessage("获取抖音视频列表失败，error_msg = " + json.getString("status_msg"));
                        view.refreshVideo.finishRefresh();
                        view.refreshVideo.finishLoadMore();
                    }
                });
            }
        });
    }

    /**
     * Applies the same play-count filter as getSdkDyVideoList to the list returned by the server.
     * cursor moves to max_cursor only after setVideoList, so a failed conversion leaves paging
     * where it was.
     */
    final void getServerVideoList(DouYinScreenBean bean, String awemeStr, boolean has_more) {
        Model.getServerVideoList(awemeStr).compose(bindToLifecycle()).subscribe(new ApiCallback<List<VideoBean.VideoListBean>>() {
            @Override
            public void onResult(List<VideoBean.VideoListBean> data) {
                List<VideoBean.VideoListBean> videoListBeanList = data;
                List<VideoBean.VideoListBean> temp = new ArrayList<>();
                for (VideoBean.VideoListBean videoListBean : videoListBeanList) {
                    VideoStatisticsBean statisticsBean = videoListBean.getStatistics();
                    if (statisticsBean != null && statisticsBean.getPlay_count() > 0) {
                        continue;
                    }
                    temp.add(videoListBean);
                }
                videoListBeanList.removeAll(temp);
                view.setVideoList(cursor != 0, has_more, videoListBeanList);
                cursor = max_cursor;
            }

            @Override
            public void onResultError(ResponseInfo error, Throwable t) {
                view.refreshVideo.finishRefresh();
                view.refreshVideo.finishLoadMore();
                // Any failure marks the list as having no more data, so load-more stops until the
                // next refresh.
                view.refreshVideo.finishLoadMoreWithNoMoreData();
            }

        });
    }

    @Subscriber(tag = "update_dy_account")
    private void changeSreenDyList(DouYinScreenBean bean) {
        // A tap on the account already shown is ignored. Otherwise the account switches and
        // autoRefresh reloads the list.
        if (currentDyBean != null && TextUtils.equals(currentDyBean.getDyId(), bean.getDyId())) {
            return;
        }
        currentDyBean = bean;
        view.setDyName(currentDyBean);
        view.refreshVideo.autoRefresh();
    }

    @Subscriber(tag = "share_monitor_card")
    private void shareMonitorCard(String cardId) {
        view.refreshVideo.autoRefresh();
    }

    @Subscriber(tag = "event_video_normal")
    private void changeAttention(VideoBean.VideoListBean videoListBean) {
        view.setItemStatus(videoListBean);
    }

    @Subscriber(tag = "event_update_authorize")
    private void updateAuthorize(DouYinScreenBean delBean) {
        // The account passed in is recorded before the reload, so getDouYinScreenList leaves it
        // instead of keeping it selected when its dyId matches the current one.
        this.delDyBean = delBean;
        getDouYinScreenList();
    }

    @Subscriber(tag = "event_video_refresh")
    private void updateAttentionList(DouYinScreenBean bean) {
        // Refreshes only when the event's account is the one shown. Events for other accounts are
        // ignored, and any event before an account is chosen is ignored too.
        if (currentDyBean != null && bean.getDyId().equals(currentDyBean.getDyId())) {
            view.refreshVideo.autoRefresh();
        }
    }
}
