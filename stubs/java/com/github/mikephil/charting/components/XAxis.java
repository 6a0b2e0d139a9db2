/* Stand-in for MPAndroidChart (not served): a small working replacement written from this app's call sites. */
package com.github.mikephil.charting.components;

/**
 * The x axis; the chart draws it along the bottom.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Bottom is the only position the app asks for, and the one drawn.
     */
    public void setPosition(XAxisPosition position) {
    }
}
