/*
 * Turns 58 injected Providers into one ordered List<AppLifecycleObject>. Control runs one way: a
 * caller invokes get(), which calls get() on each stored Provider and hands all the results to the
 * static provideAppLifecycleObjects in the companion, which packs them into a list. The class
 * holds no state beyond its Provider fields, so every get() call repeats the whole pass and builds
 * a new list. The companion function takes plain objects, so it can also be called directly
 * without any Providers.
 */
package com.garnoto.tile.applifecycle

import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.appstate.AppStateLogger
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.ble.TileEventAnalyticsTracker
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.connect.TileConnectionManager
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.leftbehind.common.LeftBehindManager
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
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
import com.garnoto.tile.notification.BluetoothNotificationManager
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notification.NearbyDevicePermissionRequestManager
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.phonebattery.BatteryStatusManager
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCacheImpl
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.tilestate.TileEventManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.time.TileClockManager

import javax.inject.Provider

/**
 * Builds the list of every AppLifecycleObject from 58 injected Providers, one per member. Adding a
 * member takes four matching edits: a constructor Provider, its get() call in get(), a parameter
 * of provideAppLifecycleObjects and an entry in its listOf. The 58 types are all distinct, so a
 * missing or swapped argument in get() fails to compile. A parameter left out of listOf still
 * compiles, and that object then never appears in the list. Every type passed in must implement
 * AppLifecycleObject, because listOf is typed with it explicitly. Provider names mostly follow
 * their types, but TileClockManager arrives as clockManagerProvider and TileDiagnosticManager as
 * diagnosticsManagerProvider.
 */
class AppLifecycleModule_ProvideAppLifecycleObjectsFactory(
    private val appPoliciesManagerProvider: Provider<AppPoliciesManager>,
    private val appStateLoggerProvider: Provider<AppStateLogger>,
    private val authenticationManagerProvider: Provider<AuthenticationManager>,
    private val batteryStatusManagerProvider: Provider<BatteryStatusManager>,
    private val billingDelegateProvider: Provider<BillingDelegate>,
    private val bluetoothNotificationManagerProvider: Provider<BluetoothNotificationManager>,
    private val bluetoothStateReceiverProvider: Provider<BluetoothStateReceiver>,
    private val brazeSdkManagerProvider: Provider<BrazeSdkManager>,
    private val clockManagerProvider: Provider<TileClockManager>,
    private val crashlyticsManagerProvider: Provider<CrashlyticsManager>,
    private val contactTheOwnerManagerProvider: Provider<ContactTheOwnerManager>,
    private val dataSaverStateReceiverProvider: Provider<DataSaverStateReceiver>,
    private val dcsLogManagerAppLifecycleProvider: Provider<DcsLogManagerAppLifecycle>,
    private val debugToolsManagerProvider: Provider<DebugToolsManager>,
    private val diagnosticsManagerProvider: Provider<TileDiagnosticManager>,
    private val dwellManagerProvider: Provider<DwellManager>,
    private val firebaseTokenManagerProvider: Provider<FirebaseTokenManager>,
    private val isReportingLocationUpdatesManagerProvider: Provider<IsReportingLocationUpdatesManager>,
    private val lastVisibleLocationTrackerProvider: Provider<LastVisibleLocationTracker>,
    private val leftBehindManagerProvider: Provider<LeftBehindManager>,
    private val localeManagerProvider: Provider<LocaleManager>,
    private val locationConnectionChangedManagerProvider: Provider<LocationConnectionChangedManager>,
    private val locationHistoryManagerProvider: Provider<LocationHistoryManager>,
    private val locationPermissionsRequestManagerProvider: Provider<LocationPermissionsRequestManager>,
    private val lastLocationPersistorProvider: Provider<LastLocationPersistor>,
    private val locationStateReceiverProvider: Provider<LocationStateReceiver>,
    private val locationUpdateManagerProvider: Provider<LocationUpdateManager>,
    private val logoutManagerProvider: Provider<LogoutManager>,
    private val nearbyDevicePermissionRequestManagerProvider: Provider<NearbyDevicePermissionRequestManager>,
    private val nodeCacheImplProvider: Provider<NodeCacheImpl>,
    private val nodeManagerProvider: Provider<NodeManager>,
    private val notificationActionReceiverProvider: Provider<NotificationActionReceiver>,
    private val notificationCenterRepositoryProvider: Provider<NotificationCenterRepository>,
    private val permissionLoggingManagerProvider: Provider<PermissionLoggingManager>,
    private val persistentGeofenceManagerProvider: Provider<PersistentGeofenceManager>,
    private val privateIdHashMappingManagerProvider: Provider<PrivateIdHashMappingManager>,
    private val productCatalogManagerProvider: Provider<ProductCatalogManager>,
    private val reverseRingManagerProvider: Provider<ReverseRingManager>,
    private val reverseRingScanManagerProvider: Provider<ReverseRingScanManager>,
    private val scanManagerProvider: Provider<ScanManager>,
    private val shippingAddressOptInManagerProvider: Provider<ShippingAddressOptInManager>,
    private val smartHomeManagerProvider: Provider<SmartHomeManager>,
    private val soundManagerProvider: Provider<SoundManager>,
    private val subscriptionManagerProvider: Provider<SubscriptionManager>,
    private val tileAppStateListenerProvider: Provider<TileAppStateListener>,
    private val tileConnectionManagerProvider: Provider<TileConnectionManager>,
    private val tileDeviceCacheProvider: Provider<TileDeviceCache>,
    private val tileDeviceRecorderProvider: Provider<TileDeviceRecorder>,
    private val tileEventAnalyticsManagerProvider: Provider<TileEventAnalyticsManager>,
    private val tileEventAnalyticsTrackerProvider: Provider<TileEventAnalyticsTracker>,
    private val tileEventManagerProvider: Provider<TileEventManager>,
    private val tileAppUwbManagerProvider: Provider<TileAppUwbManager>,
    private val tileLocationRepositoryImplProvider: Provider<TileLocationRepositoryImpl>,
    private val tileLocationUpdateManagerProvider: Provider<TileLocationUpdateManager>,
    private val tileScanProcessorProvider: Provider<TileScanProcessor>,
    private val tilesManagerProvider: Provider<TilesManager>,
    private val tileTriggerManagerProvider: Provider<TileTriggerManager>,
    private val trustedPlaceRepositoryProvider: Provider<TrustedPlaceRepository>
) : Provider<List<AppLifecycleObject>> {
  // Kotlin evaluates arguments left to right, so the Providers are queried in constructor order,
  // from appPoliciesManagerProvider through trustedPlaceRepositoryProvider. Whether two calls to
  // get() yield the same instances depends on how each Provider is bound, not on this code. If any
  // Provider throws, the exception propagates out of get() and no partial list is returned. Each
  // call returns a separate list object.
  override fun get(): List<AppLifecycleObject> =
      provideAppLifecycleObjects(
          appPoliciesManagerProvider.get(),
          appStateLoggerProvider.get(),
          authenticationManagerProvider.get(),
          batteryStatusManagerProvider.get(),
          billingDelegateProvider.get(),
          bluetoothNotificationManagerProvider.get(),
          bluetoothStateReceiverProvider.get(),
          brazeSdkManagerProvider.get(),
          clockManagerProvider.get(),
          crashlyticsManagerProvider.get(),
          contactTheOwnerManagerProvider.get(),
          dataSaverStateReceiverProvider.get(),
          dcsLogManagerAppLifecycleProvider.get(),
          debugToolsManagerProvider.get(),
          diagnosticsManagerProvider.get(),
          dwellManagerProvider.get(),
          firebaseTokenManagerProvider.get(),
          isReportingLocationUpdatesManagerProvider.get(),
          lastVisibleLocationTrackerProvider.get(),
          leftBehindManagerProvider.get(),
          localeManagerProvider.get(),
          locationConnectionChangedManagerProvider.get(),
          locationHistoryManagerProvider.get(),
          locationPermissionsRequestManagerProvider.get(),
          lastLocationPersistorProvider.get(),
          locationStateReceiverProvider.get(),
          locationUpdateManagerProvider.get(),
          logoutManagerProvider.get(),
          nearbyDevicePermissionRequestManagerProvider.get(),
          nodeCacheImplProvider.get(),
          nodeManagerProvider.get(),
          notificationActionReceiverProvider.get(),
          notificationCenterRepositoryProvider.get(),
          permissionLoggingManagerProvider.get(),
          persistentGeofenceManagerProvider.get(),
          privateIdHashMappingManagerProvider.get(),
          productCatalogManagerProvider.get(),
          reverseRingManagerProvider.get(),
          reverseRingScanManagerProvider.get(),
          scanManagerProvider.get(),
          shippingAddressOptInManagerProvider.get(),
          smartHomeManagerProvider.get(),
          soundManagerProvider.get(),
          subscriptionManagerProvider.get(),
          tileAppStateListenerProvider.get(),
          tileConnectionManagerProvider.get(),
          tileDeviceCacheProvider.get(),
          tileDeviceRecorderProvider.get(),
          tileEventAnalyticsManagerProvider.get(),
          tileEventAnalyticsTrackerProvider.get(),
          tileEventManagerProvider.get(),
          tileAppUwbManagerProvider.get(),
          tileLocationRepositoryImplProvider.get(),
          tileLocationUpdateManagerProvider.get(),
          tileScanProcessorProvider.get(),
          tilesManagerProvider.get(),
          tileTriggerManagerProvider.get(),
          trustedPlaceRepositoryProvider.get()
      )

  // @JvmStatic also generates a static provideAppLifecycleObjects on the factory class, so Java
  // callers can reach it without going through Companion. The returned list follows the listOf
  // order, not the parameter order. leftBehindManager comes before lastVisibleLocationTracker, and
  // notificationCenterRepository comes before notificationActionReceiver, both swapped relative to
  // the parameters, so any code walking the list meets them in that order. The list is read-only
  // through the List interface, and its size is fixed at the 58 entries written in listOf.
  companion object {
    /**
     * Collects every object that receives app lifecycle callbacks into one list.
     */
    @JvmStatic
    fun provideAppLifecycleObjects(
        appPoliciesManager: AppPoliciesManager,
        appStateLogger: AppStateLogger,
        authenticationManager: AuthenticationManager,
        batteryStatusManager: BatteryStatusManager,
        billingDelegate: BillingDelegate,
        bluetoothNotificationManager: BluetoothNotificationManager,
        bluetoothStateReceiver: BluetoothStateReceiver,
        brazeSdkManager: BrazeSdkManager,
        clockManager: TileClockManager,
        crashlyticsManager: CrashlyticsManager,
        contactTheOwnerManager: ContactTheOwnerManager,
        dataSaverStateReceiver: DataSaverStateReceiver,
        dcsLogManagerAppLifecycle: DcsLogManagerAppLifecycle,
        debugToolsManager: DebugToolsManager,
        diagnosticsManager: TileDiagnosticManager,
        dwellManager: DwellManager,
        firebaseTokenManager: FirebaseTokenManager,
        isReportingLocationUpdatesManager: IsReportingLocationUpdatesManager,
        lastVisibleLocationTracker: LastVisibleLocationTracker,
        leftBehindManager: LeftBehindManager,
        localeManager: LocaleManager,
        locationConnectionChangedManager: LocationConnectionChangedManager,
        locationHistoryManager: LocationHistoryManager,
        locationPermissionsRequestManager: LocationPermissionsRequestManager,
        lastLocationPersistor: LastLocationPersistor,
        locationStateReceiver: LocationStateReceiver,
        locationUpdateManager: LocationUpdateManager,
        logoutManager: LogoutManager,
        nearbyDevicePermissionRequestManager: NearbyDevicePermissionRequestManager,
        nodeCacheImpl: NodeCacheImpl,
        nodeManager: NodeManager,
        notificationActionReceiver: NotificationActionReceiver,
        notificationCenterRepository: NotificationCenterRepository,
        permissionLoggingManager: PermissionLoggingManager,
        persistentGeofenceManager: PersistentGeofenceManager,
        privateIdHashMappingManager: PrivateIdHashMappingManager,
        productCatalogManager: ProductCatalogManager,
        reverseRingManager: ReverseRingManager,
        reverseRingScanManager: ReverseRingScanManager,
        scanManager: ScanManager,
        shippingAddressOptInManager: ShippingAddressOptInManager,
        smartHomeManager: SmartHomeManager,
        soundManager: SoundManager,
        subscriptionManager: SubscriptionManager,
        tileAppStateListener: TileAppStateListener,
        tileConnectionManager: TileConnectionManager,
        tileDeviceCache: TileDeviceCache,
        tileDeviceRecorder: TileDeviceRecorder,
        tileEventAnalyticsManager: TileEventAnalyticsManager,
        tileEventAnalyticsTracker: TileEventAnalyticsTracker,
        tileEventManager: TileEventManager,
        tileAppUwbManager: TileAppUwbManager,
        tileLocationRepositoryImpl: TileLocationRepositoryImpl,
        tileLocationUpdateManager: TileLocationUpdateManager,
        tileScanProcessor: TileScanProcessor,
        tilesManager: TilesManager,
        tileTriggerManager: TileTriggerManager,
        trustedPlaceRepository: TrustedPlaceRepository
    ): List<AppLifecycleObject> =
        listOf<AppLifecycleObject>(
            appPoliciesManager, appStateLogger, authenticationManager,
            batteryStatusManager, billingDelegate, bluetoothNotificationManager, bluetoothStateReceiver,
            brazeSdkManager, clockManager, crashlyticsManager, contactTheOwnerManager, dataSaverStateReceiver,
            dcsLogManagerAppLifecycle, debugToolsManager, diagnosticsManager, dwellManager, firebaseTokenManager,
            isReportingLocationUpdatesManager, leftBehindManager, lastVisibleLocationTracker, localeManager,
            locationConnectionChangedManager, locationHistoryManager, locationPermissionsRequestManager,
            lastLocationPersistor, locationStateReceiver, locationUpdateManager, logoutManager,
            nearbyDevicePermissionRequestManager, nodeCacheImpl, nodeManager, notificationCenterRepository,
            notificationActionReceiver, permissionLoggingManager, persistentGeofenceManager,
            privateIdHashMappingManager, productCatalogManager, reverseRingManager, reverseRingScanManager,
            scanManager, shippingAddressOptInManager, smartHomeManager, soundManager, subscriptionManager,
            tileAppStateListener, tileConnectionManager, tileDeviceCache, tileDeviceRecorder,
            tileEventAnalyticsManager, tileEventAnalyticsTracker, tileEventManager, tileAppUwbManager,
            tileLocationRepositoryImpl, tileLocationUpdateManager, tileScanProcessor, tilesManager,
            tileTriggerManager, trustedPlaceRepository
        )
  }
}
