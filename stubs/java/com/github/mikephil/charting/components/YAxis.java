/* Stand-in for MPAndroidChart (not served): a small working replacement written from this app's call sites. */
package com.github.mikephil.charting.components;

/**
 * A y axis; it leaves 10% of the range free above and below the data unless set otherwise.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    public YAxis() {
        spaceTop = 10f;
        spaceBottom = 10f;
    }

    /**
     * Free space above the data, in percent of the range.
     */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
