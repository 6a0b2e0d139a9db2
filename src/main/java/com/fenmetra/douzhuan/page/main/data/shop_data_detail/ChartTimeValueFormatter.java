/*
 * Formats chart values as whole numbers. On the X axis it appends ":00", so 13.7 reads "13:00",
 * while Y-axis labels read just "13".
 */
package com.fenmetra.douzhuan.page.main.data.shop_data_detail;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class ChartTimeValueFormatter extends ValueFormatter {
	private String suffix = ":00";
	
	@Override
	public String getFormattedValue(float value) {
		return (int) value + suffix;
	}
	
	@Override
	public String getAxisLabel(float value, AxisBase axis) {
		if (axis instanceof XAxis) {
			return ((int) value) + suffix;
		} else {
			return String.valueOf((int) value);
		}
	}
}
