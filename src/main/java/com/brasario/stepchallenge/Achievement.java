/*
 * Holds one achievement's record state: its best value, the value it replaced, whether that record
 * was shown, when it was set, and its ordered milestones. init loads all of it from Prefs and from
 * the milestone DAO, using the achievement key. Each setter writes Prefs or the DAO first and then
 * the matching field, so the fields mirror what is stored. AllAchievements groups the five
 * injected achievements, looks them up by key and finds the next milestone still to reach.
 */
package com.brasario.stepchallenge;

import com.brasario.stepchallenge.di.AchievementModule;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.Converters;
import com.brasario.stepchallenge.room.Milestone;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public class Achievement {

    private final AppDatabase database;
    private final Prefs prefs;
    /**
     * Current best value; it changes only through setMaxValue or setOnlyMaxValue, so Prefs stays
     * in step with it.
     */
    public long maxValue;
    /**
     * Best value as it stood before the latest setMaxValue call.
     */
    public long previousMax;
    public boolean displayed;
    public List<Milestone> milestones;
    /**
     * currentRecordDate converted by Converters.fromCalendar, recomputed each time
     * currentRecordDate is set in this class.
     */
    public long longEqivDate;
    public Calendar currentRecordDate;
    public final String achievementKey;

    public Achievement(String achievementKey,  AppDatabase database, Prefs prefs) {
        this.database = database;
        this.prefs = prefs;
        this.achievementKey=achievementKey;
        // The constructor loads state straight away, so building an Achievement runs a milestone
        // query and several Prefs reads.
        init();
    }

    public void init(){
        milestones = database.milestoneDao().getMilestonesByAchievementKey(achievementKey);
        maxValue = prefs.getAchievementMax(achievementKey);
        previousMax = prefs.getPreviousMax(achievementKey);
        displayed = prefs.getAchievementDisplayed(achievementKey);
        currentRecordDate = prefs.getDate(achievementKey);
        longEqivDate = Converters.fromCalendar(currentRecordDate);
    }

    /**
     * Records a new best: it marks the record as not yet displayed, stamps the current time and
     * keeps the old best as previousMax before storing the new value. previousMax must be saved
     * before setOnlyMaxValue overwrites maxValue; for example, a best of 8000 replaced by 9500
     * leaves previousMax at 8000 and maxValue at 9500.
     */
    public void setMaxValue(long newMax){
        prefs.putAchievementDisplayed(achievementKey, false);
        prefs.putDate(achievementKey,Calendar.getInstance());
        prefs.putPrevMax(achievementKey,maxValue);
        displayed=false;
        previousMax=maxValue;
        currentRecordDate=Calendar.getInstance();
        longEqivDate=Converters.fromCalendar(currentRecordDate);
        setOnlyMaxValue(newMax);

    }

    /**
     * Stores only the value and leaves the date, the previous best and the displayed flag
     * untouched.
     */
    public void setOnlyMaxValue(long maxValue) {
        prefs.putAchievementMax(achievementKey, maxValue);
        this.maxValue = maxValue;
    }

    public void setDisplayedTrue(){
        prefs.putAchievementDisplayed(achievementKey, true);
        displayed=true;
    }

    /**
     * Changes the object passed in and writes it back through the DAO; milestones is not reloaded,
     * so only the object held in that list shows the change to getNextMilestoneValue.
     */
    public void setMilestoneAchieved(Milestone milestone){
        milestone.achieved=true;
        database.milestoneDao().update(milestone);
    }

    public void setMilestoneDisplayedTrue(Milestone milestone){
        milestone.displayed=true;
        database.milestoneDao().update(milestone);
    }

    /**
     * Contains the five achievements and corresponding methods for the whole app
     */
    @Singleton
    public static class AllAchievements {


        @AchievementModule.DailyMaxAchievement @Inject public Achievement dailyMax;
        @AchievementModule.WeeklyMaxAchievement @Inject public Achievement weeklyMax;
        @AchievementModule.MonthlyMaxAchievement @Inject public Achievement monthlyMax;
        @AchievementModule.ContinuousDayAchievement @Inject public Achievement continuousDays;
        @AchievementModule.TotalStepsAchievement @Inject public Achievement totalSteps;

        @Inject
        public AllAchievements(){}

        /** return the corresponding Achievement object with a given achievement_id key.
         * Returns null for a key that AllAchievements doesn't cover */
        public Achievement getAchievementByKey(String key) {
            // A null key throws NullPointerException in the switch; an unknown key falls through
            // to null.
            switch (key) {
                case Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS:
                    return dailyMax;
                case Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS:
                    return weeklyMax;
                case Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS:
                    return monthlyMax;
                case Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW:
                    return continuousDays;
                case Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS:
                    return totalSteps;
            }

            return null;
        }

       public List<Achievement> getList() {
           // Fixed order: continuous days, total steps, daily, weekly, monthly. The list is
           // fixed-size, so add and remove throw.
           return Arrays.asList(continuousDays, totalSteps, dailyMax, weeklyMax, monthlyMax);
       }

       public void initAll(){
            for (Achievement ach: getList()
                 ) {
                // Replaces each achievement's in-memory state with the stored values.
                ach.init();
            }
       }

        /* Assume previous value in the Achievement object is the current record */
        public long getNextMilestoneValue(String achievementKey) {
            return getNextMilestoneValue(getAchievementByKey(achievementKey));
        }

        /* Value of the first milestone not yet achieved, 0 if all are achieved */
        public long getNextMilestoneValue(Achievement achievement) {
            // Takes the first unachieved milestone in list order; with 1000 achieved and 5000 and
            // 10000 pending, it returns 5000.
            for (Milestone milestone : achievement.milestones) {
                if (milestone.achieved) continue;
                else return milestone.value;
            }
            // Returns 0 when every milestone is achieved or the list is empty, so any non-negative
            // value passes the caller's milestone check.
            return 0;
        }
    }
}
