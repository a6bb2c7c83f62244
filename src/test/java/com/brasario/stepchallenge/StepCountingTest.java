/*
 * Launches the app through AppHost, feeds sensor readings to MainService and checks where the
 * count shows up: today's StepEntry in TempData, the static comment, the step and goal
 * notifications, and today's database row. Which step source the service picks follows the
 * ACTIVITY_RECOGNITION grant: without it the accelerometer, with it the step counter. The chosen
 * source is read from a private field by reflection.
 */
package com.brasario.stepchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.Sensor;

import com.brasario.stepchallenge.room.AppDatabase;
import com.brasario.stepchallenge.room.StepEntry;
import com.brasario.stepchallenge.source.AccelerometerStepData;
import com.brasario.stepchallenge.source.StepCounterStepData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;

/** MainService counts steps into today's entry, its notifications and the database. */
@RunWith(RobolectricTestRunner.class)
public class StepCountingTest {

    @Test
    public void accelerometerStepsReachTodayNotificationAndDatabase() throws Exception {
        AppHost host = AppHost.launch();
        // No permission is granted here, so the service has to read the accelerometer.
        assertTrue(source(host.service) instanceof AccelerometerStepData);

        AppHost.walk(31); // the first cycle only sets the detector's previous swing

        StepEntry today = host.service.tempData.todaySteps.getValue();
        assertEquals(30, today.steps);
        assertEquals("Warm up!", TempData.COMMENT);
        Notification notification = notifications().getNotification(204);
        assertEquals("30 Steps / 6000", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1.3KCAL; 0.0KM", notification.extras.getString(Notification.EXTRA_TEXT));

        // After a stop through the activity's binder, today's database row holds the 30 steps and
        // further walking adds nothing.
        host.activity.stepBinder.stopStepCount();
        assertFalse(host.activity.stepBinder.isCountingSteps());
        assertEquals(30, database().stepEntryDao().getStepEntryByCalenderDate(Calendar.getInstance()).steps);

        AppHost.walk(5);
        assertEquals("stopped: no steps", 30, host.service.tempData.todaySteps.getValue().steps);
    }

    @Test
    public void stepCounterWithPermissionAndTheGoalReachedOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        AppHost host = AppHost.launch();
        assertTrue(source(host.service) instanceof StepCounterStepData);

        // The first reading after start counts one step and each later one its difference: 1 +
        // (4000 - 1000) = 3001, about half the 6000 goal.
        AppHost.sense(Sensor.TYPE_STEP_COUNTER, 1000);
        AppHost.sense(Sensor.TYPE_STEP_COUNTER, 4000);
        AppHost.idle();
        assertEquals(3001, host.service.tempData.todaySteps.getValue().steps);
        assertEquals("Good job!", TempData.COMMENT);
        // Below the goal, notification 100, the one that reports reaching it, is absent.
        assertNull(notifications().getNotification(100));

        // 7000 adds another 3000, 6001 in all, which passes the goal of 6000.
        AppHost.sense(Sensor.TYPE_STEP_COUNTER, 7000);
        AppHost.idle();
        assertEquals("Congratulations!", TempData.COMMENT);
        Notification done = notifications().getNotification(100);
        assertNotNull(done);
        assertEquals("Reached 6000 steps", done.extras.getString(Notification.EXTRA_SUB_TEXT));

        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(100);
        // With the notification cancelled, 100 more steps (6101) must not post it again.
        AppHost.sense(Sensor.TYPE_STEP_COUNTER, 7100);
        AppHost.idle();
        assertNull("the 100% notification comes once", notifications().getNotification(100));
    }

    @Test
    public void stepsAreSavedWhenTheServiceEnds() {
        AppHost host = AppHost.launch();
        // Thirteen walk cycles give twelve steps, since the first cycle is lost; destroying the
        // service must save them.
        AppHost.walk(13);
        host.serviceController.destroy();
        assertEquals(12, database().stepEntryDao().getStepEntryByCalenderDate(Calendar.getInstance()).steps);
        AppHost.walk(5);
        assertEquals("the ended service reads the sensor no more", 12, host.service.tempData.todaySteps.getValue().steps);
    }

    /**
     * Reads MainService's private stepsSource field to tell which source the service chose; a
     * renamed field fails here with NoSuchFieldException.
     */
    private static Object source(MainService service) throws ReflectiveOperationException {
        Field field = MainService.class.getDeclaredField("stepsSource");
        field.setAccessible(true);
        return field.get(service);
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * AppDatabase keeps one instance in a static field, so this reaches the database the launched
     * app writes to.
     */
    private static AppDatabase database() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }
}
