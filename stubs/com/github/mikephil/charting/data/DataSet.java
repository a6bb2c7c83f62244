/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here), written from
 * its callers WeekChartFragment and MonthChartFragment: what a chart shows is set through these classes, and BarChart and LineChart draw it.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;
import java.util.List;

/** A labelled series of entries with the colour it is drawn in. */
public abstract class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private Legend.LegendForm form = Legend.LegendForm.SQUARE;
    private boolean drawValues = true;

    public DataSet(List<E> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setForm(Legend.LegendForm form) {
        this.form = form;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public List<E> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public Legend.LegendForm getForm() {
        return form;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
