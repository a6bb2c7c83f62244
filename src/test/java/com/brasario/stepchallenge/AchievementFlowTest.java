/*
 * Robolectric tests that drive the app through AppHost. Each test seeds Room rows and Prefs
 * values, launches the app, then checks achievement values, posted notifications, opened cards and
 * their stored displayed flags. Results that appear after launch are waited for with AppHost.await
 * and a condition, not asserted at once. Helpers read the shadow NotificationManager, the newest
 * fragment of an activity, and text inside a showing dialog.
 */
package com.brasario.stepchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.Milestone;
import com.brasario.stepchallenge.room.StepEntry;
import com.brasario.stepchallenge.ui.dialogs.MilestoneCardDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.RecordBreakCardDialogFragment;
import com.brasario.stepchallenge.ui.notifications.MilestoneNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** Achievement assessment, notification taps, pending cards and remote config. */
@RunWith(RobolectricTestRunner.class)
public class AchievementFlowTest {

    @Test
    public void assessmentFollowsTheDatabaseMarksMilestonesAndRaisesRecords() {
        // Rows and prefs are written before AppHost.launch, so the first assessment starts from
        // them.
        AppDatabase database = AppHost.installedDatabase();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        Calendar weekBefore = Calendar.getInstance();
        weekBefore.add(Calendar.DATE, -8);
        // Both entries share continuousGroupId 7 although they are seven days apart. The test
        // expects continuousDays to be 2, so the run is taken from the group, not from calendar
        // adjacency.
        for (StepEntry entry : new StepEntry[]{new StepEntry(yesterday, 8000, 6000), new StepEntry(weekBefore, 1000, 6000)}) {
            entry.continuousGroupId = 7;
            database.stepEntryDao().insert(entry);
        }
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        Calendar longAgo = Calendar.getInstance();
        longAgo.add(Calendar.DATE, -30);
        // The stored weekly record of 5000 is dated 30 days back, in an earlier week, which is the
        // case in which a new weekly high is announced.
        prefs.putDate(Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS, longAgo);
        prefs.putAchievementMax(Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS, 5000);

        AppHost host = AppHost.launch();
        Achievement.AllAchievements achievements = host.achievements();
        // Both conditions are awaited together, so the asserts that follow read a finished
        // assessment.
        AppHost.await("the daily max", () -> achievements.dailyMax.maxValue == 8000
                && notifications().getNotification(AchievementAssessment.NOTIFICATION_ID_MILESTONE) != null);

        List<Milestone> daily = database.milestoneDao().getMilestonesByAchievementKey(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS);
        // With an 8000-step best, the third daily milestone is reached and the fourth is not. The
        // Room rows and the in-memory Achievement must agree on this.
        assertTrue(daily.get(2).achieved);
        assertFalse(daily.get(3).achieved);
        assertTrue(achievements.dailyMax.milestones.get(2).achieved);
        // Total steps sum every entry: 8000 + 1000 = 9000.
        assertEquals(9000, achievements.totalSteps.maxValue);
        assertEquals(2, achievements.continuousDays.maxValue);

        // A weekly record whose earlier record was set in another week is announced.
        assertEquals(8000, achievements.weeklyMax.maxValue);
        // previousMax carries the 5000 from Prefs. displayed stays false because no card for this
        // record has been opened yet.
        assertEquals(5000, achievements.weeklyMax.previousMax);
        assertFalse(achievements.weeklyMax.displayed);
        Notification record = notifications().getNotification(AchievementAssessment.NOTIFICATION_ID_RECORD_BREAK);
        assertEquals("Good job! New weekly highest", record.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("This week you have crossed your previous weekly highest of 5000 steps.",
                record.extras.getString(Notification.EXTRA_TEXT));
        // The continuous-days record was first set today: stored silently.
        assertEquals(0, achievements.continuousDays.previousMax);

        // Inserted after launch, today's 9500 steps must raise dailyMax without a relaunch.
        database.stepEntryDao().insert(new StepEntry(Calendar.getInstance(), 9500, 6000));
        AppHost.await("the daily max to follow the database", () -> achievements.dailyMax.maxValue == 9500);
    }

    @Test
    public void aContinuousDaysRecordFirstSetTodayIsNotAnnouncedAgainToday() {
        AppDatabase database = AppHost.installedDatabase();
        // Two consecutive days in group 3 make a run of 2, beating the stored record of 1.
        for (int daysAgo = 1; daysAgo <= 2; daysAgo++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -daysAgo);
            StepEntry entry = new StepEntry(day, 1000, 6000);
            entry.continuousGroupId = 3;
            database.stepEntryDao().insert(entry);
        }
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        prefs.putAchievementMax(Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW, 1);
        // The record date is today, so the new value of 2 replaces the record without a
        // record-break notification.
        prefs.putDate(Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW, Calendar.getInstance());

        AppHost host = AppHost.launch();
        assertEquals(2, host.achievements().continuousDays.maxValue);
        assertNull(notifications().getNotification(AchievementAssessment.NOTIFICATION_ID_RECORD_BREAK));
    }

    @Test
    public void notificationTapsOpenTheRecordAndTheMilestoneCard() {
        AppDatabase database = AppHost.installedDatabase();
        AppHost host = AppHost.launch();
        Context context = RuntimeEnvironment.getApplication();
        Achievement weekly = host.achievements().weeklyMax;
        // Calls the assessment's dispatcher directly with 21000, so no step rows are needed for
        // the record notification.
        host.service.assessment.dispatchNotification(weekly, 21000);
        Notification record = notifications().getNotification(AchievementAssessment.NOTIFICATION_ID_RECORD_BREAK);

        // Opens MainActivity with the intent saved in the notification's PendingIntent, as a tap
        // would. The card is expected to be the newest fragment.
        MainActivity opened = host.open(shadowOf(record.contentIntent).getSavedIntent());
        DialogFragment card = (DialogFragment) last(opened);
        assertTrue(card instanceof RecordBreakCardDialogFragment);
        assertEquals("21000 weekly steps!", text(card, R.id.recordBreakText));
        // Opening the record card is what flips the in-memory displayed flag.
        assertTrue(weekly.displayed);

        Achievement daily = host.achievements().dailyMax;
        // Index 4 is the 10000-step daily milestone, as the card text below confirms. It is marked
        // achieved before its notification is built.
        daily.setMilestoneAchieved(daily.milestones.get(4));
        Notification milestone = MilestoneNotification.make(context, daily, 4);
        opened = host.open(shadowOf(milestone.contentIntent).getSavedIntent());
        card = (DialogFragment) last(opened);
        assertTrue(card instanceof MilestoneCardDialogFragment);
        assertEquals("Daily 10000 steps!", text(card, R.id.congrats));
        // Showing the milestone card persists displayed on the matching Room row, not just in
        // memory.
        assertTrue(database.milestoneDao().getMilestonesByAchievementKey(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS).get(4).displayed);
    }

    @Test
    public void pendingCardsComeOneAfterAnotherUntilClosed() {
        // Counted before launch, so the final check can tell when the card queue's executor thread
        // has finished.
        long queueThreadsBefore = queueThreads();
        AppDatabase database = AppHost.installedDatabase();
        // Index 0 is the 3000-step daily milestone. Marking it achieved without showing it leaves
        // a milestone card pending.
        Milestone first = database.milestoneDao().getMilestonesByAchievementKey(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS).get(0);
        first.achieved = true;
        database.milestoneDao().update(first);
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        // A monthly record of 70000 over a previous 50000, with displayed false, makes a second,
        // record card pending.
        prefs.putAchievementMax(Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS, 70000);
        prefs.putPrevMax(Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS, 50000);
        prefs.putAchievementDisplayed(Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS, false);

        AppHost host = AppHost.launch();
        // Milestone card tags join the achievement key with the milestone value
        // (DAILY_HIGHEST_STEPS + 3000), while record cards use the key alone.
        AppHost.await("the milestone card", () -> host.activity.getSupportFragmentManager().findFragmentByTag("DAILY_HIGHEST_STEPS3000") != null);
        DialogFragment milestoneCard = (DialogFragment) host.activity.getSupportFragmentManager().findFragmentByTag("DAILY_HIGHEST_STEPS3000");
        assertEquals("Daily 3000 steps!", text(milestoneCard, R.id.congrats));
        // Even after AppHost.idle, the record card must not appear: only one card is on screen at
        // a time.
        AppHost.idle();
        assertNull("the next card waits", host.activity.getSupportFragmentManager().findFragmentByTag("MONTHLY_HIGHEST_STEPS"));

        // Closing the first card is what lets the queue show the next one.
        milestoneCard.getDialog().findViewById(R.id.close).performClick();
        AppHost.await("the record card", () -> host.activity.getSupportFragmentManager().findFragmentByTag("MONTHLY_HIGHEST_STEPS") != null);
        DialogFragment recordCard = (DialogFragment) host.activity.getSupportFragmentManager().findFragmentByTag("MONTHLY_HIGHEST_STEPS");
        assertEquals("Previously 50000 steps.", text(recordCard, R.id.previously));
        recordCard.getDialog().findViewById(R.id.close).performClick();
        AppHost.await("both marked shown", () -> prefs.getAchievementDisplayed(Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS)
                && database.milestoneDao().getMilestonesByAchievementKey(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS).get(0).displayed);
        // With both cards closed, the queue's thread must end, bringing the count back to its
        // starting value.
        AppHost.await("the queue's thread to end", () -> queueThreads() == queueThreadsBefore);
    }

    /**
     * Counts live threads whose stack holds any frame from a class whose name contains
     * ScheduledThreadPoolExecutor. Other such executors are counted too, which is why the test
     * compares before and after instead of checking for zero.
     */
    private static long queueThreads() {
        return Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().contains("ScheduledThreadPoolExecutor"))).count();
    }

    @Test
    public void remoteConfigAnswersShowAdsFromItsDefaults() {
        AppHost host = AppHost.launch();
        // With nothing else supplied, shouldShowAds answers from the remote config defaults, which
        // must give true.
        assertTrue(host.activity.remoteConfig.shouldShowAds());
    }

    /**
     * Takes the last entry of getFragments, where an opened card is expected. An empty list throws
     * IndexOutOfBoundsException.
     */
    private static Fragment last(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Requires the dialog to be showing, since getDialog is dereferenced directly, and the view
     * with that id to be a TextView.
     */
    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's shadow exposes posted notifications by id, so tests can read their title, text
     * and content intent.
     */
    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
