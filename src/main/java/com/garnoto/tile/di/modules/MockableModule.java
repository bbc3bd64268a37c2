/*
 * Binds interfaces to the concrete classes behind them so that consumers depend only on the
 * interface. Most methods return the injected implementation unchanged, typed as its interface.
 * provideLocaleWrapper and provideRemoteLogging build new objects instead, and
 * provideProductCatalog resolves a Lazy. Changing the return value of one method is enough to put
 * a different implementation behind every consumer of that interface.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.analytics.api.SplunkLogger;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.apppolicies.AppPoliciesManager;
import com.garnoto.tile.managers.PersistenceManager;
import com.garnoto.tile.managers.TileAppInfo;
import com.garnoto.tile.notificationcenter.NotificationCenterManager;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.productcatalog.ProductCatalogImpl;
import com.garnoto.tile.pubsub.mqtt.MqttDelegate;
import com.garnoto.tile.pubsub.mqtt.MqttManager;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TileRingManager;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeCacheImpl;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl;
import com.pelsaza.utils.common.LocaleWrapper;
import com.pelsaza.utils.common.LocaleWrapperImpl;

import dagger.Lazy;

public abstract class MockableModule {

    /**
     * Returns the same PersistenceManager object it was given. Callers of the delegate and callers
     * of the manager therefore share one object and its state whenever the graph hands out a
     * single manager.
     */
    public static PersistenceDelegate providePersistenceDelegate(PersistenceManager persistenceManager) {
        return persistenceManager;
    }

    public static NodeCache provideNodeCache(NodeCacheImpl nodeCache) {
        return nodeCache;
    }

    public static NodeShareHelper provideNodeShareHelper(NodeShareHelperImpl helper) {
        return helper;
    }

    public static NotificationCenterDelegate provideNotificationCenterDelegate(NotificationCenterManager manager) {
        return manager;
    }

    public static TileRingDelegate provideTileRingDelegate(TileRingManager tileRingManager) {
        return tileRingManager;
    }

    /**
     * Creates a new wrapper on each call; only the context is passed through.
     */
    public static LocaleWrapper provideLocaleWrapper(Context context) {
        return new LocaleWrapperImpl(context);
    }

    /**
     * Calling get here creates or fetches the ProductCatalogImpl at the moment this provider runs,
     * so the Lazy defers nothing past the first request for a ProductCatalog.
     */
    public static ProductCatalog provideProductCatalog(Lazy<ProductCatalogImpl> productCatalog) {
        return productCatalog.get();
    }

    /**
     * Builds a new RemoteLogging on each call from the feature manager and the logger.
     */
    public static RemoteLogging provideRemoteLogging(
            final RemoteLoggingFeatureManager remoteLoggingFeatureManager,
            final SplunkLogger splunkLogger) {
        return new RemoteLogging(remoteLoggingFeatureManager, splunkLogger);
    }

    public static TileAppDelegate provideTileAppDelegate(TileAppInfo tileAppInfo) {
        return tileAppInfo;
    }

    public static AppPoliciesDelegate provideAppPoliciesDelegate(AppPoliciesManager appPoliciesManager) {
        return appPoliciesManager;
    }

    public static MqttDelegate provideMqttDelegate(MqttManager mqttManager) {
        return mqttManager;
    }
}
