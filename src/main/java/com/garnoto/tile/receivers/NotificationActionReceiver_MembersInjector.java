package com.garnoto.tile.receivers;

import javax.inject.Provider;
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
    private final Provider<Context> contextProvider;
    private final Provider<PelteDorLauncher> pelteDorLauncherProvider;
    private final Provider<NotificationsDelegate> notificationsDelegateProvider;
    private final Provider<AccountDelegate> accountDelegateProvider;
    private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
    private final Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider;
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

    public NotificationActionReceiver_MembersInjector(Provider<Context> contextProvider, Provider<PelteDorLauncher> pelteDorLauncherProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {
        this.contextProvider = contextProvider;
        this.pelteDorLauncherProvider = pelteDorLauncherProvider;
        this.notificationsDelegateProvider = notificationsDelegateProvider;
        this.accountDelegateProvider = accountDelegateProvider;
        this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
        this.leftBehindNotificationHelperProvider = leftBehindNotificationHelperProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    }

    public static MembersInjector<NotificationActionReceiver> create(Provider<Context> contextProvider, Provider<PelteDorLauncher> pelteDorLauncherProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {
        return new NotificationActionReceiver_MembersInjector(contextProvider, pelteDorLauncherProvider, notificationsDelegateProvider, accountDelegateProvider, notificationCenterDelegateProvider, leftBehindNotificationHelperProvider, tileEventAnalyticsDelegateProvider);
    }

    @Override
    public void injectMembers(NotificationActionReceiver instance) {
        injectContext(instance, contextProvider.get());
        injectPelteDorLauncher(instance, pelteDorLauncherProvider.get());
        injectNotificationsDelegate(instance, notificationsDelegateProvider.get());
        injectAccountDelegate(instance, accountDelegateProvider.get());
        injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get());
        injectLeftBehindNotificationHelper(instance, leftBehindNotificationHelperProvider.get());
        injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
    }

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
