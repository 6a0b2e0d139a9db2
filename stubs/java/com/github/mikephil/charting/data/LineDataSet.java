/* Stand-in for MPAndroidChart (not served): a small working replacement written from this app's call sites. */
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * One series of entries and how it is drawn (sizes in dp). The chart maps the entries to pixels
 * and lets the set draw its line, fill, circles, values and highlight lines.
 */
public class LineDataSet implements ILineDataSet {
    private static final float CUBIC_INTENSITY = 0.2f;
    private static final ValueFormatter VALUE_FORMATTER = new ValueFormatter() {
    };

    private final List<Entry> entries;
    private final String label;
    private Mode mode = Mode.LINEAR;
    private int color = Color.DKGRAY;
    private float lineWidth = 1f;
    private float[] dashIntervals;
    private float dashPhase;
    private boolean drawCircles = true;
    private float circleRadius = 3f;
    private int circleColor = Color.DKGRAY;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private boolean drawValues = true;
    private int highLightColor = Color.GRAY;
    private float highlightLineWidth = 1f;
    private boolean drawVerticalHighlight = true;
    private boolean drawHorizontalHighlight = true;

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /**
     * Every set is plotted against the left axis, the only y axis the chart draws.
     */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashIntervals = new float[]{lineLength, spaceLength};
        dashPhase = phase;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public void setHighlightLineWidth(float highlightLineWidth) {
        this.highlightLineWidth = highlightLineWidth;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawVerticalHighlight = enabled;
        drawHorizontalHighlight = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    /**
     * Draws the set from its entries' pixel points (x0, y0, x1, y1, ...); a fill reaches down to
     * the bottom of the content area.
     */
    public void draw(Canvas canvas, float[] pts, RectF content, float density, Paint paint) {
        int n = pts.length / 2;
        if (n == 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < n; i++) {
            if (mode == Mode.CUBIC_BEZIER) {
                // Each control point follows the slope between the neighbours of its end point.
                int prev = Math.max(i - 2, 0);
                int next = Math.min(i + 1, n - 1);
                float c1x = pts[2 * i - 2] + (pts[2 * i] - pts[2 * prev]) * CUBIC_INTENSITY;
                float c1y = pts[2 * i - 1] + (pts[2 * i + 1] - pts[2 * prev + 1]) * CUBIC_INTENSITY;
                float c2x = pts[2 * i] - (pts[2 * next] - pts[2 * i - 2]) * CUBIC_INTENSITY;
                float c2y = pts[2 * i + 1] - (pts[2 * next + 1] - pts[2 * i - 1]) * CUBIC_INTENSITY;
                path.cubicTo(c1x, c1y, c2x, c2y, pts[2 * i], pts[2 * i + 1]);
            } else {
                path.lineTo(pts[2 * i], pts[2 * i + 1]);
            }
        }
        if (drawFilled) {
            Path fill = new Path(path);
            fill.lineTo(pts[2 * n - 2], content.bottom);
            fill.lineTo(pts[0], content.bottom);
            fill.close();
            if (fillDrawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                fillDrawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth * density);
        if (dashIntervals != null) {
            paint.setPathEffect(new DashPathEffect(new float[]{dashIntervals[0] * density, dashIntervals[1] * density}, dashPhase * density));
        }
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            if (drawCircles) {
                paint.setColor(circleColor);
                canvas.drawCircle(pts[2 * i], pts[2 * i + 1], circleRadius * density, paint);
            }
            if (drawValues) {
                paint.setColor(color);
                paint.setTextSize(9 * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(VALUE_FORMATTER.getFormattedValue(entries.get(i).getY()), pts[2 * i], pts[2 * i + 1] - 5 * density, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    /**
     * Draws the highlight lines through the point (x, y) across the content area.
     */
    public void drawHighlight(Canvas canvas, float x, float y, RectF content, float density, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(highLightColor);
        paint.setStrokeWidth(highlightLineWidth * density);
        if (drawVerticalHighlight) {
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (drawHorizontalHighlight) {
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }
}
