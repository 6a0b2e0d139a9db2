/* Stand-in for MPAndroidChart (not served): a small working replacement written from this app's call sites. */
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Element type of LineData; LineDataSet is the only kind of set.
 */
public interface ILineDataSet {
}
