/*
 * Builds TileBleConnectionManager instances for Dagger. It stores one Provider for each of the
 * twenty-two constructor dependencies. get() resolves them, wraps three in DoubleCheck.lazy, and
 * passes all of them in constructor order through newInstance. create is the static way to build
 * the factory itself, while newInstance takes values already in hand. Every get() call constructs
 * a new manager, so sharing one manager has to be arranged outside this factory.
 */
package com.garnoto.tile.ble;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.ble.connect.UserTileConnectionPolicy;
import com.garnoto.tile.ble.improved.TileConnectionIntrospector;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.tiles.RetryConnectionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trackers.TileConnectionTracker;
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so injection code obtains managers by calling get(). This class
 * holds no state other than its providers.
 */
public final class TileBleConnectionManager_Factory implements Factory<TileBleConnectionManager> {
    /**
     * Providers are stored unresolved, so nothing is created until get() runs, and each get() asks
     * them again.
     */
    public final Provider<Context> contextProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Scheduler> schedulerProvider;
    /**
     * Resolved through DoubleCheck.lazy in get(), because the manager's constructor takes a Lazy.
     * TilesDelegate is therefore created only on first use, such as the isUserTile call in
     * advanceConnectionQueue2.
     */
    public final Provider<TilesDelegate> tilesDelegateProvider;
    /**
     * Also wrapped in a Lazy. It is handed on to the TileConnectionQueue that the manager's
     * constructor builds.
     */
    public final Provider<NodeCache> nodeCacheLazyProvider;
    public final Provider<Handler> handlerProvider;
    /**
     * Feeds the dateProvider parameter, the clock behind all timestamps and backoff checks in the
     * manager.
     */
    public final Provider<DateProvider> dateProvider2Provider;
    /**
     * Feeds the tileGattProvider parameter, which creates GATT callbacks and supplies the
     * connection limit.
     */
    public final Provider<TileGattProvider> tileGattProvider2Provider;
    public final Provider<TileConnectionStateCacheDelegate> tileConnectionStateCacheProvider;
    public final Provider<RetryConnectionDelegate> retryConnectionDelegateProvider;
    public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;
    public final Provider<BleConnectionConfigurationFeatureManager> configurationFeatureManagerProvider;
    public final Provider<RemoteLogging> remoteLoggingProvider;
    public final Provider<ScanLogger> scanLoggerProvider;
    public final Provider<TileConnectionIntrospector> introspectorProvider;
    public final Provider<TileConnectionTracker> connectionTrackerProvider;
    /**
     * Wrapped in a Lazy in get(), and passed on by the manager to its TileConnectionQueue.
     */
    public final Provider<UserTileConnectionPolicy> userTileConnectionPolicyLazyProvider;
    public final Provider<TimeToConnectToUserTileTracker> timeToConnectTrackerProvider;
    public final Provider<BleAccessHelper> bleAccessHelperProvider;
    public final Provider<TileSeenListeners> seenListenersProvider;
    public final Provider<TileEventPublisher> eventPublisherProvider;
    public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;

    /**
     * Only stores the providers. The parameter order matches the field order and the order used by
     * create.
     */
    public TileBleConnectionManager_Factory(Provider<Context> contextProvider,
                                            Provider<Executor> executorProvider,
                                            Provider<Scheduler> schedulerProvider,
                                            Provider<TilesDelegate> tilesDelegateProvider,
                                            Provider<NodeCache> nodeCacheLazyProvider,
                                            Provider<Handler> handlerProvider,
                                            Provider<DateProvider> dateProvider2Provider,
                                            Provider<TileGattProvider> tileGattProvider2Provider,
                                            Provider<TileConnectionStateCacheDelegate> tileConnectionStateCacheProvider,
                                            Provider<RetryConnectionDelegate> retryConnectionDelegateProvider,
                                            Provider<BleControlStatusManager> bleControlStatusManagerProvider,
                                            Provider<BleConnectionConfigurationFeatureManager> configurationFeatureManagerProvider,
                                            Provider<RemoteLogging> remoteLoggingProvider,
                                            Provider<ScanLogger> scanLoggerProvider,
                                            Provider<TileConnectionIntrospector> introspectorProvider,
                                            Provider<TileConnectionTracker> connectionTrackerProvider,
                                            Provider<UserTileConnectionPolicy> userTileConnectionPolicyLazyProvider,
                                            Provider<TimeToConnectToUserTileTracker> timeToConnectTrackerProvider,
                                            Provider<BleAccessHelper> bleAccessHelperProvider,
                                            Provider<TileSeenListeners> seenListenersProvider,
                                            Provider<TileEventPublisher> eventPublisherProvider,
                                            Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.nodeCacheLazyProvider = nodeCacheLazyProvider;
        this.handlerProvider = handlerProvider;
        this.dateProvider2Provider = dateProvider2Provider;
        this.tileGattProvider2Provider = tileGattProvider2Provider;
        this.tileConnectionStateCacheProvider = tileConnectionStateCacheProvider;
        this.retryConnectionDelegateProvider = retryConnectionDelegateProvider;
        this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
        this.configurationFeatureManagerProvider = configurationFeatureManagerProvider;
        this.remoteLoggingProvider = remoteLoggingProvider;
        this.scanLoggerProvider = scanLoggerProvider;
        this.introspectorProvider = introspectorProvider;
        this.connectionTrackerProvider = connectionTrackerProvider;
        this.userTileConnectionPolicyLazyProvider = userTileConnectionPolicyLazyProvider;
        this.timeToConnectTrackerProvider = timeToConnectTrackerProvider;
        this.bleAccessHelperProvider = bleAccessHelperProvider;
        this.seenListenersProvider = seenListenersProvider;
        this.eventPublisherProvider = eventPublisherProvider;
        this.connectionLogicFeatureManagerProvider = connectionLogicFeatureManagerProvider;
    }

    /**
     * Static entry point that builds the factory. A new constructor dependency must be added at
     * the matching position here, in the constructor, in newInstance and in get().
     */
    public static TileBleConnectionManager_Factory create(Provider<Context> contextProvider,
                                                          Provider<Executor> executorProvider,
                                                          Provider<Scheduler> schedulerProvider,
                                                          Provider<TilesDelegate> tilesDelegateProvider,
                                                          Provider<NodeCache> nodeCacheLazyProvider,
                                                          Provider<Handler> handlerProvider,
                                                          Provider<DateProvider> dateProvider2Provider,
                                                          Provider<TileGattProvider> tileGattProvider2Provider,
                                                          Provider<TileConnectionStateCacheDelegate> tileConnectionStateCacheProvider,
                                                          Provider<RetryConnectionDelegate> retryConnectionDelegateProvider,
                                                          Provider<BleControlStatusManager> bleControlStatusManagerProvider,
                                                          Provider<BleConnectionConfigurationFeatureManager> configurationFeatureManagerProvider,
                                                          Provider<RemoteLogging> remoteLoggingProvider,
                                                          Provider<ScanLogger> scanLoggerProvider,
                                                          Provider<TileConnectionIntrospector> introspectorProvider,
                                                          Provider<TileConnectionTracker> connectionTrackerProvider,
                                                          Provider<UserTileConnectionPolicy> userTileConnectionPolicyLazyProvider,
                                                          Provider<TimeToConnectToUserTileTracker> timeToConnectTrackerProvider,
                                                          Provider<BleAccessHelper> bleAccessHelperProvider,
                                                          Provider<TileSeenListeners> seenListenersProvider,
                                                          Provider<TileEventPublisher> eventPublisherProvider,
                                                          Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
        // All arguments are positional and share many Provider types, so a swapped pair of the
        // same type would still compile. The order has to match the constructor's.
        return new TileBleConnectionManager_Factory(contextProvider,
                executorProvider,
                schedulerProvider,
                tilesDelegateProvider,
                nodeCacheLazyProvider,
                handlerProvider,
                dateProvider2Provider,
                tileGattProvider2Provider,
                tileConnectionStateCacheProvider,
                retryConnectionDelegateProvider,
                bleControlStatusManagerProvider,
                configurationFeatureManagerProvider,
                remoteLoggingProvider,
                scanLoggerProvider,
                introspectorProvider,
                connectionTrackerProvider,
                userTileConnectionPolicyLazyProvider,
                timeToConnectTrackerProvider,
                bleAccessHelperProvider,
                seenListenersProvider,
                eventPublisherProvider,
                connectionLogicFeatureManagerProvider);
    }

    /**
     * Builds a manager directly from resolved values. The caller supplies the Lazy wrappers
     * itself.
     */
    public static TileBleConnectionManager newInstance(Context context,
                                                       Executor executor,
                                                       Scheduler scheduler,
                                                       Lazy<TilesDelegate> tilesDelegate,
                                                       Lazy<NodeCache> nodeCacheLazy,
                                                       Handler handler,
                                                       DateProvider dateProvider,
                                                       TileGattProvider tileGattProvider,
                                                       TileConnectionStateCacheDelegate tileConnectionStateCache,
                                                       RetryConnectionDelegate retryConnectionDelegate,
                                                       BleControlStatusManager bleControlStatusManager,
                                                       BleConnectionConfigurationFeatureManager configurationFeatureManager,
                                                       RemoteLogging remoteLogging,
                                                       ScanLogger scanLogger,
                                                       TileConnectionIntrospector introspector,
                                                       TileConnectionTracker connectionTracker,
                                                       Lazy<UserTileConnectionPolicy> userTileConnectionPolicyLazy,
                                                       TimeToConnectToUserTileTracker timeToConnectTracker,
                                                       BleAccessHelper bleAccessHelper,
                                                       TileSeenListeners seenListeners,
                                                       TileEventPublisher eventPublisher,
                                                       ConnectionLogicFeatureManager connectionLogicFeatureManager) {
        // Forwards the arguments unchanged, in the manager constructor's order. The constructor
        // also builds the advance-queue pipeline, so each call sets up its own pipeline.
        return new TileBleConnectionManager(context,
                executor,
                scheduler,
                tilesDelegate,
                nodeCacheLazy,
                handler,
                dateProvider,
                tileGattProvider,
                tileConnectionStateCache,
                retryConnectionDelegate,
                bleControlStatusManager,
                configurationFeatureManager,
                remoteLogging,
                scanLogger,
                introspector,
                connectionTracker,
                userTileConnectionPolicyLazy,
                timeToConnectTracker,
                bleAccessHelper,
                seenListeners,
                eventPublisher,
                connectionLogicFeatureManager);
    }

    @Override
    public TileBleConnectionManager get() {
        // Each call resolves every provider again, so the scopes bound to those providers decide
        // which dependencies are shared between managers. Only the three Lazy arguments wait until
        // first use.
        return newInstance(contextProvider.get(),
                executorProvider.get(),
                schedulerProvider.get(),
                DoubleCheck.lazy(tilesDelegateProvider),
                DoubleCheck.lazy(nodeCacheLazyProvider),
                handlerProvider.get(),
                dateProvider2Provider.get(),
                tileGattProvider2Provider.get(),
                tileConnectionStateCacheProvider.get(),
                retryConnectionDelegateProvider.get(),
                bleControlStatusManagerProvider.get(),
                configurationFeatureManagerProvider.get(),
                remoteLoggingProvider.get(),
                scanLoggerProvider.get(),
                introspectorProvider.get(),
                connectionTrackerProvider.get(),
                DoubleCheck.lazy(userTileConnectionPolicyLazyProvider),
                timeToConnectTrackerProvider.get(),
                bleAccessHelperProvider.get(),
                seenListenersProvider.get(),
                eventPublisherProvider.get(),
                connectionLogicFeatureManagerProvider.get());
    }
}
