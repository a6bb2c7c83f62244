package com.brasario.stepchallenge;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.brasario.stepchallenge.room.AppDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of a launch, which Robolectric does not do by itself: the device gets an
 * accelerometer and a step-counter sensor, MainActivity starts as Android starts it, and when the
 * activity starts MainService, the service is created and its binder handed to the bindService
 * connections (MainActivity's and HomeFragment's; handBinder() hands it to later ones).
 */
public final class AppHost {
    public final ActivityController<MainActivity> controller;
    public MainActivity activity;
    public ServiceController<MainService> serviceController;
    public MainService service;
    private static Context databaseApp;
    private IBinder binder;
    private final Set<ServiceConnection> connected = new HashSet<>();

    private AppHost(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    public static AppHost launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    public static AppHost launch(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        if (databaseApp != context) {
            forgetDatabaseOfEarlierRun();
        }
        addSensors();
        // A phone's clock shows the real time; Robolectric's device clock starts in 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Robolectric would answer bindService itself, with no service behind it.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(context, MainService.class));

        AppHost host = new AppHost(Robolectric.buildActivity(MainActivity.class, intent).setup());
        host.startService();
        idle();
        return host;
    }

    /** Accelerometer readings of a walk: each cycle swings the three axes from 5 to 15 m/s². */
    public static void walk(int cycles) {
        for (int i = 0; i < cycles; i++) {
            for (float reading : new float[]{10, 15, 10, 5}) {
                sense(Sensor.TYPE_ACCELEROMETER, reading, reading, reading);
            }
        }
        idle();
    }

    /** One reading of a sensor of the device, to the listeners registered for it. */
    public static void sense(int type, float... values) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors.getDefaultSensor(type);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(System.nanoTime())
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build(), sensor);
    }

    /** The sensors of a phone: an accelerometer and a step counter. */
    public static void addSensors() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        }
    }

    /** Runs the main looper, through the next frame (layout and drawing). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void startService() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent started = app.getNextStartedService();
        serviceController = Robolectric.buildService(MainService.class, started).create().startCommand(0, 1);
        service = serviceController.get();
        binder = service.onBind(started);
        handBinder();
    }

    public TempData serviceTempData() {
        return service.tempData;
    }

    public Achievement.AllAchievements achievements() {
        return activity.achievements;
    }

    /** The screen the bottom navigation shows. */
    public androidx.fragment.app.Fragment screen() {
        return activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps an item of the bottom navigation. */
    public androidx.fragment.app.Fragment open(int menuItemId) {
        activity.binding.bottomNavigation.setSelectedItemId(menuItemId);
        idle();
        handBinder();
        idle();
        return screen();
    }

    /** Recreates the activity, as a configuration change does. */
    public void recreate() {
        controller.recreate();
        activity = controller.get();
        idle();
        handBinder();
        idle();
    }

    /** Starts MainActivity again with an intent, as a notification tap does, to the running service. */
    public MainActivity open(Intent intent) {
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        handBinder();
        idle();
        return opened;
    }

    /** Answers the permission request an activity made, as the user does in the system's dialog. */
    public static void answerPermissionRequest(Activity activity, boolean grant) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
    }

    /** The activity the app started with an action (a chooser, say), or null. */
    public static Intent startedActivity(Activity activity, String action) {
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
                intent = shadowOf(activity).getNextStartedActivity()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /** Waits, running the main looper, until a condition that background work fulfils holds. */
    public static void await(String what, java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            Thread.yield();
        }
    }

    /** Hands the service's binder to the connections bound since the last call. */
    public void handBinder() {
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            if (connected.add(connection)) {
                connection.onServiceConnected(new ComponentName(activity, MainService.class), binder);
            }
        }
    }

    /** The database of a fresh install, opened (and so created) before the launch that uses it. */
    public static AppDatabase installedDatabase() {
        forgetDatabaseOfEarlierRun();
        databaseApp = RuntimeEnvironment.getApplication();
        return AppDatabase.getInstance(databaseApp);
    }

    /**
     * AppDatabase keeps its instance in a static field, and Robolectric runs every test in one class
     * loader with a new application: a launch starts, as on a device, with no database open.
     */
    private static void forgetDatabaseOfEarlierRun() {
        try {
            Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
