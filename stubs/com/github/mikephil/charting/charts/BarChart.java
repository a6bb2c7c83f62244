/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here), written from
 * its callers WeekChartFragment and MonthChartFragment: what a chart shows is set through these classes, and BarChart and LineChart draw it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Draws each data set's entries as bars of its colour, later data sets over earlier ones. */
public class BarChart extends BarLineChartBase<BarData> {
    private static final float BAR_WIDTH = 0.85f;

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Pads the x range by half a bar, so the first and last bars are not cut at the edges. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float xPadding() {
        return fitBars ? BAR_WIDTH / 2 : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : getData().getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                float barLeft = toPixelX(entry.getX() - BAR_WIDTH / 2);
                float barRight = toPixelX(entry.getX() + BAR_WIDTH / 2);
                if (drawBarShadow) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawRect(barLeft, toPixelY(getAxisLeft().getMaximum(entry.getY())), barRight, toPixelY(0), paint);
                }
                paint.setColor(set.getColor());
                float top = toPixelY(entry.getY());
                canvas.drawRect(barLeft, top, barRight, toPixelY(0), paint);
                if (set.isDrawValuesEnabled()) {
                    float offset = drawValueAboveBar ? -paint.getTextSize() / 3 : paint.getTextSize();
                    canvas.drawText(String.valueOf((long) entry.getY()), (barLeft + barRight) / 2, top + offset, paint);
                }
            }
        }
    }
}
