/*
 * Watches step totals from the database and turns new bests into stored records and notifications.
 * Daily max and total steps arrive as LiveData and are checked on a five-thread pool each time
 * they change. Weekly, monthly and days-in-a-row values are queried directly and queried again
 * every two hours on new Timers. A value above an achievement's maxValue becomes the new max. For
 * the polled kinds a record-break notification is sent unless the current record was set in the
 * same day, week or month, and milestones reached are marked achieved, each with its own
 * notification.
 */
package com.brasario.stepchallenge;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.Milestone;
import com.brasario.stepchallenge.ui.notifications.MilestoneNotification;
import com.brasario.stepchallenge.ui.notifications.RecordBreakNotification;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

@Singleton
public class AchievementAssessment {
    /**
     * Fixed IDs: reusing an ID in notify replaces the shown notification, so each new record or
     * milestone notification replaces the previous one of its kind.
     */
    public static final int NOTIFICATION_ID_RECORD_BREAK = 23;
    public static final int NOTIFICATION_ID_MILESTONE = 45;

    @Inject
    AppDatabase database;

    @Inject
    Achievement.AllAchievements achievements;

    @Inject
    TempData tempData;

    @Inject
    Prefs prefs;

    @Inject
    @ApplicationContext
    Context context;

    /**
     * Runs the LiveData checks away from the thread that calls the observers.
     */
    ExecutorService executor = Executors.newFixedThreadPool(5);


    @Inject
    public AchievementAssessment(){
    }

    /**
     * Each call registers two more LiveData observers and starts three more two-hourly query
     * chains.
     */
    public void keepAssessing(){
        assess();
    }

    private void assess(){
        //max steps in a single day, total steps, continuous days, weekly and monthly max
        assessDailyMax();
        assessTotalSteps();
        assessContinuousDays();
        assessWeeklyMax();
        assessMonthlyMax();
    }

    /** assess non-observed data ie., those not covered by room-livedata  */
    private void nonObservedAssessment(Achievement achievement, Long upcomingValue) {
        final long nextMilestone = achievements.getNextMilestoneValue(achievement);

        // A null result, or a value not above the current best, changes nothing; for example, a
        // best of 7000 and a value of 7000 are left alone.
        if (upcomingValue != null && upcomingValue > achievement.maxValue) {
            switch (achievement.achievementKey) {

                case Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS:
                    //notify only if the current record wasn't set during this week
                    if(!DateUtils.isSameWeek(achievement.currentRecordDate, Calendar.getInstance())) dispatchNotification(achievement, upcomingValue);
                    break;

                case Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS:
                    if(!DateUtils.isSameMonth(achievement.currentRecordDate, Calendar.getInstance())) dispatchNotification(achievement, upcomingValue);
                    break;

                // Days in a row and daily max share the same-day test, so a record already set
                // today blocks a second notification.
                case Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW:
                case Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS:
                    if(!android.text.format.DateUtils.isToday(achievement.currentRecordDate.getTimeInMillis())) dispatchNotification(achievement, upcomingValue);
                    break;
            }

            // When a notification was sent, setMaxValue has already stored this value; on the
            // branches that skipped it, only the value is stored and the record date stays as it
            // was.
            achievement.setOnlyMaxValue(upcomingValue);

            // nextMilestone was read before the new max was stored; when it is 0 because all
            // milestones are achieved, updateMilestone runs but finds nothing left to mark.
            if (upcomingValue >= nextMilestone) updateMilestone(achievement, upcomingValue);
        }
    }

    /** Total steps of last x consecutive days */
    private void assessContinuousDays(){
        Long upcomingValue = database.stepEntryDao().getMaxContDays();

        nonObservedAssessment(achievements.continuousDays, upcomingValue);

        //reassess in 2 h
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                assessContinuousDays();
            }
        }, 2*60*60*1000);
    }

    private void assessWeeklyMax() {

        Long upcomingValue = database.stepEntryDao().getWeeklyMax();

        nonObservedAssessment(achievements.weeklyMax, upcomingValue);

        //reassess in 2 h
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                assessWeeklyMax();
            }
        }, 2*60*60*1000);
    }

    private void assessMonthlyMax() {
        Long upcomingValue = database.stepEntryDao().getMonthlyMax();

        nonObservedAssessment(achievements.monthlyMax, upcomingValue);

        //reassess in 2 h
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                assessMonthlyMax();
            }
        }, 2*60*60*1000);
    }

    /** Daily Maximum */
    private void assessDailyMax(){
        LiveData<Long> upcomingValueLive = database.stepEntryDao().getDailyMax();
        observedAssessment(achievements.dailyMax, upcomingValueLive);
    }

    /** All-time amount of steps. */
    private void assessTotalSteps(){
        LiveData<Long> upcomingValueLive = database.stepEntryDao().getTotalSteps();
        observedAssessment(achievements.totalSteps, upcomingValueLive);
    }

    /** Assesses data backed by a livedata: the check runs again whenever the observed value changes. */
    private void observedAssessment(Achievement achievement, LiveData<Long> upcomingValueLive){
        final long nextMilestone = achievements.getNextMilestoneValue(achievement);

        // Each change is passed to the executor; inside the lambda, this is the
        // AchievementAssessment, so the daily and total-steps checks share one lock.
        upcomingValueLive.observeForever(upcomingValue -> executor.execute(() -> {
            // No record notification on this path, only the max and the milestones. One update at
            // a time checks and sets them.
            synchronized (this) {
                if (upcomingValue != null && upcomingValue > achievement.maxValue) {
                    achievement.setOnlyMaxValue(upcomingValue);

                    if (upcomingValue >= nextMilestone) updateMilestone(achievement, upcomingValue);
                }
            }
        }));
    }


    /**
     * Stores the value as a new record first, so the achievement handed to RecordBreakNotification
     * already has the new maxValue and record date.
     */
    void dispatchNotification(Achievement achievement, long notificationValue) {
        achievement.setMaxValue(notificationValue);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID_RECORD_BREAK,
                RecordBreakNotification.make(context, achievement));
    }


    /**
     * Stops at the first milestone above the value, so it relies on ascending order. With 1000,
     * 5000 and 10000 and a value of 6000, it marks whichever of the first two are unachieved,
     * notifies each with its index and stops at 10000.
     */
    private void updateMilestone(Achievement achievement, long upcomingValue) {
        for (int i=0; i<achievement.milestones.size(); i++){
            Milestone milestone = achievement.milestones.get(i);
            if (milestone.value > upcomingValue) break;
            else if (milestone.achieved!=true){
                achievement.setMilestoneAchieved(milestone);
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID_MILESTONE,
                        MilestoneNotification.make(context, achievement,i));
            }
        }
    }
}
