/*
 * Shows a product detail page as a list. One inflated header holds the product facts, the image
 * banner, the action buttons and a sales line chart, and the rows below it show HotVideo items
 * with title, user name, like count, a round avatar and a cover. The constructor inflates the
 * header and binds its views, so every setter that writes to header fields depends on that
 * constructor having run. The owning screen fills the header through setTitle, setInfos,
 * loadBanner, the status methods and the chart methods, and it receives clicks through one
 * listener given to setOnClickListener. Chart x labels are read from the list passed to
 * setTimeList, so that list must be set before the chart draws data.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.entity.HotVideo;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.widget.CustomPopWindow;
import com.fenmetra.douzhuan.widget.ShopMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoommodityDetailAdpater extends BaseQuickAdapter<HotVideo, BaseViewHolder> {
    /**
     * These fields belong to the header view, not to the rows; ButterKnife fills them in
     * initHeader, and each lookup fails if the header layout lacks that id.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text_commission)
    TextView text_commission;
    @BindView(R.id.text_commission_)
    TextView text_commission_;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_merchant_name)
    TextView text_merchant_name;
    @BindView(R.id.get_video)
    TextView get_video;
    @BindView(R.id.get_goods)
    TextView get_goods;
    @BindView(R.id.store_icon)
    ImageView store_icon;
    @BindView(R.id.fl_go2taobao_detail)
    FrameLayout fl_go2taobao_detail;
    @BindView(R.id.banner)
    XBanner xBanner;
    @BindView(R.id.xbanner_text)
    TextView xbanner_text;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_promote)
    TextView tv_promote;
    @BindView(R.id.coupon_price)
    TextView coupon_price;
    @BindView(R.id.rebate_price)
    TextView rebate_price;
    @BindView(R.id.coupon_group)
    View coupon_group;
    @BindView(R.id.store_view)
    View store_view;
    @BindView(R.id.copy_url)
    FrameLayout copy_url;
    @BindView(R.id.get_res)
    TextView get_res;
    @BindView(R.id.tv_refresh_time)
    TextView tvRefreshTime;
    @BindView(R.id.boom_video_title)
    FrameLayout boom_video_title;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.go_to_store_info)
    TextView go_to_store_info;
    @BindView(R.id.click_get_video_detail)
    View click_get_video_detail;

    /**
     * Kept for reading chart colours and sizes; it is the activity passed to the constructor.
     */
    private Context context;
    /**
     * Shared by the header buttons and by banner taps; a banner tap calls it directly, so it must
     * be set before the banner can be tapped.
     */
    private View.OnClickListener onClickListener;
    /**
     * The header view, set once in initHeader and handed out by getInflate.
     */
    private View inflate;
    /**
     * Holds the popup most recently built by showPopListView.
     */
    private CustomPopWindow mListPopWindow;
    /**
     * Source of the x-axis labels: a chart x value of i is shown using timeList.get(i).
     */
    private List<String> timeList;

    /**
     * An empty or missing coupon shows "0" with no currency sign. Missing sales, video, promoter
     * or rebate values print as "null", because Java string concatenation writes a null reference
     * that way.
     */
    public void setInfos(Map<String, String> infos) {
        String coupon_ = infos.get("coupon");
        coupon_price.setText(TextUtils.isEmpty(coupon_) ? "0" : "¥" + coupon_);
        String sales = infos.get("sales");
        tv_sales.setText("月销量  " + sales);
        String grassVideo = infos.get("grassVideo");
        tv_video.setText("种草视频  " + grassVideo);
        String bigGun = infos.get("bigGun");
        tv_promote.setText("推广达人  " + bigGun);
        if (TextUtils.isEmpty("baiduUrl")) {
            if (UserUtils.isVip()) {
                get_res.setEnabled(false);
                get_res.setBackgroundResource(R.drawable.bg_eeeeee_radius16);
            } else {
                get_res.setEnabled(true);
                get_res.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
            }
        } else {
            get_res.setEnabled(true);
            get_res.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
        }
        rebate_price.setText("该商品领取视频后发布视频到抖音最高奖励"+infos.get("rebate") + "元");
    }

    /**
     * The header is built here, so context must be an Activity whose inflater can inflate the
     * header layout; the row list starts empty.
     */
    public CoommodityDetailAdpater(Activity context) {
        super(R.layout.item_boom_video, new ArrayList<>());
        this.context = context;
        initHeader(context);
    }

    /**
     * Binds one HotVideo row: text goes through the holder, the avatar is cropped to a circle, and
     * the cover loads unchanged. Both images use the loader from ImageUtils.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotVideo item) {
        helper.setText(R.id.title, item.getVideoTitle());
        helper.setText(R.id.user_name, item.getUserName());
        helper.setText(R.id.like_count, item.getDiggCount());
        ImageUtils.getDefaultImageLoader().load(item.getUserAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.header_view));
        ImageUtils.getDefaultImageLoader().load(item.getVideoImg()).into((ImageView) helper.getView(R.id.clover));
    }

    /**
     * 加载HeaderView
     */
    private void initHeader(Activity context) {
        // Inflated with no parent; index 0 places it first among the adapter's headers.
        inflate = context.getLayoutInflater().inflate(R.layout.item_commoditydetail_header, null, false);
        this.addHeaderView(inflate, 0);
        // Binding has to come after inflation and before every use of a header field below,
        // because it is what makes this adapter's @BindView fields point into the header.
        ButterKnife.bind(this, inflate);
        // Banner models are the SimpleBannerInfo objects built in loadBanner, and each page loads
        // its model's URL into that page's ImageView.
        xBanner.loadImage((banner, model, view, position) -> {
            ImageView img = (ImageView) view;
            SimpleBannerInfo bannerInfo = (SimpleBannerInfo) model;
            ImageUtils.getDefaultImageLoader().load(bannerInfo.getXBannerUrl()).into(img);
        });
        // Passes xBanner as the clicked view, so the shared listener can tell a banner tap apart
        // from a button click by the view it receives.
        xBanner.setOnItemClickListener((banner, model, view, position) -> {
            onClickListener.onClick(xBanner);
        });
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with the banner; selecting page index 2 of 5 shows
                // "3/5".
                xbanner_text.setText((position + 1) + "/" + xBanner.getRealCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 设置更新时间
        tvRefreshTime.setText(String.format("数据更新时间:%s", CommonUtils.getTimeString(System.currentTimeMillis())));
        // Chart styling reads colours through context, which the constructor assigns before it
        // calls initHeader.
        initChart();

    }

    /**
     * Builds a full-size popup holding the range choices and anchors it below the date label, 20
     * pixels lower.
     */
    private void showPopListView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_list, null);
        //处理popWindow 显示内容
        handleListView(contentView);

        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(tvDate, 0, 20);
    }


    /**
     * Fills the popup's RecyclerView with the three labels from mockData in a vertical list.
     */
    private void handleListView(View contentView) {
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        PopWindowAdapter adapter = new PopWindowAdapter();
        adapter.setData(mockData());
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list on each call, ordered 7, 14 and 30 days.
     */
    private List<String> mockData() {
        List<String> mDatas = new ArrayList<>();
        mDatas.add("近7天");
        mDatas.add("近14天");
        mDatas.add("近30天");
        return mDatas;
    }

    public View getInflate() {
        return inflate;
    }

    public void setTitle(String data) {
        title.setText(data);
    }

    /**
     * Wraps the amount in a font tag and parses it with Html.fromHtml, so markup inside data is
     * parsed as well; for example "12.5" shows as 佣金 ¥12.5.
     */
    public void setTextCommission(String data) {
        String str = "佣金 ¥<font>" + data + "</font>";
        text_commission.setText(Html.fromHtml(str));
    }

    /**
     * For example "30" shows as 提成30%.
     */
    public void setTextVipRatio(String data) {
        text_commission_.setText("提成" + data + "%");
    }

    public void setText_price(String data) {
        text_price.setText("原价¥" + data);
    }

    public void setMerchantName(String data) {
        text_merchant_name.setText(data);
    }

    /**
     * Sets the get-video button from two status strings. When videoComplete is "-1", apply status
     * "0" disables the button for VIP users, and apply status "1" disables it for VIP users only
     * when paid plus free inventory is zero or less. Non-VIP users and videoComplete "0" or "1"
     * get an enabled button. Any combination not matched here leaves the enabled state as it was,
     * but the label is still reset.
     */
    public void isDisableGetVideo(Map<String, String> vMap) {
        String videoApplyStatus = vMap.get("videoApplyStatus");
        String videoComplete = vMap.get("videoComplete");
        if (TextUtils.equals(videoComplete, "-1")) {
            if (TextUtils.equals(videoApplyStatus, "0")) {
                if (UserUtils.isVip()) {
                    get_video.setEnabled(false);
                    get_video.setBackgroundResource(R.drawable.bg_eeeeee_radius16);
                } else {
                    get_video.setEnabled(true);
                    get_video.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
                }
            } else if (TextUtils.equals(videoApplyStatus, "1")) {
                if (UserUtils.isVip()) {
                    String videoInventoryFree = vMap.get("videoInventoryFree");
                    String videoInventoryPay = vMap.get("videoInventoryPay");
                    // For example, pay "2" and free "0" give a total of 2, so the button is
                    // enabled, while "0" and "0" give 0, so it is disabled. A missing or
                    // non-numeric count makes Integer.parseInt throw NumberFormatException.
                    int total = Integer.parseInt(videoInventoryPay) + Integer.parseInt(videoInventoryFree);
                    if (total <= 0) {
                        get_video.setEnabled(false);
                        get_video.setBackgroundResource(R.drawable.bg_eeeeee_radius16);
                    } else {
                        get_video.setEnabled(true);
                        get_video.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
                    }
                } else {
                    get_video.setEnabled(true);
                    get_video.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
                }
            }
        } else if (TextUtils.equals(videoComplete, "0")) {
            get_video.setEnabled(true);
            get_video.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
        } else if (TextUtils.equals(videoComplete, "1")) {
            get_video.setEnabled(true);
            get_video.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
        }
        get_video.setText("领取视频");
    }

    /**
     * Only statuses "2" to "4" change the text and the enabled state. Statuses "0" and "1" change
     * only the background, with "0" greyed for VIP users, and any other status changes nothing.
     */
    public void isDisableGetGoods(String status) {

        if (TextUtils.equals(status, "0")) {
            if (UserUtils.isVip()) {
                get_goods.setBackgroundResource(R.drawable.bg_eeeeee_radius16);
            } else {
                get_goods.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
            }

        } else if (TextUtils.equals(status, "1")) {
            get_goods.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
        } else if (TextUtils.equals(status, "2")) {
            get_goods.setText("实物审核中");
            get_goods.setEnabled(true);
            get_goods.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
        } else if (TextUtils.equals(status, "3")) {
            get_goods.setText("实物申请成功");
            get_goods.setEnabled(true);
            get_goods.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
        } else if (TextUtils.equals(status, "4")) {
            get_goods.setText("实物申请失败");
            get_goods.setEnabled(true);
            get_goods.setBackgroundResource(R.drawable.bg_999999_radius16_circular);
        }
    }

    public void loadMerchantLogo(String logoUrl) {
        // The corner radius is 5 dp converted to pixels with the activity context, while the Glide
        // request is tied to the application context.
        Glide.with(App.getAppContext()).load(logoUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(context, 5)))).into(store_icon);
    }

    /**
     * Wraps each URL in an anonymous SimpleBannerInfo, which the loadImage callback in initHeader
     * reads back through getXBannerUrl.
     */
    public void loadBanner(String[] head_view_imgs_normal) {
        List<SimpleBannerInfo> list = new ArrayList<>();
        for (String str : head_view_imgs_normal) {
            list.add(new SimpleBannerInfo() {
                @Override
                public Object getXBannerUrl() {
                    return str;
                }
            });
        }
        // An empty array leaves the counter text as it was; otherwise it restarts at "1/n".
        if (head_view_imgs_normal != null && head_view_imgs_normal.length > 0) {
            xbanner_text.setText("1/" + head_view_imgs_normal.length);
        }
        xBanner.setBannerData(R.layout.xbanner_item_image, list);
    }

    /**
     * Registers one listener on five header views, and the banner also calls it, so the listener
     * must branch on the view it receives.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        copy_url.setOnClickListener(onClickListener);
        get_res.setOnClickListener(onClickListener);
        get_video.setOnClickListener(onClickListener);
        get_goods.setOnClickListener(onClickListener);
        go_to_store_info.setOnClickListener(onClickListener);
    }

    /**
     * Returns the banner page index as XBanner reports it.
     */
    public int getCurPhoto() {
        return xBanner.getBannerCurrentItem();
    }

    /**
     * Collapses the chart area by setting its height to 0. The cast requires llChart's layout
     * params to be RelativeLayout params; otherwise it throws ClassCastException.
     */
    public void setEmptyChart() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llChart.getLayoutParams();
        layoutParams.height = 0;
        llChart.setLayoutParams(layoutParams);
    }

    /**
     * The left axis is capped at maxValue + 5, so a maximum of 20 gives 25 and leaves room above
     * the highest point. At most 6 x values are visible at once, and both axes animate over 1000
     * ms.
     */
    public void setShopChartData(LineData lineData, int maxValue) {        //控制表格内容
        chart.setData(lineData);
        chart.getAxisLeft().setAxisMaximum(maxValue + 5);
        chart.setVisibleXRangeMaximum(6);
        chart.animateXY(1000, 1000);
    }

    /**
     * Forces a redraw with the chart's current data and settings.
     */
    public void refreshChart() {
        chart.invalidate();
    }

    /**
     * Stores the reference rather than a copy; the x-axis formatter reads it at draw time, so
     * changes made to this list later show on the next redraw.
     */
    public void setTimeList(List<String> mChartTimeList) {
        timeList = mChartTimeList;
    }

    /**
     * Styles the chart once: left axis only, no description or legend, matching text and grid
     * colours on both axes, x labels at the bottom, and a tap marker.
     */
    private void initChart() {
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getXAxis().setTextColor(context.getResources().getColor(R.color.color_2e2e2e));
        chart.getXAxis().setTextSize(11f);
        chart.getAxisLeft().setTextColor(context.getResources().getColor(R.color.color_2e2e2e));
        chart.getAxisLeft().setTextSize(11f);
        chart.getXAxis().setGridLineWidth(1f);
        chart.getXAxis().setGridColor(context.getResources().getColor(R.color.color_chart_bg_line));
        chart.getAxisLeft().setGridLineWidth(1f);
        chart.getAxisLeft().setGridColor(context.getResources().getColor(R.color.color_chart_bg_line));
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // setSpaceTop takes a percentage of the axis range to keep free above the top value.
        chart.getAxisLeft().setSpaceTop(20);
        // A granularity of 1 keeps left-axis labels at whole-number steps.
        chart.getAxisLeft().setGranularity(1f);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                ///设置x轴的值
                String xValue = timeList.get((int) value);
                String[] s = xValue.split("-");
                return s[2];
            }
        });
        chart.getXAxis().setAxisLineWidth(0);
        // Scaling is off, but touch stays on so that tapping a point can show the marker.
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);
        chart.getLegend().setEnabled(false);
        // setChartView links the marker to this chart so it can position itself within the chart's
        // bounds.
        ShopMarkerView shopMarkerView = new ShopMarkerView(context, R.layout.shop_marker_view);
        shopMarkerView.setChartView(chart);
        chart.setMarker(shopMarkerView);
        chart.setPinchZoom(true);
    }

    public void loadDataWithBaseURL(String tag, String tag2, String tag3) {}
}
