/*
 * Wraps the app's default SharedPreferences and stores values for each goal: the current max, the
 * previous max, a displayed flag and a date. Each key is a fixed prefix plus the goal string. A
 * separate counter hands out continuous step group ids. Writes use apply(), so the in-memory value
 * changes at once and a read right after sees it, while the disk write happens in the background.
 * One instance is shared through injection.
 */
package com.brasario.stepchallenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brasario.stepchallenge.room.Converters;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Helper class for handling internal (cached) values
 */
@Singleton
public class Prefs {

    /**
     * Default preferences for the app context. Keys written by other code through getSharedPrefs()
     * live in the same store.
     */
    private final SharedPreferences sharedPrefs;

    private static final String KEY_STEPS_CONTINUOUS_GROUP_ID = "STEPS_CONTINUOUS_GROUP_ID";

    @Inject
    public Prefs(@ApplicationContext Context context) {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Removes every key in this store. Afterwards maxima read 0, displayed flags read true, dates
     * read the current time, and the group counter restarts from its default of 1.
     */
    public void clear() {
        sharedPrefs.edit().clear().apply();
    }

    public SharedPreferences getSharedPrefs() {
        return sharedPrefs;
    }

    public long getAchievementMax(String goal) {
        return sharedPrefs.getLong(getAchievementPrefKey(goal), 0);
    }

    public void putAchievementMax(String goal, long value) {
        sharedPrefs.edit().putLong(getAchievementPrefKey(goal), value).apply();
    }

    public void putPrevMax(String goal, long value) {
        sharedPrefs.edit().putLong(getAchievementPreviousMaxKey(goal), value).apply();
    }

    public long getPreviousMax(String goal) {
        return sharedPrefs.getLong(getAchievementPreviousMaxKey(goal), 0);
    }

    public void putAchievementDisplayed(String goal, boolean value) {
        sharedPrefs.edit().putBoolean(getDisplayedKey(goal), value).apply();
    }

    public boolean getAchievementDisplayed(String goal) {
        // An unset flag reads true, so a goal that was never recorded counts as already displayed.
        return sharedPrefs.getBoolean(getDisplayedKey(goal), true);
    }

    public long getContinuousGroupId() {
        return sharedPrefs.getLong(KEY_STEPS_CONTINUOUS_GROUP_ID, 1);
    }

    /**
     * Example: with nothing stored, this reads 1, then stores and returns 2. The next call returns
     * 3.
     */
    public long increaseContinuousGroupId() {
        long groupId = getContinuousGroupId() + 1;
        sharedPrefs.edit().putLong(KEY_STEPS_CONTINUOUS_GROUP_ID, groupId).apply();
        return groupId;
    }

    public Calendar getDate(String goal) {
        // With no stored date, the current time is used. It goes through the same Converters round
        // trip as saved dates.
        long value = sharedPrefs.getLong(getDateKey(goal), Converters.fromCalendar(Calendar.getInstance()));
        return Converters.fromLong(value);
    }

    public void putDate(String goal, Calendar calendar) {
        sharedPrefs.edit().putLong(getDateKey(goal), Converters.fromCalendar(calendar)).apply();
    }

    /**
     * Each kind of key has its own prefix. For example, goal "X" gives "ACHIEVEMENT_MAX_X" here
     * and "ACHIEVEMENT_DATE_X" for dates, so the values for one goal never overwrite each other.
     */
    private String getAchievementPrefKey(String goal) {
        return "ACHIEVEMENT_MAX_" + goal;
    }

    private String getAchievementPreviousMaxKey(String goal) {
        return "ACHIEVEMENT_PREVIOUS_MAX_" + goal;
    }

    private String getDisplayedKey(String goal) {
        return "ACHIEVEMENT_DISPLAYED_MAX_" + goal;
    }

    private String getDateKey(String goal) {
        return "ACHIEVEMENT_DATE_" + goal;
    }

}
