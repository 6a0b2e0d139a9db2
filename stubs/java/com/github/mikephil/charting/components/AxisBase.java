/* Stand-in for MPAndroidChart (not served): a small working replacement written from this app's call sites. */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one axis (sizes in dp) and the sums the chart needs: its range, its label values
 * and their text.
 */
public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    protected float spaceTop;
    protected float spaceBottom;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private int gridColor = Color.LTGRAY;
    private float gridLineWidth = 1f;
    private boolean drawAxisLine = true;
    private float axisLineWidth = 1f;
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;
    private ValueFormatter valueFormatter;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setGridLineWidth(float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setAxisLineWidth(float axisLineWidth) {
        this.axisLineWidth = axisLineWidth;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /**
     * Lower end of the axis: the set minimum, else the data minimum less spaceBottom percent of
     * the range.
     */
    public float getMinimum(float dataMin, float dataMax) {
        if (axisMinimum != null) {
            return axisMinimum;
        }
        float top = axisMaximum != null ? axisMaximum : dataMax;
        return dataMin - Math.abs(top - dataMin) * spaceBottom / 100f;
    }

    /**
     * Upper end of the axis: the set maximum, else the data maximum plus spaceTop percent of the
     * range.
     */
    public float getMaximum(float dataMin, float dataMax) {
        if (axisMaximum != null) {
            return axisMaximum;
        }
        float bottom = axisMinimum != null ? axisMinimum : dataMin;
        return dataMax + Math.abs(dataMax - bottom) * spaceTop / 100f;
    }

    /**
     * About six labels between from and to, on a round step of at least the granularity.
     */
    public List<Float> getLabelValues(float from, float to) {
        List<Float> values = new ArrayList<>();
        double raw = (to - from) / 5.0;
        double step = granularity > 0 ? granularity : 1;
        if (raw > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double n = raw / magnitude;
            step = Math.max(step, (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude);
        }
        for (double v = Math.ceil(from / step) * step; v <= to + step * 1e-4; v += step) {
            values.add((float) v + 0f);
        }
        return values;
    }

    public String getLabel(float value) {
        return (valueFormatter != null ? valueFormatter : DEFAULT_FORMATTER).getAxisLabel(value, this);
    }

    public void applyLabelPaint(Paint paint, float density) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize * density);
    }

    public void applyGridPaint(Paint paint, float density) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gridColor);
        paint.setStrokeWidth(gridLineWidth * density);
    }

    /**
     * Sets the paint up for the axis line; false when no line is to be drawn.
     */
    public boolean applyAxisLinePaint(Paint paint, float density) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(axisLineWidth * density);
        return drawAxisLine && axisLineWidth > 0;
    }
}
