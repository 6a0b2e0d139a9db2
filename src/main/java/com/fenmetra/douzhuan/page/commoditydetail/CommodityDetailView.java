/*
 * Drives the commodity detail screen. It shows a two-column grid of video items whose header views
 * belong to the adapter, a sales line chart, and a set of dialogs that pass each user choice back
 * to the hosting activity (mController). onCreated must run first because it creates the adapter
 * that every later method uses. The controller then pushes data in through loadData (a map of
 * string fields), initChartData or emptyChart, and loadItemDatas. Header clicks come back through
 * onClick, and the controller later reopens this view's dialogs to confirm, download or report
 * errors.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityChartBean;
import com.fenmetra.douzhuan.entity.HotVideo;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.page.authdy.DyAuthActivity;
import com.fenmetra.douzhuan.page.player.PlayerActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.widget.CommonProgressDialog;
import com.fenmetra.douzhuan.widget.GridSpacingItemDecoration2;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 商品详情页View
 */
public class CommodityDetailView extends BaseView<CommodityDetailActivity> implements View.OnClickListener {

    /**
     * Created in onCreated and used by every other public method, so those methods must only be
     * called after onCreated has run.
     */
    private CoommodityDetailAdpater coommodityDetailAdpater;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.goto_top)
    ImageView goto_top;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Built lazily on the first download request and then reused for later downloads.
     */
    private CommonProgressDialog commonProgressDialog;
    /**
     * Each of these dialog fields is overwritten with a freshly built dialog every time its show
     * method runs, except alertDialog, which is built once and then reshown.
     */
    private AlertDialog showResDisplayDialog;
    private AlertDialog alertDialog1;
    @SuppressWarnings("all")
    private AlertDialog lowVip;
    private AlertDialog getGoodsDialog;
    private AlertDialog getGoodsFaild;
    private AlertDialog alertDialog;

    @Override
    public int setContentLayout() {
        return R.layout.coommodity_detail_activity_layout;
    }

    @Override
    public void onCreated() {
        topbar.setTitle("商品详情页");
        // The info button is given the id R.id.xbanner_pointId. The first tap builds the
        // explanation dialog, and later taps reshow that same instance.
        topbar.addRightImageButton(R.drawable.round_exclamation_mark, R.id.xbanner_pointId).setOnClickListener(v -> {
            if (alertDialog == null) {
                alertDialog = AlertDialogUtils.showDialogWithUserAgreement(mController,
                        "实物申请说明",
                        "尊贵的VIP用户，将拥有申请免费获得此样品的机会，获得样品后无需寄回，可进行拍摄或自用，但需要在收到实物2日内拍摄相关视频并附带对应商品到绑定的抖音账号，由于实物样品有限，申请后平台会根据抖音账户质量，申请频次等原因决定是否发放，如有疑问可联系客服了解更多。",
                        "哪些行为会造成用户降级？降级的用户有哪些权益详情可见",
                        "联系客服",
                        "我已知晓",
                        (dialog, which) -> mController.goToWxServices(),
                        (dialog, which) -> dialog.dismiss());
            }
            alertDialog.show();
        });
        // The adapter owns the header views (banner, price, chart, store section), and the code
        // below reaches into its public fields to attach listeners.
        coommodityDetailAdpater = new CoommodityDetailAdpater(mController);
        GridLayoutManager layoutManager = new GridLayoutManager(mController, 2);
        list.setLayoutManager(layoutManager);
        // Sets 11dp of horizontal and vertical spacing between grid cells, and includeEdge also
        // applies it at the outer edges.
        GridSpacingItemDecoration2.Builder builder = GridSpacingItemDecoration2.newBuilder();
        builder.horizontalSpacing(QMUIDisplayHelper.dp2px(mController, 11));
        builder.verticalSpacing(QMUIDisplayHelper.dp2px(mController, 11));
        builder.includeEdge(true);
        GridSpacingItemDecoration2 build = builder.build();
        build.setSkip(0);
        list.addItemDecoration(build);
        list.setAdapter(coommodityDetailAdpater);
        // Runs on every scroll callback. It reads the window position of the adapter's inflated
        // view (getInflate) and shows the jump-to-top button only when that view's top is at
        // window y exactly 0; any other value hides it.
        list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View viewById = coommodityDetailAdpater.getInflate();
                int[] location = new int[2];
                viewById.getLocationInWindow(location);
                if (location[1] == 0)
                    goto_top.setVisibility(View.VISIBLE);
                else
                    goto_top.setVisibility(View.GONE);
            }
        });
        // Scrolls back to the first position and sets the button to INVISIBLE; the next scroll
        // callback recomputes its visibility.
        goto_top.setOnClickListener(view -> {
            layoutManager.scrollToPosition(0);
            goto_top.setVisibility(View.INVISIBLE);
        });
        // Pull-to-refresh asks the controller to reload, but both gestures are switched off below.
        // Only loadItemDatas turns load-more back on.
        refresh.setOnRefreshListener(refreshLayout -> mController.loadData());
        // Load-more never fetches anything. It ends the loading state straight away, so the footer
        // does not stay stuck, and then offers the VIP purchase prompt.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
            AlertDialogUtils.showDialogNotVip(mController,"开通VIP查看更多",(dialogInterface, i) -> VipActivity.jumpTo2Me()).show();
        });
        refresh.setEnableLoadMore(false);
        refresh.setEnableRefresh(false);

        // 购买
        coommodityDetailAdpater.fl_go2taobao_detail.setOnClickListener(view -> mController.go2TaobaoDetail());
        //如何获取视频
        coommodityDetailAdpater.click_get_video_detail.setOnClickListener(view -> {
            Intent intent = new Intent(mController, WebViewActivity.class);
            intent.putExtra("url", Api.URL_PUBLIC_AWARDS);
            mController.startActivity(intent);
        });
    }

    /**
     * Copies string fields from the goods map into the adapter's header. A missing key yields
     * null, which is handed to the setter unchanged.
     */
    public void loadData(Map<String, String> goods) {
        String commodityName = goods.get("commodityName");
        coommodityDetailAdpater.setTitle(commodityName);
        String vipMoney = goods.get("vipMoney");
        coommodityDetailAdpater.setTextCommission(vipMoney);
        String vipRatio = goods.get("vipRatio");
        coommodityDetailAdpater.setTextVipRatio(vipRatio);
        String commodityMoney = goods.get("commodityMoney");
        coommodityDetailAdpater.setText_price(commodityMoney);
        String commodityDetail = goods.get("commodityDetail");
        // The raw commodityDetail markup is turned into a page by the controller's getHtmlData and
        // loaded into the adapter as utf-8 HTML.
        String newContent = mController.getHtmlData(commodityDetail);
        Timber.e(newContent);
        coommodityDetailAdpater.loadDataWithBaseURL(newContent, "text/html", "utf-8");
        String merchantName = goods.get("merchantName");
        coommodityDetailAdpater.setMerchantName(merchantName);
        coommodityDetailAdpater.isDisableGetVideo(goods);
        String entityApplyStatus = goods.get("entityApplyStatus");
        coommodityDetailAdpater.isDisableGetGoods(entityApplyStatus);
        String merchantLogo = goods.get("merchantLogo");
        coommodityDetailAdpater.loadMerchantLogo(merchantLogo);
        String jsonArray = goods.get("commodityImg");
        // 设置banner
        String[] jsonArrayImages = JSON.parseObject(jsonArray, String[].class);
        coommodityDetailAdpater.loadBanner(jsonArrayImages);
        // Header buttons are routed to this view's onClick, which dispatches by view id.
        coommodityDetailAdpater.setOnClickListener(this);
        //点击事件
        CommodityDetailView self = this;
        // The position indexes the adapter's current data list. An item with a non-empty video URL
        // opens the player with that URL and its share URL; a null item or an empty URL shows an
        // error message instead.
        coommodityDetailAdpater.setOnItemClickListener((adapter, view, position) -> {
            HotVideo hotVideo = (HotVideo) self.coommodityDetailAdpater.getData().get(position);
            if (hotVideo != null && !TextUtils.isEmpty(hotVideo.getVideoUrl())) {
                Intent intent = new Intent(mController, PlayerActivity.class);
                intent.putExtra("url", hotVideo.getVideoUrl());
                intent.putExtra("douyYinUrl", hotVideo.getShareUrl());
                mController.startActivity(intent);
            } else {
                showErrorMessage("视频解析失败~");
            }
        });
        coommodityDetailAdpater.setInfos(goods);

        //如果店铺id为0，隐藏店铺详情
        if (!goods.containsKey("merchantId") || TextUtils.equals("0", goods.get("merchantId"))) {
            coommodityDetailAdpater.store_view.getLayoutParams().height = 0;
        }
    }

    public void emptyChart() {
        coommodityDetailAdpater.setEmptyChart();
    }

    /**
     * Splits the beans into parallel label and sales lists, then plots sales against the list
     * index. For example, sales 5, 8, 3 become entries (0,5), (1,8), (2,3), and timeList supplies
     * the matching x labels.
     */
    public void initChartData(List<CommodityChartBean> commodityChartBeans) {
        List<String> timeList = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for (CommodityChartBean commodityChartBean : commodityChartBeans) {
            timeList.add(commodityChartBean.getTimestr());
            values.add(commodityChartBean.getSales());
        }

        // A single data set is built here, with a 2px line, a filled area, no drawn circles or
        // values, and a vertical-only highlight line.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> values1 = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            values1.add(new Entry(i, values.get(i)));
        }

        LineDataSet d1 = new LineDataSet(values1, "commodityChart");
        d1.setAxisDependency(YAxis.AxisDependency.LEFT);
        d1.setLineWidth(2f);
        d1.setCircleRadius(4f);
        d1.setDrawCircles(false);
        d1.setDrawFilled(true);
        d1.setDrawValues(false);
        d1.setHighlightLineWidth(1f);
        d1.setDrawHighlightIndicators(true);
        d1.setDrawHorizontalHighlightIndicator(false);
        d1.setHighLightColor(mController.getResources().getColor(R.color.color_ff5d5a));
        d1.setFillDrawable(ContextCompat.getDrawable(mController, R.drawable.chart_fade));
        int colorOpaque = mController.getResources().getColor(R.color.color_ff5d5a);
        d1.setColor(colorOpaque);
        d1.setCircleColor(colorOpaque);
        dataSets.add(d1);
        // A newly created LineDataSet starts in LINEAR mode, so this toggle always leaves the
        // single set in CUBIC_BEZIER mode, which draws a smooth curve.
        for (ILineDataSet iSet : dataSets) {
            LineDataSet set = (LineDataSet) iSet;
            set.setMode(set.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                    ? LineDataSet.Mode.LINEAR
                    : LineDataSet.Mode.CUBIC_BEZIER);
        }
        coommodityDetailAdpater.refreshChart();
        coommodityDetailAdpater.setTimeList(timeList);
        LineData data = new LineData(dataSets);
        // Collections.max needs at least one value and throws on an empty list, so this method
        // requires a non-empty input. With sales 5, 8, 3, the value 8 is passed alongside the
        // data.
        coommodityDetailAdpater.setShopChartData(data, Collections.max(values));
        coommodityDetailAdpater.refreshChart();
    }

    @SuppressWarnings("all")
    @Override
    public void onClick(View view) {
        // Each recognised header id forwards to one controller action, and any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.get_res: {
                mController.getRes();
                break;
            }
            case R.id.copy_url:
                mController.copyUrl();
                break;
            case R.id.get_goods:
                mController.getGoods();
                break;
            case R.id.banner: {
                //大图预览
                mController.showBigPhoto(coommodityDetailAdpater.getCurPhoto());
                break;
            }
            case R.id.go_to_store_info: {
                mController.go2StoreInfo();
                break;
            }
            case R.id.get_video:
                mController.getVideo();
                break;
        }
    }

    /**
     * Builds a new demotion dialog on each call, appending tips to the fixed message. The contact
     * button dismisses the dialog before opening customer service.
     */
    public void showLowVip(String tips) {
        CommodityDetailView self = this;
        lowVip = AlertDialogUtils.showDialogWithUserAgreement(mController,
                "降级提醒",
                "您的账号因为违规操作被管理员做了降级处理，当前账号无法申请" + tips,
                "哪些行为会造成用户降级？降级的用户有哪些权益详情可见",
                "联系客服",
                "我已知晓",
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    self.mController.goToWxServices();
                },
                (dialogInterface, i) -> dialogInterface.dismiss());
        lowVip.show();
    }

    /**
     * Shows the refusal reason as the body. The appeal button dismisses the dialog and then opens
     * customer service, while the other button only dismisses.
     */
    public void showGetGoodsFailed(String refusal) {
        CommodityDetailView self = this;
        getGoodsFaild = AlertDialogUtils.showDialogCommon(mController, "拒绝理由", refusal, "如果您对运营拒绝理由有异议可通过客服进行申诉很抱歉给您带来不便！", "进行申诉", "我已知晓", (dialog, which) -> {
            dialog.dismiss();
            self.mController.goToWxServices();
        }, (dialog, which) -> dialog.dismiss());
        getGoodsFaild.show();
    }

    /**
     * The left button only dismisses. The right button dismisses and then calls getGoodsEnjoy,
     * which is the only path to the actual request.
     */
    public void showGetGoodDialog() {
        CommodityDetailView self = this;
        getGoodsDialog = AlertDialogUtils.showDialogWithUserAgreement(mController, "申请实物",
                "样品无需寄回，收到实物2日内 拍摄相关的视频附带对应商品到 您绑定的抖音账号",
                "领取后不发布相关视频及链接后续会影响你领取其他样品机会，详细可见"
                , "暂不申请",
                "确定申请", (dialog, which) -> {
                    dialog.dismiss();
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    self.mController.getGoodsEnjoy();
                });
        // Hides the dialog's description line so only the main message and the agreement text
        // remain.
        View viewById = getGoodsDialog.findViewById(R.id.tv_alert_desc);
        viewById.setVisibility(View.GONE);
        getGoodsDialog.show();
    }

    /**
     * The confirm button calls getResAffirm. The button texts are replaced after the dialog is
     * built, so the labels set here override the utility's defaults.
     */
    public void showAffirmCopyDialog() {
        AlertDialog dialog = AlertDialogUtils.showDialogLogout(mController, "确认获取素材", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mController.getResAffirm();
            }
        });
        ((TextView)dialog.findViewById(R.id.btn_alert_cancel)).setText("暂不获取");
        ((TextView)dialog.findViewById(R.id.btn_alert_ok)).setText("确认获取");
    }


    /**
     * The same progress dialog is handed to the controller, which is expected to drive its
     * progress while the file at downloadUrl is saved to downloadPath.
     */
    public void showDownloadDialog(String downloadUrl, String downloadPath) {
        if (commonProgressDialog == null) {
            commonProgressDialog = new CommonProgressDialog(mController);
        }
        commonProgressDialog.show();
        mController.startDownload(downloadUrl, downloadPath, commonProgressDialog);
    }

    /**
     * The share text in pan is written into the content view after the dialog is shown. One button
     * calls dontUseBaiduPan and the other copies the link.
     */
    public void showResDisplayDialog(String pan) {
        CommodityDetailView self = this;
        showResDisplayDialog = AlertDialogUtils.showDialogWithUserAgreement(mController,
                "复制这段内容后打开百度网盘手 机App，操作更方便哦",
                (dialogInterface, i) -> self.mController.dontUseBaiduPan(),
                (dialogInterface, i) -> self.mController.copyUrlFromBaiDu());
        showResDisplayDialog.show();
        TextView tvContent = showResDisplayDialog.findViewById(R.id.tv_alert_content);
        tvContent.setText(pan);
    }

    /**
     * Wires three callbacks: cancel only dismisses, continue resumes the download, and the
     * checkbox state is saved on every toggle through save4GContinueSetting.
     */
    public void show4GTipsDialog() {
        AlertDialogUtils.showDialogNetTips(mController, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mController.continueDownload();
            }
        }, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                mController.save4GContinueSetting(b);
            }
        });
    }

    /**
     * Rebuilds the error dialog for each cause and replaces the previous reference in
     * alertDialog1.
     */
    public void showServerErrorDialog(String cause) {
        alertDialog1 = AlertDialogUtils.showDialogNetUnusual(mController, cause, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog1.show();
    }

    /**
     * Replaces the whole list with hotVideos. A non-empty list shows the section title and, for
     * guests or non-VIP users, enables load-more so that reaching the end triggers the VIP prompt.
     * A null or empty list hides the title and disables load-more.
     */
    public void loadItemDatas(List<HotVideo> hotVideos) {
        coommodityDetailAdpater.setNewData(hotVideos);
        if (hotVideos != null && hotVideos.size() > 0) {
            coommodityDetailAdpater.boom_video_title.setVisibility(View.VISIBLE);
            // 未登录或非VIP用户开启加载更多
            if (!UserUtils.isLogin() || !UserUtils.isVip()) {
                refresh.setEnableLoadMore(true);
            }
        } else {
            coommodityDetailAdpater.boom_video_title.setVisibility(View.GONE);
            refresh.setEnableLoadMore(false);
        }
    }

    /**
     * An empty result only hides the section title; the list contents are left to loadItemDatas.
     */
    public void showEmptyList() {
        hideBoomViewTitle();
    }

    public void showBoomViewTitle() {
        coommodityDetailAdpater.boom_video_title.setVisibility(View.VISIBLE);
    }

    public void hideBoomViewTitle() {
        coommodityDetailAdpater.boom_video_title.setVisibility(View.GONE);
    }

    /**
     * Shows the video list with a free button on the left and a paid button on the right, whose
     * label is the price prefixed with the currency sign.
     */
    public void showDownloadListDialog(String payMoney, final List<Map<String, String>> videoList, final Map<String, String> commodityMap) {
        AlertDialog dialog = AlertDialogUtils.showCommodityDownload(mController,
                "视频领取",
                videoList,
                "￥" + payMoney + "付费视频",
                "获取免费视频",
                (dialog1, which) -> {
                    dialog1.dismiss();
                    mController.freeGet();
                },
                (dialog1, which) -> {
                    dialog1.dismiss();
                    mController.payGet();
                }, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Each row is a string map. Tapping its publish-state view opens the
                        // review detail, and tapping anywhere else starts a download only when
                        // videoComplete is "1".
                        Map<String, String> videoInfo = (Map<String, String>) adapter.getData().get(position);
                        if (view.getId() == R.id.tv_pub_state) {
                            // 查看发布
                            mController.go2ReviewDetail(videoInfo);
                        } else {
                            if (TextUtils.equals(videoInfo.get("videoComplete"), "1")) {
                                mController.beginDownload(videoInfo.get("videoUrl"),videoInfo.get("videoId"));
                                mController.downloadVideoStart();
                            }
                        }
                    }
                });
        // When the commodity's videoComplete is "0", both buttons are greyed out. Otherwise, VIP
        // users get a per-button check, and non-VIP users keep both buttons as built.
        if (TextUtils.equals(commodityMap.get("videoComplete"), "0")) {
            setDisplay(dialog.findViewById(R.id.btn_alert_cancel));
            setDisplay(dialog.findViewById(R.id.btn_alert_ok));
        } else {
            if (UserUtils.isVip()) {
                String videoInventoryFree = commodityMap.get("videoInventoryFree");
                String videoInventoryPay = commodityMap.get("videoInventoryPay");
                // Both inventory strings must parse as integers. A null or non-numeric value makes
                // parseInt throw. A count of 0 disables only its own button, so free "3" with paid
                // "0" leaves only free enabled.
                int videoInventoryPay1 = Integer.parseInt(videoInventoryPay);
                int videoInventoryFree1 = Integer.parseInt(videoInventoryFree);
                Button free = dialog.findViewById(R.id.btn_alert_cancel);
                Button order = dialog.findViewById(R.id.btn_alert_ok);
                if (videoInventoryPay1 == 0)
                    setDisplay(order);
                if (videoInventoryFree1 == 0)
                    setDisplay(free);
            }
        }
    }

    /**
     * Confirmation step before a free video. Only the right button proceeds, calling
     * enterGetVideoFree after dismissing.
     */
    public void showEnterGetVideo() {
        CommodityDetailView self = this;
        AlertDialogUtils.showDialogWithUserAgreement(mController,
                "获取视频",
                "获取后您必须2日内在您绑定的抖音账号上发布该视频并附带对应购买链接",
                "三次领取不按照要求发布视频，会影响到你等级哦，详情可见",
                "暂不获取",
                "确定获取",
                (dialog, which) -> dialog.dismiss(), (dialog, which) -> {
                    dialog.dismiss();
                    self.mController.enterGetVideoFree();
                }).show();
    }

    /**
     * The left button dismisses and may follow up with the add-service dialog, and the right
     * button dismisses and opens the VIP page.
     */
    public void showPayVipTips(int vipCommission, String days, String hours, String minutes) {
        AlertDialogUtils.showDialogNewVipTimeout(vipCommission, days, hours, minutes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                showAddSevicesDialog();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                VipActivity.jumpTo2Me();
            }
        });
    }

    /**
     * Shows the add-service dialog only when a settings object is cached under "settings" and its
     * zblqPop value equals "1"; in every other case nothing is shown.
     */
    private void showAddSevicesDialog() {
        if (MemoryCacheDou.containsKey("settings")) {
            SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
            if (TextUtils.equals("1", settingBean.getZblqPop())) {
                CommodityDetailView self = this;
                AlertDialogUtils.showDialogAddService(mController, (dialog, which) -> {
                    self.mController.goToWxServices();
                });
            }
        }
    }


    /**
     * Entry dialog for the first video request. Its two image buttons call freeGet or payGet by
     * view id.
     */
    public void showFirstRequestDialog(Map<String, String> commodityMap) {
        String payMoneyStr = commodityMap.get("payMoney");
        AlertDialog commodityDialog = AlertDialogUtils.showDialogFirstVideoDialog(
                "获取视频",
                "付费视频更精彩，物超所值！",
                "免费获取",
                "￥" + payMoneyStr + "付费视频",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_free: {
                                //免费获取
                                mController.freeGet();
                                break;
                            }
                            case R.id.iv_pay: {
                                //付费获取
                                mController.payGet();
                                break;
                            }
                        }
                    }
                });
        // VIP users have each option greyed out when its inventory is 0, with the same parseInt
        // rule as the download dialog. Non-VIP users never see the paid option because it is
        // removed with GONE.
        if (UserUtils.isVip()) {
            String videoInventoryFree = commodityMap.get("videoInventoryFree");
            String videoInventoryPay = commodityMap.get("videoInventoryPay");
            int videoInventoryPay1 = Integer.parseInt(videoInventoryPay);
            int videoInventoryFree1 = Integer.parseInt(videoInventoryFree);
            Button free = commodityDialog.findViewById(R.id.iv_free);
            Button order = commodityDialog.findViewById(R.id.iv_pay);
            if (videoInventoryPay1 == 0)
                setDisplay(order);
            if (videoInventoryFree1 == 0)
                setDisplay(free);
        } else {
            commodityDialog.findViewById(R.id.iv_pay).setVisibility(View.GONE);
        }
    }

    /**
     * Greys a button out instead of hiding it: a transparent background, a light text colour, and
     * clicks disabled.
     */
    private void setDisplay(Button free) {
        free.setBackgroundColor(Color.TRANSPARENT);
        free.setEnabled(false);
        free.setTextColor(Color.parseColor("#eeeeee"));
    }

    /**
     * The amount is wrapped in a font colour tag inside the message. Cancel does nothing beyond
     * the dialog's own handling, and confirm calls payGetEnter. The content text is then centred.
     */
    public void showPayGetDialogTips(String money) {
        CommodityDetailView self = this;
        AlertDialog payGetDialog = AlertDialogUtils.showDialogCommon("付费视频", "是否花费<font color=\"#F63E41FF\">￥" + money + "</font>元购买该商品的精品视频，每个付费视频只向一位顾客出售", "取消", "确认购买", (dialog, which) -> {
        }, (dialog, which) -> {
            self.mController.payGetEnter();
        });
        TextView viewById = payGetDialog.findViewById(R.id.tv_alert_content);
        viewById.setGravity(Gravity.CENTER);
    }

    /**
     * On confirm, reads the controller's settingBean. A DouyinAuth value of "0" opens the account
     * authorisation screen, and any other value runs the supplied runnable instead. getDouyinAuth
     * must not return null here, or equals throws.
     */
    public void showBindPop(Runnable runnable) {
        CommodityDetailView self = this;
        AlertDialogUtils.showDialogLogout(mController, "请先绑定抖音账号", (dialogInterface, i) -> {
            boolean isDouyinAuth=mController.settingBean.getDouyinAuth().equals("0");
            if (isDouyinAuth) {
                self.mController.startActivity(new Intent(self.mController, DyAuthActivity.class));
            } else {
                runnable.run();
            }
        });
    }

    /**
     * Shows the current balance s, centred. The recharge button opens the wallet screen, and
     * cancel has an empty handler.
     */
    public void payFaild(String s) {
        CommodityDetailView self = this;
        AlertDialog payFaildDialog = AlertDialogUtils.showDialogCommon(
                "余额不足",
                "当前账户余额：¥" + s,
                "取消",
                "立即充值",
                (dialog, which) -> {
                }, (dialog, which) -> {
                    self.mController.go2MyWalletActivity();
                });
        TextView viewById = payFaildDialog.findViewById(R.id.tv_alert_content);
        viewById.setGravity(Gravity.CENTER);
    }
}
