// Stand-in for com.salesforce.marketingcloud.notifications.NotificationManager (Salesforce
// Marketing Cloud SDK, not served by Maven Central). f() makes the default notification channel
// and answers its id, h() the default builder for a message on a channel, j() sets the listener
// that decides whether a message is shown (the names the callers use).
package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class NotificationManager {
    public static final String DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL";

    public interface NotificationBuilder {
        NotificationCompat.Builder setupNotificationBuilder(Context context, NotificationMessage message);
    }

    public interface ShouldShowNotificationListener {
        boolean shouldShowNotification(NotificationMessage message);
    }

    private final NotificationCustomizationOptions options;
    private ShouldShowNotificationListener shouldShowNotificationListener;

    public NotificationManager(NotificationCustomizationOptions options) {
        this.options = options;
    }

    public static String f(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            android.app.NotificationManager manager =
                    (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, "Marketing",
                        android.app.NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return DEFAULT_CHANNEL_ID;
    }

    public static NotificationCompat.Builder h(Context context, NotificationMessage message, String channelId, int smallIconResId) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResId)
                .setAutoCancel(true);
    }

    public void j(ShouldShowNotificationListener listener) {
        this.shouldShowNotificationListener = listener;
    }

    public ShouldShowNotificationListener getShouldShowNotificationListener() {
        return shouldShowNotificationListener;
    }
}
