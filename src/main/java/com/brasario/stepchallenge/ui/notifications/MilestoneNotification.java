/*
 * Builds the notification for a newly reached milestone. It asks MainActivity for an intent that
 * carries the achievement key and the milestone, wraps that intent in an activity PendingIntent,
 * and sets it as the notification's tap action on the default channel.
 */
package com.brasario.stepchallenge.ui.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.brasario.stepchallenge.Achievement;
import com.brasario.stepchallenge.MainActivity;
import com.brasario.stepchallenge.NotificationChannels;
import com.brasario.stepchallenge.R;

public class MilestoneNotification {

    /**
     * Every milestone notification uses this fixed request code. With FLAG_UPDATE_CURRENT, a later
     * call that gets an equal intent from getMilestoneIntent replaces the extras of the earlier
     * PendingIntent. An older notification would then open with the newest milestone.
     */
    public static final int PENDING_REQ_CODE_LAUNCH_ACTIVITY = 875;

    public static Notification make(Context context, Achievement achievement, int milestone) {

        Intent resultIntent = MainActivity.getMilestoneIntent(
                context, achievement.achievementKey, milestone
        );

        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                PENDING_REQ_CODE_LAUNCH_ACTIVITY,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(context, NotificationChannels.CHANNEL_ID_DEFAULT)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(context.getResources().getColor(R.color.dark_green_500))
                .setContentTitle("Congrats!")
                .setContentText("You've reached new milestone!")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
    }
}
