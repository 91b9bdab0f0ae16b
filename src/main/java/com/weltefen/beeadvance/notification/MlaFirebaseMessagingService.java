/*
 * Receives Firebase Cloud Messaging messages and turns each data payload into a stored
 * Notification, a refresh event and a system notification. Fields come from the payload keys
 * title, body, picture, link, type and data, and the receive time is stamped locally. Storage
 * happens before the EventBus post, so a notifications screen that reloads on that event finds the
 * new entry. Notification-only payloads are just logged. showNotification builds a tap target that
 * opens NotificationActivity with its parent stack, and posts under one fixed id.
 */
package com.weltefen.beeadvance.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weltefen.beeadvance.BaseFragment;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Notification;
import com.weltefen.beeadvance.database.FavouriteManager;

import org.greenrobot.eventbus.EventBus;

public class MlaFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "notifications";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("MlaService", "From: " + remoteMessage.getFrom());
        // Only messages carrying data produce a stored and shown notification.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MlaService", "Message data payload: " + remoteMessage.getData());

            Notification notification =
                    new Notification(remoteMessage.getData().get("title"),
                            remoteMessage.getData().get("body"));
            notification.setPicture(remoteMessage.getData().get("picture"));
            notification.setLink(remoteMessage.getData().get("link"));
            try {
                // Enum valueOf throws NullPointerException for a missing "type" key and
                // IllegalArgumentException for an unknown name; both fall back to NONE so the
                // entry is still stored.
                notification.type(Notification.Type.valueOf(remoteMessage.getData().get("type")));
            } catch (IllegalArgumentException | NullPointerException e) {
                e.printStackTrace();
                notification.type(Notification.Type.NONE);
            }
            notification.data(remoteMessage.getData().get("data"));
            // Stamped with device time at receipt, not a time from the payload.
            notification.time(System.currentTimeMillis());
            new FavouriteManager(getApplicationContext()).insertNotification(notification);
            // An open notifications screen reloads the stored list.
            EventBus.getDefault().post(BaseFragment.RefreshEvent.NOTIFICATION_REFRESH);
            showNotification(notification);
        }
        if (remoteMessage.getNotification() != null) {
            Log.d("MlaService", "Message Notification Body: " +
                    remoteMessage.getNotification().getBody());
        }
    }

    private void showNotification(Notification notification) {
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the parents declared for NotificationActivity, so Back from it goes to them instead
        // of leaving the app.
        stackBuilder.addParentStack(NotificationActivity.class);
        stackBuilder.addNextIntent(intent);
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID);

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.title())
                .setContentText(notification.body())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 on, a notification without a channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id does not make a duplicate, so
            // running this on every message is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // A fixed id means each new notification replaces the previous one in the shade instead of
        // stacking.
        int notificationId = 0;
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
