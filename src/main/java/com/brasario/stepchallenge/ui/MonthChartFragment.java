/*
 * Reads the current month's step entries from the database when the fragment is created and, once
 * the view is inflated, draws them as a line chart with a grey goals series and a green steps
 * series, each placed by day of month. onCreate must run before onCreateView, because getLineData
 * reads the stepEntries it fills. Both axes use fixed ranges, and a green reference line marks
 * 10000 steps.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.brasario.stepchallenge.databinding.FragmentMonthChartBinding;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.StepEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MonthChartFragment extends Hilt_MonthChartFragment {

    @Inject
    AppDatabase database;

    /**
     * Filled once in onCreate and only read afterwards, so the chart shows the month as it was
     * when the fragment was created.
     */
    List<StepEntry> stepEntries;

    FragmentMonthChartBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar cal = Calendar.getInstance();
        // The month key comes from StepEntry.getYearMonth for the current time, so only entries of
        // the present month are loaded.
        stepEntries = database.stepEntryDao().getStepEntryByYearMonth(StepEntry.getYearMonth(cal));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMonthChartBinding.inflate(inflater, container, false);

        binding.chart.setData(getLineData());
        Description left = new Description();
        // The description reads as the English month name followed by the four-digit year, taken
        // from the same current time used for the query.
        left.setText(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
        binding.chart.setDescription(left);

        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setDrawZeroLine(true);
        leftAxis.setStartAtZero(true);
        leftAxis.setAxisMinimum(0);
        // A top of 10500 leaves headroom above the 10000 reference line so the line and its label
        // stay visible; daily counts above 10500 fall outside the fixed range.
        leftAxis.setAxisMaximum(10500);
        LimitLine recommendedLine = new LimitLine(10000, "Recommended");
        recommendedLine.setLineColor(Color.GREEN);
        leftAxis.addLimitLine(recommendedLine);

        XAxis xAxis = binding.chart.getXAxis();
        // Days 1 to 31 cover every month's day numbers, and granularity 1 keeps the axis labels on
        // whole days.
        xAxis.setAxisMinimum(1);
        xAxis.setAxisMaximum(31);
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);

        binding.chart.getAxisRight().setEnabled(false);
        binding.chart.setNoDataText("No data available.");
        binding.chart.setNoDataTextColor(Color.YELLOW);

        return binding.getRoot();
    }

    /**
     * Builds one point per entry in each series, with x as the entry's day of month; for example,
     * an entry on the 5th with 7200 steps and a target of 8000 gives (5, 7200) in Steps and (5,
     * 8000) in Goals. An empty stepEntries list yields two empty series.
     */
    LineData getLineData() {
        List<Entry> stepValues = new ArrayList<>();
        List<Entry> targetValues = new ArrayList<>();

        for (StepEntry entry : stepEntries) {
            stepValues.add(new Entry(entry.date.get(Calendar.DAY_OF_MONTH), entry.steps));
            targetValues.add(new Entry(entry.date.get(Calendar.DAY_OF_MONTH), entry.targetSteps));
        }

        // Goals is added to the LineData before Steps, so the green step line is drawn over the
        // grey goal line.
        LineDataSet targetSet = new LineDataSet(targetValues, "Goals");
        targetSet.setCircleColor(Color.LTGRAY);
        targetSet.setColor(Color.LTGRAY);
        targetSet.setForm(Legend.LegendForm.CIRCLE);
        targetSet.setDrawValues(false);
        LineDataSet stepsSet = new LineDataSet(stepValues, "Steps");
        stepsSet.setCircleColor(Color.GREEN);
        stepsSet.setColor(Color.GREEN);
        stepsSet.setForm(Legend.LegendForm.CIRCLE);
        // Only the step points show their values, which keeps the goal line free of labels.
        stepsSet.setDrawValues(true);

        LineData lineData = new LineData();
        lineData.addDataSet(targetSet);
        lineData.addDataSet(stepsSet);
        return lineData;
    }
}
