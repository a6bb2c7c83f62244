/*
 * Converts a Calendar to and from an eight-digit yyyyMMdd number. The English locale keeps the
 * digits ASCII in both directions.
 */
package com.brasario.stepchallenge.room;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Converters {
    public static final String FORMAT_DATE = "yyyyMMdd";

    public static Calendar fromLong(long value) {
        Calendar cal = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE, Locale.ENGLISH);
            // On a parse failure the exception is swallowed and the current time is kept. A parsed
            // value gives midnight of that day in the default time zone.
            cal.setTime(sdf.parse(String.valueOf(value)));
        } catch (Exception e) {
        }
        return cal;
    }

    public static long fromCalendar(Calendar date) {
        // The time of day is dropped. Only year, month and day survive.
        return Long.parseLong(new SimpleDateFormat(FORMAT_DATE, Locale.ENGLISH).format(date.getTime()));
    }

}
