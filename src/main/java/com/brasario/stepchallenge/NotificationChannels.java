/*
 * Registers the app's two notification channels with the system: a quiet one for the step counter
 * service and a default one. Notifications are posted under these channel ids. Below API 26
 * channels do not exist, so nothing is registered there.
 */
package com.brasario.stepchallenge;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class NotificationChannels {

    public static final String CHANNEL_ID_FOREGROUND_STEPS = "FOREGROUND_STEPS";
    public static final String CHANNEL_ID_DEFAULT = "DEFAULT";

    public static void registerAllChannels(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Low importance, with lights and vibration off, keeps the always-present service
            // notification silent. Creating a channel that already exists is allowed, and only its
            // name and description are updated.
            NotificationChannel stepCounterChannel = new NotificationChannel(CHANNEL_ID_FOREGROUND_STEPS, "Step counter service", NotificationManager.IMPORTANCE_LOW);
            stepCounterChannel.enableLights(false);
            stepCounterChannel.enableVibration(false);
            notificationManager.createNotificationChannel(stepCounterChannel);

            NotificationChannel defaultChannel = new NotificationChannel(CHANNEL_ID_DEFAULT, "Default",  NotificationManager.IMPORTANCE_DEFAULT);
            defaultChannel.setDescription("Default notification channel.");
            notificationManager.createNotificationChannel(defaultChannel);
        }

    }
}
