package com.fenmetra.douzhuan.page.main.data.shop_data_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.MarketBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.widget.ShopMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.text.SimpleDateFormat;

/**
 * 出单详情：订单商品信息、当日/累计出单数和按小时的出单折线图
 */
public class ShopDataDetailView extends BaseView<ShopDataDetailActivity> {

    @BindView(R.id.shop_detail_top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv_shop_cover)
    ImageView ivCover;
    @BindView(R.id.tv_shop_title)
    TextView tvTitle;
    @BindView(R.id.tv_shop_adzone)
    TextView tvAdzone;
    @BindView(R.id.tv_shop_price)
    TextView tvPrice;
    @BindView(R.id.tv_shop_pre_fee)
    TextView tvPreFee;
    @BindView(R.id.tv_shop_date)
    TextView tvDate;
    @BindView(R.id.tv_shop_date_count)
    TextView tvDateCount;
    @BindView(R.id.tv_shop_total_count)
    TextView tvTotalCount;
    @BindView(R.id.shop_chart)
    LineChart chart;

    private String dateFormat = "yyyy-MM-dd";

    @Override
    public int setContentLayout() {
        return R.layout.activity_shop_data_detail;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("出单详情");
        tvDate.setText(CommonUtils.getCurrentTime());
        initChart();
    }

    private void initChart() {
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        //网格
        chart.getXAxis().setTextColor(mController.getResources().getColor(R.color.color_2e2e2e));
        chart.getXAxis().setTextSize(12);
        chart.getAxisLeft().setTextColor(mController.getResources().getColor(R.color.color_2e2e2e));
        chart.getAxisLeft().setTextSize(12);
        chart.getXAxis().setGridLineWidth(1);
        chart.getXAxis().setGridColor(mController.getResources().getColor(R.color.color_chart_bg_line));
        chart.getAxisLeft().setGridLineWidth(1);
        chart.getAxisLeft().setGridColor(mController.getResources().getColor(R.color.color_chart_bg_line));
        //X轴 0-24 点
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(24);
        chart.getXAxis().setAxisLineWidth(0);
        chart.getXAxis().setValueFormatter(new ChartTimeValueFormatter());
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getAxisLeft().setGranularity(1);
        chart.getAxisLeft().setSpaceTop(20f);
        //不允许捏合缩放
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);
        chart.setNoDataText("暂无数据");
        ShopMarkerView markerView = new ShopMarkerView(mController, R.layout.shop_marker_view);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
    }

    public void initShopData(MarketBean.MarketListBean bean) {
        // 隐私模式下不显示商品标题、推广位和图片
        if (!SPUtils.getBooleanValue("is_see_privacy")) {
            tvTitle.setText(bean.getItemTitle());
            tvAdzone.setText(bean.getAdzoneName());
            ImageUtils.getDefaultImageLoader().load("http:" + bean.getItemImg())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mController, 2)))).into(ivCover);
        } else {
            tvTitle.setText(mController.getResources().getString(R.string.privacy_title));
            tvAdzone.setText(mController.getResources().getString(R.string.privacy_ad));
            ImageUtils.getDefaultImageLoader().load(R.mipmap.privacy_image).into(ivCover);
        }
        tvPrice.setText("付款金额：" + bean.getItemPrice() + "元");
        tvPreFee.setText("预估收入：" + bean.getPubSharePreFee() + "元");
    }

    public void setShopNum(int dateCount, int totalCount) {
        tvDateCount.setText(String.valueOf(dateCount));
        tvTotalCount.setText(String.valueOf(totalCount));
    }

    public void refreshChart() {
        chart.invalidate();
    }

    public void setShopChartData(LineData lineData, int max) {
        chart.setData(lineData);
        // 顶部留白，最高点不贴边；一屏显示 6 小时，定位到当前时间附近
        chart.getAxisLeft().setAxisMaximum(max + 5f);
        chart.setVisibleXRangeMaximum(6);
        chart.moveViewToX(Math.max(0, CommonUtils.getCurrentHourTime() - 3));
        chart.animateXY(1000, 1000);
    }

    @OnClick({R.id.tv_shop_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_date:
                showDatePickDialog();
                break;
            default:
                break;
        }
    }

    private void showDatePickDialog() {
        DatePickDialog dialog = new DatePickDialog(mController);
        dialog.setYearLimit(1);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat(dateFormat);
        dialog.setOnSureListener(date -> {
            String str = new SimpleDateFormat(dateFormat).format(date);
            tvDate.setText(str);
            mController.getChartData(str);
        });
        dialog.show();
    }
}
