/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here), written from
 * its callers WeekChartFragment and MonthChartFragment: what a chart shows is set through these classes, and BarChart and LineChart draw it.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart draws, in the order they were added (later ones on top). */
public abstract class ChartData<D extends DataSet<? extends Entry>> {
    private final List<D> dataSets = new ArrayList<>();

    public void addDataSet(D dataSet) {
        dataSets.add(dataSet);
    }

    /** Switches the value labels of every data set added so far. */
    public void setDrawValues(boolean enabled) {
        for (D dataSet : dataSets) {
            dataSet.setDrawValues(enabled);
        }
    }

    public List<D> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (D dataSet : dataSets) {
            count += dataSet.getEntries().size();
        }
        return count;
    }
}
