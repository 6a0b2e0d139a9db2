package com.fenmetra.douzhuan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.fenmetra.douzhuan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.MessageFormat;

/**
 * Marker of the commodity sales chart: shows the sales of the highlighted day.
 */
@SuppressLint("ViewConstructor")
public class ShopMarkerView extends MarkerView {
    /**
     * Runs after the super constructor inflates the layout, so the view is found.
     */
    private final TextView tvContent = findViewById(R.id.tvContent);

    public ShopMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Sales are whole numbers, so 12.0 shows as "销量：12".
        tvContent.setText(MessageFormat.format("销量：{0}", (int) e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point and places it wholly above.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
