/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here), written from
 * its callers WeekChartFragment and MonthChartFragment: what a chart shows is set through these classes, and BarChart and LineChart draw it.
 */
package com.github.mikephil.charting.components;

/** The text drawn at the bottom right of a chart. */
public class Description {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
