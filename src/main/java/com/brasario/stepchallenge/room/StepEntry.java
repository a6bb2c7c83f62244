/*
 * Models one day's step record and the period keys it is grouped by. Each entry holds its date,
 * steps, target and bookkeeping fields, plus yearWeek and yearMonth strings derived from the date.
 * StepEntryDao queries by those keys, and the static helpers turn them back into Calendars.
 * AggregatedStepEntry holds weekly or monthly sums with the same derived figures.
 */
package com.brasario.stepchallenge.room;

import com.brasario.stepchallenge.StepUtil;

import java.util.Calendar;
import java.util.Locale;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class StepEntry {
    public long id;
    /**
     * With the no-argument constructor, these initializers give the current moment and keys
     * derived from it.
     */
    public Calendar date = Calendar.getInstance();
    public long steps;
    public long targetSteps;
    public boolean assessed = false;
    public long continuousGroupId = 0;
    public String yearWeek = getYearWeek(date);
    public String yearMonth = getYearMonth(date);

    public static final String DELIMITER = "-";

    /**
     * An id of 0 marks an entry that is not yet inserted. The date object is stored, not copied,
     * so changing it later leaves yearWeek and yearMonth stale.
     */
    public StepEntry(Calendar date, long steps, long targetSteps) {
        this.id = 0;
        this.date = date;
        this.steps = steps;
        this.targetSteps = targetSteps;
        this.yearWeek = getYearWeek(date);
        this.yearMonth = getYearMonth(date);
    }

    public float getKm() {
        return StepUtil.stepsToKm(this.steps);
    }

    public float getKcal() {
        return StepUtil.stepsToKcal(this.steps);
    }

    public int getPercent() {
        // For example, 7500 of 10000 gives 75, and the cast truncates, so 7499 gives 74. With
        // targetSteps 0 the quotient is infinite, giving Integer.MAX_VALUE for positive steps and
        // 0 for zero steps.
        return (int) (steps * (100.0f / targetSteps));
    }

    public float getRatingOutOfFive() {
        // Has no cap: 8000 of 10000 gives about 4.0, and steps above the target give more than 5.
        return (steps * (5.0f / targetSteps));
    }

    public static String getYearWeek(Calendar cal) {
        // Week 5 gives the suffix "-05". Week numbering follows the default locale's Calendar
        // rules, and the year is the week's own: late December days in week 1 belong to the next
        // year, early January days in week 52 or 53 to the year before.
        int year = cal.get(Calendar.YEAR);
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        if (week == 1 && cal.get(Calendar.MONTH) == Calendar.DECEMBER) year++;
        else if (week >= 52 && cal.get(Calendar.MONTH) == Calendar.JANUARY) year--;
        return String.format(Locale.ENGLISH, "%d%s%02d", year, DELIMITER, week);
    }

    // Month part is Calendar.MONTH, i.e. zero-based
    public static String getYearMonth(Calendar date) {
        return String.format(Locale.ENGLISH, "%d%s%02d", date.get(Calendar.YEAR), DELIMITER, date.get(Calendar.MONTH));
    }

    public static Calendar getCalendarFromYearWeek(String yearWeek) {
        // A key ending in "-05" sets week 5 of the given year on the current moment, which keeps
        // the current time of day.
        String[] parts = yearWeek.split(DELIMITER);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(parts[0]));
        cal.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(parts[1]));
        return cal;
    }

    public static Calendar getCalendarFromYearMonth(String yearMonth) {
        String[] parts = yearMonth.split(DELIMITER);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(parts[0]));
        // The month is taken as zero-based, matching getYearMonth. Day 1 keeps a 31st from
        // carrying over into the next month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, Integer.parseInt(parts[1]));
        return cal;
    }

    /**
     * Holds one week's or month's totals. Percent and rating use StepEntry's formulas with
     * totalTarget in place of targetSteps.
     */
    public static class AggregatedStepEntry {
        public String yearMonth;
        public String yearWeek;
        public long totalSteps;
        public long totalTarget;
        public int noOfDays;
        public String type;

        public float getKm() {
            return StepUtil.stepsToKm(totalSteps);
        }

        public float getKcal() {
            return StepUtil.stepsToKcal(totalSteps);
        }

        public int getPercent() {
            return (int) (totalSteps * (100.0f / totalTarget));
        }

        public float ratingOutOfFive() {
            return (totalSteps * (5.0f / totalTarget));
        }
    }

}
