/*
 * Carries two chart series as lists of Float and is Serializable, so it can go into a Bundle when
 * its lists are serializable. Each list stays null until its setter runs.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;

public class DouPlusDetailBean implements Serializable {

    private List<Float> putChart;
    private List<Float> pubSharePreFeeChart;

    public List<Float> getPutChart() {
        return putChart;
    }

    public void setPutChart(List<Float> putChart) {
        this.putChart = putChart;
    }

    public List<Float> getPubSharePreFeeChart() {
        return pubSharePreFeeChart;
    }

    public void setPubSharePreFeeChart(List<Float> pubSharePreFeeChart) {
        this.pubSharePreFeeChart = pubSharePreFeeChart;
    }
}
