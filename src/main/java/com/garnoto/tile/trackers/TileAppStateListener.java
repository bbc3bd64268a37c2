/*
 * Reacts to the tracker's app-wide open and close events by starting or stopping the app's
 * foreground work. On APP_OPEN it starts analytics, screenshot observing and foreground BLE for a
 * logged-in user. It then sets up the MQTT connection by one of two paths and notifies the
 * notification and event analytics delegates. On APP_CLOSE it stops the logged-in work, drops MQTT
 * unless the remote ring feature is on, switches BLE to background mode and passes the close on to
 * the remaining delegates. Delegates wrapped in Lazy are resolved on their first get call, not
 * when the listener is built.
 */
package com.garnoto.tile.trackers;

import android.content.Context;
import android.text.TextUtils;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.managers.ScreenshotManager;
import com.garnoto.tile.mqtt.MqttFeatureManager;
import com.garnoto.tile.remotering.RemoteRingFeatureManager;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.StockImagesDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

import dagger.Lazy;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TileAppStateListener implements AppStateTracker.AppStateListener {

    private static final String TAG = TileAppStateListener.class.getName();

    private final Context context;
    private final AuthenticationDelegate authenticationDelegate;
    private final AnalyticsDelegate analyticsDelegate;
    private final StockImagesDelegate stockImagesDelegate;
    private final ScreenshotManager screenshotManager;
    private final TileBleClient tileBleClient;
    private final MqttFeatureManager mqttFeatureManager;
    private final MqttDelegate mqttDelegate;
    private final RemoteRingFeatureManager remoteRingFeatureManager;
    private final PersistenceDelegate persistenceDelegate;
    /**
     * Each Lazy field fetches its delegate on the first get call and returns that same instance
     * afterwards, so building this listener does not build these delegates.
     */
    private final Lazy<NotificationsDelegate> notificationsDelegate;
    private final NotificationCenterDelegate notificationCenterDelegate;
    private final Lazy<AppRaterDelegate> appRaterDelegate;
    private final Lazy<TilesDelegate> tilesDelegate;
    private final Lazy<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate;
    private final Lazy<GeofenceControllerDelegate> geofenceControllerDelegate;
    private final Lazy<RemoteControlStateMachineManager> remoteControlStateMachineManager;

    /**
     * Package-private, so it is built from this package by TileAppStateListener_Factory.
     * notificationsDelegate comes last here even though its field is declared earlier.
     */
    TileAppStateListener(Context context,
                         AuthenticationDelegate authenticationDelegate,
                         AnalyticsDelegate analyticsDelegate,
                         StockImagesDelegate stockImagesDelegate,
                         ScreenshotManager screenshotManager,
                         TileBleClient tileBleClient,
                         MqttFeatureManager mqttFeatureManager,
                         MqttDelegate mqttDelegate,
                         RemoteRingFeatureManager remoteRingFeatureManager,
                         PersistenceDelegate persistenceDelegate,
                         NotificationCenterDelegate notificationCenterDelegate,
                         Lazy<AppRaterDelegate> appRaterDelegate,
                         Lazy<TilesDelegate> tilesDelegate,
                         Lazy<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate,
                         Lazy<GeofenceControllerDelegate> geofenceControllerDelegate,
                         Lazy<RemoteControlStateMachineManager> remoteControlStateMachineManager,
                         Lazy<NotificationsDelegate> notificationsDelegate) {
        this.context = context;
        this.authenticationDelegate = authenticationDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.stockImagesDelegate = stockImagesDelegate;
        this.screenshotManager = screenshotManager;
        this.tileBleClient = tileBleClient;
        this.mqttFeatureManager = mqttFeatureManager;
        this.mqttDelegate = mqttDelegate;
        this.remoteRingFeatureManager = remoteRingFeatureManager;
        this.persistenceDelegate = persistenceDelegate;
        this.notificationsDelegate = notificationsDelegate;
        this.notificationCenterDelegate = notificationCenterDelegate;
        this.appRaterDelegate = appRaterDelegate;
        this.tilesDelegate = tilesDelegate;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.geofenceControllerDelegate = geofenceControllerDelegate;
        this.remoteControlStateMachineManager = remoteControlStateMachineManager;
    }

    @Override
    public void onAppStateChanged(AppStateTrackerDelegate.AppStateEnum appStateEnum) {
        switch (appStateEnum) {
            case APP_OPEN:
                // Everything in this block needs an authenticated session. For a logged-out user
                // it is skipped entirely, and BLE keeps whatever mode it already had.
                if (authenticationDelegate.isLoggedIn()) {
                    analyticsDelegate.onAppOpened(notificationCenterDelegate.getNotificationCount());
                    appRaterDelegate.get().onAppOpened();
                    stockImagesDelegate.fetchStockImages();
                    screenshotManager.startObserving();
                    // BLE leaves background mode before the client is told the app opened.
                    tileBleClient.setBackgroundMode(context, false);
                    tileBleClient.onAppOpened(context);
                }

                // With MQTT enabled and remote ring disabled, server info for the stored user id
                // is synced first, and the connection starts only when that sync succeeds. A
                // failed sync is ignored, so MQTT stays down until a later open tries again.
                if (mqttFeatureManager.isFeatureEnabled() && !remoteRingFeatureManager.isFeatureEnabled()) {
                    mqttDelegate.syncMqttServerInfo(persistenceDelegate.getUserUuid(), new Callback() {
                        @Override
                        public void success(Object o, Response response) {
                            tilesDelegate.get().startMqttConnection();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
                } else if (!TextUtils.isEmpty(persistenceDelegate.getUserUuid()) && persistenceDelegate.isUserLoggedIn()) {
                    tilesDelegate.get().startMqttConnection(persistenceDelegate.getUserUuid());
                }
                // These two calls run on every open, whether or not anyone is logged in.
                notificationsDelegate.get().onAppOpened();
                tileEventAnalyticsDelegate.get().onAppOpened(notificationCenterDelegate.getNotificationCount());
                break;
            case APP_CLOSE:
                if (authenticationDelegate.isLoggedIn()) {
                    analyticsDelegate.onAppClosed();
                    screenshotManager.stopObserving();
                }

                // With the remote ring feature on, the MQTT connection keeps running after the app
                // closes; otherwise it is stopped here.
                if (!remoteRingFeatureManager.isFeatureEnabled()) {
                    tilesDelegate.get().stopMqttConnection();
                }

                notificationsDelegate.get().onAppClosed();
                // Background mode is set on every close regardless of login, whereas leaving it on
                // open requires a logged-in user.
                tileBleClient.setBackgroundMode(context, true);

                geofenceControllerDelegate.get().onAppClosed();

                MasterLog.debug(TAG, "TileApplication onAppClosed");

                tileEventAnalyticsDelegate.get().onAppClosed();
                remoteControlStateMachineManager.get().onAppClosed();
                break;
        }
    }
}
