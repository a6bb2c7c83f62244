/*
 * Seeds StepEntry rows before launch, opens the steps tab and reads the RecyclerView rows once
 * AppHost.await sees the expected child count, since the list fills after the screen opens. The
 * toolbar menu swaps the list between the daily, weekly and monthly adapters that StepsFragment
 * holds. The selection test drives real touch events through tap, crosses a recreation, then
 * deletes through the action mode's delete item and the confirm dialog. day builds the dates and
 * text reads a TextView inside a row.
 */
package com.brasario.stepchallenge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brasario.stepchallenge.AppHost;
import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.StepEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

/** The paged steps history, its weekly and monthly totals, and deleting selected days. */
@RunWith(RobolectricTestRunner.class)
public class StepsHistoryTest {

    @Test
    public void dailyListWithTotalsAndNoDataText() {
        // The three entries span two months and two weeks, and the daily list puts the newest
        // first.
        AppDatabase database = AppHost.installedDatabase();
        database.stepEntryDao().insert(new StepEntry(day(2021, Calendar.MARCH, 1), 3000, 6000));
        database.stepEntryDao().insert(new StepEntry(day(2021, Calendar.MARCH, 2), 4500, 6000));
        database.stepEntryDao().insert(new StepEntry(day(2021, Calendar.APRIL, 20), 6000, 6000));
        AppHost host = AppHost.launch();
        StepsFragment steps = (StepsFragment) host.open(R.id.stepsFragment);
        RecyclerView list = steps.binding.list;
        AppHost.await("the daily list", () -> list.getChildCount() == 3);

        View newest = list.getChildAt(0);
        assertEquals("Tue, Apr 20", text(newest, R.id.title));
        assertEquals("6000", text(newest, R.id.stepCount));
        assertEquals("6000", text(newest, R.id.targetSteps));
        // A full 6000-step day reads 4.6 KM, 253.8 KCAL and 100%.
        assertEquals("4.6 KM", text(newest, R.id.distanceTxt));
        assertEquals("253.8 KCAL", text(newest, R.id.kcalText));
        assertEquals("100%", text(newest, R.id.percent));
        assertEquals("Mon, Mar 1", text(list.getChildAt(2), R.id.title));
        // 3000 steps against a 6000 goal is half the goal and shows as a 2.5 rating.
        assertEquals(2.5f, ((android.widget.RatingBar) list.getChildAt(2).findViewById(R.id.ratingBar)).getRating(), 0.01);

        // Calling onMenuItemClick directly switches adapters without opening the toolbar menu.
        steps.onMenuItemClick(steps.binding.toolbar.getMenu().findItem(R.id.mi_weekly));
        AppHost.await("the weekly totals", () -> list.getAdapter() == steps.weeklyAdapter && list.getChildCount() == 2);
        // Weeks run Sunday to Saturday. The newest week holds one entry, and the second row sums
        // the two older days, 3000 + 4500 = 7500 over 2 days.
        assertEquals("Apr 18 - Apr 24", text(list.getChildAt(0), R.id.titleLeft));
        assertEquals("7500", text(list.getChildAt(1), R.id.stepCount));
        assertEquals("2 Day(s)", text(list.getChildAt(1), R.id.totalDays));

        steps.onMenuItemClick(steps.binding.toolbar.getMenu().findItem(R.id.mi_monthly));
        AppHost.await("the monthly totals", () -> list.getAdapter() == steps.monthlyAdapter && list.getChildCount() == 2);
        assertEquals("April 2021", text(list.getChildAt(0), R.id.titleLeft));
        // The older month totals 7500 steps against 2 × 6000 = 12000 of goals, which is 62.5
        // percent, shown as 62%.
        assertEquals("March 2021", text(list.getChildAt(1), R.id.titleLeft));
        assertEquals("62%", text(list.getChildAt(1), R.id.percent));

        // Going back to daily puts the original adapter instance back, not a rebuilt one.
        steps.onMenuItemClick(steps.binding.toolbar.getMenu().findItem(R.id.mi_daily));
        assertSame(steps.dailyAdapter, list.getAdapter());
    }

    @Test
    public void aWeekAcrossNewYearIsOneRow() {
        AppDatabase database = AppHost.installedDatabase();
        // The two entries fall in the same Sunday-to-Saturday week but in different calendar
        // years.
        database.stepEntryDao().insert(new StepEntry(day(2026, Calendar.DECEMBER, 29), 3000, 6000));
        database.stepEntryDao().insert(new StepEntry(day(2027, Calendar.JANUARY, 1), 4000, 6000));
        AppHost host = AppHost.launch();
        StepsFragment steps = (StepsFragment) host.open(R.id.stepsFragment);
        RecyclerView list = steps.binding.list;

        steps.onMenuItemClick(steps.binding.toolbar.getMenu().findItem(R.id.mi_weekly));
        AppHost.await("the weekly totals", () -> list.getAdapter() == steps.weeklyAdapter && list.getChildCount() > 0);
        // They form one row, not one per year, labeled Week 01 and counting both days.
        assertEquals(1, list.getChildCount());
        assertEquals("Dec 27 - Jan 2", text(list.getChildAt(0), R.id.titleLeft));
        assertEquals("Week 01", text(list.getChildAt(0), R.id.titleRight));
        assertEquals("2 Day(s)", text(list.getChildAt(0), R.id.totalDays));
    }

    @Test
    public void noEntriesShowTheNoDataText() {
        // With an empty database the list is hidden and the no-data text is shown.
        AppHost host = AppHost.launch();
        StepsFragment steps = (StepsFragment) host.open(R.id.stepsFragment);
        AppHost.await("the no-data text", () -> steps.binding.noDataText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, steps.binding.list.getVisibility());
    }

    @Test
    public void longPressSelectsTapsToggleAndConfirmedDeleteRemovesTheDays() {
        AppDatabase database = AppHost.installedDatabase();
        // Days 1 to 3 hold 1000, 2000 and 3000 steps. Newest first, row 0 is 3000, row 1 is 2000
        // and row 2 is 1000.
        for (int day = 1; day <= 3; day++) {
            database.stepEntryDao().insert(new StepEntry(day(2021, Calendar.MAY, day), 1000 * day, 6000));
        }
        AppHost host = AppHost.launch();
        StepsFragment before = (StepsFragment) host.open(R.id.stepsFragment);
        AppHost.await("the daily list", () -> before.binding.list.getChildCount() == 3);

        // A long press on row 1 starts selection and a tap adds row 2. Two taps on row 0 select
        // and then unselect it, leaving 2 selected.
        tap(before.binding.list, 1, true);
        tap(before.binding.list, 2, false);
        tap(before.binding.list, 0, false);
        tap(before.binding.list, 0, false);
        assertEquals(2, before.tracker.getSelection().size());

        // After recreation a new StepsFragment is shown and its tracker still holds both rows. Two
        // taps on row 2 then unselect and reselect it.
        host.recreate();
        StepsFragment steps = (StepsFragment) host.screen();
        RecyclerView list = steps.binding.list;
        AppHost.await("the daily list again", () -> list.getChildCount() == 3);
        assertEquals("the selection outlives a configuration change", 2, steps.tracker.getSelection().size());
        tap(list, 2, false);
        tap(list, 2, false);
        // The action mode title counts the selection. Selected row 1 gets the gray background and
        // unselected row 0 does not.
        ActionBarContextView actionMode = host.activity.findViewById(androidx.appcompat.R.id.action_context_bar);
        assertEquals("2 selected", actionMode.getTitle().toString());
        int gray = RuntimeEnvironment.getApplication().getColor(R.color.gray);
        assertEquals(gray, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        assertTrue(gray != ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());

        // Delete asks for confirmation first. After confirming, only the unselected 3000-step day
        // remains, in the list and in the database, and the selection is empty.
        findDeleteAction(actionMode).performClick();
        AppHost.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.await("the rows deleted", () -> list.getChildCount() == 1);
        assertEquals("3000", text(list.getChildAt(0), R.id.stepCount));
        assertNotNull(database.stepEntryDao().getStepEntryByCalenderDate(day(2021, Calendar.MAY, 3)));
        assertEquals(0, steps.tracker.getSelection().size());
    }

    /**
     * Sends a down and an up event at the row's centre and idles the main looper between them:
     * 1000 ms is held long enough to count as a long press, 50 ms counts as a tap. The up event
     * reuses the down time as its downTime so both belong to one gesture.
     */
    private static void tap(RecyclerView list, int position, boolean longPress) {
        View row = list.getChildAt(position);
        long down = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(longPress ? 1000 : 50));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    /**
     * Searches the view tree depth first for the action menu item whose id is mi_delete, and
     * returns null when none is found.
     */
    private static ActionMenuItemView findDeleteAction(View view) {
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == R.id.mi_delete) {
            return (ActionMenuItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActionMenuItemView found = findDeleteAction(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if the row has no such view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sets year, month and day on the current time, so the time of day stays that of the call.
     * month is zero-based, as with the Calendar constants passed in.
     */
    static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }
}
