package com.garnoto.tile

import com.garnoto.tile.ble.TofuEventNotifier
import com.pelsaza.core.permissions.location.LocationPermissionNotifier
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier
import com.garnoto.tile.tag.TagManagerImpl
import com.garnoto.tile.notification.NearbyDevicePermissionRequestManager
import com.garnoto.tile.ble.TileEventAnalyticsTracker
import android.app.AlarmManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.firebase.messaging.FirebaseMessaging
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.connect.ConnectableTiles
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.leftbehind.common.LeftBehindAlerter
import com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener
import com.garnoto.tile.leftbehind.common.LeftBehindDisqualifier
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.leftbehind.common.LeftBehindScanner
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.leftbehind.common.SmartAlertTriggerManager
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.garnoto.tile.locationupdate.api.BatchUpdateApi
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.privatetileid.HashJobLoggingPersistor
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.reversering.ReverseRingScannerImpl
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.smarthome.api.OauthStatusApi
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.privatetileid.PrivateIdV0
import com.pelsaza.android.ble.privatetileid.PrivateIdV2
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.db.ProductCatalogDbImpl
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.pelsaza.core.shipping.address.ShippingAddressVerifier
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.productcatalog.ProductCatalogListeners
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider

/**
 * Holds one Provider per singleton-scoped binding. Every field stays null until initialize() runs,
 * so no field may be read, and no get() called through it, before then.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  lateinit var locationHistoryApi: Provider<LocationHistoryApi>

  lateinit var bleUwbSetupClient: Provider<BleUwbSetupClientImpl>

  lateinit var locationHistoryFeatureManager: Provider<LocationHistoryFeatureManager>

  lateinit var fakeBleUwbSetupClient: Provider<FakeBleUwbSetupClient>

  lateinit var locationHistoryManager: Provider<LocationHistoryManager>

  lateinit var fileCachingManager: Provider<FileCachingManager>

  lateinit var locationPermissionsRequestManager: Provider<LocationPermissionsRequestManager>


  lateinit var locationStateReceiver: Provider<LocationStateReceiver>

  lateinit var tileAppTileInfoProvider: Provider<TileAppTileInfoProvider>

  lateinit var fusedLocationProviderClient: Provider<FusedLocationProviderClient>

  lateinit var nearbyTileUwbClient: Provider<NearbyTileUwbClient>


  lateinit var tileFindClientFactory: Provider<TileFindClientFactory>


  lateinit var tileFindProvider: Provider<TileFindProviderImpl>

  lateinit var locationUpdateManager: Provider<LocationUpdateManager>

  lateinit var tileAppUwbManager: Provider<TileAppUwbManager>

  lateinit var nodeManager: Provider<NodeManager>

  lateinit var objectBoxBatchUpdateDb: Provider<ObjectBoxBatchUpdateDb>

  lateinit var objectBoxBatteryRecoveryDb: Provider<ObjectBoxBatteryRecoveryDb>

  lateinit var batchUpdateApi: Provider<BatchUpdateApi>

  lateinit var batteryRecoveryJobScheduler: Provider<BatteryRecoveryJob.Scheduler>

  lateinit var batchUpdateReporterImpl: Provider<BatchUpdateReporterImpl>

  lateinit var batteryRecoveryManager: Provider<BatteryRecoveryManager>

  lateinit var batchUpdateReporter: Provider<BatchUpdateReporter>

  lateinit var nodeStateProvider: Provider<NodeStateProvider>

  lateinit var notificationActionReceiver: Provider<NotificationActionReceiver>

  lateinit var permissionLoggingJobScheduler: Provider<PermissionLoggingJob.Scheduler>

  lateinit var permissionLoggingManager: Provider<PermissionLoggingManager>

  lateinit var geofencingClient: Provider<GeofencingClient>

  lateinit var persistentGeofenceManager: Provider<PersistentGeofenceManager>

  lateinit var geofenceNotifier: Provider<GeofenceNotifier>


  lateinit var geofenceLogger: Provider<GeofenceLogger>

  lateinit var hashJobLoggingPersistor: Provider<HashJobLoggingPersistor>


  lateinit var privateIdHashMappingComputationJobScheduler: Provider<PrivateIdHashMappingComputationJob.Scheduler>

  lateinit var dwellManager: Provider<DwellManager>

  lateinit var privateIdHashMappingManager: Provider<PrivateIdHashMappingManager>

  lateinit var firebaseMessaging: Provider<FirebaseMessaging>

  lateinit var productCatalogPersistor: Provider<ProductCatalogPersistor>

  lateinit var firebaseTokenProvider: Provider<FirebaseTokenProvider>

  lateinit var productCatalogFeatureManager: Provider<ProductCatalogFeatureManager>

  lateinit var firebaseTokenManager: Provider<FirebaseTokenManager>

  lateinit var productCatalogApi: Provider<ProductCatalogApi>




  lateinit var productCatalogListeners: Provider<ProductCatalogListeners>

  lateinit var locationConnectionChangedManager: Provider<LocationConnectionChangedManager>






  lateinit var japanUxFeatureManager: Provider<JapanUxFeatureManager>




  lateinit var geoTriggerDwellRepository: Provider<GeoTriggerDwellRepository>






  lateinit var smartAlertNotificationJobScheduler: Provider<SmartAlertNotificationJob.Scheduler>

  lateinit var reverseRingRestartAlarmScheduler: Provider<ReverseRingRestartAlarm.Scheduler>

  lateinit var purchaseLauncher: Provider<PurchaseLauncher>

  lateinit var reverseRingScanManager: Provider<ReverseRingScanManager>

  lateinit var leftBehindLauncher: Provider<LeftBehindLauncher>

  lateinit var reverseRingManager: Provider<ReverseRingManager>

  lateinit var leftBehindNotificationHelper: Provider<LeftBehindNotificationHelper>

  lateinit var scanManager: Provider<ScanManager>

  lateinit var leftBehindAlerter: Provider<LeftBehindAlerter>

  lateinit var shippingAddressCountriesDataProvider: Provider<ShippingAddressCountriesDataProvider>

  lateinit var leftBehindSessionManager: Provider<LeftBehindSessionManager>

  lateinit var shippingAddressApi: Provider<ShippingAddressApi>











  lateinit var leftBehindAppDataListener: Provider<LeftBehindAppDataListener>

  // Builds the providers for binding ids 294 to 404; scoped bindings are wrapped in
  // DoubleCheck (thread-safe) or SingleCheck (single-threaded) caching providers.
  lateinit var localeManager: Provider<LocaleManager>
  lateinit var arFeatureManager: Provider<ArFeatureManager>




  fun initialize() {
    // SingleCheck caches the first instance it builds. It does not lock, so two threads calling
    // get() for the first time at once can each build an instance. Use it only where an extra,
    // short-lived instance does no harm.
    // DoubleCheck locks on the first get(), so every caller receives the same instance even under
    // concurrent access. A binding that keeps state shared across the app needs this rather than
    // SingleCheck.
    // Ids do not follow the order of assignment here. 303 is wrapped after 304 to 306, so the
    // integer passed to SwitchingProvider picks the binding, not the line's position. Moving a
    // line leaves its binding unchanged; editing its id does not.
    // 294 is the lowest id in the range but is assigned after five later ids. Renumbering to match
    // line order would change which object this field hands out.
    // The job schedulers for isReportingLocationUpdates, permissionLogging,
    // privateIdHashMappingComputation, smartAlertNotification and reverseRingRestartAlarm use
    // SingleCheck. The batteryRecovery scheduler uses DoubleCheck. Switching one of them changes
    // whether concurrent first callers can see different scheduler instances.
    leftBehindAppDataListener = DoubleCheck.provider(SwitchingProvider(singletonC, 332))
    // leftBehindManager takes id 312, yet it is assigned after every entry from 313 to 332. All
    // left-behind collaborators, from the disqualifier to the app data listener, are therefore
    // already wrapped when this line runs.
    // The composedManager group runs 333 to 336. The nested dependency (335) is SingleCheck, while
    // the other three are DoubleCheck. Only the outer three are guaranteed a single shared
    // instance.
    objectBoxBatteryRecoveryDb = SingleCheck.provider(SwitchingProvider(singletonC, 349))
    // This is the only job scheduler in this method wrapped in DoubleCheck. Once built,
    // batteryRecoveryManager and any other holder always get this same scheduler object.
    batteryRecoveryJobScheduler = DoubleCheck.provider(SwitchingProvider(singletonC, 350))
    batteryRecoveryManager = DoubleCheck.provider(SwitchingProvider(singletonC, 348))
    nodeStateProvider = DoubleCheck.provider(SwitchingProvider(singletonC, 347))
    // The private id group covers the resolver (368), V0 (369), V2 (370) and the factory (367),
    // all SingleCheck. Under a race, each may be built more than once before its cache settles.
    // connectionPriorities (383) is SingleCheck, while tileConnectionManager (382) is DoubleCheck.
    // Only the manager is guaranteed to be a single instance across threads.
    // All three tileDeviceRecorder bindings (385 to 387) are DoubleCheck. Each level of that chain
    // therefore resolves to exactly one instance.
    arFeatureManager = SingleCheck.provider(SwitchingProvider(singletonC, 391))
    // This field has no caching wrapper, so every get() builds a new BleUwbSetupClientImpl. Code
    // that stores a client and code that calls get() again hold different objects.
    bleUwbSetupClient = SwitchingProvider(singletonC, 392)
    // nearbyTileUwbClient is unwrapped, so every get() creates a new client. Any state kept inside
    // one instance is not seen by the next caller.
    nearbyTileUwbClient = SwitchingProvider(singletonC, 397)
    // tileFindClientFactory (390) is wrapped only after the uncached UWB entries (392 to 397).
    // tileFindProvider (389) and tileAppUwbManager (388) follow it, so the higher ids are all
    // assigned before the lower ones.
    tileFindClientFactory = SingleCheck.provider(SwitchingProvider(singletonC, 390))
    // The batch update group is not contiguous: 400, then 404, 403 and 402. Ids 398, 399 and 401
    // are not assigned anywhere in this method.
  }
}
