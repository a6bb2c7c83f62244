package com.brasario.stepchallenge;

import com.brasario.stepchallenge.room.StepEntry;

import java.util.Calendar;

public class DateUtils {

    /** Give true is both Calendars are in same week of year */
    public static boolean isSameWeek(Calendar day1, Calendar day2) {
        // Equality of the keys StepEntry builds for each day decides the answer, so both days
        // follow StepEntry's week rules.
        return StepEntry.getYearWeek(day1).equals(StepEntry.getYearWeek(day2));
    }

    /** Give true is both Calendars are in same month of year */
    public static boolean isSameMonth(Calendar day1, Calendar day2) {
        // Same approach as isSameWeek, using StepEntry's year-and-month key.
        return StepEntry.getYearMonth(day1).equals(StepEntry.getYearMonth(day2));
    }
}
