/*
 * Controller for a DOU+ item's detail screen. It reads the serialized list item from the intent,
 * asks the server for that item's chart data for one day, and draws two 25-point line series
 * through its view. For warnStatus 2 the day is the date part of the item's end time, otherwise it
 * is the current date from CommonUtils. turnSetting caches the item's identifying fields and opens
 * the list screen, and cancelWarning posts the item id on the EventBus once the server accepts.
 * Every method that reads bean expects initData to have set it.
 */
package com.fenmetra.douzhuan.page.main.data.dou_plus_data_detail;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouPlusBean;
import com.fenmetra.douzhuan.entity.DouPlusDetailBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.data.dou_plus_data.DouPlusDataActivity;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * DOU+详情界面
 */
public class DouPlusDetailActivity extends BaseController<DouPlusDetailView> {
    /**
     * Item passed in under the extra dou_plus_detail_bean, and it is null only when that extra is
     * missing.
     */
    private DouPlusBean.DouPlusListBean bean;

    @Override
    protected void initData() {
        bean = (DouPlusBean.DouPlusListBean) getIntent().getSerializableExtra("dou_plus_detail_bean");
        if(bean == null) {
            // finish does not end this method, so the return below is what keeps the null bean
            // from being used.
            finish();
            view.showErrorMessage("数据繁忙,请稍后再试~");
            return;
        }
        view.setWarnStatus(bean.getWarnStatus());
        if(bean != null && bean.getWarnStatus() == 2) {
            // split on a space keeps the text before the first space, so a date-time end time is
            // reduced to its date part, and that same day is shown in the time view.
            getDouPlusDetail(bean.getEndTime().split(" ")[0]);
            view.setTimeView(bean.getEndTime().split(" ")[0]);
        } else {
            getDouPlusDetail(CommonUtils.getCurrentTime());
        }
    }

    public void turnSetting() {
        Map<String,String> map = new HashMap<>();
        map.put("videoId", String.valueOf(bean.getVideoId()));  //视频id
        map.put("dyAutoId", String.valueOf(bean.getDyAutoId()));
        map.put("itemId", bean.getItemId());
        map.put("title", bean.getTitle());
        map.put("cover", bean.getCover());
        // The map is handed over through MemoryCacheDou under add_dou_plus_data, not through
        // intent extras.
        MemoryCacheDou.put("add_dou_plus_data", map);
        startActivity(new Intent(this, DouPlusDataActivity.class));
    }

    public void getDouPlusDetail(String time) {
        Model.getDouPlusDetail(bean.getId(), time).compose(bindToLifecycle()).subscribe(new ApiCallback<DouPlusDetailBean>() {
            @Override
            public void onResult(DouPlusDetailBean result) {
                // The chart is drawn only when both series are non-null and hold at least 25 values.
                // Otherwise, or on error, the no-data state is shown.
                if(result.getPutChart() != null && result.getPutChart().size() >= 25
                        && result.getPubSharePreFeeChart() != null && result.getPubSharePreFeeChart().size() >= 25) {
                    // The commission series goes first and the DOU+ spend series second, the same
                    // order initShopData takes.
                    view.setNum(result.getPubSharePreFeeChart(), result.getPutChart());
                    initShopData(result.getPubSharePreFeeChart(), result.getPutChart());
                } else {
                    view.setChartNoData();
                }
            }

            @Override
            public void onResultError(ResponseInfo responseInfo, Throwable throwable) {
                super.onResultError(responseInfo, throwable);
                view.setChartNoData();
            }
        });
    }

    public void cancelWarning(String time) {
        Model.cancelWarning(bean.getId(), time).compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The id is posted as an Integer under the tag cancel_warning, and only after that
                // is the view updated.
                EventBus.getDefault().post(Integer.valueOf(bean.getId()), "cancel_warning");
                view.cancelWarning();
            }
        });
    }

    /**
     * Builds two line data sets from the first 25 values of each list, using the index 0 to 24 as
     * x, then finds the larger peak of both lists for the left axis. Callers must pass lists of at
     * least 25 values, which getDouPlusDetail checks.
     */
    public void initShopData(List<Float> pub_share_pre_fee, List<Float> put) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> shopValues = new ArrayList<>();
        ArrayList<Entry> putValues = new ArrayList<>();

        // Only indices 0 to 24 are plotted, and any later values still count in the peak search
        // below.
        for(int i = 0; i < 25; i++) {
            shopValues.add(new Entry(i, pub_share_pre_fee.get(i)));
            putValues.add(new Entry(i, put.get(i)));
        }
        // Commission series, drawn as a filled line with a fade drawable.
        LineDataSet d1 = new LineDataSet(shopValues, "佣金收入");
        d1.setAxisDependency(YAxis.AxisDependency.LEFT);
        d1.setLineWidth(2.0f);
        d1.setCircleRadius(4f);
        d1.setDrawCircles(false);
        d1.setDrawFilled(true);
        d1.setDrawValues(false);
        d1.setHighlightLineWidth(1f);
        d1.setDrawHighlightIndicators(true);
        d1.setDrawHorizontalHighlightIndicator(false);
        d1.setHighLightColor(getResources().getColor(R.color.color_ff5d5a));
        d1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.chart_fade));
        d1.setColor(getResources().getColor(R.color.color_ff5d5a));
        d1.setCircleColor(getResources().getColor(R.color.color_ff5d5a));
        dataSets.add(d1);

        // DOU+ spend series, drawn unfilled and dashed further down.
        LineDataSet d2 = new LineDataSet(putValues, "投入DOU+");
        d2.setAxisDependency(YAxis.AxisDependency.LEFT);
        d2.setLineWidth(2.0f);
        d2.setCircleRadius(4f);
        d2.setDrawCircles(false);
        d2.setDrawFilled(false);
        d2.setDrawValues(false);
        d2.setHighlightLineWidth(1f);
        d2.setDrawHighlightIndicators(true);
        d2.setDrawHorizontalHighlightIndicator(false);
        d2.setHighLightColor(getResources().getColor(R.color.color_ff5d5a));
        d2.setColor(getResources().getColor(R.color.color_ff5d5a));
        d2.setCircleColor(getResources().getColor(R.color.color_ff5d5a));
        dataSets.add(d2);

        // A new LineDataSet starts in LINEAR mode, so this toggle switches d1 to a smooth cubic
        // curve.
        d1.setMode(d1.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                ? LineDataSet.Mode.LINEAR
                : LineDataSet.Mode.CUBIC_BEZIER);

        // Dashes 10 long with gaps of 10 and a phase of 0, which sets the spend line apart from
        // the solid commission line.
        d2.enableDashedLine(10f, 10f, 0f);

        LineData shopLineData = new LineData(dataSets);

        // Both running maxima start at 0, so lists holding only negative values give a peak of 0.
        float old_pub_share_pre_fee = 0.0f;
        float old_put = 0.0f;
        // The loop runs over the length of pub_share_pre_fee and reads put at the same index, so
        // put must be at least that long.
        for(int i = 0; i < pub_share_pre_fee.size(); i++) {
            if(Float.compare(old_pub_share_pre_fee, pub_share_pre_fee.get(i)) <= 0) {
                old_pub_share_pre_fee = pub_share_pre_fee.get(i);
            }
            if(Float.compare(old_put, put.get(i)) <= 0) {
                old_put = put.get(i);
            }
        }
        // For example, peaks of 12.5 and 8.0 give old_put 12.5, which the int cast below turns
        // into 12.
        if(Float.compare(old_pub_share_pre_fee, old_put) > 0) {
            old_put = old_pub_share_pre_fee;
        }
        view.setShopChartData(shopLineData, (int) old_put);//两条曲线中的最大值，用于左轴
        view.refreshChart();
    }
}
