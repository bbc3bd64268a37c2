/*
 * Gives a NotificationActionReceiver a Context, the account, notifications and notification-center
 * delegates, the left-behind notification helper, analytics, the ring notifier and the target-SDK
 * helper. The injector stores eight providers at construction and resolves none of them until
 * injectMembers, which fetches each once and hands it to a static setter. Those setters write the
 * receiver's fields directly, so the target fields must not be private.
 */
package com.garnoto.tile.receivers;

import javax.inject.Provider;
import android.content.Context;

import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper;
import com.garnoto.tile.managers.RingNotifier;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.utils.AppTargetSdkHelper;

import dagger.MembersInjector;

/**
 * Each method assigns one NotificationActionReceiver field; the receiver is fully wired once all
 * eight have run.
 */
public final class NotificationActionReceiver_MembersInjector implements MembersInjector<NotificationActionReceiver> {
    private final Provider<Context> contextProvider;
    private final Provider<AccountDelegate> accountDelegateProvider;
    private final Provider<NotificationsDelegate> notificationsDelegateProvider;
    private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
    private final Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider;
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
    private final Provider<RingNotifier> ringNotifierProvider;
    private final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

    /**
     * All eight provider types differ, so swapping two arguments in a caller fails to compile
     * rather than silently misassigning a field.
     */
    public NotificationActionReceiver_MembersInjector(Provider<Context> contextProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<RingNotifier> ringNotifierProvider, Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
        this.contextProvider = contextProvider;
        this.accountDelegateProvider = accountDelegateProvider;
        this.notificationsDelegateProvider = notificationsDelegateProvider;
        this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
        this.leftBehindNotificationHelperProvider = leftBehindNotificationHelperProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        this.ringNotifierProvider = ringNotifierProvider;
        this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
    }

    /**
     * Static convenience that returns the injector as the MembersInjector interface, passing the
     * providers through in the same order.
     */
    public static MembersInjector<NotificationActionReceiver> create(Provider<Context> contextProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<LeftBehindNotificationHelper> leftBehindNotificationHelperProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<RingNotifier> ringNotifierProvider, Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
        return new NotificationActionReceiver_MembersInjector(contextProvider, accountDelegateProvider, notificationsDelegateProvider, notificationCenterDelegateProvider, leftBehindNotificationHelperProvider, tileEventAnalyticsDelegateProvider, ringNotifierProvider, appTargetSdkHelperProvider);
    }

    /**
     * Fields fill in the listed order, context first and appTargetSdkHelper last. If one provider
     * throws, the fields before it are set and those after it stay unset. A null returned by a
     * provider is stored as null.
     */
    @Override
    public void injectMembers(NotificationActionReceiver instance) {
        injectContext(instance, contextProvider.get());
        injectAccountDelegate(instance, accountDelegateProvider.get());
        injectNotificationsDelegate(instance, notificationsDelegateProvider.get());
        injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get());
        injectLeftBehindNotificationHelper(instance, leftBehindNotificationHelperProvider.get());
        injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
        injectRingNotifier(instance, ringNotifierProvider.get());
        injectAppTargetSdkHelper(instance, appTargetSdkHelperProvider.get());
    }

    /**
     * Like every setter below, this does a single assignment with no check and no other effect, so
     * calling it after injectMembers replaces the dependency the receiver already holds.
     */
    public static void injectContext(NotificationActionReceiver instance, Context context) {
        instance.context = context;
    }

    /**
     * Replaces any account delegate already on the receiver.
     */
    public static void injectAccountDelegate(NotificationActionReceiver instance, AccountDelegate accountDelegate) {
        instance.accountDelegate = accountDelegate;
    }

    public static void injectNotificationsDelegate(NotificationActionReceiver instance, NotificationsDelegate notificationsDelegate) {
        instance.notificationsDelegate = notificationsDelegate;
    }

    public static void injectNotificationCenterDelegate(NotificationActionReceiver instance, NotificationCenterDelegate notificationCenterDelegate) {
        instance.notificationCenterDelegate = notificationCenterDelegate;
    }

    /**
     * Writes leftBehindNotificationHelper directly; renaming that field in the receiver requires
     * the same change here.
     */
    public static void injectLeftBehindNotificationHelper(NotificationActionReceiver instance, LeftBehindNotificationHelper leftBehindNotificationHelper) {
        instance.leftBehindNotificationHelper = leftBehindNotificationHelper;
    }

    public static void injectTileEventAnalyticsDelegate(NotificationActionReceiver instance, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
    }

    /**
     * Stores the reference that ringNotifierProvider.get() produced as is; no copy is made here.
     */
    public static void injectRingNotifier(NotificationActionReceiver instance, RingNotifier ringNotifier) {
        instance.ringNotifier = ringNotifier;
    }

    /**
     * Set last by injectMembers, so it is the first field to stay unset if any earlier provider
     * fails.
     */
    public static void injectAppTargetSdkHelper(NotificationActionReceiver instance, AppTargetSdkHelper appTargetSdkHelper) {
        instance.appTargetSdkHelper = appTargetSdkHelper;
    }
}
