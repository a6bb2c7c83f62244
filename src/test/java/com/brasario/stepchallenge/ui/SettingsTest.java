/*
 * Opens the settings dialog from Home's settings icon and works through its preferences. Each
 * preference either acts directly or opens a dialog in the SettingsFragment's child fragment
 * manager. openSettings and click wrap the steps of reaching that fragment and its newest dialog,
 * and both rely on HomeTest.last. The tests cover the counting toggle and its title, surviving
 * recreation, feedback from About to text stored under the device id, and a full reset that
 * empties stored steps and achievement maxima and then seeds each achievement's milestones again.
 */
package com.brasario.stepchallenge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.brasario.stepchallenge.AppHost;
import com.brasario.stepchallenge.Constants;
import com.brasario.stepchallenge.Prefs;
import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.StepEntry;
import com.brasario.stepchallenge.ui.dialogs.AboutDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.EditGoalDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.FeedbackDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.ResetAllDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

/** Settings, About, Feedback and Reset everything. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsToggleCountingShowVersionGoalAndOpenTheirDialogs() {
        AppHost host = AppHost.launch();
        SettingsDialogFragment.SettingsFragment settings = openSettings(host);
        // Settings holds Home's temp data instance itself, so its goal summary and Home's goal
        // label read the same object.
        assertSame(((HomeFragment) host.screen()).tempData, settings.tempData);
        assertEquals("TURN OFF", settings.findPreference("toggle_counting").getTitle().toString());
        assertEquals("v 1.2.01", settings.findPreference("version").getTitle().toString());
        assertEquals("6000 steps", settings.findPreference("daily_goal").getSummary().toString());

        // Turning counting off also dismisses the settings dialog, so a fresh one has to be opened
        // to see the title switch to TURN ON.
        settings.findPreference("toggle_counting").performClick();
        AppHost.idle();
        assertFalse(host.activity.stepBinder.isCountingSteps());
        assertFalse("the dialog closes", settings.settingsDialogFragment.isAdded());
        settings = openSettings(host);
        assertEquals("TURN ON", settings.findPreference("toggle_counting").getTitle().toString());

        assertTrue(click(settings, "about") instanceof AboutDialogFragment);
        assertTrue(click(settings, "feedback") instanceof FeedbackDialogFragment);
        // Saving 9000 from the goal dialog opened here updates the daily_goal summary on the
        // still-open settings screen.
        EditGoalDialogFragment goal = (EditGoalDialogFragment) click(settings, "daily_goal");
        AlertDialog goalDialog = (AlertDialog) goal.getDialog();
        ((EditText) goalDialog.findViewById(R.id.autoCompleteTextView)).setText("9000");
        goalDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("9000 steps", settings.findPreference("daily_goal").getSummary().toString());
        assertTrue(click(settings, "reset_all") instanceof ResetAllDialogFragment);
    }

    @Test
    public void settingsOutliveARotation() {
        AppHost host = AppHost.launch();
        openSettings(host);
        // After recreate, the restored settings dialog is again the newest fragment under the
        // screen's parent manager. Its SettingsFragment is looked up anew because the earlier
        // reference belongs to the replaced activity.
        host.recreate();
        SettingsDialogFragment dialog = (SettingsDialogFragment) HomeTest.last(host.screen().getParentFragmentManager());
        SettingsDialogFragment.SettingsFragment settings = (SettingsDialogFragment.SettingsFragment)
                dialog.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals("6000 steps", settings.findPreference("daily_goal").getSummary().toString());
    }

    @Test
    public void aboutOpensFeedbackAndFeedbackIsStoredUnderTheDeviceId() {
        // The device id is set before launch so the stored feedback path can be checked for it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device42");
        AppHost host = AppHost.launch();
        SettingsDialogFragment.SettingsFragment settings = openSettings(host);
        AboutDialogFragment about = (AboutDialogFragment) click(settings, "about");
        // The About dialog's feedback button opens the feedback dialog in the settings screen's
        // child manager, which is where last looks.
        about.getDialog().findViewById(R.id.feedbackBtn).performClick();
        AppHost.idle();
        FeedbackDialogFragment feedback = (FeedbackDialogFragment) HomeTest.last(settings.getChildFragmentManager());

        AlertDialog dialog = (AlertDialog) feedback.getDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("Feedback empty!", ShadowToast.getTextOfLatestToast());

        feedback = (FeedbackDialogFragment) click(settings, "feedback");
        dialog = (AlertDialog) feedback.getDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(" Counts well. ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());

        Map<String, ?> stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("firebase_database", 0).getAll();
        // Exactly one key shows that the blank attempt wrote nothing.
        assertEquals(1, stored.size());
        String path = stored.keySet().iterator().next();
        // The key is a path whose third segment is the device id set above; only this prefix is
        // checked, not the trailing segment.
        assertTrue(path, path.startsWith("feedback/48c7c41/device42/"));
        assertEquals("Counts well.", stored.get(path));
    }

    @Test
    public void resetClearsEverythingAndSeedsTheMilestonesAgain() {
        // A past day over its goal and a daily-highest maximum of 12000 are stored before launch,
        // giving the reset both rows and a preference to clear.
        AppDatabase database = AppHost.installedDatabase();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        database.stepEntryDao().insert(new StepEntry(yesterday, 12000, 6000));
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        prefs.putAchievementMax(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS, 12000);
        AppHost host = AppHost.launch();
        // The reset runs after steps were walked and counting was stopped and started again, and
        // must still leave no row for today.
        AppHost.walk(5);
        host.activity.stepBinder.stopStepCount();
        host.activity.stepBinder.startStepCount();

        ResetAllDialogFragment reset = (ResetAllDialogFragment) click(openSettings(host), "reset_all");
        ((AlertDialog) reset.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();

        assertEquals("Reset successful!", ShadowToast.getTextOfLatestToast());
        assertNull(database.stepEntryDao().getStepEntryByCalenderDate(yesterday));
        assertNull(database.stepEntryDao().getStepEntryByCalenderDate(Calendar.getInstance()));
        // Today's entry in the service's temp data is replaced by one with 0 steps and id 0.
        StepEntry today = host.serviceTempData().todaySteps.getValue();
        assertEquals(0, today.steps);
        assertEquals(0, today.id);
        // The daily maximum is cleared both in Prefs and in the achievements object the host
        // exposes.
        assertEquals(0, prefs.getAchievementMax(Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS));
        assertEquals(0, host.achievements().dailyMax.maxValue);
        // Each of the five achievement types gets its 10 milestones back, in the database and in
        // memory alike.
        for (String type : new String[]{Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW, Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS,
                Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS, Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS,
                Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS}) {
            assertEquals(10, database.milestoneDao().getMilestonesByAchievementKey(type).size());
            assertEquals(10, host.achievements().getAchievementByKey(type).milestones.size());
        }
    }

    /**
     * Taps Home's settings icon, runs pending work so the dialog attaches, and returns the
     * SettingsFragment in the dialog's fragmentContainer. It throws ClassCastException if the
     * current screen is not Home.
     */
    static SettingsDialogFragment.SettingsFragment openSettings(AppHost host) {
        HomeFragment home = (HomeFragment) host.screen();
        home.binding.settingsIcon.performClick();
        AppHost.idle();
        SettingsDialogFragment dialog = (SettingsDialogFragment) HomeTest.last(home.getParentFragmentManager());
        return (SettingsDialogFragment.SettingsFragment) dialog.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Clicks the preference with the given key and returns the newest fragment in the settings
     * screen's child manager, which is the dialog that preference opened. An unknown key makes
     * findPreference return null, so performClick throws.
     */
    static DialogFragment click(SettingsDialogFragment.SettingsFragment settings, String key) {
        Preference preference = settings.findPreference(key);
        preference.performClick();
        AppHost.idle();
        FragmentManager dialogs = settings.getChildFragmentManager();
        return (DialogFragment) HomeTest.last(dialogs);
    }
}
