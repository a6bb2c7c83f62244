/*
 * Turns a record-breaking Achievement into a notification. The achievement key picks the title and
 * message: the daily, weekly and monthly cases show previousMax, and the days-in-a-row case shows
 * maxValue. Tapping the notification opens the record-break intent that MainActivity builds for
 * the same key.
 */
package com.brasario.stepchallenge.ui.notifications;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.brasario.stepchallenge.Achievement;
import com.brasario.stepchallenge.Constants;
import com.brasario.stepchallenge.MainActivity;
import com.brasario.stepchallenge.NotificationChannels;
import com.brasario.stepchallenge.R;

import java.util.Locale;

public class RecordBreakNotification {

    /**
     * Every record-break notification shares this request code. The PendingIntent built with it is
     * one-shot, so it can be sent only once.
     */
    public static final int PENDING_REQ_CODE_LAUNCH_ACTIVITY = 575;

    @SuppressLint("DefaultLocale")
    public static Notification make(Context context, Achievement achievement) {

        // Each branch of the switch, including default, assigns both strings, so these null
        // starting values never reach the builder.
        String content = null;
        String title = null;

        /*
          * Identify which one has broken the record.
         */
        switch (achievement.achievementKey) {
            // The daily, weekly and monthly texts print the previous record, previousMax.
            case Constants.ACHIEVEMENT_TYPE_DAILY_HIGHEST_STEPS:
                title = "Good effort!";
                content = "Daily Highest! Crossed previous record of "+ achievement.previousMax +" daily steps";
                break;
            case Constants.ACHIEVEMENT_TYPE_WEEKLY_HIGHEST_STEPS:
                title = "Good job! New weekly highest";
                content = "This week you have crossed your previous weekly highest of "+ achievement.previousMax +" steps.";
                break;
            case Constants.ACHIEVEMENT_TYPE_MONTHLY_HIGHEST_STEPS:
                title = "Keep up the good work!";
                content = "Today you've crossed your previous monthly record of "+ achievement.previousMax +" steps";
                break;
            case Constants.ACHIEVEMENT_TYPE_DAYS_IN_A_ROW:
                title = "Good job!";
                // Locale.ENGLISH keeps the digits in Western form whatever the device locale is.
                // For example, a maxValue of 7 gives "You're walking 7 continuous days!".
                content = String.format(Locale.ENGLISH, "You're walking %d continuous days!", achievement.maxValue);
                break;
            // Any key not listed gets this generic text, which contains no numbers.
            default:
                title = "Record Break!";
                content = "You have a new maximum.";
        }

        return new NotificationCompat.Builder(context, NotificationChannels.CHANNEL_ID_DEFAULT)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(context.getResources().getColor(R.color.dark_green_500))
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(PendingIntent.getActivity(context,
                        PENDING_REQ_CODE_LAUNCH_ACTIVITY,
                        MainActivity.getRecordBreakIntent(context, achievement.achievementKey),
                            PendingIntent.FLAG_ONE_SHOT)
                )
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .build();
    }

}
