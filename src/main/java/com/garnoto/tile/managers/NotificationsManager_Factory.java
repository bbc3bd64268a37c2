/*
 * Builds NotificationsManager instances for dependency injection. The constructor stores thirteen
 * javax.inject providers. Each get() asks every provider for a value and passes the values, in
 * parameter order, to newInstance, which calls the NotificationsManager constructor. Nothing is
 * cached here, so every get() call creates a new manager. Whether the dependencies behind it are
 * shared depends only on the providers passed in.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager;
import com.garnoto.tile.jobmanager.NotificationChannelFactory;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.markaslost.LostTileDelegate;
import com.garnoto.tile.notification.PendingIntentFactory;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.utils.AndroidUtils;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() is declared to return Object and callers receive the
 * NotificationsManager without a generic type.
 */
public final class NotificationsManager_Factory implements Provider {
    /**
     * The thirteen provider fields are set once in the constructor and read only by get(). Their
     * order matches the constructor parameters and the arguments of newInstance, so adding a
     * dependency means changing the field, the constructor, get() and newInstance together.
     */
    public final Provider<Context> contextProvider;
    public final Provider<TilesDelegate> tilesDelegateProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<TileLocationRepository> tileLocationRepositoryProvider;
    public final Provider<TileToastDelegate> toastDelegateProvider;
    public final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
    public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
    public final Provider<LostTileDelegate> lostTileDelegateProvider;
    public final Provider<NotificationChannelFactory> notificationChannelFactoryProvider;
    public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
    public final Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManagerProvider;
    public final Provider<AndroidUtils> androidUtilsProvider;
    public final Provider<PendingIntentFactory> pendingIntentFactoryProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until get()
     * runs. Nulls are not checked here; a null provider fails with a NullPointerException when
     * get() is called.
     */
    public NotificationsManager_Factory(Provider<Context> contextProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<NodeCache> nodeCacheProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<TileToastDelegate> toastDelegateProvider, Provider<NotificationCenterDelegate> notificationCenterDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<LostTileDelegate> lostTileDelegateProvider, Provider<NotificationChannelFactory> notificationChannelFactoryProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManagerProvider, Provider<AndroidUtils> androidUtilsProvider, Provider<PendingIntentFactory> pendingIntentFactoryProvider) {
        this.contextProvider = contextProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
        this.toastDelegateProvider = toastDelegateProvider;
        this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        this.lostTileDelegateProvider = lostTileDelegateProvider;
        this.notificationChannelFactoryProvider = notificationChannelFactoryProvider;
        this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
        this.autoFixRestartFeatureManagerProvider = autoFixRestartFeatureManagerProvider;
        this.androidUtilsProvider = androidUtilsProvider;
        this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so the providers are called in field order.
        // If one of them throws, no manager is built and the providers after it are not called.
        return newInstance(contextProvider.get(), tilesDelegateProvider.get(), nodeCacheProvider.get(), tileLocationRepositoryProvider.get(), toastDelegateProvider.get(), notificationCenterDelegateProvider.get(), tileEventAnalyticsDelegateProvider.get(), lostTileDelegateProvider.get(), notificationChannelFactoryProvider.get(), appStateTrackerDelegateProvider.get(), autoFixRestartFeatureManagerProvider.get(), androidUtilsProvider.get(), pendingIntentFactoryProvider.get());
    }

    /**
     * Passes the thirteen dependencies to the NotificationsManager constructor in the same order.
     */
    public static NotificationsManager newInstance(Context context, TilesDelegate tilesDelegate, NodeCache nodeCache, TileLocationRepository tileLocationRepository, TileToastDelegate toastDelegate, NotificationCenterDelegate notificationCenterDelegate, TileEventAnalyticsDelegate tileEventAnalyticsDelegate, LostTileDelegate lostTileDelegate, NotificationChannelFactory notificationChannelFactory, AppStateTrackerDelegate appStateTrackerDelegate, AutoFixRestartFeatureManager autoFixRestartFeatureManager, AndroidUtils androidUtils, PendingIntentFactory pendingIntentFactory) {
        // The argument order has to follow the NotificationsManager constructor's parameter order
        // exactly, because get() relies on this method for that mapping.
        return new NotificationsManager(context, tilesDelegate, nodeCache, tileLocationRepository, toastDelegate, notificationCenterDelegate, tileEventAnalyticsDelegate, lostTileDelegate, notificationChannelFactory, appStateTrackerDelegate, autoFixRestartFeatureManager, androidUtils, pendingIntentFactory);
    }
}
