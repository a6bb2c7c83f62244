/*
 * Foreground service that counts steps and keeps daily totals. onCreate picks a step source,
 * forwards each reported count into TempData, and observes today's entry to refresh the ongoing
 * notification and to post a goal-reached notification once. A single Timer runs a midnight task
 * that saves and renews the day's data and a three-hourly save task; each task reschedules itself
 * after running. StepBinder lets bound clients query, start and stop counting, and onDestroy
 * saves, unregisters the source and cancels the timer.
 */
package com.brasario.stepchallenge;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.brasario.stepchallenge.source.AccelerometerStepData;
import com.brasario.stepchallenge.source.StepCounterStepData;
import com.brasario.stepchallenge.source.StepDataSource;
import com.brasario.stepchallenge.ui.notifications.HundredPercentCompletedNotification;
import com.brasario.stepchallenge.ui.notifications.StepForegroundNotification;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MainService extends Hilt_MainService {

    /**
     * Separate ids let the step notification update in place without replacing the goal
     * notification.
     */
    private static final int NOTIFICATION_ID_100_PERCENT = 100;
    private static final int NOTIFICATION_ID_STEPS = 204;

    @Inject TempData tempData;
    @Inject AchievementAssessment assessment;

    private NotificationManagerCompat notificationManager;
    private StepDataSource stepsSource;
    /**
     * Set after the goal notification is posted and never reset here, so that notification appears
     * at most once per service instance.
     */
    private boolean completedNotificationShown = false;
    /**
     * One Timer thread runs all scheduled tasks in turn; cancelling it in onDestroy also drops any
     * pending reschedules.
     */
    private final Timer timer = new Timer();
    StepBinder stepBinder;

    public class StepBinder extends Binder{

        public boolean isCountingSteps(){
            return stepsSource.isStarted();
        }

        /**
         * The foreground notification shows the current count, which requires tempData.todaySteps
         * to already hold an entry.
         */
        public void startStepCount(){
            stepsSource.start();
            startForeground(NOTIFICATION_ID_STEPS,
                    stepNotification(tempData.todaySteps.getValue().steps));
        }

        /**
         * stopForeground(true) removes the notification. Steps are saved after the source stops,
         * so the stored count includes the last reported steps.
         */
        public void stopStepCount(){
            stopForeground(true);
            stepsSource.stop();
            tempData.persistSteps();
        }
    }

    /**
     * Runs at the next midnight: it saves the finished day, lets TempData start the new day, then
     * schedules itself again, so it repeats nightly until the timer is cancelled.
     */
    private void scheduleMidNightTask() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tempData.persistSteps();
                tempData.renew();
                scheduleMidNightTask();
            }
        }, TempData.getTomorrowAt12AM().getTime());
    }

    /**
     * The delay is 3 × 3600 × 1000 = 10,800,000 ms, or three hours, and fits in an int. A save
     * happens only while counting, but the task always reschedules itself.
     */
    private void persistStepEvery3Hours() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(stepsSource.isStarted()) tempData.persistSteps();
                persistStepEvery3Hours();
            }
        }, 3 * 3600 * 1000);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        NotificationChannels.registerAllChannels(this);

        // The hardware step counter is used only if it exists and the permission is already
        // granted; otherwise the accelerometer source is used. A permission granted later takes
        // effect only when the service is created again.
        if (StepCounterStepData.isStepSensorAvailable(getApplicationContext())
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED){
            stepsSource = new StepCounterStepData(getApplicationContext());
        }
        else{
            stepsSource = new AccelerometerStepData(getApplicationContext());
        }

        // Each step event adds the number of steps it reports to today's total.
        stepsSource.addStepListener(steps -> tempData.increaseStepsBy(steps));
        // Without a lifecycle owner, this observer gets every update of today's entry for the life
        // of the service. It refreshes notifications only while counting.
        tempData.todaySteps.observeForever(entry -> {
            if(stepsSource.isStarted()){
                notificationManager.notify(NOTIFICATION_ID_STEPS, stepNotification(entry.steps));

                // Fires once the percentage reaches 100, for example 10000 steps against a 10000
                // target.
                if(!completedNotificationShown && entry.getPercent()>=100){
                    notificationManager.notify(NOTIFICATION_ID_100_PERCENT,
                            HundredPercentCompletedNotification.make(getApplicationContext(), entry.targetSteps));
                    completedNotificationShown = true;
                }
            }
        });

        assessment.keepAssessing();

        scheduleMidNightTask();
        persistStepEvery3Hours();
        stepBinder = new StepBinder();
        // Counting and foreground mode begin as soon as the service is created, before any client
        // binds.
        stepBinder.startStepCount();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stepBinder;
    }

    private Notification stepNotification(long steps) {
        return StepForegroundNotification.make(getApplicationContext(), steps,
                tempData.todaySteps.getValue().targetSteps);
    }

    @Override
    public void onDestroy() {
        tempData.persistSteps();
        stepsSource.unregister();
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed;
        // onCreate then runs again and restarts counting.
        return START_STICKY;
    }

}
