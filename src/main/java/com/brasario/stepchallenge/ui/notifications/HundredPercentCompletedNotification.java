/*
 * Builds the notification for reaching 100% of the daily goal on the default channel, with the
 * given step count in its subtext. It sets no content intent, shows its timestamp and uses maximum
 * priority.
 */
package com.brasario.stepchallenge.ui.notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.brasario.stepchallenge.NotificationChannels;
import com.brasario.stepchallenge.R;

public class HundredPercentCompletedNotification {

    /**
     * Only builds and returns the notification, so the caller must post it. The step count is
     * printed as given, so 10250 gives "Reached 10250 steps".
     */
    public static Notification make(Context context, long steps) {

        return new NotificationCompat.Builder(context, NotificationChannels.CHANNEL_ID_DEFAULT)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setColor(context.getResources().getColor(R.color.dark_green_500))
                .setContentTitle("Congratulations!")
                .setContentText("You have completed 100% of your daily goal.")
                .setSubText("Reached " + steps + " steps")
                .setShowWhen(true)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
    }
}
