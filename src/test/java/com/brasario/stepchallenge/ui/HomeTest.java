/*
 * Drives the Home screen through AppHost, which launches the app, feeds steps with walk and runs
 * pending work with idle. Results are read straight off HomeFragment's view binding and off its
 * week and month chart child fragments. Tests that need history insert StepEntry rows through
 * AppHost.installedDatabase before launch, so the charts build from those rows when they first
 * show. The goal dialog test goes from refused input to an accepted goal, then checks when that
 * goal reaches the database. The helper last finds the newest dialog in a fragment manager, and
 * SettingsTest reuses it.
 */
package com.brasario.stepchallenge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brasario.stepchallenge.AppHost;
import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.StepEntry;
import com.brasario.stepchallenge.ui.dialogs.EditGoalDialogFragment;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The Home screen, its week and month charts, and the daily goal dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTodayAndItsControlsWork() {
        AppHost host = AppHost.launch();
        HomeFragment home = (HomeFragment) host.screen();
        // After walk(31) the screen reads 30 steps, one fewer than passed. 30 of the default 6000
        // goal is 0.5 percent, which the label shows as 0%, while the progress bar takes the raw
        // count 30 against a max of 6000.
        AppHost.walk(31);

        assertEquals("30", home.binding.stepCount.getText().toString());
        assertEquals("6000", home.binding.goalText.getText().toString());
        assertEquals("0%", home.binding.percentTxt.getText().toString());
        // At 30 steps the derived figures are 1.3 KCal and 0.0 Km, so the distance is too small to
        // show at one decimal.
        assertEquals("1.3 KCal", home.binding.kcal.getText().toString());
        assertEquals("0.0 Km", home.binding.distance.getText().toString());
        assertEquals(30, home.binding.progressBar.getProgress());
        assertEquals(6000, home.binding.progressBar.getMax());
        assertEquals("Warm up!", home.binding.commentText.getText().toString());

        // The button is shrunk while counting and extended while stopped, so each click toggles
        // counting through stepBinder and also flips the button. idle runs the posted work before
        // either state is read.
        assertFalse("counting: the button is shrunk to its stop icon", home.binding.extendedFab.isExtended());
        home.binding.extendedFab.performClick();
        AppHost.idle();
        assertFalse(home.stepBinder.isCountingSteps());
        assertTrue(home.binding.extendedFab.isExtended());
        home.binding.extendedFab.performClick();
        AppHost.idle();
        assertTrue(home.stepBinder.isCountingSteps());
        assertFalse(home.binding.extendedFab.isExtended());

        // The two charts share one slot: choosing month sets the week chart to GONE and shows the
        // month chart, and choosing week reverses this.
        assertEquals(View.VISIBLE, home.binding.weekChart.getVisibility());
        home.binding.optionMonth.performClick();
        assertEquals(View.GONE, home.binding.weekChart.getVisibility());
        assertEquals(View.VISIBLE, home.binding.monthChart.getVisibility());
        home.binding.optionWeek.performClick();
        assertEquals(View.VISIBLE, home.binding.weekChart.getVisibility());
        assertEquals(View.GONE, home.binding.monthChart.getVisibility());

        // Both the settings and the goal dialog are added to Home's parent fragment manager, so
        // last finds each as the newest fragment there.
        FragmentManager dialogs = home.getParentFragmentManager();
        home.binding.settingsIcon.performClick();
        AppHost.idle();
        assertTrue(last(dialogs) instanceof SettingsDialogFragment);
        ((SettingsDialogFragment) last(dialogs)).dismiss();
        home.binding.goalText.performClick();
        AppHost.idle();
        assertTrue(last(dialogs) instanceof EditGoalDialogFragment);

        // Switching tabs away from Home must unbind its service connection. Robolectric's
        // application shadow records each unbound connection, so the check looks for Home's own
        // mainServiceConnection among them.
        host.open(R.id.stepsFragment);
        assertTrue("leaving Home releases its binding", shadowOf(RuntimeEnvironment.getApplication())
                .getUnboundServiceConnections().contains(home.mainServiceConnection));
    }

    @Test
    public void weekChartShowsThisWeeksGoalAndStepBarsByWeekday() {
        Calendar today = Calendar.getInstance();
        Calendar lastWeek = Calendar.getInstance();
        // A row from seven days ago always falls in the previous week, whatever today's weekday,
        // so it must not reach this week's bars.
        lastWeek.add(Calendar.DATE, -7);
        AppDatabase database = AppHost.installedDatabase();
        database.stepEntryDao().insert(new StepEntry(today, 4321, 8000));
        database.stepEntryDao().insert(new StepEntry(lastWeek, 9999, 8000));

        AppHost host = AppHost.launch();
        WeekChartFragment week = (WeekChartFragment) ((HomeFragment) host.screen()).getChildFragmentManager().findFragmentById(R.id.weekChart);

        // Dataset 0 holds the goals and dataset 1 the steps, with one bar per weekday.
        BarDataSet goals = week.binding.chart.getData().getDataSets().get(0);
        BarDataSet steps = week.binding.chart.getData().getDataSets().get(1);
        assertEquals("Goals", goals.getLabel());
        assertEquals(7, steps.getEntries().size());
        // Bars are indexed by Calendar.DAY_OF_WEEK, where Sunday is 1, so x runs 1 to 7 and
        // today's bar sits at list index weekday - 1. On a Wednesday that is x 4 at index 3.
        int weekday = today.get(Calendar.DAY_OF_WEEK);
        // Summing all seven bars to exactly 4321 shows that last week's 9999 was left out, not
        // merged into the same weekday.
        float total = 0;
        for (int day = 1; day <= 7; day++) {
            assertEquals(day, steps.getEntries().get(day - 1).getX(), 0);
            total += steps.getEntries().get(day - 1).getY();
        }
        assertEquals(4321, steps.getEntries().get(weekday - 1).getY(), 0);
        assertEquals(8000, goals.getEntries().get(weekday - 1).getY(), 0);
        assertEquals("only this week's entry", 4321, total, 0);
        // The axis formatter turns x 1 into SUN, matching the Sunday-first numbering.
        assertEquals("SUN", week.binding.chart.getXAxis().getValueFormatter().getFormattedValue(1));

        // The expected description spans Sunday through Saturday of the current week. Setting the
        // first day of week to Sunday before setting DAY_OF_WEEK keeps that Sunday inside today's
        // week even in locales whose weeks start on Monday.
        Calendar sunday = Calendar.getInstance();
        sunday.setFirstDayOfWeek(Calendar.SUNDAY);
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        Calendar saturday = (Calendar) sunday.clone();
        saturday.add(Calendar.DATE, 6);
        SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.ENGLISH);
        assertEquals(format.format(sunday.getTime()) + " - " + format.format(saturday.getTime()),
                week.binding.chart.getDescription().getText());
    }

    @Test
    public void monthChartShowsThisMonthsGoalAndStepLinesByDay() {
        Calendar today = Calendar.getInstance();
        Calendar lastMonth = Calendar.getInstance();
        // The entry one month back must be dropped, leaving a single point for today.
        lastMonth.add(Calendar.MONTH, -1);
        AppDatabase database = AppHost.installedDatabase();
        database.stepEntryDao().insert(new StepEntry(today, 5000, 7000));
        database.stepEntryDao().insert(new StepEntry(lastMonth, 3000, 7000));

        AppHost host = AppHost.launch();
        MonthChartFragment month = (MonthChartFragment) ((HomeFragment) host.screen()).getChildFragmentManager().findFragmentById(R.id.monthChart);

        // As in the week chart, dataset 0 is the goals and dataset 1 the steps. The line chart
        // only has points for days with entries, placed at x equal to the day of the month.
        LineDataSet goals = month.binding.chart.getData().getDataSets().get(0);
        LineDataSet steps = month.binding.chart.getData().getDataSets().get(1);
        assertEquals("Goals", goals.getLabel());
        assertEquals(1, steps.getEntries().size());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), steps.getEntries().get(0).getX(), 0);
        assertEquals(5000, steps.getEntries().get(0).getY(), 0);
        assertEquals(7000, goals.getEntries().get(0).getY(), 0);
        // The description is today's full month name and year.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(today.getTime()),
                month.binding.chart.getDescription().getText());
    }

    @Test
    public void goalDialogRefusesNonNumbersAndSmallGoalsAndSetsTodaysTarget() {
        AppHost host = AppHost.launch();
        HomeFragment home = (HomeFragment) host.screen();
        home.binding.goalText.performClick();
        AppHost.idle();
        // The goal dialog is the newest fragment in Home's parent manager. Its
        // AutoCompleteTextView is prefilled with the current goal and opens its suggestion list
        // with 6000 first.
        EditGoalDialogFragment goalDialog = (EditGoalDialogFragment) last(home.getParentFragmentManager());
        AlertDialog dialog = (AlertDialog) goalDialog.getDialog();
        android.widget.AutoCompleteTextView text = dialog.findViewById(R.id.autoCompleteTextView);
        assertEquals("6000", text.getText().toString());
        assertTrue("the suggestions open with the dialog", text.isPopupShowing());
        assertEquals("6000", text.getAdapter().getItem(0));

        // Words and a decimal both fail as whole numbers and raise the same toast. The toast count
        // of 2 shows that the second try raised its own toast, rather than the first one's text
        // still being read.
        text.setText("ten thousand");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Invalid entry.", ShadowToast.getTextOfLatestToast());
        text.setText("2500.5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Invalid entry.", ShadowToast.getTextOfLatestToast());
        // 1999 parses but sits below the 2000 minimum, and the dialog stays open after all three
        // refusals.
        text.setText("1999");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Min. goal 2000", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // An accepted goal closes the dialog and updates today's entry in the temp data and the
        // goal label. With no steps yet, no row for today is written to the database.
        text.setText("8000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        assertEquals(8000, home.tempData.todaySteps.getValue().targetSteps);
        assertEquals("8000", home.binding.goalText.getText().toString());
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertNull("no steps today: nothing saved", database.stepEntryDao().getStepEntryByCalenderDate(Calendar.getInstance()));

        // After walk(3) today has steps, so a goal of exactly 2000 is accepted, which shows the
        // minimum is inclusive, and it is now stored in today's row.
        AppHost.walk(3);
        home.binding.goalText.performClick();
        AppHost.idle();
        dialog = (AlertDialog) ((EditGoalDialogFragment) last(home.getParentFragmentManager())).getDialog();
        ((android.widget.AutoCompleteTextView) dialog.findViewById(R.id.autoCompleteTextView)).setText("2000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("saved once today has steps", 2000,
                database.stepEntryDao().getStepEntryByCalenderDate(Calendar.getInstance()).targetSteps);
    }

    /**
     * Returns the most recently added fragment, which is where a newly shown DialogFragment lands.
     * On an empty manager, get(-1) throws IndexOutOfBoundsException.
     */
    static Fragment last(FragmentManager manager) {
        return manager.getFragments().get(manager.getFragments().size() - 1);
    }
}
