/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here), written from
 * its callers WeekChartFragment and MonthChartFragment: what a chart shows is set through these classes, and BarChart and LineChart draw it.
 */
package com.github.mikephil.charting.components;

/** A vertical axis, labelled beside the chart. */
public class YAxis extends AxisBase {
    private boolean drawZeroLine;
    private boolean startAtZero;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    @Override
    public float getMinimum(float dataMinimum) {
        return super.getMinimum(startAtZero ? Math.min(0f, dataMinimum) : dataMinimum);
    }
}
