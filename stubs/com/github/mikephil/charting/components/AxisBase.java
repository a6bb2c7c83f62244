/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here), written from
 * its callers WeekChartFragment and MonthChartFragment: what a chart shows is set through these classes, and BarChart and LineChart draw it.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** What an axis shows: its range (taken from the data where none is set), labels and limit lines. */
public abstract class AxisBase {
    private Float axisMinimum;
    private Float axisMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean enabled = true;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public float getMinimum(float dataMinimum) {
        return axisMinimum != null ? axisMinimum : dataMinimum;
    }

    public float getMaximum(float dataMaximum) {
        return axisMaximum != null ? axisMaximum : dataMaximum;
    }

    /**
     * The step between labels over a range: where the granularity is enabled, its smallest multiple
     * that gives about six labels; otherwise 1.
     */
    public float getLabelStep(float range) {
        return granularityEnabled && granularity > 0 ? granularity * Math.max(1f, (float) Math.ceil(range / 6 / granularity)) : 1f;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
