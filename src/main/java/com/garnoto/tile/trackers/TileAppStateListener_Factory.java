/*
 * Builds TileAppStateListener instances for Dagger from one Provider per dependency. The
 * constructor only stores the seventeen providers. Each get call goes through createListener,
 * which asks eleven providers for an instance on the spot. It wraps the other six in
 * DoubleCheck.lazy, so they are resolved only when the listener first uses them. The static create
 * method builds the same factory and returns it as the Factory interface.
 */
package com.garnoto.tile.trackers;

import android.content.Context;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.managers.ScreenshotManager;
import com.garnoto.tile.mqtt.MqttFeatureManager;
import com.garnoto.tile.remotering.RemoteRingFeatureManager;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.StockImagesDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory is Dagger's Provider subtype, so callers obtain listeners through get without knowing
 * the constructor's long argument list.
 */
public final class TileAppStateListener_Factory implements Factory<TileAppStateListener> {
    /**
     * Providers are stored unresolved; no dependency is fetched until a listener is actually
     * created.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<AnalyticsDelegate> analyticsDelegateProvider;
    private final Provider<StockImagesDelegate> stockImagesDelegateProvider;
    private final Provider<ScreenshotManager> screenshotManagerProvider;
    private final Provider<TileBleClient> tileBleClientProvider;
    private final Provider<MqttFeatureManager> mqttFeatureManagerProvider;
    private final Provider<MqttDelegate> mqttDelegateProvider;
    private final Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
    private final Provider<AppRaterDelegate> appRaterDelegateProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
    private final Provider<GeofenceControllerDelegate> geofenceControllerDelegateProvider;
    private final Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider;
    private final Provider<NotificationsDelegate> notificationsDelegateProvider;

    /**
     * The parameter order mirrors TileAppStateListener's constructor: notificationCenter comes
     * eleventh and notifications last. That order is what lets createListener pass the providers
     * along in the same sequence.
     */
    public TileAppStateListener_Factory(
            Provider<Context> contextProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<AnalyticsDelegate> analyticsDelegateProvider,
            Provider<StockImagesDelegate> stockImagesDelegateProvider,
            Provider<ScreenshotManager> screenshotManagerProvider,
            Provider<TileBleClient> tileBleClientProvider,
            Provider<MqttFeatureManager> mqttFeatureManagerProvider,
            Provider<MqttDelegate> mqttDelegateProvider,
            Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider,
            Provider<PersistenceDelegate> persistenceDelegateProvider,
            Provider<NotificationCenterDelegate> notificationCenterDelegateProvider,
            Provider<AppRaterDelegate> appRaterDelegateProvider,
            Provider<TilesDelegate> tilesDelegateProvider,
            Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
            Provider<GeofenceControllerDelegate> geofenceControllerDelegateProvider,
            Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
            Provider<NotificationsDelegate> notificationsDelegateProvider) {
        // These checks run only when Java assertions are enabled. With them off, a null provider
        // is stored and surfaces only when get or createListener dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert authenticationDelegateProvider != null;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        assert analyticsDelegateProvider != null;
        this.analyticsDelegateProvider = analyticsDelegateProvider;
        assert stockImagesDelegateProvider != null;
        this.stockImagesDelegateProvider = stockImagesDelegateProvider;
        assert screenshotManagerProvider != null;
        this.screenshotManagerProvider = screenshotManagerProvider;
        assert tileBleClientProvider != null;
        this.tileBleClientProvider = tileBleClientProvider;
        assert mqttFeatureManagerProvider != null;
        this.mqttFeatureManagerProvider = mqttFeatureManagerProvider;
        assert mqttDelegateProvider != null;
        this.mqttDelegateProvider = mqttDelegateProvider;
        assert remoteRingFeatureManagerProvider != null;
        this.remoteRingFeatureManagerProvider = remoteRingFeatureManagerProvider;
        assert persistenceDelegateProvider != null;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        assert notificationCenterDelegateProvider != null;
        this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
        assert appRaterDelegateProvider != null;
        this.appRaterDelegateProvider = appRaterDelegateProvider;
        assert tilesDelegateProvider != null;
        this.tilesDelegateProvider = tilesDelegateProvider;
        assert tileEventAnalyticsDelegateProvider != null;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        assert geofenceControllerDelegateProvider != null;
        this.geofenceControllerDelegateProvider = geofenceControllerDelegateProvider;
        assert remoteControlStateMachineManagerProvider != null;
        this.remoteControlStateMachineManagerProvider = remoteControlStateMachineManagerProvider;
        assert notificationsDelegateProvider != null;
        this.notificationsDelegateProvider = notificationsDelegateProvider;
    }

    /**
     * Returns a brand-new listener on every call; this factory keeps no instance. If one listener
     * should be shared, whoever holds the factory must keep it.
     */
    @Override
    public TileAppStateListener get() {
        return createListener();
    }

    /**
     * Every constructor parameter has a distinct type, so a misordered argument fails to compile
     * instead of wiring the wrong object. The eleven direct get calls run in argument order each
     * time a listener is created, so each listener receives whatever those providers return at
     * that moment.
     */
    public TileAppStateListener createListener() {
        // DoubleCheck.lazy wraps a provider so that the first get call resolves it once, under a
        // lock, and later calls return the cached object. A new wrapper is made for each listener,
        // so that cache belongs to the listener and is not shared with others built by this
        // factory.
        return new TileAppStateListener(
                contextProvider.get(),
                authenticationDelegateProvider.get(),
                analyticsDelegateProvider.get(),
                stockImagesDelegateProvider.get(),
                screenshotManagerProvider.get(),
                tileBleClientProvider.get(),
                mqttFeatureManagerProvider.get(),
                mqttDelegateProvider.get(),
                remoteRingFeatureManagerProvider.get(),
                persistenceDelegateProvider.get(),
                notificationCenterDelegateProvider.get(),
                DoubleCheck.lazy(appRaterDelegateProvider),
                DoubleCheck.lazy(tilesDelegateProvider),
                DoubleCheck.lazy(tileEventAnalyticsDelegateProvider),
                DoubleCheck.lazy(geofenceControllerDelegateProvider),
                DoubleCheck.lazy(remoteControlStateMachineManagerProvider),
                DoubleCheck.lazy(notificationsDelegateProvider));
    }

    /**
     * Static entry point that passes its arguments straight to the constructor in the same order.
     * Because it returns the Factory interface, the caller depends only on get, not on this class.
     */
    public static Factory<TileAppStateListener> create(
            Provider<Context> contextProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<AnalyticsDelegate> analyticsDelegateProvider,
            Provider<StockImagesDelegate> stockImagesDelegateProvider,
            Provider<ScreenshotManager> screenshotManagerProvider,
            Provider<TileBleClient> tileBleClientProvider, Provider<MqttFeatureManager> mqttFeatureManagerProvider, Provider<MqttDelegate> mqttDelegateProvider,
            Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider,
            Provider<PersistenceDelegate> persistenceDelegateProvider,
            Provider<NotificationCenterDelegate> notificationCenterDelegateProvider,
            Provider<AppRaterDelegate> appRaterDelegateProvider,
            Provider<TilesDelegate> tilesDelegateProvider,
            Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
            Provider<GeofenceControllerDelegate> geofenceControllerDelegateProvider,
            Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
            Provider<NotificationsDelegate> notificationsDelegateProvider) {
        return new TileAppStateListener_Factory(
                contextProvider,
                authenticationDelegateProvider,
                analyticsDelegateProvider,
                stockImagesDelegateProvider,
                screenshotManagerProvider,
                tileBleClientProvider,
                mqttFeatureManagerProvider,
                mqttDelegateProvider,
                remoteRingFeatureManagerProvider,
                persistenceDelegateProvider,
                notificationCenterDelegateProvider,
                appRaterDelegateProvider,
                tilesDelegateProvider,
                tileEventAnalyticsDelegateProvider,
                geofenceControllerDelegateProvider,
                remoteControlStateMachineManagerProvider,
                notificationsDelegateProvider);
    }
}
