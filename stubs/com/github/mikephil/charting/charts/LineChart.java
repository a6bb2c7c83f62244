/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here), written from
 * its callers WeekChartFragment and MonthChartFragment: what a chart shows is set through these classes, and BarChart and LineChart draw it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Draws each data set as a line of its colour through its entries, with a circle at each one. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2 * density);
        for (LineDataSet set : getData().getDataSets()) {
            List<Entry> entries = new ArrayList<>(set.getEntries());
            Collections.sort(entries, Comparator.comparing(Entry::getX));
            paint.setColor(set.getColor());
            for (int i = 1; i < entries.size(); i++) {
                canvas.drawLine(toPixelX(entries.get(i - 1).getX()), toPixelY(entries.get(i - 1).getY()),
                        toPixelX(entries.get(i).getX()), toPixelY(entries.get(i).getY()), paint);
            }
            for (Entry entry : entries) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(toPixelX(entry.getX()), toPixelY(entry.getY()), 4 * density, paint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf((long) entry.getY()), toPixelX(entry.getX()),
                            toPixelY(entry.getY()) - 6 * density, paint);
                }
            }
        }
    }
}
