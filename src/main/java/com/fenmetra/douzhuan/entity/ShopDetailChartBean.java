package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * Order chart of one promoted item: the day's and the total order counts and 25 hourly points.
 */
public class ShopDetailChartBean {

    private int dateCount;
    private int totalCount;
    private List<Integer> chart;

    public int getDateCount() {
        return dateCount;
    }

    public void setDateCount(int dateCount) {
        this.dateCount = dateCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Integer> getChart() {
        return chart;
    }

    public void setChart(List<Integer> chart) {
        this.chart = chart;
    }
}
