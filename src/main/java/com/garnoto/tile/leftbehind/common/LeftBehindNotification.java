/*
 * Gives left-behind notifications a shared Android layout. buildNotification reads the title and
 * message from getTitle and getMessage, which this class does not define, and turns them into a
 * low-priority, auto-cancelling notification on the default channel that opens the given pending
 * intent when tapped.
 */
package com.garnoto.tile.leftbehind.common;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.garnoto.tile.R;
import com.garnoto.tile.notification.ClientNotification;
import com.garnoto.tile.notification.TileNotificationBuilder;

public abstract class LeftBehindNotification extends ClientNotification {

    public LeftBehindNotification(String notificationName, String notificationKey, int notificationId, String notificationTag) {
        super(notificationName, notificationKey, notificationId, notificationTag);
    }

    public Notification buildNotification(Context context, PendingIntent pending) {

        Notification.Builder builder = new TileNotificationBuilder(context, "default_tile_channel_id");

        String text = getTitle(context);
        String bigText = getMessage(context);

        builder.setContentTitle(text);
        builder.setContentText(bigText);
        builder.setPriority(Notification.PRIORITY_LOW);
        builder.setSmallIcon(R.drawable.ic_launcher_notification);
        // The message goes into BigTextStyle as well as the content text, so the expanded
        // notification shows it in full instead of one truncated line.
        builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
        builder.setTicker(text);
        builder.setContentIntent(pending);

        builder.setAutoCancel(true);
        return builder.build();
    }
}
