/*
 * Holds one chart point: an int sales count and its time label, timestr, kept as an unparsed
 * string.
 */
package com.fenmetra.douzhuan.entity;

public class CommodityChartBean {
    /**
     * timestr : 1
     * sales : 1
     */

    private int sales;
    private String timestr;

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }
}
