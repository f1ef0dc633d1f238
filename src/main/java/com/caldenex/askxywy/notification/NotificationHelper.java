/*
 * Posts status-bar notifications through one shared instance. On Android O and later each call
 * first creates the "xywy" channel and builds with the platform Notification.Builder; earlier
 * versions use NotificationCompat.Builder, which needs no channel. showNotification always posts
 * under id 0 with a broadcast tap intent, so each call replaces the previous notification.
 * showNotificationWithIntent posts under an increasing id kept in the instance, so its
 * notifications accumulate.
 */
package com.caldenex.askxywy.notification;

import com.caldenex.askxywy.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public final class NotificationHelper {
    /**
     * Eagerly created singleton; the notification counter below lives in it, so every caller
     * shares one id sequence.
     */
    private static NotificationHelper instance = new NotificationHelper();

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return instance;
    }

    /**
     * Next notification id and PendingIntent request code for showNotificationWithIntent. It
     * starts at 1, above the fixed id 0 used by showNotification, and is bumped after each post.
     */
    private int notificationId = 1;

    public void showNotification(Context mContext, String ticker, String contentTitle, String contentText) {
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Both methods use channel id "xywy". Once the channel exists the system keeps its first
        // importance, so LOW here or HIGH in showNotificationWithIntent takes effect only for
        // whichever call creates it first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel("xywy", "Channel", importance);
            nm.createNotificationChannel(notificationChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Tapping sends a broadcast with action "PHYSICA" and extra action=5. Request code 0
            // with FLAG_UPDATE_CURRENT means every call reuses the same PendingIntent and only
            // refreshes its extras.
            Intent intent = new Intent();
            intent.setAction("PHYSICA");
            intent.putExtra("action", 5);
            PendingIntent pintent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new Notification.Builder(mContext)
                    .setChannelId("xywy")
                    .setTicker(ticker)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setAutoCancel(true)
                    .setContentIntent(pintent)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .build();
            // Fixed id 0: a second call replaces the notification already shown instead of adding
            // another.
            nm.notify(0, notification);
        } else {
            // Pre-O path with the same content and tap broadcast, built with the support-library
            // builder.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
            mBuilder.setSmallIcon(R.drawable.ic_notification_small);//设置通知栏小图标

            mBuilder.setTicker(ticker);//通知首次出现在通知栏，带上升动画效果的

            mBuilder.setContentTitle(contentTitle);//设置通知栏标题

            mBuilder.setContentText(contentText);

            mBuilder.setAutoCancel(true);
            Intent intent = new Intent();
            intent.setAction("PHYSICA");
            intent.putExtra("action", 5);
            PendingIntent pintent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pintent);

            nm.notify(0, mBuilder.build());
        }
    }

    public void showNotificationWithIntent(Context mContext, String ticker, String contentTitle, String contentText , Intent intent) {
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later this method asks for IMPORTANCE_HIGH, and the caller's intent is
            // launched as an activity on tap rather than broadcast.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("xywy", "Channel", importance);
            nm.createNotificationChannel(notificationChannel);

            // Request code notificationId keeps each notification's PendingIntent distinct, so
            // earlier notifications keep their own extras.
            PendingIntent pintent = PendingIntent.getActivity(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new Notification.Builder(mContext)
                    .setChannelId("xywy")
                    .setTicker(ticker)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setAutoCancel(true)
                    .setContentIntent(pintent)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .build();
            nm.notify(notificationId, notification);
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
            mBuilder.setSmallIcon(R.drawable.ic_notification_small);//设置通知栏小图标

            mBuilder.setTicker(ticker);//通知首次出现在通知栏，带上升动画效果的

            mBuilder.setContentTitle(contentTitle);//设置通知栏标题

            mBuilder.setContentText(contentText);

            mBuilder.setAutoCancel(true);
            PendingIntent pintent = PendingIntent.getActivity(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pintent);

            nm.notify(notificationId, mBuilder.build());
        }
        // Incremented after either branch, so the next call gets a new notification id and request
        // code; for example, the first call posts id 1 and the second posts id 2.
        notificationId++;
    }
}
