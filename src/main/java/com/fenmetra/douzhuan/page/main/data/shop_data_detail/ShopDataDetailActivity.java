/*
 * Controller for a shop detail screen. initData reads the MarketListBean passed under the
 * "shop_detail" intent extra, shows it, and requests chart data for the current time. The
 * response's counts go straight to the view. Its chart list becomes one filled line of 25 points,
 * handed over with the list's largest value.
 */
package com.fenmetra.douzhuan.page.main.data.shop_data_detail;

import androidx.core.content.ContextCompat;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.MarketBean;
import com.fenmetra.douzhuan.entity.ShopDetailChartBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopDataDetailActivity extends BaseController<ShopDataDetailView> {
	
	private MarketBean.MarketListBean bean;
	
	@Override
	protected void initData() {
		bean = (MarketBean.MarketListBean) getIntent().getSerializableExtra("shop_detail");
		view.initShopData(bean);
		getChartData(CommonUtils.getCurrentTime());
	}
	
	public void getChartData(String searchDate) {
		// Relies on the bean field's ids, so it is only valid after initData has set that field.
		Model.getShopDetailChart(bean.getTbUid(), bean.getItemId(), searchDate)
				.compose(bindToLifecycle())
				.subscribe(new ApiCallback<ShopDetailChartBean>() {
					@Override
					public void onResult(ShopDetailChartBean bean) {
						// The parameter shadows the bean field, so bean here is the response, not
						// the shop.
						view.setShopNum(bean.getDateCount() , bean.getTotalCount());
						initShopData(bean.getChart());
					}
				});
	}
	
	public void initShopData(List<Integer> values) {
		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		ArrayList<Entry> values1 = new ArrayList<>();
		// values must hold at least 25 items, or get throws IndexOutOfBoundsException. Item i
		// becomes the point (i, value), so x runs 0 to 24 and items past index 24 are not plotted.
		for (int i = 0; i < 25; i++) {
			values1.add(new Entry(i, values.get(i)));
		}
		LineDataSet d1 = new LineDataSet(values1, "DataSet1");
		d1.setAxisDependency(YAxis.AxisDependency.LEFT);
		d1.setLineWidth(2f);
		d1.setCircleRadius(4f);
		d1.setDrawCircles(false);
		d1.setDrawFilled(true);
		d1.setDrawValues(false);
		d1.setHighlightLineWidth(1f);
		d1.setDrawHighlightIndicators(true);
		d1.setDrawHorizontalHighlightIndicator(false);
		d1.setHighLightColor(getResources().getColor(R.color.color_ff5d5a));
		d1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.chart_fade));
		int color = getResources().getColor(R.color.color_ff5d5a);
		d1.setColor(color);
		d1.setCircleColor(color);
		dataSets.add(d1);
		// Toggle each data set between linear and cubic-bezier drawing
		for (ILineDataSet set : dataSets) {
			LineDataSet set1 = ((LineDataSet) set);
			// A fresh LineDataSet starts in LINEAR mode, so with this single set the toggle always
			// yields CUBIC_BEZIER.
			set1.setMode((set1.getMode() == LineDataSet.Mode.CUBIC_BEZIER)
					? LineDataSet.Mode.LINEAR
					: LineDataSet.Mode.CUBIC_BEZIER);
		}
		
		view.refreshChart();
		LineData data = new LineData(dataSets);
		// The max covers the whole list, including any item past index 24 that is not drawn; an
		// empty list would already have failed in the loop above.
		view.setShopChartData(data, Collections.max(values));
		view.refreshChart();
	}
}
