/*
 * Declares StepEntry queries by exact date, week key or month key, by date range, and for the last
 * entry before a date, along with maxima and totals. Some return LiveData or paged DataSource
 * factories that screens can observe. getYesterday is the only concrete method and builds on the
 * date lookup.
 */
package com.brasario.stepchallenge.room;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.Calendar;
import java.util.List;

public abstract class StepEntryDao extends BaseDao<StepEntry> {

    public abstract void deleteById(long id);

    public abstract StepEntry getStepEntryByCalenderDate(Calendar date);

    public abstract List<StepEntry> getStepEntryByYearWeek(String yearWeek);

    public abstract List<StepEntry> getStepEntryByYearMonth(String yearMonth);

    public abstract List<StepEntry> getInBetweenDates(Calendar startDate, Calendar endDate);

    public abstract StepEntry getLastOneBefore(Calendar date);

    public StepEntry getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so the first of a month gives the
        // last day of the month before. The current time of day is kept.
        calendar.add(Calendar.DATE, -1);
        return getStepEntryByCalenderDate(calendar);
    }

    public abstract long getPreviousTarget();

    public abstract Long getMaxContDays();

    public abstract LiveData<Long> getDailyMax();

    public abstract Long getWeeklyMax();

    public abstract Long getMonthlyMax();

    public abstract LiveData<Long> getTotalSteps();

    public abstract DataSource.Factory<Integer, StepEntry> getAll();

    public abstract DataSource.Factory<Integer, StepEntry.AggregatedStepEntry> getAllWeekly();

    public abstract DataSource.Factory<Integer, StepEntry.AggregatedStepEntry> getAllMonthly();
}
