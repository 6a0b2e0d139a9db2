/* Stand-in for MPAndroidChart (not served): a small working replacement written from this app's call sites. */
package com.github.mikephil.charting.components;

/**
 * Chart legend; the app only turns it off, and the chart draws none.
 */
public class Legend extends ComponentBase {
}
