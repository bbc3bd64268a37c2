/*
 * Gathers the app's long-lived managers, receivers, repositories and delegates into one list typed
 * as AppLifecycleObject, so one caller can hold and walk them together. The module keeps no state:
 * its single function takes every participant as a parameter and returns them in a fixed order.
 * Adding a participant takes three matching edits: an import, a parameter and a list entry.
 * Leaving out the list entry still compiles, so that instance is built by the caller but never
 * reaches the list. Every parameter has a non-null type, so a Java caller passing null gets an
 * exception at the call rather than a null element.
 */
package com.garnoto.tile.applifecycle

import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.SplunkJobManager
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.appstate.AppStateLogger
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.ble.connect.ConnectionManager
import com.garnoto.tile.ble.connect.TileConnectionManager
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.leftbehind.common.LeftBehindManager
import com.garnoto.tile.leftbehind.common.triggers.motion.MotionTransitionTriggerManager
import com.garnoto.tile.location.LocationPersistorImpl
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.location.motion.MotionEventRecorder
import com.garnoto.tile.location.motion.MotionTransitionManager
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.notification.BluetoothNotificationManager
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.phonebattery.BatteryStatusManager
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.pushnotification.SalesforceSdkManager
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.receivers.NetworkStateReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.receivers.ServicesStateReceiver
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.TileSeenManager
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCacheImpl
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.time.ClockManager
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository

/**
 * As a Kotlin object this is a singleton with no fields, so repeated calls share nothing and their
 * order does not matter.
 */
object AppLifecycleModule {

    @JvmStatic
    fun buildLifecycleObjects(
        appStateLogger: AppStateLogger,
        authenticationManager: AuthenticationManager,
        batteryStatusManager: BatteryStatusManager,
        billingDelegate: BillingDelegate,
        bluetoothNotificationManager: BluetoothNotificationManager,
        bluetoothStateReceiver: BluetoothStateReceiver,
        clockManager: ClockManager,
        connectionManager: ConnectionManager,
        crashlyticsManager: CrashlyticsManager,
        dataSaverStateReceiver: DataSaverStateReceiver,
        dcsLogManagerAppLifecycle: DcsLogManagerAppLifecycle,
        debugToolsManager: DebugToolsManager,
        diagnosticsManager: TileDiagnosticManager,
        dwellManager: DwellManager,
        isReportingLocationUpdatesManager: IsReportingLocationUpdatesManager,
        lastVisibleLocationTracker: LastVisibleLocationTracker,
        leftBehindManager: LeftBehindManager,
        localeManager: LocaleManager,
        locationConnectionChangedManager: LocationConnectionChangedManager,
        locationHistoryManager: LocationHistoryManager,
        locationPermissionsRequestManager: LocationPermissionsRequestManager,
        locationPersistorImpl: LocationPersistorImpl,
        locationStateReceiver: LocationStateReceiver,
        locationUpdateManager: LocationUpdateManager,
        logoutManager: LogoutManager,
        motionEventRecorder: MotionEventRecorder,
        motionTransitionManager: MotionTransitionManager,
        motionTransitionTriggerManager: MotionTransitionTriggerManager,
        networkStateReceiver: NetworkStateReceiver,
        nodeCacheImpl: NodeCacheImpl,
        nodeManager: NodeManager,
        notificationActionReceiver: NotificationActionReceiver,
        notificationCenterDelegate: NotificationCenterDelegate,
        notificationCenterRepository: NotificationCenterRepository,
        persistentGeofenceManager: PersistentGeofenceManager,
        privateIdHashMappingManager: PrivateIdHashMappingManager,
        productCatalogManager: ProductCatalogManager,
        reverseRingManager: ReverseRingManager,
        reverseRingScanManager: ReverseRingScanManager,
        salesforceSdkManager: SalesforceSdkManager,
        servicesStateReceiver: ServicesStateReceiver,
        scanManager: ScanManager,
        subscriptionDelegate: SubscriptionDelegate,
        smartHomeManager: SmartHomeManager,
        soundManager: SoundManager,
        splunkJobManager: SplunkJobManager,
        tileAppInfo: TileAppInfo,
        tileConnectionManager: TileConnectionManager,
        tileDeviceCache: TileDeviceCache,
        tileDeviceRecorder: TileDeviceRecorder,
        tileEventAnalyticsManager: TileEventAnalyticsManager,
        tileLocationRepositoryImpl: TileLocationRepositoryImpl,
        tileLocationUpdateManager: TileLocationUpdateManager,
        tileScanProcessor: TileScanProcessor,
        tileSeenManager: TileSeenManager,
        tilesManager: TilesManager,
        trustedPlaceRepository: TrustedPlaceRepository,
        trustedPlaceManager: TrustedPlaceManager
    ): List<AppLifecycleObject> =
        listOf(
            appStateLogger,
            authenticationManager,
            batteryStatusManager,
            billingDelegate,
            bluetoothNotificationManager,
            bluetoothStateReceiver,
            clockManager,
            connectionManager,
            crashlyticsManager,
            dataSaverStateReceiver,
            dcsLogManagerAppLifecycle,
            debugToolsManager,
            diagnosticsManager,
            dwellManager,
            trustedPlaceRepository,
            isReportingLocationUpdatesManager,
            leftBehindManager,
            lastVisibleLocationTracker,
            localeManager,
            locationConnectionChangedManager,
            locationHistoryManager,
            locationPermissionsRequestManager,
            locationPersistorImpl,
            locationStateReceiver,
            locationUpdateManager,
            logoutManager,
            motionEventRecorder,
            motionTransitionManager,
            motionTransitionTriggerManager,
            networkStateReceiver,
            nodeCacheImpl,
            nodeManager,
            notificationCenterDelegate,
            notificationActionReceiver,
            notificationCenterRepository,
            persistentGeofenceManager,
            privateIdHashMappingManager,
            productCatalogManager,
            reverseRingManager,
            reverseRingScanManager,
            salesforceSdkManager,
            scanManager,
            servicesStateReceiver,
            smartHomeManager,
            soundManager,
            splunkJobManager,
            subscriptionDelegate,
            tileAppInfo,
            tileConnectionManager,
            tileDeviceCache,
            tileDeviceRecorder,
            tileEventAnalyticsManager,
            tileLocationRepositoryImpl,
            tileLocationUpdateManager,
            tileScanProcessor,
            tileSeenManager,
            tilesManager,
            trustedPlaceManager
        )
}
