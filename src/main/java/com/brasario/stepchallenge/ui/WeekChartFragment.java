/*
 * Loads the current week's step entries when the fragment is created and, once the view is
 * inflated, draws a bar chart with grey goal bars and green step bars for the seven days from
 * Sunday to Saturday. On the x axis each day is its Calendar day-of-week value from 1 to 7, and
 * labels turn these numbers back into short English day names. onCreate must run before
 * onCreateView, because getBarData reads dailyRecords. Zooming is turned off, the y axis is fixed,
 * and a reference line marks 10000 steps.
 */
package com.brasario.stepchallenge.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brasario.stepchallenge.databinding.FragmentWeekChartBinding;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.StepEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class WeekChartFragment extends Hilt_WeekChartFragment {

    @Inject
    AppDatabase database;

    /**
     * Filled once in onCreate; a null value makes getBarData return empty bar sets.
     */
    List<StepEntry> dailyRecords;

    FragmentWeekChartBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar cal = Calendar.getInstance();
        // The week key comes from StepEntry.getYearWeek for the current time, so only the present
        // week's entries are loaded.
        dailyRecords = database.stepEntryDao().getStepEntryByYearWeek(StepEntry.getYearWeek(cal));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWeekChartBinding.inflate(inflater, container, false);

        binding.chart.setNoDataText("Keep using the app to view chart.");
        binding.chart.setNoDataTextColor(Color.YELLOW);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawValueAboveBar(false);
        // Fit bars pads the x range so the bars at 1 and 7 are not cut off at the chart edges.
        binding.chart.setFitBars(true);
        binding.chart.setDrawingCacheEnabled(true);
        binding.chart.setPinchZoom(false);
        // With scaling, pinch zoom and double-tap zoom all off, the week always stays in full
        // view.
        binding.chart.setScaleEnabled(false);
        binding.chart.setDoubleTapToZoomEnabled(false);

        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        // A top of 10500 leaves headroom above the 10000 reference line; daily counts above it
        // fall outside the fixed range.
        leftAxis.setAxisMaximum(10500);
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawZeroLine(true);
        LimitLine recommendedLine = new LimitLine(10000, "Recommended");
        recommendedLine.setLineColor(Color.GREEN);
        leftAxis.addLimitLine(recommendedLine);

        binding.chart.getAxisRight().setEnabled(false);
        binding.chart.setExtraBottomOffset(10);

        Calendar calendar = Calendar.getInstance();
        // With Sunday as the first day of the week, setting the day of week moves within the
        // current Sunday-to-Saturday week; on a Wednesday, for example, Sunday is three days back
        // and Saturday three days ahead.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); // set to SUNDAY
        // Each end of the range is formatted as an English short month name and day number, and
        // the two are joined with a dash in the description.
        String startMonth = new SimpleDateFormat("MMM d", Locale.ENGLISH).format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY); // set to SATURDAY
        String endMonth = new SimpleDateFormat("MMM d", Locale.ENGLISH).format(calendar.getTime());

        Description desc = new Description();
        desc.setText(startMonth + " - " + endMonth);
        binding.chart.setDescription(desc);

        binding.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A fresh Calendar is used only to name the day. For example, 1 gives "SUN" and 7
                // gives "SAT"; a fractional axis value is first truncated by the int cast.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_WEEK, (int) value);
                return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH).toUpperCase();
            }
        });

        // Data is set last, after every axis and formatter is configured.
        binding.chart.setData(getBarData());

        return binding.getRoot();
    }

    BarData getBarData() {
        List<BarEntry> stepValues = new ArrayList<>();
        List<BarEntry> targetValues = new ArrayList<>();

        if (dailyRecords != null) {
            // Fills all seven days with zero bars first, so days without a record still occupy
            // their slot and the list index always equals the day value minus one.
            for (int i = 1; i <= 7; ++i) {
                stepValues.add(new BarEntry(i, 0));
                targetValues.add(new BarEntry(i, 0));
            }
            for (StepEntry record : dailyRecords) {
                int dayOfWeek = record.date.get(Calendar.DAY_OF_WEEK);
                // A record's day value of 1 to 7 maps to index 0 to 6, replacing that day's
                // placeholder; for Tuesday (3), index 2 is replaced. If two records fall on the
                // same day, the later one in the list wins.
                stepValues.set(dayOfWeek - 1, new BarEntry(dayOfWeek, record.steps));
                targetValues.set(dayOfWeek - 1, new BarEntry(dayOfWeek, record.targetSteps));
            }
        }

        BarDataSet targetSet = new BarDataSet(targetValues, "Goals");
        targetSet.setColor(Color.LTGRAY);
        targetSet.setHighlightEnabled(false);
        targetSet.setForm(Legend.LegendForm.CIRCLE);
        BarDataSet stepsSet = new BarDataSet(stepValues, "Steps");
        stepsSet.setColor(Color.GREEN);
        stepsSet.setHighlightEnabled(false);
        stepsSet.setForm(Legend.LegendForm.CIRCLE);

        BarData barData = new BarData();
        // Both sets use the same x values and are not grouped, so each day's step bar is drawn
        // over its goal bar, which was added first.
        barData.addDataSet(targetSet);
        barData.addDataSet(stepsSet);
        // Values are hidden for both sets, so the bars carry no number labels.
        barData.setDrawValues(false);

        return barData;
    }
}
