/*
 * Loads a Douyin account's videos for the user to pick from, page by page, using settings cached
 * in memory. When getDouyinAuth is "0", a page is fetched straight from the settings URL with the
 * account's cookies and then converted by Model.getServerVideoList. Otherwise it comes from
 * Model.getSdkVideoList. Both paths drop videos with no statistics or no plays, hand the list to
 * the view, then move the shared cursor forward. go2BindTaoBao either opens the bind screen or
 * sends a one-time notification per Douyin id.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.entity.VideoStatisticsBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.mine.binddy.BindDYPlusActivity;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class SelectDouYinVideoActivity extends BaseController<SelectDouYinVideoView> {
    /**
     * Built in initData, so cripyDouYinVideoList needs initData to have run first.
     */
    private OkHttpClient okHttpClient = null;
    private DouYinScreenBean douYinScreenBean;
    /**
     * Taken from the memory cache under "settings". It may be null, and getDyVideoList fetches it
     * in that case.
     */
    private SettingBean settingLocalBean;
    @Override
    protected void initData() {
        settingLocalBean = MemoryCacheDou.getObject("settings",SettingBean.class);
        okHttpClient = new OkHttpClient.Builder().build();
        //判断是否是第一次使用，弹出tips
        if(SPUtils.getBooleanValue("sp_is_first_apply_video",true)){
            SPUtils.putBooleanValue("sp_is_first_apply_video",false);
            view.tipsShowApplyDialog();
        }

    }
    private void getSettingBean(){
        Model.getSetting().compose(bindToLifecycle())
                .subscribe(new ApiCallback<SettingBean>() {
                    @Override
                    public void onResult(SettingBean o) {
                        MemoryCacheDou.put("settings",o);
                        settingLocalBean = o;
                        // The list is not loaded on this call. The next getDyVideoList call uses
                        // the settings just cached.
                        view.showErrorMessage("设置缓存丢失，请重新刷新");
                    }
                });
    }
    /**
     * Does nothing unless the intent carries a douyin_bean, and the first call may only load
     * settings.
     */
    public void getDyVideoList(){
        if(settingLocalBean==null){
            getSettingBean();
            return;
        }
        Intent keyIntent = getIntent();
        if (keyIntent.hasExtra("douyin_bean")) {
            douYinScreenBean = (DouYinScreenBean) keyIntent.getSerializableExtra("douyin_bean");
            // Only the exact value "0" chooses the cookie-based request. Any other value uses the
            // SDK list.
            if(settingLocalBean.getDouyinAuth().equals("0")){
                cripyDouYinVideoList();
            }else{
                //sdk api获取视频列表
                getSdkDyVideoList();
            }
        }
    }
    /**
     * Paging position, 0 before the first page. It is passed to the view as cursor!=0 to tell it
     * whether a page was already loaded.
     */
    public long cursor;
    /**
     * Holds max_cursor from the cookie-based response until the server conversion succeeds.
     */
    public long temp_max_cursor;
    private void getSdkDyVideoList() {
        Model.getSdkVideoList(douYinScreenBean.getDyId(),cursor).compose(bindToLifecycle())
                .subscribe(new ApiCallback<VideoBean>() {
                    @Override
                    public void onResult(VideoBean videoBean) {
                        // A non-zero error_code shows a message, but the list is still handled
                        // below.
                        if(videoBean.getError_code()!=0){
                            view.showErrorMessage("error_code = "+videoBean.getError_code());
                        }
                        //去掉播放数为0的视频
                        if(videoBean.getList()==null){
                            view.refresh.finishRefresh();
                            view.refresh.finishLoadMore();
                            return;
                        }
                        // Items with null statistics or a play count of 0 or less are collected
                        // and removed. For example, play counts 5, 0 and null leave only the first
                        // item.
                        List<VideoBean.VideoListBean> list = videoBean.getList();
                        List<VideoBean.VideoListBean> list1 = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            VideoBean.VideoListBean item = list.get(i);
                            VideoStatisticsBean statistics = item.getStatistics();
                            if(statistics==null||statistics.getPlay_count()<=0){
                                list1.add(item);
                            }
                        }
                        // list is the same object that getList returns, so the next line's
                        // getList() gives the filtered list.
                        list.removeAll(list1);
                        view.setVideoList(cursor!=0,videoBean.isHas_more(),videoBean.getList());
                        // The cursor moves only after the view gets the page, so cursor!=0 above
                        // still reflects the state before this request.
                        cursor = videoBean.getCursor();
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        view.refresh.finishRefresh();
                        view.refresh.finishLoadMore();
                    }
                });
    }

    private void cripyDouYinVideoList() {
        // The current cursor is appended to the settings URL, and the request carries every cookie
        // of the account.
        Request request = new Request.Builder()
                .url(settingLocalBean.getDyCreatorVideoListUrl()+cursor)
                .addHeader("Cookie", douYinScreenBean.getAllCookie())
                .get()
                .build();
        // OkHttp calls these methods off the UI thread, so all view work goes through
        // runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                runOnUiThread(() ->{
                    if(view.refresh!=null){
                        view.refresh.finishRefresh();
                        view.refresh.finishLoadMore();
                    }
                });
            }
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // Reads the whole body as text, which can only be done once per response.
                String string = response.body().string();
                Timber.e(string);
                JSONObject videoList = CommonUtils.parseJsonObject(string);
                if (videoList == null) {
                    // A body that does not parse goes through onFailure so the refresh indicators
                    // still stop.
                    onFailure(call, new IOException("invalid response body"));
                    return;
                }
                runOnUiThread(() ->{
                    // Status 0 is success. Status 8 means the account's authorization expired, and
                    // any other status shows status_msg.
                    if(videoList.getIntValue("status_code")==0){
                        // The cursor is not moved here, so if getServerVideoList fails, the next
                        // load asks for the same page again.
                        temp_max_cursor=videoList.getLongValue("max_cursor");
                        getServerVideoList(videoList.getString("aweme_list"),videoList.getBooleanValue("has_more"));
                    }else if(videoList.getIntValue("status_code")==8){
                        view.showErrorMessage("抖音号授权过期，请到授权页重新授权");
                        view.refresh.finishRefresh();
                        view.refresh.finishLoadMore();
                    }else{
                        view.showErrorMessage("获取抖音视频列表失败，error_msg = "+videoList.getString("status_msg"));
                        view.refresh.finishRefresh();
                        view.refresh.finishLoadMore();
                    }
                });
            }
        });
    }
    /**
     * Converts the raw aweme_list text through the server, filters it the same way as the SDK
     * path, and only then commits temp_max_cursor.
     */
    public void getServerVideoList(String aweme_list, boolean has_more) {
        Model.getServerVideoList(aweme_list).compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<VideoBean.VideoListBean>>() {
                    @Override
                    public void onResult(List<VideoBean.VideoListBean> videoListBeans) {
                        //去掉播放数为0的视频
                        List<VideoBean.VideoListBean> list1 = new ArrayList<>();
                        for (int i = 0; i < videoListBeans.size(); i++) {
                            VideoBean.VideoListBean item = videoListBeans.get(i);
                            VideoStatisticsBean statistics = item.getStatistics();
                            if(statistics==null||statistics.getPlay_count()<=0){
                                list1.add(item);
                            }
                        }
                        videoListBeans.removeAll(list1);

                        view.setVideoList(cursor!=0,has_more,videoListBeans);
                        cursor = temp_max_cursor;
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        // On a conversion error the loading stops and load-more is marked as
                        // having no more data.
                        view.refresh.finishRefresh();
                        view.refresh.finishLoadMore();
                        view.refresh.finishLoadMoreWithNoMoreData();
                    }
                });
    }
    /**
     * When is_notify is false, opens BindDYPlusActivity with the bean and type 1. When it is true,
     * sends a group message for the nickname.
     */
    public void go2BindTaoBao(DouYinScreenBean douyin_bean,boolean is_notify) {
        if(!is_notify){
            Intent intent2TaoBao = new Intent(SelectDouYinVideoActivity.this, BindDYPlusActivity.class);
            intent2TaoBao.putExtra("intent_bind_plus",douyin_bean);
            intent2TaoBao.putExtra("type",1);
            startActivity(intent2TaoBao);
        }else{
            // A key of "notify_" plus the Douyin id is stored only after a successful send. That
            // allows one notification per account, and a failed send can be retried.
            if(SPUtils.hasValue("notify_"+douyin_bean.getDyId())){
                return;
            }
            Model.sendMsgToGroup(douyin_bean.getNickname())
                    .compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {
                            if(aBoolean){
                                view.showMessage("通知成功~");
                                SPUtils.putIntValue("notify_"+douyin_bean.getDyId(),1);
                            }
                        }
                    });
        }
    }


}
