/*
 * MPAndroidChart marker that labels the selected value as a loss or a profit and draws itself
 * centred above the touched point.
 */
package com.fenmetra.douzhuan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.fenmetra.douzhuan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.MessageFormat;

@SuppressLint("ViewConstructor")
public class DouPlusMarkerView extends MarkerView {
    private final TextView tvContent = findViewById(R.id.tvContent);

    public DouPlusMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /**
     * Negatives get the loss label, zero and positives the profit label; e.g. -3.5 gives
     * "亏损：-3.5".
     */
    public void setTvContent(Float value) {
        if (0 > value)
            tvContent.setText(MessageFormat.format("亏损：{0}", value));
        else
            tvContent.setText(MessageFormat.format("盈利：{0}", value));
    }

    @Override
    public MPPointF getOffset() {
        // For a 120×40 marker this gives (-60, -40), so the marker's bottom centre sits on the
        // point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
