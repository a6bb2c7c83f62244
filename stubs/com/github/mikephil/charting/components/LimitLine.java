/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here), written from
 * its callers WeekChartFragment and MonthChartFragment: what a chart shows is set through these classes, and BarChart and LineChart draw it.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A horizontal line with a label at one value of an axis. */
public class LimitLine {
    private final float limit;
    private final String label;
    private int lineColor = Color.RED;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public int getLineColor() {
        return lineColor;
    }
}
