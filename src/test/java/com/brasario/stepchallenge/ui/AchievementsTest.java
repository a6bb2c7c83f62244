/*
 * Checks the Achievements screen against a database and preferences set before launch: the five
 * cards' titles and maxima, the trophy rows with achieved trophies in golden text, and the
 * milestone and record-break dialogs that trophies and maxima open. The dialogs must survive a
 * recreate of the activity. Their share button must ask for storage permission, save a JPEG under
 * Pictures/Step Challenge, hand it to a chooser through the app's file provider and log an
 * analytics share event. openAchievements prepares most tests, and host holds the launched app for
 * the helpers.
 */
package com.brasario.stepchallenge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brasario.stepchallenge.AchievementAssessment;
import com.brasario.stepchallenge.AppHost;
import com.brasario.stepchallenge.Constants;
import com.brasario.stepchallenge.Prefs;
import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.databinding.ListItemAchievementBinding;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.Milestone;
import com.brasario.stepchallenge.room.StepEntry;
import com.brasario.stepchallenge.ui.dialogs.MilestoneCardDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.RecordBreakCardDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/** The Achievements screen, and the record and milestone cards with sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchievementsTest {

    /**
     * Builds a fresh-install database before launch, so the launch keeps this one instead of
     * forgetting it. It then marks the first two daily-highest milestones achieved and displayed
     * and stores the maxima: daily 5200 over a previous 4000, total 60000 over 100, and weekly
     * 9000 with no previous value.
     */
    private AchievementsFragment openAchievements() {
        AppDatabase database = AppHost.installedDatabase();
        List<Milestone> daily = database.milestoneDao().getMilestonesByAchievementKey(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS);
        for (Milestone milestone : daily.subList(0, 2)) {
            milestone.achieved = true;
            milestone.displayed = true;
        }
        database.milestoneDao().update(daily.get(0), daily.get(1));
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        prefs.putAchievementMax(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS, 5200);
        prefs.putPrevMax(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS, 4000);
        prefs.putAchievementMax(Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS, 60000);
        prefs.putPrevMax(Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS, 100);
        prefs.putAchievementMax(Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS, 9000);
        host = AppHost.launch();
        return (AchievementsFragment) host.open(R.id.achievementsFragment);
    }

    /**
     * Set by openAchievements or by a test's own launch; assertShared uses its activity.
     */
    private AppHost host;

    @Test
    public void fiveCardsWithMaximaTrophiesAndTheirCards() {
        AchievementsFragment screen = openAchievements();
        assertEquals("Max Continuous Days", screen.binding.continuousDays.title.getText().toString());
        assertEquals("Total Steps", screen.binding.totalSteps.title.getText().toString());
        assertEquals("Weekly Highest", screen.binding.weeklyMax.title.getText().toString());
        assertEquals("Monthly Highest", screen.binding.monthlyMax.title.getText().toString());
        assertEquals("Daily Highest", screen.binding.dailyMax.title.getText().toString());
        assertEquals("5200", screen.binding.dailyMax.max.getText().toString());

        LinearLayout trophies = screen.binding.dailyMax.scrollLinearLayout;
        // Ten trophies per card; indexes 0 and 1 are the achieved milestones and 2 is not, which
        // decides the golden colour.
        assertEquals(10, trophies.getChildCount());
        int golden = RuntimeEnvironment.getApplication().getColor(R.color.golden);
        TextView first = trophies.getChildAt(0).findViewById(R.id.trophyText);
        TextView third = trophies.getChildAt(2).findViewById(R.id.trophyText);
        assertEquals("3K", first.getText().toString());
        assertEquals(golden, first.getCurrentTextColor());
        assertNotEquals(golden, third.getCurrentTextColor());
        // The continuous-days card labels its first trophy with a bare number, 3, where daily
        // steps show 3K.
        assertEquals("3", ((TextView) screen.binding.continuousDays.scrollLinearLayout.getChildAt(0)
                .findViewById(R.id.trophyText)).getText().toString());

        // Clicking the unachieved third trophy must add no fragment; the achieved first one opens
        // the milestone card for 3000 daily steps.
        trophies.getChildAt(2).findViewById(R.id.trophyImage).performClick();
        AppHost.idle();
        assertEquals("an unachieved trophy opens nothing", 0, screen.getChildFragmentManager().getFragments().size());
        trophies.getChildAt(0).findViewById(R.id.trophyImage).performClick();
        AppHost.idle();
        DialogFragment milestoneCard = (DialogFragment) HomeTest.last(screen.getChildFragmentManager());
        assertTrue(milestoneCard instanceof MilestoneCardDialogFragment);
        assertEquals("Daily 3000 steps!", text(milestoneCard, R.id.congrats));
        // A single line means the dialog is wide enough for the whole message, which needs the
        // real text layout of the native graphics mode.
        assertEquals("the card is as wide as its message", 1, lines(milestoneCard, R.id.congrats));
        milestoneCard.getDialog().findViewById(R.id.close).performClick();
        AppHost.idle();

        // Weekly max has no previous value stored and total steps never gets a record card, so
        // neither click adds a fragment; daily max, 5200 over 4000, opens the record card.
        screen.binding.weeklyMax.max.performClick();
        screen.binding.totalSteps.max.performClick();
        AppHost.idle();
        assertEquals("no earlier weekly max, and never for total steps", 0, screen.getChildFragmentManager().getFragments().size());
        screen.binding.dailyMax.max.performClick();
        AppHost.idle();
        DialogFragment recordCard = (DialogFragment) HomeTest.last(screen.getChildFragmentManager());
        assertTrue(recordCard instanceof RecordBreakCardDialogFragment);
        assertEquals("5200 daily steps!", text(recordCard, R.id.recordBreakText));
        assertEquals("Previously 4000 steps.", text(recordCard, R.id.previously));
        assertEquals(1, lines(recordCard, R.id.recordBreakText));
    }

    @Test
    public void cardsKeepTheirAchievementThroughARotation() {
        AchievementsFragment screen = openAchievements();
        screen.binding.dailyMax.scrollLinearLayout.getChildAt(0).findViewById(R.id.trophyImage).performClick();
        AppHost.idle();
        // After recreate the old screen is gone, so the card is looked up again in the new
        // screen's child fragment manager and must still name its milestone.
        host.recreate();
        screen = (AchievementsFragment) host.screen();
        DialogFragment milestoneCard = (DialogFragment) HomeTest.last(screen.getChildFragmentManager());
        assertEquals("Daily 3000 steps!", text(milestoneCard, R.id.congrats));
        milestoneCard.getDialog().findViewById(R.id.close).performClick();
        AppHost.idle();
        // Close on the restored dialog must remove it.
        assertFalse(milestoneCard.isAdded());

        screen.binding.dailyMax.max.performClick();
        AppHost.idle();
        host.recreate();
        screen = (AchievementsFragment) host.screen();
        DialogFragment recordCard = (DialogFragment) HomeTest.last(screen.getChildFragmentManager());
        assertEquals("5200 daily steps!", text(recordCard, R.id.recordBreakText));
        recordCard.getDialog().findViewById(R.id.close).performClick();
        AppHost.idle();
        assertFalse(recordCard.isAdded());
    }

    @Test
    public void aFreshInstallShowsEveryTrophyAndMarksAMilestoneReachedInItsFirstRun() {
        // No installedDatabase here: launch forgets any earlier instance and the app creates its
        // own database.
        host = AppHost.launch();
        AchievementsFragment screen = (AchievementsFragment) host.open(R.id.achievementsFragment);
        for (ListItemAchievementBinding card : new ListItemAchievementBinding[]{screen.binding.continuousDays,
                screen.binding.totalSteps, screen.binding.dailyMax, screen.binding.weeklyMax, screen.binding.monthlyMax}) {
            assertEquals(10, card.scrollLinearLayout.getChildCount());
        }

        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // A row for today with 3500 steps against a goal of 6000 passes the first daily milestone,
        // 3000; the check runs in background work, so the test polls for its notification.
        database.stepEntryDao().insert(new StepEntry(Calendar.getInstance(), 3500, 6000));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppHost.await("the milestone notification", () ->
                shadowOf(notifications).getNotification(AchievementAssessment.NOTIFICATION_ID_MILESTONE) != null);
        assertTrue(database.milestoneDao().getMilestonesByAchievementKey(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS).get(0).achieved);
    }

    @Test
    public void shareAsksForStorageThenSavesTheCardAndOffersIt() throws IOException {
        AchievementsFragment screen = openAchievements();
        // The launch itself asked for activity recognition; answering it first leaves the storage
        // request as the next one to answer.
        AppHost.answerPermissionRequest(host.activity, false); // activity recognition, asked at launch
        screen.binding.dailyMax.max.performClick();
        AppHost.idle();
        DialogFragment card = (DialogFragment) HomeTest.last(screen.getChildFragmentManager());

        card.getDialog().findViewById(R.id.btn_share).performClick();
        // Share asks for storage and waits: no chooser may start before the answer.
        ShadowActivity.PermissionsRequest request = shadowOf(host.activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertNull("nothing shared before the answer", AppHost.startedActivity(host.activity, Intent.ACTION_CHOOSER));

        // Granting completes the pending share of the record card.
        AppHost.answerPermissionRequest(host.activity, true);
        assertShared("recordBreak", "record");

        card.getDialog().findViewById(R.id.close).performClick();
        AppHost.idle();
        assertFalse(card.isAdded());

        ((LinearLayout) screen.binding.dailyMax.scrollLinearLayout).getChildAt(1).findViewById(R.id.trophyImage).performClick();
        AppHost.idle();
        DialogFragment milestoneCard = (DialogFragment) HomeTest.last(screen.getChildFragmentManager());
        // The second trophy is achieved and storage is already granted, so sharing its card starts
        // the chooser at once.
        milestoneCard.getDialog().findViewById(R.id.btn_share).performClick();
        assertShared("milestone", "milestone");

        // Deleting the saved folder and putting a plain file at its path makes the next save fail,
        // and a failed save must start no chooser.
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Step Challenge");
        for (File saved : folder.listFiles()) {
            saved.delete();
        }
        folder.delete();
        assertTrue(folder.createNewFile());
        milestoneCard.getDialog().findViewById(R.id.btn_share).performClick();
        assertNull("a card that could not be saved is not offered", AppHost.startedActivity(host.activity, Intent.ACTION_CHOOSER));
    }

    /**
     * Checks the last share: a chooser wrapping ACTION_SEND whose text contains word, whose stream
     * is a URI of the app's provider for a file in Pictures/Step Challenge that starts with the
     * JPEG marker FF D8, plus a FirebaseAnalytics log line for the share event.
     */
    private void assertShared(String event, String word) throws IOException {
        // startedActivity takes started activities off the queue until it finds a chooser, so each
        // share is checked only once.
        Intent chooser = AppHost.startedActivity(host.activity, Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(word));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.brasario.stepchallenge.provider", image.getAuthority());
        // The file is found by the URI's last path segment, so the provider's path must end in the
        // saved file's name.
        File file = new File(new File(Environment.getExternalStorageDirectory(), "Pictures/Step Challenge"), image.getLastPathSegment());
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals("a JPEG", 0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("event share value=" + event)));
    }

    /**
     * lines and text cast the view found by id to TextView; an id missing from the dialog's layout
     * gives a NullPointerException.
     */
    private static int lines(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getLineCount();
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }
}
