/* Stand-in for MPAndroidChart (not served): a small working replacement written from this app's call sites. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws the data sets as lines over a grid, with the left axis and the x axis (bottom) labelled
 * through their formatters. With setVisibleXRangeMaximum only that many x units show and a
 * horizontal drag scrolls; a tap highlights the nearest entry, shows the marker there and tells
 * the listener. The right axis, description and legend are not drawn (the app turns them off).
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float density;
    private final int touchSlop;
    private LineData data;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float visibleXRangeMaximum;
    private float viewLeft = -Float.MAX_VALUE;
    private Highlight highlight;
    private Entry highlighted;
    // Ranges from the last computeRanges(): x of the data, the x window shown, and y.
    private float xMin;
    private float xMax;
    private float viewMin;
    private float viewMax;
    private float yMin;
    private float yMax;
    private float downX;
    private float lastX;
    private boolean panning;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Zooming is not offered; the app turns scaling off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Zooming is not offered; pinch zoom only matters with scaling on.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Shows at most this many x units at a time; the rest is reached by dragging.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /**
     * Scrolls the shown x window to start at xValue (as far as the data allows).
     */
    public void moveViewToX(float xValue) {
        viewLeft = xValue;
        invalidate();
    }

    /**
     * Draws the chart at once; there is no animation.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /**
     * Highlights the entry of data set dataSetIndex nearest to x and tells the listener.
     */
    public void highlightValue(float x, int dataSetIndex) {
        Entry best = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSets().size()) {
            for (Entry e : entriesOf(dataSetIndex)) {
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                    best = e;
                }
            }
        }
        select(best, dataSetIndex);
    }

    private List<Entry> entriesOf(int dataSetIndex) {
        return ((LineDataSet) data.getDataSets().get(dataSetIndex)).getEntries();
    }

    private void select(Entry entry, int dataSetIndex) {
        highlighted = entry;
        highlight = entry == null ? null : new Highlight(entry.getX(), entry.getY(), dataSetIndex);
        if (listener != null) {
            if (entry == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    /**
     * Works out the data ranges and the x window; false when there is nothing to draw.
     */
    private boolean computeRanges() {
        if (data == null) {
            return false;
        }
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            for (Entry e : entriesOf(i)) {
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        if (dataXMin > dataXMax) {
            return false;
        }
        xMin = xAxis.getMinimum(dataXMin, dataXMax);
        xMax = Math.max(xMin, xAxis.getMaximum(dataXMin, dataXMax));
        yMin = axisLeft.getMinimum(dataYMin, dataYMax);
        yMax = axisLeft.getMaximum(dataYMin, dataYMax);
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax == xMin) {
            viewMin = xMin - 0.5f;
            viewMax = xMin + 0.5f;
            return true;
        }
        float range = xMax - xMin;
        if (visibleXRangeMaximum > 0 && visibleXRangeMaximum < range) {
            range = visibleXRangeMaximum;
        }
        viewMin = Math.max(xMin, Math.min(viewLeft, xMax - range));
        viewMax = viewMin + range;
        return true;
    }

    private float toPixelX(float x) {
        return content.left + (x - viewMin) / (viewMax - viewMin) * content.width();
    }

    private float toPixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!computeRanges()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        // Room for the y labels on the left and the x labels below.
        List<Float> yLabels = axisLeft.getLabelValues(yMin, yMax);
        axisLeft.applyLabelPaint(paint, density);
        float yLabelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (float v : yLabels) {
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(axisLeft.getLabel(v)));
            }
        }
        xAxis.applyLabelPaint(paint, density);
        float xLabelHeight = xAxis.isEnabled() ? paint.descent() - paint.ascent() : 0;
        content.set(getPaddingLeft() + yLabelWidth + 10 * density, getPaddingTop() + 10 * density,
                getWidth() - getPaddingRight() - 10 * density,
                getHeight() - getPaddingBottom() - xLabelHeight - 8 * density);

        if (axisLeft.isEnabled()) {
            for (float v : yLabels) {
                float y = toPixelY(v);
                axisLeft.applyGridPaint(paint, density);
                canvas.drawLine(content.left, y, content.right, y, paint);
                axisLeft.applyLabelPaint(paint, density);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getLabel(v), content.left - 5 * density, y + paint.getTextSize() / 3, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
            if (axisLeft.applyAxisLinePaint(paint, density)) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            for (float v : xAxis.getLabelValues(Math.max(viewMin, xMin), Math.min(viewMax, xMax))) {
                float x = toPixelX(v);
                xAxis.applyGridPaint(paint, density);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
                xAxis.applyLabelPaint(paint, density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getLabel(v), x, content.bottom + 4 * density - paint.ascent(), paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
            if (xAxis.applyAxisLinePaint(paint, density)) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }

        canvas.save();
        canvas.clipRect(content);
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            List<Entry> entries = entriesOf(i);
            float[] pts = new float[entries.size() * 2];
            for (int j = 0; j < entries.size(); j++) {
                pts[2 * j] = toPixelX(entries.get(j).getX());
                pts[2 * j + 1] = toPixelY(entries.get(j).getY());
            }
            ((LineDataSet) sets.get(i)).draw(canvas, pts, content, density, paint);
        }
        float hx = 0, hy = 0;
        boolean showHighlight = false;
        if (highlighted != null && highlight.getDataSetIndex() < sets.size()) {
            hx = toPixelX(highlighted.getX());
            hy = toPixelY(highlighted.getY());
            showHighlight = hx >= content.left - 1 && hx <= content.right + 1;
            if (showHighlight) {
                ((LineDataSet) sets.get(highlight.getDataSetIndex())).drawHighlight(canvas, hx, hy, content, density, paint);
            }
        }
        canvas.restore();
        if (showHighlight && marker != null) {
            marker.refreshContent(highlighted, highlight);
            marker.draw(canvas, hx, hy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !computeRanges() || content.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean canPan = viewMax - viewMin < xMax - xMin;
                if (!panning && canPan && Math.abs(event.getX() - downX) > touchSlop) {
                    panning = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (panning) {
                    viewLeft = viewMin - (event.getX() - lastX) * (viewMax - viewMin) / content.width();
                    lastX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!panning) {
                    selectNearest(event.getX(), event.getY());
                }
                panning = false;
                return true;
            default:
                panning = false;
                return true;
        }
    }

    /**
     * Highlights the entry nearest to the touch in x (nearest in y among equals).
     */
    private void selectNearest(float x, float y) {
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            for (Entry e : entriesOf(i)) {
                float dx = Math.abs(toPixelX(e.getX()) - x);
                float dy = Math.abs(toPixelY(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = e;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best != null) {
            select(best, bestSet);
        }
    }
}
