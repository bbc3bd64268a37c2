package com.garnoto.tile.receivers;

import android.content.Context;

import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper;
import com.garnoto.tile.peltedor.PelteDorLauncher;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;

/**
 * Seven independent setters for NotificationActionReceiver's fields. Each overwrites any earlier
 * value without checking, so injecting twice keeps the later object, and a null argument is stored
 * as null. The fields must stay non-private because this package writes them directly.
 */
public final class NotificationActionReceiver_MembersInjector implements MembersInjector<NotificationActionReceiver> {
    public static void injectContext(NotificationActionReceiver instance, Context context) {
        instance.context = context;
    }

    public static void injectPelteDorLauncher(NotificationActionReceiver instance, PelteDorLauncher pelteDorLauncher) {
        instance.pelteDorLauncher = pelteDorLauncher;
    }

    public static void injectNotificationsDelegate(NotificationActionReceiver instance, NotificationsDelegate notificationsDelegate) {
        instance.notificationsDelegate = notificationsDelegate;
    }

    public static void injectAccountDelegate(NotificationActionReceiver instance, AccountDelegate accountDelegate) {
        instance.accountDelegate = accountDelegate;
    }

    public static void injectNotificationCenterDelegate(NotificationActionReceiver instance, NotificationCenterDelegate notificationCenterDelegate) {
        instance.notificationCenterDelegate = notificationCenterDelegate;
    }

    public static void injectLeftBehindNotificationHelper(NotificationActionReceiver instance, LeftBehindNotificationHelper leftBehindNotificationHelper) {
        instance.leftBehindNotificationHelper = leftBehindNotificationHelper;
    }

    public static void injectTileEventAnalyticsDelegate(NotificationActionReceiver instance, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
    }
}
