/*
 * Drives a product detail screen whose rendering lives in a CommodityDetailView reached through
 * the view field. loadData fetches the product as a string map, a sales chart and, when the cached
 * settings allow it, a hot-video list. The user actions (claim a physical sample, claim a video,
 * get materials, copy links) first pass login, VIP and Douyin-binding gates, then often launch a
 * child screen. The child screen's result comes back to onActivityResult, which picks the next
 * step by request code. Video downloads run on an IO thread, post progress to the main thread and
 * then register the file with the media store. Several fields pass data between steps:
 * commodityMap, lastRequestVide, douyin_id, and the videoUrl/videoId pair.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.fastjson.JSON;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.BalanceBean;
import com.fenmetra.douzhuan.entity.CommodityChartBean;
import com.fenmetra.douzhuan.entity.HotVideo;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.entity.VideoStatisticsBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.bigpicture.BigPictureActivity;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.logistics.LogisticsInfoActivity;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.main.mine.address.MyAddressActivity;
import com.fenmetra.douzhuan.page.main.mine.attention.MyAttentionActivity;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.main.mine.wallet.dou_wallet.DouWalletActivity;
import com.fenmetra.douzhuan.page.main.mine.wallet.rebate.RebateDetailActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.NetworkUtils;
import com.fenmetra.douzhuan.utils.PermissionUtils;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.widget.CommonProgressDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.network.HttpClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Controller half of the detail screen. It also listens for login changes so the product data can
 * be reloaded for the new user.
 */
public class CommodityDetailActivity extends BaseController<CommodityDetailView> implements UserUtils.UserLoginNotifyCallBack {
    /**
     * Product fields keyed by name, such as commodityId, commodityUrl, couponUrl, baiduUrl,
     * payMoney and the apply-status keys. It stays null until the first detail response arrives
     * and is replaced on every reload. Methods that begin with a null check do nothing before
     * then.
     */
    private Map<String, String> commodityMap;
    /**
     * Set by beginDownload and read by continueDownload when the download dialog opens.
     */
    private String videoUrl;
    /**
     * Paired with videoUrl. Both are set together in beginDownload.
     */
    private String videoId;

    /**
     * Runs the settings check before loadData because loadData decides on the hot-video section
     * from the same cache. If the settings request started here has not finished by then, that
     * section is hidden for this load.
     */
    @Override
    protected void initData() {
        settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
        if (settingBean == null) {
            getSetting();
        }
        // Registration lets onLogin reload the product after the user logs in. onDestroy removes
        // it.
        UserUtils.registerCallback(this);
        loadData();
    }

    /**
     * Within this class it is assigned only here, from the cache. getSetting writes the cache but
     * not this field.
     */
    public SettingBean settingBean;

    private void getSetting() {
        // A successful response is only cached. Errors get ApiCallback's default handling because
        // onResultError is not overridden.
        Model.getSetting().compose(bindToLifecycle())
                .subscribe(new ApiCallback<SettingBean>() {
                    @Override
                    public void onResult(SettingBean bean) {
                        MemoryCacheDou.put("settings", bean);
                    }

                });
    }

    /**
     * Sends three requests keyed by the same id. The id comes from the "id" extra, but a data URI
     * overrides it with its own "id" query parameter. For example, extra "7" with a URI ending in
     * "?id=42" loads product 42, while a URI with no id parameter yields null. It is called again
     * after login, after a sample application and before each video hand-off.
     */
    public void loadData() {
        Intent intent = getIntent();
        Uri data = getIntent().getData();
        String id = intent.getStringExtra("id");
        if (data != null) {
            id = data.getQueryParameter("id");
        }
        Model.getCommodityDetail(id)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onResult(Map<String, String> bean) {
                        // Stored before the view renders so that later actions see the same data
                        // that is on screen.
                        commodityMap = bean;
                        view.loadData(bean);
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable tr) {
                        // Any detail failure closes the screen, including failures on later
                        // reloads, before the default error handling runs.
                        finish();
                        super.onResultError(responseInfo, tr);
                    }
                });
        //获取商品销售信息
        Model.getCommoditySalesChart(id).compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<CommodityChartBean>>() {
                    @Override
                    public void onResult(List<CommodityChartBean> bean) {
                        // An empty list switches the chart to its empty state instead of plotting
                        // nothing.
                        if (bean.isEmpty()) {
                            view.emptyChart();
                            return;
                        }
                        view.initChartData(bean);
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable tr) {
                        super.onResultError(responseInfo, tr);
                        // The server message is shown only when a ResponseInfo is present. Without
                        // one, only the default handling runs.
                        if (responseInfo != null) {
                            view.showErrorMessage(responseInfo.getMsg());
                        }
                    }

                });

        //判断是否展示爆款商品
        if (MemoryCacheDou.containsKey("settings")) {
            // The section is shown only when the cached hotVideo setting equals "1". A different
            // value or a missing cache entry both hide it.
            SettingBean object = MemoryCacheDou.getObject("settings", SettingBean.class);
            if (TextUtils.equals(object.getHotVideo(), "1")) {
                view.showBoomViewTitle();
                Model.hotVideo(id)
                        .compose(bindToLifecycle())
                        .subscribe(new ApiCallback<List<HotVideo>>() {
                            @Override
                            public void onResult(List<HotVideo> bean) {
                                view.loadItemDatas(bean);
                            }

                            @Override
                            public void onResultError(ResponseInfo responseInfo, Throwable tr) {
                                // Errors replace the list with its empty state and skip the
                                // default error handling entirely.
                                view.showEmptyList();
                            }
                        });
            } else {
                view.hideBoomViewTitle();
            }
        } else {
            view.hideBoomViewTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so a destroyed screen no longer receives login
        // events.
        UserUtils.unRegisterCallback(this);
    }

    /**
     * 处理显示内容
     */
    public String getHtmlData(String data) {
        // Wraps an HTML fragment in a complete page. The viewport meta fixes the scale and
        // disables zoom. The style stretches every img to the container width with automatic
        // height and zeroes every margin. A trailing empty paragraph pads the bottom. data is
        // inserted as given.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "</head>";

        return "<html>" + head + "<body>" + data + "<p><br/></p>" + "</body></html>";
    }


    /**
     * Opens the store screen, passing the product's merchantId as that screen's "id" extra.
     */
    public void go2StoreInfo() {
        if (commodityMap == null) {
            return;
        }
        Intent intent = new Intent(CommodityDetailActivity.this, StoreDetailActivity.class);
        intent.putExtra("id", commodityMap.get("merchantId"));
        startActivity(intent);

    }

    /**
     * 对商品操作之前
     */
    private void dispGood(Runnable runnable, String tip, boolean isNoDisp, boolean isPayOrAction, boolean isVipAttention) {
        // Gate for sample-related actions. The condition groups as ((VIP and not isNoDisp) or not
        // isPayOrAction) and bound-to-Douyin. Checking case by case, every logged-in user ends in
        // exactly one outcome: the action runs, the VIP purchase tip shows, the low-VIP notice
        // shows, or a binding step opens. A three-argument dispGood further down downloads files
        // and shares only the name.
        if (!UserUtils.isLogin()) {
            startActivity(new Intent(CommodityDetailActivity.this, LoginActivity.class));
            return;
        }
        // Example with getGoods' arguments (isNoDisp = low VIP, isPayOrAction = true): a bound VIP
        // who is not low-tier runs the action, and everyone else falls through to the checks
        // below.
        if ((UserUtils.isVip() && !isNoDisp || !isPayOrAction) && UserUtils.isBindDY()) {
            runnable.run();
            return;
        }
        if (!UserUtils.isVip() && isPayOrAction) {
            view.showPayVipTips(R.mipmap.goods_vip_tips, "开通VIP立即领取商品实物！商家同意后免费寄商品来实物拍摄，轻松上好物榜。更多权限请在VIP页面中查看！", "暂不领取", "开通VIP领取");
            return;
        }
        if (isNoDisp) {
            view.showLowVip(tip);
            return;
        }
        // Reached only by users who are not bound. isVipAttention chooses between opening
        // MyAttentionActivity and a bind popup that can run the action afterwards.
        if (!UserUtils.isBindDY()) {
            if (isVipAttention) {
                Intent intent = new Intent(CommodityDetailActivity.this, MyAttentionActivity.class);
                startActivity(intent);
            } else {
                view.showBindPop(runnable);
            }
            return;
        }
    }


    /**
     * Lighter gate with no Douyin-binding check. copyUrl passes isPayVip = false, so the first
     * test is true for every logged-in user and the action always runs.
     */
    private void dispCopyUrl(Runnable runnable, String tip, boolean isNoDisp, boolean isPayVip) {
        if (!UserUtils.isLogin()) {
            startActivity(new Intent(CommodityDetailActivity.this, LoginActivity.class));
            return;
        }
        if (UserUtils.isVip() && !isNoDisp || !isPayVip) {
            runnable.run();
            return;
        }

        if (!UserUtils.isVip() && isPayVip) {
            // Non-VIP users on a paid action are sent straight to the VIP screen rather than shown
            // a tip.
            VipActivity.jumpTo2Me();
            return;
        }
        if (isNoDisp) {
            view.showLowVip(tip);
            return;
        }
    }


    /**
     * On API level 21 and lower no runtime request is made. Otherwise the request runs only while
     * read access is missing, and the 4G check follows once both permissions are granted.
     */
    public void downloadVideoStart() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            waiteDownload();
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!PermissionUtils.isPermissionValid(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            view.showMessage("请授予文件存储权限,否则视频下载将无法继续~");
            // Asks for both storage permissions. buffer(2) gathers the two per-permission results
            // into one list, so onNext sees them together.
            rxPermissions
                    .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .buffer(2)
                    .subscribe(new Observer<List<Permission>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Permission> permissions) {
                            // The download continues only if both entries are granted. The first
                            // denial stops the loop, and both denial branches set the same flag.
                            // For example, [granted, denied] returns without downloading, relying
                            // on the message shown before the request.
                            if (permissions != null && permissions.size() == 2) {
                                boolean isNoPermiss = false;
                                boolean isGranted = false;
                                for (Permission permission : permissions) {
                                    if (permission.granted) {
                                        isGranted = true;
                                        continue;
                                    } else if (!permission.shouldShowRequestPermissionRationale) {
                                        isNoPermiss = true;
                                        break;
                                    } else {
                                        isNoPermiss = true;
                                        break;
                                    }
                                }
                                if (isNoPermiss) {
                                    return;
                                }
                                if (isGranted) {
                                    waiteDownload();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            waiteDownload();
        }
    }


    /**
     * On a 4G connection the stored value is a timestamp up to which no warning is needed. -1 is
     * the fallback passed here, and any time already past shows the 4G dialog. Other connections
     * go straight to the download dialog.
     */
    private void waiteDownload() {
        if (NetworkUtils.is4GConnected(getApplicationContext())) {
            long _4gContinueSetting = SPUtils.getLongValue("4gContinueSetting", -1);
            if (_4gContinueSetting < System.currentTimeMillis()) {
                view.show4GTipsDialog();
            } else {
                continueDownload();
            }
        } else {
            continueDownload();
        }
    }

    /**
     * Uses the pair stored by beginDownload, so that call must come first or the dialog receives
     * nulls.
     */
    public void continueDownload() {
        view.showDownloadDialog(videoUrl, videoId);
    }

    /**
     * Choosing to remember stores now plus 30 calendar days in milliseconds; Calendar carries the
     * days across month ends. Clearing removes the key, so the next check in waiteDownload uses
     * its default.
     */
    public void save4GContinueSetting(boolean isSelected) {
        if (isSelected) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 30);
            SPUtils.putLongValue("4gContinueSetting", calendar.getTimeInMillis());
        } else {
            SPUtils.RemoveValue("4gContinueSetting");
        }
    }

    /**
     * 申请实物
     */
    public void getGoods() {
        // Decides by the server's entityApplyStatus. For a VIP, "0" means none are left, "2" means
        // under review, "3" opens logistics and "4" shows the rejection remark. "1", and every
        // non-VIP, goes through dispGood to account selection. For a VIP, any other value,
        // including a missing key, reaches the second branch and matches none of its cases.
        if (commodityMap == null) {
            return;
        }

        String entityApplyStatus = commodityMap.get("entityApplyStatus");
        if (TextUtils.equals(entityApplyStatus, "0") && UserUtils.isVip()) {
            view.showWarningMessage("你来晚了，实物都派放完了！");
        } else if (!TextUtils.equals(entityApplyStatus, "1") && UserUtils.isVip()) {
            if (TextUtils.equals(entityApplyStatus, "2")) {
                view.showMessage("我们已经在加速审核了！");
            } else if (TextUtils.equals(entityApplyStatus, "3")) {
                // 物流查看id
                Intent intent = new Intent(CommodityDetailActivity.this, LogisticsInfoActivity.class);
                // The logistics screen receives the product's commodityId under the "logisticsId"
                // key.
                intent.putExtra("logisticsId", commodityMap.get("commodityId"));
                startActivity(intent);
            } else if (TextUtils.equals(entityApplyStatus, "4")) {
                view.showMessage("实物申请失败！");
                view.showGetGoodsFailed(commodityMap.get("entityApplyRemark"));
            }
        } else {
            // Passes isNoDisp = isLowVip(), isPayOrAction = true and isVipAttention = false, so
            // unbound users get the bind popup, which can resume this same runnable.
            dispGood(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(CommodityDetailActivity.this, AccountManagerActivity.class);
                    intent.putExtra("isCommody", "");
                    intent.putExtra("intent_account_type", 1);
                    // The selected account comes back to onActivityResult and leads to
                    // checkTodayIsGet.
                    startActivityForResult(intent, SELECT_ACCOUNT_GET_GOODS_RESULTCODE);
                }
            }, "实物", UserUtils.isLowVip(), true, false);
        }


    }


    /**
     * After the login and VIP checks, the user here is always a VIP. With videoComplete "-1",
     * status "1" queries the last request, while status "0" (VIP branch) or any other status stops
     * silently. Any other videoComplete value, including a missing key, queries the last request.
     */
    public void getVideo() {
        if (commodityMap == null) {
            return;
        }
        if (!UserUtils.isLogin()) {
            // Uses UserUtils.go2Login rather than starting LoginActivity directly as the other
            // gates do.
            UserUtils.go2Login();
            return;
        }
        if (!UserUtils.isVip()) {
            view.showPayVipTips(R.mipmap.video_vip_tips, "开通VIP立即领取原创带货视频！专业团队制作的视频成品，无需自己拿商品拍摄、剪辑，下载后可直接发布抖音，视频不重复、有创意、有卖点，轻松上热门，佣金赚不停", "暂不领取", "开通VIP领取");
            return;
        }
        String videoApplyStatus = commodityMap.get("videoApplyStatus");
        String videoComplete = commodityMap.get("videoComplete");
        if (TextUtils.equals(videoComplete, "-1")) {
            if (TextUtils.equals(videoApplyStatus, "1")) {
                queryLastRequestVideoReport();
            } else if (TextUtils.equals(videoApplyStatus, "0")) {
                Timber.e("不可申请");
                if (UserUtils.isVip()) {
                    return;
                } else {
                    queryLastRequestVideoReport();
                }
            }
        } else {
            queryLastRequestVideoReport();
        }
    }

    /**
     * Looks up the user's last video application. Its map is kept in lastRequestVide for the
     * account and video pickers that follow. A null or empty map ends the flow quietly. A
     * non-empty map leads to account selection, after a bind popup when the user has no bound
     * Douyin account.
     */
    private void queryLastRequestVideoReport() {
        Model.lastApplyVideo().compose(bindToLifecycle())
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onResult(Map<String, String> bean) {
                        // Saved before the emptiness check, so an empty response still replaces
                        // the previous value.
                        lastRequestVide = bean;
                        if (lastRequestVide == null || lastRequestVide.isEmpty()) {
                            return;
                        }
                        if (!UserUtils.isBindDY()) {
                            view.showBindPop(() -> CommodityDetailActivity.this.getVideoSelectDy());
                        } else {
                            getVideoSelectDy();
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable tr) {
                        // Code 122 is treated as a cue to begin a new request through
                        // startRequestVideo rather than as an error. All other failures get the
                        // default handling.
                        if (responseInfo != null && responseInfo.code == 122) {
                            startRequestVideo();
                        } else {
                            super.onResultError(responseInfo, tr);
                        }
                    }
                });
    }

    /**
     * Loads the video list for the current product and opens the list dialog with the price. The
     * loading indicator is hidden on both paths. It reads commodityMap without a null check, so
     * the product must already be loaded.
     */
    public void showDownloadDialog() {
        Model.getVideo2(commodityMap.get("commodityId")).compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<Map<String, String>>>() {
                    @Override
                    public void onResult(List<Map<String, String>> bean) {
                        view.hideLoding();
                        view.showDownloadListDialog(commodityMap.get("payMoney"), bean, commodityMap);

                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable tr) {
                        super.onResultError(responseInfo, tr);
                        view.hideLoding();
                    }
                });

    }

    /**
     * The "douyin_id" extra from account selection, stored by checkTodayIsGet and sent by
     * doGetGoods with the chosen address.
     */
    private String douyin_id;

    /**
     * Despite its parameter name, it receives the "douyin_id" extra. It checks whether today's
     * sample application is still open.
     */
    private void checkTodayIsGet(String douyinNickname) {
        this.douyin_id = douyinNickname;
        view.showLoading("加载中~");
        Model.todayApplyEntity().compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean bean) {
                        // The Boolean is not inspected: any successful response opens the sample
                        // dialog.
                        view.showGetGoodDialog();
                        view.hideLoding();
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable tr) {
                        view.hideLoding();
                        if (responseInfo != null) {
                            // Code 121 shows a fixed notice instead of the generic error. Other
                            // codes pass a null throwable so only the response info is reported.
                            if (responseInfo.code == 121) {
                                view.showServerErrorDialog("今日实物已申请,明日再来!");
                            } else {
                                super.onResultError(responseInfo, null);
                            }
                        } else {
                            super.onResultError(null, tr);
                        }
                    }
                });
    }

    /**
     * Calls dispRes with isNoDisp false, isPayOrAction true and isVipAttention false. The runnable
     * checks binding again because the bind popup may run it later while the user is still
     * unbound. In that case it opens the binding screen, whose result re-enters getRes.
     */
    public void getRes() {
        dispRes(new Runnable() {
            @Override
            public void run() {
                if (!UserUtils.isBindDY()) {
                    getResBindDy();
                } else {
                    view.showAffirmCopyDialog();
                }
            }

        }, null, false, true, false);
    }

    /**
     * 对拿素材操作之前
     */
    private void dispRes(Runnable runnable, String tip, boolean isNoDisp, boolean isPayOrAction, boolean isVipAttention) {
        // Same gate as dispGood, with two differences. The binding check comes before the low-VIP
        // check. The login screen also receives a "commodity" flag and the product id taken only
        // from the "id" extra, not from a deep-link URI.
        String id = getIntent().getStringExtra("id");
        if (!UserUtils.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("commodity", "");
            intent.putExtra("id", id);
            startActivity(intent);
            return;
        }
        if ((UserUtils.isVip() && !isNoDisp || !isPayOrAction) && UserUtils.isBindDY()) {
            runnable.run();
            return;
        }
        if (!UserUtils.isVip() && isPayOrAction) {
            view.showPayVipTips(R.mipmap.res_vip_tips, "开通VIP立即领取抖音热门带货精品素材！没有商品、不会拍摄没关系，海量素材直接下载，只需简单剪辑就是精品带货视频，助你轻松上热门，出单更快速", "暂不领取", "开通VIP领取");
            return;
        }
        if (!UserUtils.isBindDY()) {
            if (isVipAttention) {
                Intent intent = new Intent(CommodityDetailActivity.this, MyAttentionActivity.class);
                startActivity(intent);
            } else {
                view.showBindPop(runnable);
            }
            return;
        }

        if (isNoDisp) {
            view.showLowVip(tip);
            return;
        }

    }

    /**
     * Through dispCopyUrl with isPayVip false, copying works for any logged-in user, VIP or not.
     */
    public void copyUrl() {
        dispCopyUrl(new Runnable() {
            @Override
            public void run() {
                copyUrlAffirm();
            }
        }, null, false, false);
    }

    /**
     * The link is copied and confirmed locally before the server is told. Both the server's result
     * and its errors are ignored, which also skips the default error handling, so the report never
     * affects the user.
     */
    public void copyUrlAffirm() {
        if (commodityMap == null) {
            return;
        }
        copyCommodityUrl();
        view.showMessage("商品链接已拷贝到剪贴板~");
        Model.getLink(commodityMap.get("commodityId")).compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean bean) {

                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable tr) {

                    }
                });

    }

    /**
     * Puts the product's commodityUrl on the clipboard as plain text. "Label" is only the clip's
     * description.
     */
    private void copyCommodityUrl() {
        if (commodityMap == null) {
            return;
        }
        // 获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", commodityMap.get("commodityUrl"));
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }


    /**
     * A true result opens the dialog with the product's baiduUrl, a false one shows a failure
     * message. Errors fall to ApiCallback's default handling.
     */
    public void getResAffirm() {
        if (commodityMap == null) {
            return;
        }
        view.showLoading("正在获取素材链接~");
        Model.getSucai(commodityMap.get("commodityId")).compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean bean) {
                        view.hideLoding();
                        if (bean) {
                            view.showResDisplayDialog(commodityMap.get("baiduUrl"));
                        } else {
                            view.showErrorMessage("素材获取失败~");
                        }
                    }
                });
    }


    /**
     * Last user passed to onLogin, used to ignore repeated notifications for the same user.
     */
    private UserBean userBean;

    @Override
    public void onLogin(UserBean bean) {
        // Objects.equals treats two nulls as equal and otherwise uses UserBean's equals. The first
        // non-null user after start always triggers a reload.
        if (Objects.equals(userBean, bean)) {
            return;
        }
        userBean = bean;
        loadData();
    }

    @Override
    public void onOutLogin(UserBean bean) {

    }

    public void goToWxServices() {
        startActivity(new Intent(CommodityDetailActivity.this, WeChatCustomerActivity.class));
    }

    /**
     * Map from the last-application query. Its "videoId" is forwarded to the video picker and then
     * to enjoyVideo.
     */
    Map<String, String> lastRequestVide;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not examined. The branch is chosen only by the request code, a non-null
        // Intent and the expected extra. The video flow runs account picker, then video picker,
        // then enjoyVideo. The sample flow runs account picker, then checkTodayIsGet, and after
        // the address picker, doGetGoods.
        super.onActivityResult(requestCode, resultCode, data);
        if (ADDRESS_SELECT_RESULTCODE == requestCode && data != null && data.hasExtra("addressId")) {
            // 申请实物
            doGetGoods(data);
        } else if (SELECT_ACCOUNT_RESULTCODE == requestCode && data != null && data.hasExtra("douyin_id")) {
            // With no stored application there is no videoId to pass on, so the account choice is
            // dropped.
            if (lastRequestVide == null) {
                return;
            }
            Intent intent = new Intent(CommodityDetailActivity.this, SelectDouYinVideoActivity.class);
            intent.putExtra("douyin_id", data.getStringExtra("douyin_id"));
            intent.putExtra("videoId", lastRequestVide.get("videoId"));
            intent.putExtra("douyin_bean", data.getSerializableExtra("douyin_bean"));
            intent.putExtra("isShareAccount", data.getBooleanExtra("isShareAccount", false));
            startActivityForResult(intent, SELECT_VIDEO_RESULTCODE);
        } else if (SELECT_ACCOUNT_GET_GOODS_RESULTCODE == requestCode && data != null && data.hasExtra("douyin_id")) {
            checkTodayIsGet(data.getStringExtra("douyin_id"));
        } else if (SELECT_VIDEO_RESULTCODE == requestCode && data != null && data.hasExtra("videoEntry")) {
            VideoBean.VideoListBean videoListBean = (VideoBean.VideoListBean) data.getSerializableExtra("videoEntry");
            // The chosen video's share_url fills both the videoUrl argument and the share-url
            // field of the report.
            enjoyVideo(videoListBean, lastRequestVide.get("videoId"), videoListBean.getShare_url());
        } else if (SELECT_RES_RESULTCODE == requestCode && data != null && data.hasExtra("videoEntry")) {
            // The binding screen is the one opened by getResBindDy. Returning to getRes runs the
            // whole gate again with the new binding state.
            getRes();
        }
    }

    /**
     * Sends the chosen Douyin video's comment, like and share counts as strings together with its
     * share link, title and cover. Only a true result moves on to startRequestVideo.
     */
    private void enjoyVideo(VideoBean.VideoListBean videoListBean, String videoId, String videoUrl) {
        view.showLoading();
        VideoStatisticsBean statistics = videoListBean.getStatistics();
        Model.lastApplyVideoIn(videoId, videoUrl, String.valueOf(statistics.getComment_count()),
                String.valueOf(statistics.getDigg_count()), String.valueOf(statistics.getShare_count()),
                videoListBean.getShare_url(), videoListBean.getTitle(), videoListBean.getCover()
        ).compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean bean) {
                        view.hideLoding();
                        if (bean) {
                            startRequestVideo();
                        } else {
                            view.showErrorMessage("视频申请失败 错误码 0x02 请联系客服反馈~");
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable tr) {
                        super.onResultError(responseInfo, tr);
                        view.hideLoding();
                    }
                });
    }

    /**
     * Also reached when the last-application query fails with code 122. With videoComplete "-1",
     * status "1" opens the first-request dialog, any other status does so only for non-VIPs, and a
     * VIP gets nothing. Any other videoComplete opens the download list.
     */
    final void startRequestVideo() {
        String videoApplyStatus = commodityMap.get("videoApplyStatus");
        String videoComplete = commodityMap.get("videoComplete");
        if (TextUtils.equals(videoComplete, "-1")) {
            if (TextUtils.equals(videoApplyStatus, "1")) {
                view.showFirstRequestDialog(commodityMap);
            } else {
                if (UserUtils.isVip()) {
                    return;
                } else {
                    view.showFirstRequestDialog(commodityMap);
                }
            }
        } else {
            showDownloadDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Submits the sample application with commodityId, the douyin_id saved by checkTodayIsGet and
     * the address picked in MyAddressActivity. After any successful response, true or false, the
     * product is reloaded so entityApplyStatus reflects the application.
     */
    private void doGetGoods(@NotNull Intent data) {
        if (commodityMap == null) {
            return;
        }
        view.showLoading("正在申请~");
        Model.applyEntity3(commodityMap.get("commodityId"), douyin_id, data.getStringExtra("addressId"))
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean bean) {
                        view.hideLoding();
                        if (bean) {
                            view.showMessage("已提交实物申请请求！");
                        } else {
                            view.showWarningMessage("提交实物申请请求失败");
                        }
                        loadData();
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable tr) {
                        view.hideLoding();
                        if (responseInfo != null) {
                            // Code 6 is reported with the same "none left" text getGoods uses for
                            // status "0". Other errors get the default handling, and no reload
                            // happens on the error path.
                            if (responseInfo.code == 6) {
                                view.showErrorMessage("你来晚了，实物都派放完了！");
                            } else {
                                super.onResultError(responseInfo, tr);
                            }
                        } else {
                            super.onResultError(responseInfo, tr);
                        }

                    }
                });
    }


    /**
     * These request codes route results in onActivityResult.
     */
    public static final int ADDRESS_SELECT_RESULTCODE = 10086;
    /**
     * The values must stay distinct, because onActivityResult tells the flows apart by this number
     * alone.
     */
    public static final int SELECT_ACCOUNT_RESULTCODE = 9109;
    public static final int SELECT_ACCOUNT_GET_GOODS_RESULTCODE = 9108;
    public static final int SELECT_VIDEO_RESULTCODE = 9110;
    public static final int SELECT_RES_RESULTCODE = 9111;

    /**
     * 直接申请物品
     */
    public void getGoodsEnjoy() {
        // Opens the address list with a "select" flag. The chosen address comes back under
        // "addressId" with ADDRESS_SELECT_RESULTCODE and goes to doGetGoods.
        Intent intent = new Intent(this, MyAddressActivity.class);
        intent.putExtra("select", "");
        startActivityForResult(intent, ADDRESS_SELECT_RESULTCODE);
    }

    /**
     * Resets the given dialog to 0 and a downloading title before the background copy starts.
     */
    public void startDownload(String videoUrl, String videoId, CommonProgressDialog commonProgressDialog) {
        commonProgressDialog.getmProgress().setProgress(0);
        commonProgressDialog.getTvTitle().setText("视频下载中");
        dispathDownload(videoUrl, commonProgressDialog, videoId);
    }

    /**
     * The confirm button is re-enabled only by notifyDownloadDone. On failure the dialog is
     * dismissed instead. subscribeOn(io) runs the blocking download off the main thread. The
     * emitter never emits, so observeOn has no effect, and every exception is caught inside and
     * reported through downloadFailed.
     */
    private void dispathDownload(String url, CommonProgressDialog commonProgressDialog, String videoId) {
        //默认是false，下载结束后设置为可用
        commonProgressDialog.getTvAlertSure().setEnabled(false);
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {
                    dispGood(url, commonProgressDialog, videoId);
                } catch (Exception e) {
                    e.printStackTrace();
                    downloadFailed(commonProgressDialog);
                }
            }
        }).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe();

    }

    /**
     * Called from the IO thread. subscribeOn(mainThread) moves the dismissal and message onto the
     * main thread, where views must be touched.
     */
    private void downloadFailed(CommonProgressDialog commonProgressDialog) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                commonProgressDialog.dismiss();
                view.showErrorMessage("视频下载失败,请联系客服~");
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Picks the target path. On Android 10 and later it is the app cache directory, which
     * notifyExport may later copy into the media store. Earlier versions write straight into
     * DCIM/Camera, creating missing folders. Either way the name is the current time in
     * milliseconds plus ".mp4".
     */
    private void dispGood(String url, CommonProgressDialog commonProgressDialog, String videoId) throws IOException {
        String baseFilePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            baseFilePath = getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
        } else {
            File dictory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!dictory.exists()) {
                dictory.mkdir();
            }
            String camera = dictory.getPath() + "/Camera/";
            File baseCameraFile = new File(camera);
            if (!baseCameraFile.exists()) {
                baseCameraFile.mkdir();
            }
            baseFilePath = camera + System.currentTimeMillis() + ".mp4";
        }
        Timber.e(baseFilePath);
        // A blocking execute, acceptable only because dispathDownload runs this on an IO thread.
        Request download = new Request.Builder().get().url(url).build();
        Response execute = HttpClient.getDefaultClient().newCall(download).execute();
        ResponseBody downloadResponse = execute.body();
        InputStream is = downloadResponse.byteStream();//得到流
        // OkHttp reports -1 when the length is unknown. The percentage below would then be
        // negative.
        long totalSize = downloadResponse.contentLength();
        // 进度条
        FileOutputStream fstream = new FileOutputStream(baseFilePath);
        byte[] buffer = new byte[2048];
        int readSize = 0;
        long writeSize = 0;
        while ((readSize = is.read(buffer)) != -1) {
            fstream.write(buffer, 0, readSize);
            writeSize += readSize;//得到当前进度
            // Percentage of bytes written so far, in float arithmetic. For example, 1,048,576 of
            // 4,194,304 bytes gives 0.25 × 100 = 25.
            int progress = (int) ((writeSize * 1.0F / totalSize) * 100F);
            // Posts one main-thread update per read of up to 2048 bytes, so a 4 MiB file causes at
            // least 2048 posts.
            notifyDownloadProgress(commonProgressDialog, progress, baseFilePath);
        }
        fstream.flush();
        fstream.close();
        is.close();
        //更新相册视频
        try {
            // Media-store failures are only logged, so the download still counts as successful.
            notifyExport(baseFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 通知后台下载好了
        Model.download(videoId).compose(bindToLifecycle())
                .subscribe();
        // The success UI is posted right after the server report is subscribed, without waiting
        // for its answer.
        notifyDownloadDone(commonProgressDialog, baseFilePath);
    }

    /**
     * Forces the bar to 100 even if the computed percentage never reached it, enables the confirm
     * button and shows the saved path.
     */
    private void notifyDownloadDone(CommonProgressDialog commonProgressDialog, String baseFilePath) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                commonProgressDialog.getmProgress().setProgress(100);
                commonProgressDialog.getTvAlertSure().setEnabled(true);
                commonProgressDialog.getTvTitle().setText("视频下载成功");
                view.showWarningMessage("视频下载成功~,请到:" + baseFilePath + "查看");
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Asks the media scanner to index the file as video/mp4. On Android 10 and later, a scan that
     * returns no URI leads to copying the file into the media store with insertVideo. Otherwise
     * the returned row is queried and its count logged.
     */
    private void notifyExport(String baseFilePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{baseFilePath},
                    new String[]{"video/mp4"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // A null URI means the scanner did not index the file in the cache
                            // directory. NumberFormatException comes from insertVideo when
                            // metadata is missing, since Integer.parseInt throws it on null.
                            if (uri == null) {
                                try {
                                    insertVideo(baseFilePath, getApplicationContext());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Cursor cursor = getContentResolver().query(uri, null, null, null);
                                if (cursor != null) {
                                    Timber.e("scanFile result :%s", cursor.getCount());
                                    cursor.close();
                                }
                            }
                        }
                    });
        } else {
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{baseFilePath},
                    new String[]{"video/mp4"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null) {
                                Timber.e("scanFile result :%s", cursor.getCount());
                                cursor.close();
                            }
                        }
                    });
        }

    }

    /**
     * Same collection as MediaStore.Video.Media.EXTERNAL_CONTENT_URI, written out as a string.
     */
    private static final String VIDEO_BASE_URI = "content://media/external/video/media";

    /**
     * Reads width, height and duration from the file and builds a media-store row. DATE_TAKEN is
     * in milliseconds, DATE_MODIFIED in seconds, and RESOLUTION is "widthxheight", for example
     * "720x1280". IS_PENDING 1 hides the row from other apps until writeFile has filled it.
     */
    private void insertVideo(String baseFilePath, Context context) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(baseFilePath);
        int videoWidth = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int videoHeight = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int videoDuration = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        long currenttime = System.currentTimeMillis();
        File videoFile = new File(baseFilePath);
        String title = videoFile.getName();
        String displayName = videoFile.getName();
        ContentValues mVideoValues = new ContentValues(9);
        mVideoValues.put(MediaStore.Video.Media.TITLE, title);
        mVideoValues.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
        mVideoValues.put(MediaStore.Video.Media.DATE_TAKEN, currenttime);
        mVideoValues.put(MediaStore.Video.Media.DATE_MODIFIED, currenttime / 1000);
        mVideoValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        mVideoValues.put(MediaStore.Video.VideoColumns.WIDTH, videoWidth);
        mVideoValues.put(MediaStore.Video.VideoColumns.HEIGHT, videoHeight);
        mVideoValues.put(MediaStore.Video.VideoColumns.RESOLUTION, Integer.toString(videoWidth) + "x" + Integer.toString(videoHeight));
        mVideoValues.put(MediaStore.Video.Media.SIZE, new File(baseFilePath).length());
        mVideoValues.put(MediaStore.Video.Media.DURATION, videoDuration);
        mVideoValues.put(MediaStore.Video.Media.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        // The row must exist before its output stream can be opened, so insertion comes before the
        // copy.
        Uri uriTarget = resolver.insert(Uri.parse(VIDEO_BASE_URI), mVideoValues);
        writeFile(baseFilePath, mVideoValues, resolver, uriTarget);
    }

    /**
     * Copies the cached file into the new media-store entry through Okio, then clears IS_PENDING
     * so the video becomes visible. The cache copy is deleted only after the update, so the media
     * store then holds the only copy. An IOException is only logged, leaving the row pending.
     */
    private void writeFile(String baseFilePath, ContentValues mVideoValues, ContentResolver resolver, Uri uriTarget) {
        try (OutputStream bos = resolver.openOutputStream(uriTarget, "rw")) {
            Source source = Okio.source(new File(baseFilePath));
            BufferedSource buffer = Okio.buffer(source);
            Sink sink = Okio.sink(bos);
            buffer.readAll(sink);
            mVideoValues.put(MediaStore.Video.Media.IS_PENDING, 0);
            resolver.update(uriTarget, mVideoValues, null, null);
            new File(baseFilePath).delete();
            // The four-argument query with a Bundle needs API 26, hence the version check before
            // logging the row count.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Cursor cursor = getContentResolver().query(uriTarget, null, null, null);
                if (cursor != null) {
                    Timber.e("writeFile result :%s", cursor.getCount());
                    cursor.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes a float but is called with whole percentages. Its cast back to int only sets the bar,
     * and the content line repeats the target path on each update.
     */
    private void notifyDownloadProgress(CommonProgressDialog commonProgressDialog, float progress, String baseFilePath) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                commonProgressDialog.getmProgress().setProgress((int) progress);
                commonProgressDialog.getTvAlertContent().setText("视频存储在:" + baseFilePath);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Copies baiduUrl first so the link is available either way. getLaunchIntentForPackage returns
     * null when the app is not installed, and the error text then tells the user the link is
     * already on the clipboard.
     */
    public void copyUrlFromBaiDu() {
        if (commodityMap == null) {
            return;
        }
        // 获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        String baiduUrl = commodityMap.get("baiduUrl");
        ClipData mClipData = ClipData.newPlainText("Label", baiduUrl);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);

        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent();
        intent = packageManager.getLaunchIntentForPackage("com.baidu.netdisk");

        if (intent == null) {
            view.showErrorMessage("未安装百度云盘,链接已拷贝到剪贴板~");
        } else {
            startActivity(intent);
        }
    }

    /**
     * Opens the H5 page at API_H5_ROOT + "/baiduwangpan" in the in-app web view.
     */
    public void dontUseBaiduPan() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", Api.API_H5_ROOT + "/" + "baiduwangpan");
        startActivity(intent);
    }

    /**
     * commodityImg holds a JSON array of image URLs, which fastjson parses into String[]. It is
     * copied into an ArrayList because putStringArrayListExtra requires one and Arrays.asList
     * returns a fixed-size view. position is passed through unchanged as the starting index.
     */
    public void showBigPhoto(int position) {
        if (commodityMap == null) {
            return;
        }
        String[] sds = JSON.parseObject(commodityMap.get("commodityImg"), String[].class);
        Intent intent = new Intent(this, BigPictureActivity.class);
        List<String> stringList = Arrays.asList(sds);
        ArrayList<String> list = new ArrayList<>();
        list.addAll(stringList);
        intent.putStringArrayListExtra("pictures", list);
        intent.putExtra("index", position);
        startActivity(intent);
    }

    /**
     * Opens the product through the Alibaba trade SDK. OpenType.Auto with client "taobao" tries
     * the native app first and falls back to the browser on failure. A non-empty couponUrl is
     * preferred over commodityUrl; for example, an empty couponUrl opens commodityUrl. Success is
     * ignored and failures show the SDK's message.
     */
    public void go2TaobaoDetail() {
        if (commodityMap == null || commodityMap.isEmpty()) {
            return;
        }
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);

        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        String couponUrl = commodityMap.get("couponUrl");
        AlibcTrade.openByUrl(this, "", TextUtils.isEmpty(couponUrl) ? commodityMap.get("commodityUrl") : couponUrl, null,
                new WebViewClient(),
                new WebChromeClient(), alibcShowParams,
                alibcTaokeParams, null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        view.showErrorMessage(s);
                    }
                });
    }

    /**
     * The low-VIP check comes first, so a user flagged low-VIP gets that notice even before the
     * VIP check. Any successful quota response, whatever its value, opens the confirmation that
     * leads to enterGetVideoFree.
     */
    public void freeGet() {
        if (UserUtils.isLowVip()) {
            view.showLowVip("视频");
            return;
        }
        if (!UserUtils.isVip()) {
            view.showPayVipTips(R.mipmap.video_vip_tips, "开通VIP立即领取原创带货视频！专业团队制作的视频成品，无需自己拿商品拍摄、剪辑，下载后可直接发布抖音，视频不重复、有创意、有卖点，轻松上热门，佣金赚不停", "暂不领取", "开通VIP领取");
            return;
        }
        Model.todayApplyVideo().compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean bean) {
                        view.showEnterGetVideo();
                    }
                });
    }

    /**
     * For VIPs this only shows the price dialog. payGetEnter makes the actual purchase.
     */
    public void payGet() {
        if (!UserUtils.isVip()) {
            view.showPayVipTips(R.mipmap.video_vip_tips, "开通VIP立即领取原创带货视频！专业团队制作的视频成品，无需自己拿商品拍摄、剪辑，下载后可直接发布抖音，视频不重复、有创意、有卖点，轻松上热门，佣金赚不停", "暂不领取", "开通VIP领取");
            return;
        }
        view.showPayGetDialogTips(commodityMap.get("payMoney"));
    }


    /**
     * Claims the free video for this product and hands the returned map to downloadStart. It needs
     * commodityMap loaded because there is no null check.
     */
    public void enterGetVideoFree() {
        Model.lqVideo(commodityMap.get("commodityId")).compose(bindToLifecycle())
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onResult(Map<String, String> bean) {
                        downloadStart(bean);
                    }
                });
    }

    /**
     * Reloads the product first so its apply status refreshes even when the response is null. The
     * download dialog opens only when the map contains "videoUrl".
     */
    private void downloadStart(Map<String, String> bean) {
        loadData();
        if (bean == null) {
            return;
        }
        if (bean.containsKey("videoUrl")) {
            view.showDownloadDialog(bean.get("videoUrl"), bean.get("videoId"));
        }
    }

    /**
     * Buys the video and, on success, continues as in the free path. Code 140 shows the user's
     * total balance instead of an error: money plus rechargeMoney parsed as doubles, for example
     * "12.5" and "3" give "15.5". Both strings must parse, or parseDouble throws.
     */
    public void payGetEnter() {
        Model.payVideo(commodityMap.get("commodityId")).compose(bindToLifecycle())
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onResult(Map<String, String> bean) {
                        downloadStart(bean);
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable tr) {
                        if (responseInfo != null && responseInfo.code == 140) {
                            BalanceBean balance = UserUtils.getUserBean().getBalance();
                            String money = balance.getMoney();
                            String rechargeMoney = balance.getRechargeMoney();
                            double allMoney = Double.parseDouble(money) + Double.parseDouble(rechargeMoney);
                            view.payFaild(String.valueOf(allMoney));
                        } else {
                            super.onResultError(responseInfo, tr);
                        }
                    }
                });
    }

    /**
     * Opens the wallet with intent_wallet_type false.
     */
    public void go2MyWalletActivity() {
        Intent intent = new Intent(this, DouWalletActivity.class);
        intent.putExtra("intent_wallet_type", false);
        startActivity(intent);
    }

    /**
     * 获取素材时进入抖音号绑定界面
     */
    public void getResBindDy() {
        // Returns under SELECT_RES_RESULTCODE, which sends onActivityResult back into getRes.
        Intent intent = new Intent(this, MyAttentionActivity.class);
        intent.putExtra("isCommody", "");
        startActivityForResult(intent, SELECT_RES_RESULTCODE);
    }

    /**
     * Same account picker as the sample flow, with requestVideo = 1. It uses
     * SELECT_ACCOUNT_RESULTCODE so the choice goes on to the video picker instead of
     * checkTodayIsGet.
     */
    final void getVideoSelectDy() {
        Intent intent = new Intent(CommodityDetailActivity.this, AccountManagerActivity.class);
        intent.putExtra("isCommody", "");
        intent.putExtra("intent_account_type", 1);
        intent.putExtra("requestVideo", 1);
        startActivityForResult(intent, SELECT_ACCOUNT_RESULTCODE);
    }

    /**
     * Passes the given map's videoId as the rebate detail id.
     */
    public void go2ReviewDetail(Map<String, String> bean) {
        Intent intent = new Intent(this, RebateDetailActivity.class);
        intent.putExtra("intent_rebate_id", bean.get("videoId"));
        startActivity(intent);
    }

    /**
     * Stores the pair that continueDownload later hands to the download dialog. It must run before
     * downloadVideoStart.
     */
    public void beginDownload(String videoUrl, String videoId) {
        this.videoUrl = videoUrl;
        this.videoId = videoId;
    }

}
