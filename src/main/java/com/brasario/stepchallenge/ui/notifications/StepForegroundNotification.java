/*
 * Builds the ongoing notification for the foreground step-counting channel. It shows steps against
 * goal, the kilocalories and kilometres that StepUtil derives from the steps, TempData.COMMENT as
 * subtext and a determinate progress bar. Tapping it brings MainActivity forward.
 */
package com.brasario.stepchallenge.ui.notifications;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.brasario.stepchallenge.MainActivity;
import com.brasario.stepchallenge.NotificationChannels;
import com.brasario.stepchallenge.R;
import com.brasario.stepchallenge.StepUtil;
import com.brasario.stepchallenge.TempData;

import java.util.Locale;

public class StepForegroundNotification {

    @SuppressLint("DefaultLocale")
    public static Notification make(Context context, long steps, long goal) {

        return new NotificationCompat.Builder(context, NotificationChannels.CHANNEL_ID_FOREGROUND_STEPS)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setColor(context.getResources().getColor(R.color.dark_green_500))
                .setContentTitle(String.format(Locale.ENGLISH, "%d Steps / %d", steps, goal))
                .setContentText(String.format(Locale.ENGLISH,
                        "%.1fKCAL; %.1fKM",
                        StepUtil.stepsToKcal(steps), StepUtil.stepsToKm(steps)
                        ))
                .setSubText(TempData.COMMENT)
                .setContentIntent(PendingIntent.getActivity(context, 0,
                        new Intent(context, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP),
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setOnlyAlertOnce(true)
                .setProgress((int) goal, (int) steps, false)
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
    }
}
