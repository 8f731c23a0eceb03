package com.velvenor.managebuilding.entity;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * How one bar chart of a chart screen is labelled: the formatters of its x and y axes, and the
 * title shown above it (none when left out).
 */
public class ChartConfig {
    private IAxisValueFormatter xAxis;
    private IAxisValueFormatter yAxis;
    private String title;

    public ChartConfig(IAxisValueFormatter xAxis, IAxisValueFormatter yAxis) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    public ChartConfig(IAxisValueFormatter xAxis, IAxisValueFormatter yAxis, String title) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.title = title;
    }

    public IAxisValueFormatter getxAxis() {
        return xAxis;
    }

    public IAxisValueFormatter getyAxis() {
        return yAxis;
    }

    public String getTitle() {
        return title;
    }
}
