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
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * A chart with an x axis and a left and right y axis. It draws the no-data text while it has no
 * entries; otherwise the axis labels, limit lines, the data (drawn by the subclass), the legend and
 * the description.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private static final int LABEL_COLOR = Color.DKGRAY;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private T data;
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float extraBottomOffset;

    // The plot area and value ranges of the last layout, used by the subclasses to place the data.
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * density);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** This stand-in neither zooms nor scales, so these switches have nothing to turn off. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** How far, in x units, the plot reaches beyond the first and last entry. */
    protected float xPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    protected float toPixelX(float x) {
        return xMax == xMin ? (left + right) / 2 : left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    protected float toPixelY(float y) {
        return yMax == yMin ? bottom : bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float textSize = paint.getTextSize();
        left = axisLeft.isEnabled() ? 5 * textSize : textSize;
        right = getWidth() - (axisRight.isEnabled() ? 5 * textSize : textSize);
        top = textSize;
        bottom = getHeight() - 4 * textSize - extraBottomOffset * density;

        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE, dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                dataXMin = Math.min(dataXMin, entry.getX());
                dataXMax = Math.max(dataXMax, entry.getX());
                dataYMin = Math.min(dataYMin, entry.getY());
                dataYMax = Math.max(dataYMax, entry.getY());
            }
        }
        xMin = xAxis.getMinimum(dataXMin - xPadding());
        xMax = xAxis.getMaximum(dataXMax + xPadding());
        // Uses the data's own extremes when no bounds are set; the library's YAxis adds space
        // above and below them, ten percent of the range on each side by default.
        yMin = axisLeft.getMinimum(dataYMin);
        yMax = axisLeft.getMaximum(dataYMax);

        // No grid lines are drawn, though the library draws them for each axis by default.
        paint.setColor(LABEL_COLOR);
        for (int i = 0; i <= 4; i++) {
            float value = yMin + (yMax - yMin) * i / 4;
            // The right axis's labels use the left axis's bounds and formatter; in the library
            // each y axis applies its own settings, such as minimum, maximum and formatter.
            String label = axisLeft.getValueFormatter().getFormattedValue(value);
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, left - textSize / 2, toPixelY(value), paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, right + textSize / 2, toPixelY(value), paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float step = xAxis.getLabelStep(xMax - xMin);
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            // X labels always go below the plot; the library's default x axis position is the top.
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), toPixelX(x), bottom + 1.5f * textSize, paint);
        }
        if (axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && 0 <= yMax) {
            canvas.drawLine(left, toPixelY(0), right, toPixelY(0), paint);
        }

        drawData(canvas);

        paint.setStrokeWidth(density);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Only the left axis's limit lines are drawn; the library also draws those added to the
        // right and x axes.
        for (LimitLine limitLine : axisLeft.getLimitLines()) {
            paint.setColor(limitLine.getLineColor());
            float y = toPixelY(limitLine.getLimit());
            canvas.drawLine(left, y, right, y, paint);
            paint.setColor(LABEL_COLOR);
            canvas.drawText(limitLine.getLabel(), right, y - textSize / 3, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        float legendX = left;
        float legendY = getHeight() - textSize;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            paint.setColor(set.getColor());
            if (set.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(legendX + textSize / 3, legendY - textSize / 3, textSize / 3, paint);
            } else {
                canvas.drawRect(legendX, legendY - 2 * textSize / 3, legendX + 2 * textSize / 3, legendY, paint);
            }
            paint.setColor(LABEL_COLOR);
            canvas.drawText(set.getLabel(), legendX + textSize, legendY, paint);
            legendX += textSize * 2 + paint.measureText(set.getLabel());
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - textSize, legendY, paint);
    }
}
