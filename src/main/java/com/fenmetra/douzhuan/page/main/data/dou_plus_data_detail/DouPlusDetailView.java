/*
 * Shows a DOU+ detail screen: a per-hour line chart, a monitoring-status label, and income and
 * spend figures for a selected hour, plus a running net total up to that hour. The controller
 * pushes data in through setNum, setShopChartData, setChartNoData and setWarnStatus. Chart taps go
 * through onValueSelected into setSelectNum, which reads the two hourly lists that setNum stored.
 * Picking a date asks the controller to reload that day. Sharing draws an image from a snapshot of
 * the chart area, text, the launcher icon and a QR code for the cached user's share URL, then
 * hands it to ShareDialog.
 */
package com.fenmetra.douzhuan.page.main.data.dou_plus_data_detail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.page.main.data.shop_data_detail.ChartTimeValueFormatter;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.share.ShareDialog;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.widget.DouPlusMarkerView;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * View half of the screen's MVC pair, with mController as the activity; it also receives chart
 * selection callbacks.
 */
public class DouPlusDetailView extends BaseView<DouPlusDetailActivity> implements OnChartValueSelectedListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.tv_data_status)
    TextView tvDataStatus;
    @BindView(R.id.tv_data_status_with_img)
    TextView tvDataStatusWithImg;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;

    private String dateFormat = "yyyy-MM-dd";
    /**
     * Hourly income values, where index 0 is hour 0; setNum replaces the reference and
     * setSelectNum and onValueSelected index into it by hour.
     */
    private List<Float> pubSharePreFeeChart = new ArrayList<>();
    /**
     * Hourly spend values, indexed the same way as pubSharePreFeeChart; both lists must be at
     * least as long as the largest position read.
     */
    private List<Float> putChart = new ArrayList<>();
    /**
     * Marker drawn at the highlighted point; onValueSelected writes the net value for that hour
     * into it.
     */
    private DouPlusMarkerView mv;


    @Override
    public int setContentLayout() {
        return R.layout.activity_dou_plus_detail;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("DOU+详情页");
        // The right-hand text button opens the controller's turnSetting flow.
        Button button = topbar.addRightTextButton("投放记录", R.id.xbanner_pointId);
        button.setTextColor(mController.getResources().getColor(R.color.color_343434));
        button.setTextSize(17);
        button.setOnClickListener(v -> mController.turnSetting());
        // The date label starts at CommonUtils.getCurrentTime(); setTimeView and the date picker
        // overwrite it later.
        tvDate.setText(CommonUtils.getCurrentTime());
        initChart();
    }

    /**
     * Status 3 swaps to the tappable label with an image, whose click offers to cancel the
     * warning; 1 and 2 use the plain label; any other value leaves both labels as they are.
     */
    public void setWarnStatus(int warnStatus) {
        switch (warnStatus) {
            case 3:
                tvDataStatus.setVisibility(View.GONE);
                tvDataStatusWithImg.setVisibility(View.VISIBLE);
                tvDataStatusWithImg.setText("监控警告");
                break;
            case 1:
                tvDataStatus.setVisibility(View.VISIBLE);
                tvDataStatusWithImg.setVisibility(View.GONE);
                tvDataStatus.setText("数据监控中");
                break;
            case 2:
                tvDataStatus.setVisibility(View.VISIBLE);
                tvDataStatusWithImg.setVisibility(View.GONE);
                tvDataStatus.setText("已结束");
                break;
        }
    }

    /**
     * Configures the chart once, from onCreated: no right axis, no legend, no description, no
     * pinch zoom, and an x range fixed to 0 to 25 so each x unit is one hour.
     */
    private void initChart() {
        chart.setOnChartValueSelectedListener(this);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        //网格
        chart.getXAxis().setTextColor(mController.getResources().getColor(R.color.color_2e2e2e));
        chart.getXAxis().setTextSize(12);
        chart.getAxisLeft().setTextColor(mController.getResources().getColor(R.color.color_2e2e2e));
        chart.getAxisLeft().setTextSize(12);
        chart.getXAxis().setGridLineWidth(1);
        chart.getXAxis().setGridColor(mController.getResources().getColor(R.color.color_chart_bg_line));
        chart.getAxisLeft().setGridLineWidth(1);
        chart.getAxisLeft().setGridColor(mController.getResources().getColor(R.color.color_chart_bg_line));
        //X轴
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getAxisLeft().setSpaceTop(20f);
        //坐标轴
        chart.getAxisLeft().setGranularity(1);
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(25);
        chart.getAxisLeft().setAxisMinimum(0);
        // ChartTimeValueFormatter turns each x value into its axis label.
        chart.getXAxis().setValueFormatter(new ChartTimeValueFormatter());
        chart.getXAxis().setAxisLineWidth(0);
        //不允许捏合缩放
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);


        // 不显示图例
        chart.getLegend().setEnabled(false);
        //当前时间定位
        if (CommonUtils.getCurrentHourTime() >= 6) {
            // If the hour is 6 or later, the view scrolls so the current hour sits near the right
            // of the window, e.g. hour 14 moves to x 11. The move is posted 100 ms later on this
            // thread's looper, so it runs after initChart returns.
            new Handler().postDelayed(() -> chart.moveViewToX(CommonUtils.getCurrentHourTime() - 3), 100);
        }
        // One marker instance is created here and reused for every highlight.
        mv = new DouPlusMarkerView(mController, R.layout.dou_plus_marker_view);
        mv.setChartView(chart);

        chart.setMarker(mv);
    }

    public void refreshChart() {
        chart.invalidate();
    }

    /**
     * Stores the caller's lists (the references, not copies) and at once shows the figures for the
     * current hour.
     */
    public void setNum(List<Float> pubSharePreFeeChart, List<Float> putChart) {
        this.pubSharePreFeeChart = pubSharePreFeeChart;
        this.putChart = putChart;
        setSelectNum(CommonUtils.getCurrentHourTime());
    }

    /**
     * Shows the in and out values at position, then sums both lists from index 0 to position
     * inclusive and shows in minus out to two decimals. Example: in [2, 3, 5], out [1, 1, 1],
     * position 1 gives 5 − 2, shown as "3.00".
     */
    private void setSelectNum(int position) {
        tvOut.setText(String.valueOf(putChart.get(position)));
        tvIn.setText(String.valueOf(pubSharePreFeeChart.get(position)));
        float inTotal = 0, outTotal = 0;
        for (int i = 0; i < position + 1; i++) {
            inTotal += pubSharePreFeeChart.get(i);
            outTotal += putChart.get(i);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        tvMoneyNum.setText(String.valueOf(df.format(inTotal - outTotal)));
    }

    /**
     * Resets the status to the plain "monitoring" label, the same display as setWarnStatus(1).
     */
    public void cancelWarning() {
        tvDataStatus.setVisibility(View.VISIBLE);
        tvDataStatusWithImg.setVisibility(View.GONE);
        tvDataStatus.setText("数据监控中");
    }

    /**
     * Clears the chart so its no-data text shows, and hides sharing because there is nothing to
     * capture.
     */
    public void setChartNoData() {
        chart.setNoDataText("暂无数据");
        chart.clear();
        tvShare.setVisibility(View.GONE);
    }

    /**
     * Shows the share action, sets the data and highlights the current hour in dataset 0. It adds
     * 5 of headroom to yMax (20 becomes 25) and limits the visible window to 6 hours.
     */
    public void setShopChartData(LineData lineData, int yMax) {
        tvShare.setVisibility(View.VISIBLE);
        chart.setData(lineData);
        chart.highlightValue(CommonUtils.getCurrentHourTime(), 0);
        chart.getAxisLeft().setAxisMaximum(yMax + 5f);
        chart.setVisibleXRangeMaximum(6);
        chart.animateXY(1000, 1000);
    }

    /**
     * All three bound clickable views route here through the generated binding.
     */
    @OnClick({R.id.tv_share, R.id.tv_data_status_with_img, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data_status_with_img:
                // Confirming the dialog passes the date text currently shown to the controller's
                // cancelWarning.
                AlertDialogUtils.showDialogCancelWarning(mController, (dialog, which) -> mController.cancelWarning(tvDate.getText().toString())).show();
                break;
            case R.id.tv_share:
                // The share label is transparent while the share image is built and shown, and
                // opaque again once ShareDialog.shareBitmapPreview returns.
                tvShare.setAlpha(0);
                ShareDialog.shareBitmapPreview(getShareBitmap(), "", "");
                tvShare.setAlpha(1);
                break;
            case R.id.tv_date:
                // The arrow flips up while the picker is open; the picker's cancel and confirm
                // handlers flip it back down.
                setDateArrow(true);
                showDatePickDialog(DateType.TYPE_YMD);
                break;

        }
    }

    /**
     * Builds the share image on one canvas. The chart snapshot sets the size, a gradient fills the
     * background, and each text or image block is placed by translating the canvas to its origin
     * and then translating back.
     */
    private Bitmap getShareBitmap() {
        Bitmap chartBitmap = viewShot(llChart);
        Timber.e("chartBitmap.getWidth()=%s", chartBitmap.getWidth());
        //以488px宽为基准的缩放比例
        float scale = chartBitmap.getWidth() / 488F * 1;
        // Adds a 46-unit margin on each side around the chart; at scale 2 that is 184 px, so the
        // width is 1160. The height adds 382 units for header and footer.
        int backgroundWidth = Math.round(46 * 2 * scale) + chartBitmap.getWidth();
        Timber.e("bottomWidth=%s", backgroundWidth);
        int backgroundHeight = Math.round(191 * 2 * scale) + chartBitmap.getHeight();
        Timber.e("bottomHeight=%s", backgroundHeight);

        Bitmap bitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bitmap);
        //抗锯齿
        canvasTemp.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //背景颜色
        int[] color = new int[2];
        color[0] = Color.parseColor("#F7474A");
        color[1] = Color.parseColor("#F8585A");
        LinearGradient backGradient = new LinearGradient(0, 0, backgroundWidth, backgroundHeight, color, null,
                Shader.TileMode.MIRROR);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(backGradient);
        canvasTemp.drawRect(0, 0, backgroundWidth, backgroundHeight, paint);

        //顶部标题
        canvasTemp.translate(backgroundWidth / 2, Math.round(24 * 2 * scale));
        StaticLayout titleLayout;
        TextPaint titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(Math.round(QMUIDisplayHelper.sp2px(mController, 13) * scale));
        titlePaint.setColor(mController.getResources().getColor(R.color.color_white));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titleLayout = new StaticLayout("分享数据", titlePaint, backgroundWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                false);
        titleLayout.draw(canvasTemp);
        canvasTemp.save();

        //副标题
        canvasTemp.translate(-backgroundWidth / 2, -Math.round(24 * 2 * scale));
        canvasTemp.translate(backgroundWidth / 2, Math.round(54 * 2 * scale));
        StaticLayout subtitleLayout;
        TextPaint subtitlePaint = new TextPaint();
        subtitlePaint.setTextAlign(Paint.Align.CENTER);
        subtitlePaint.setAntiAlias(true);
        subtitlePaint.setTextSize(Math.round(QMUIDisplayHelper.sp2px(mController, 12) * scale));
        subtitlePaint.setColor(mController.getResources().getColor(R.color.color_white));
        subtitleLayout = new StaticLayout("我的收入统计详情", subtitlePaint, backgroundWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                false);
        subtitleLayout.draw(canvasTemp);
        canvasTemp.save();


        Timber.e("leftWidth=%s", Math.round(23 * 2 * scale));
        //背景图
        canvasTemp.translate(-backgroundWidth / 2, -Math.round(54 * 2 * scale));
        Bitmap roundedCornerBitmap = CommonUtils.getRoundedCornerBitmap(chartBitmap, 12);
        canvasTemp.drawBitmap(roundedCornerBitmap, Math.round(23 * 2 * scale), Math.round(90 * 2 * scale), paint);
        //logo
        Bitmap logoBitmap = ((BitmapDrawable) mController.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        // The launcher icon is scaled to 90 by 90 units and placed 230 units below the bottom of
        // the chart.
        Bitmap newLogoBitmap = Bitmap.createScaledBitmap(logoBitmap, Math.round(45 * 2 * scale), Math.round(45 * 2 * scale), true);
        Bitmap logoBitmapWithRound = CommonUtils.getRoundedCornerBitmap(newLogoBitmap, 12);
        canvasTemp.drawBitmap(logoBitmapWithRound, Math.round(23 * 2 * scale), chartBitmap.getHeight() + Math.round(115 * 2 * scale), paint);

        canvasTemp.save();


        canvasTemp.restore();
        //logo 标题
        canvasTemp.translate(Math.round(75 * 2 * scale), chartBitmap.getHeight() + Math.round(121 * scale * 2));
        StaticLayout appNameLayout;
        TextPaint appNamePaint = new TextPaint();
        appNamePaint.setAntiAlias(true);
        appNamePaint.setTextSize(Math.round(QMUIDisplayHelper.sp2px(mController, 10) * scale));
        appNamePaint.setFakeBoldText(true);
        appNamePaint.setColor(mController.getResources().getColor(R.color.color_white));
        appNameLayout = new StaticLayout(mController.getResources().getString(R.string.app_name), appNamePaint, Math.round(120 * 2 * scale), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                false);
        appNameLayout.draw(canvasTemp);
        canvasTemp.save();

        //logo 描述
        canvasTemp.translate(0, Math.round(22 * 2 * scale));
        StaticLayout sloganLayout;
        TextPaint sloganPaint = new TextPaint();
        sloganPaint.setAntiAlias(true);
        sloganPaint.setTextSize(Math.round(QMUIDisplayHelper.sp2px(mController, 7) * scale));
        sloganPaint.setColor(mController.getResources().getColor(R.color.color_white));
        sloganLayout = new StaticLayout("高额佣金实时到账", sloganPaint, Math.round(90 * 2 * scale), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                false);
        sloganLayout.draw(canvasTemp);
        canvasTemp.save();

        //小提示
        canvasTemp.translate(-Math.round(75 * 2 * scale), -(chartBitmap.getHeight() + Math.round(121 * scale * 2) + Math.round(22 * 2 * scale)));
        // The hint's layout width is only 22 units, so its text wraps into a narrow column 66
        // units in from the right edge.
        canvasTemp.translate(backgroundWidth - Math.round(33 * 2 * scale), chartBitmap.getHeight() + Math.round(115 * scale * 2));
        StaticLayout scanHintLayout;
        TextPaint scanHintPaint = new TextPaint();
        scanHintPaint.setAntiAlias(true);
        scanHintPaint.setTextSize(Math.round(QMUIDisplayHelper.sp2px(mController, 6) * scale));
        scanHintPaint.setColor(mController.getResources().getColor(R.color.color_white));
        scanHintLayout = new StaticLayout("扫码下APP", scanHintPaint, Math.round(11 * 2 * scale), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                false);
        scanHintLayout.draw(canvasTemp);
        canvasTemp.save();

        //底部二维码
        canvasTemp.translate(-(backgroundWidth - Math.round(33 * 2 * scale)), -(chartBitmap.getHeight() + Math.round(115 * scale * 2)));
        // The QR code's top-left corner sits 200 units in from the right and 152 units up from the
        // bottom, and the code is scaled to a 120-unit square.
        canvasTemp.translate(backgroundWidth - Math.round(100 * scale * 2), backgroundHeight - Math.round(76 * scale * 2));
        // The QR content is Api.URL_SHARE followed by the user id of the "user" entry in
        // MemoryCacheDou.
        Bitmap qrBitmap = CommonUtils.createQRImage(mController, Api.URL_SHARE + MemoryCacheDou.getObject("user", UserBean.class).getUser().getUserId());
        Bitmap newQRBitmap = Bitmap.createScaledBitmap(qrBitmap, Math.round(60 * 2 * scale), Math.round(60 * 2 * scale), true);
        Bitmap qrBitmapWithRound = CommonUtils.getRoundedCornerBitmap(newQRBitmap, 12);
        canvasTemp.drawBitmap(qrBitmapWithRound, 0, 0, paint);
        canvasTemp.save();


        canvasTemp.restore();
        // The whole image gets rounded corners with radius 30.
        return CommonUtils.getRoundedCornerBitmap(bitmap, 15 * 2);
    }

    /**
     * Turns on the view's drawing cache, rebuilds it and returns the cached bitmap of the view as
     * it is currently drawn.
     */
    public Bitmap viewShot(@NonNull View view) {
        view.setDrawingCacheEnabled(true);
        view.invalidate();
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private void setDateArrow(boolean isUp) {
        Drawable nav_up = ContextCompat.getDrawable(mController, isUp ? R.mipmap.arrow_up : R.mipmap.arrow_down);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its natural
        // size first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvDate.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Opens a date picker limited by setYearLimit(1). Confirming formats the date as yyyy-MM-dd,
     * shows it, asks the controller for that day's detail and lowers the arrow. Cancelling only
     * lowers the arrow.
     */
    private void showDatePickDialog(DateType type) {
        DatePickDialog dialog = new DatePickDialog(mController);
        //设置上下年分限制
        dialog.setYearLimit(1);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat(dateFormat);
        //设置选择回调
        dialog.setOnChangeListener(null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(dialog1 -> setDateArrow(false));
        dialog.setOnSureListener(date -> {
            //时间格式化对象
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            String str = format.format(date);
            tvDate.setText(str);

            mController.getDouPlusDetail(str);
            setDateArrow(false);
        });
        dialog.show();
    }

    public void setTimeView(String currentTime) {
        tvDate.setText(currentTime);
    }

    /**
     * The entry's x value is used as the hour index into both lists. The marker shows that hour's
     * income minus spend, and the labels update through setSelectNum.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        int position = (int) e.getX();
        setSelectNum(position);
        mv.setTvContent(pubSharePreFeeChart.get(position) - putChart.get(position));

    }

    /**
     * A cleared selection changes nothing on screen.
     */
    @Override
    public void onNothingSelected() {

    }
}
