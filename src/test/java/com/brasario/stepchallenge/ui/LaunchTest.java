/*
 * Launches the app through AppHost in each test and checks what the activity wires up at start:
 * the permission request, the started and bound step service, and the sharing of one set of
 * injected objects between the service and the screens. The navigation test opens each tab in turn
 * and compares each screen's injected fields with the instances AppHost exposes, using assertSame,
 * so identity and not equality is checked.
 */
package com.brasario.stepchallenge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.brasario.stepchallenge.AppHost;
import com.brasario.stepchallenge.MainService;
import com.brasario.stepchallenge.MyApplication;
import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.ui.models.StepsListViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch, the bottom navigation over the NavHostFragment, and what Hilt joins. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchOpensHomeAsksPermissionStartsAndBindsTheService() {
        AppHost host = AppHost.launch();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertFalse(host.activity.getSupportActionBar().isShowing());
        // The first permission in the last request must be ACTIVITY_RECOGNITION.
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION,
                shadowOf(host.activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("the host created MainService from the activity's startService", MainService.class, host.service.getClass());
        assertTrue(host.activity.mBound);
        assertTrue(host.activity.stepBinder.isCountingSteps());

        HomeFragment home = (HomeFragment) host.screen();
        // Home must hold the very temp data object the service updates, and its view model must
        // expose that object's own todaySteps, so screen and service read one source.
        assertSame(host.serviceTempData(), home.tempData);
        assertSame("HomeViewModel comes from its assisted factory", home.tempData.todaySteps, home.viewModel.todaySteps);
        assertEquals("6000", home.binding.goalText.getText().toString());
    }

    @Test
    public void bottomNavigationSwitchesScreensJoinedByOneComponent() {
        AppHost host = AppHost.launch();
        BottomNavigationView navigation = host.activity.findViewById(R.id.bottomNavigation);
        // Four menu items back the four tabs; open returns the fragment shown for each destination
        // id.
        assertEquals(4, navigation.getMenu().size());

        StepsFragment steps = (StepsFragment) host.open(R.id.stepsFragment);
        assertTrue(steps.viewModel instanceof StepsListViewModel);

        AchievementsFragment achievements = (AchievementsFragment) host.open(R.id.achievementsFragment);
        assertSame(host.achievements(), achievements.viewModel.achievements);

        CalendarFragment calendar = (CalendarFragment) host.open(R.id.calendarFragment);
        // The calendar screen gets the same database instance that AppDatabase.getInstance hands
        // out.
        assertSame(AppDatabase.getInstance(RuntimeEnvironment.getApplication()), calendar.database);
        assertTrue("the calendar shows", calendar.binding.calendar.isShown());

        HomeFragment home = (HomeFragment) host.open(R.id.homeFragment);
        assertSame(host.serviceTempData(), home.tempData);
    }
}
