package com.garnoto.tile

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
  @JvmField var locationHistoryApi: Provider<LocationHistoryApi>? = null

  @JvmField var bleUwbSetupClient: Provider<BleUwbSetupClientImpl>? = null

  @JvmField var locationHistoryFeatureManager: Provider<LocationHistoryFeatureManager>? = null

  @JvmField var fakeBleUwbSetupClient: Provider<FakeBleUwbSetupClient>? = null

  @JvmField var locationHistoryManager: Provider<LocationHistoryManager>? = null

  @JvmField var fileCachingManager: Provider<FileCachingManager>? = null

  @JvmField var locationPermissionsRequestManager: Provider<LocationPermissionsRequestManager>? = null

  @JvmField var mediaAssetUrlHelperImpl: Provider<MediaAssetUrlHelperImpl>? = null

  @JvmField var locationStateReceiver: Provider<LocationStateReceiver>? = null

  @JvmField var tileAppTileInfoProvider: Provider<TileAppTileInfoProvider>? = null

  @JvmField var fusedLocationProviderClient: Provider<FusedLocationProviderClient>? = null

  @JvmField var nearbyTileUwbClient: Provider<NearbyTileUwbClient>? = null

  @JvmField var locationUpdateLoggerImpl: Provider<LocationUpdateLoggerImpl>? = null

  @JvmField var tileFindClientFactory: Provider<TileFindClientFactory>? = null

  @JvmField var tileLocationUpdateClientImpl: Provider<TileLocationUpdateClientImpl>? = null

  @JvmField var tileFindProvider: Provider<TileFindProviderImpl>? = null

  @JvmField var locationUpdateManager: Provider<LocationUpdateManager>? = null

  @JvmField var tileAppUwbManager: Provider<TileAppUwbManager>? = null

  @JvmField var nodeManager: Provider<NodeManager>? = null

  @JvmField var objectBoxBatchUpdateDb: Provider<ObjectBoxBatchUpdateDb>? = null

  @JvmField var objectBoxBatteryRecoveryDb: Provider<ObjectBoxBatteryRecoveryDb>? = null

  @JvmField var batchUpdateApi: Provider<BatchUpdateApi>? = null

  @JvmField var batteryRecoveryJobScheduler: Provider<BatteryRecoveryJob.Scheduler>? = null

  @JvmField var batchUpdateReporterImpl: Provider<BatchUpdateReporterImpl>? = null

  @JvmField var batteryRecoveryManager: Provider<BatteryRecoveryManager>? = null

  @JvmField var batchUpdateReporter: Provider<BatchUpdateReporter>? = null

  @JvmField var nodeStateProvider: Provider<NodeStateProvider>? = null

  @JvmField var notificationActionReceiver: Provider<NotificationActionReceiver>? = null

  @JvmField var permissionLoggingJobScheduler: Provider<PermissionLoggingJob.Scheduler>? = null

  @JvmField var permissionLoggingManager: Provider<PermissionLoggingManager>? = null

  @JvmField var geofencingClient: Provider<GeofencingClient>? = null

  @JvmField var persistentGeofenceManager: Provider<PersistentGeofenceManager>? = null

  @JvmField var geofenceNotifier: Provider<GeofenceNotifier>? = null

  @JvmField var objectBoxPrivateIdHashMappingDbImpl: Provider<ObjectBoxPrivateIdHashMappingDbImpl>? = null

  @JvmField var geofenceLogger: Provider<GeofenceLogger>? = null

  @JvmField var hashJobLoggingPersistor: Provider<HashJobLoggingPersistor>? = null

  @JvmField var tileGeofenceClientImpl: Provider<TileGeofenceClientImpl>? = null

  @JvmField var privateIdHashMappingComputationJobScheduler: Provider<PrivateIdHashMappingComputationJob.Scheduler>? = null

  @JvmField var dwellManager: Provider<DwellManager>? = null

  @JvmField var privateIdHashMappingManager: Provider<PrivateIdHashMappingManager>? = null

  @JvmField var firebaseMessaging: Provider<FirebaseMessaging>? = null

  @JvmField var productCatalogPersistor: Provider<ProductCatalogPersistor>? = null

  @JvmField var firebaseTokenProvider: Provider<FirebaseTokenProvider>? = null

  @JvmField var productCatalogFeatureManager: Provider<ProductCatalogFeatureManager>? = null

  @JvmField var firebaseTokenManager: Provider<FirebaseTokenManager>? = null

  @JvmField var productCatalogApi: Provider<ProductCatalogApi>? = null

  @JvmField var isReportingLocationUpdatesJobScheduler: Provider<IsReportingLocationUpdatesJob.Scheduler>? = null

  @JvmField var localizationUtils: Provider<LocalizationUtils>? = null

  @JvmField var isReportingLocationUpdatesManager: Provider<IsReportingLocationUpdatesManager>? = null

  @JvmField var productCatalogListeners: Provider<ProductCatalogListeners>? = null

  @JvmField var locationConnectionChangedManager: Provider<LocationConnectionChangedManager>? = null

  @JvmField var productCatalogDbImpl: Provider<ProductCatalogDbImpl>? = null

  @JvmField var leftBehindDisqualifier: Provider<LeftBehindDisqualifier>? = null

  @JvmField var productCatalogManager: Provider<ProductCatalogManager>? = null

  @JvmField var leftBehindScanner: Provider<LeftBehindScanner>? = null

  @JvmField var defaultPrivateIdResolver: Provider<DefaultPrivateIdResolver>? = null

  @JvmField var japanUxFeatureManager: Provider<JapanUxFeatureManager>? = null

  @JvmField var privateIdV0: Provider<PrivateIdV0>? = null

  @JvmField var leftBehindHeimdall: Provider<LeftBehindHeimdall>? = null

  @JvmField var privateIdV2: Provider<PrivateIdV2>? = null

  @JvmField var geoTriggerDwellRepository: Provider<GeoTriggerDwellRepository>? = null

  @JvmField var privateIdFactory: Provider<PrivateIdFactory>? = null

  @JvmField var geofenceTriggerManager: Provider<GeofenceTriggerManager>? = null

  @JvmField var bleUtils: Provider<BleUtils>? = null

  @JvmField var alarmManager: Provider<AlarmManager>? = null

  @JvmField var reverseRingScannerImpl: Provider<ReverseRingScannerImpl>? = null

  @JvmField var smartAlertNotificationJobScheduler: Provider<SmartAlertNotificationJob.Scheduler>? = null

  @JvmField var reverseRingRestartAlarmScheduler: Provider<ReverseRingRestartAlarm.Scheduler>? = null

  @JvmField var purchaseLauncher: Provider<PurchaseLauncher>? = null

  @JvmField var reverseRingScanManager: Provider<ReverseRingScanManager>? = null

  @JvmField var leftBehindLauncher: Provider<LeftBehindLauncher>? = null

  @JvmField var reverseRingManager: Provider<ReverseRingManager>? = null

  @JvmField var leftBehindNotificationHelper: Provider<LeftBehindNotificationHelper>? = null

  @JvmField var scanManager: Provider<ScanManager>? = null

  @JvmField var leftBehindAlerter: Provider<LeftBehindAlerter>? = null

  @JvmField var shippingAddressCountriesDataProvider: Provider<ShippingAddressCountriesDataProvider>? = null

  @JvmField var leftBehindSessionManager: Provider<LeftBehindSessionManager>? = null

  @JvmField var shippingAddressApi: Provider<ShippingAddressApi>? = null

  @JvmField var smartAlertTriggerManager: Provider<SmartAlertTriggerManager>? = null

  @JvmField var shippingAddressVerifier: Provider<ShippingAddressVerifier>? = null

  @JvmField var leftBehindEligibleTileProvider: Provider<LeftBehindEligibleTileProvider>? = null

  @JvmField var shippingAddressOptInManager: Provider<ShippingAddressOptInManager>? = null

  @JvmField var leftHomeWithoutXAppData: Provider<LeftHomeWithoutXAppData>? = null

  @JvmField var oauthStatusApi: Provider<OauthStatusApi>? = null

  @JvmField var separationAlertsAppData: Provider<SeparationAlertsAppData>? = null

  @JvmField var smartHomeManager: Provider<SmartHomeManager>? = null

  @JvmField var leftBehindSetupNotifier: Provider<LeftBehindSetupNotifier>? = null

  @JvmField var connectableTiles: Provider<ConnectableTiles>? = null

  @JvmField var leftBehindAppDataListener: Provider<LeftBehindAppDataListener>? = null

  // Builds the providers for binding ids 294 to 404; scoped bindings are wrapped in
  // DoubleCheck (thread-safe) or SingleCheck (single-threaded) caching providers.
  fun initialize() {
    // SingleCheck caches the first instance it builds. It does not lock, so two threads calling
    // get() for the first time at once can each build an instance. Use it only where an extra,
    // short-lived instance does no harm.
    // DoubleCheck locks on the first get(), so every caller receives the same instance even under
    // concurrent access. A binding that keeps state shared across the app needs this rather than
    // SingleCheck.
    geofenceLogger = SingleCheck.provider(SwitchingProvider(singletonComponent, 306))
    // Ids do not follow the order of assignment here. 303 is wrapped after 304 to 306, so the
    // integer passed to SwitchingProvider picks the binding, not the line's position. Moving a
    // line leaves its binding unchanged; editing its id does not.
    tileGeofenceClientImpl = SingleCheck.provider(SwitchingProvider(singletonComponent, 303))
    // 294 is the lowest id in the range but is assigned after five later ids. Renumbering to match
    // line order would change which object this field hands out.
    dwellManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 294))
    firebaseTokenManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 307))
    // The job schedulers for isReportingLocationUpdates, permissionLogging,
    // privateIdHashMappingComputation, smartAlertNotification and reverseRingRestartAlarm use
    // SingleCheck. The batteryRecovery scheduler uses DoubleCheck. Switching one of them changes
    // whether concurrent first callers can see different scheduler instances.
    isReportingLocationUpdatesJobScheduler = SingleCheck.provider(SwitchingProvider(singletonComponent, 311))
    isReportingLocationUpdatesManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 310))
    leftBehindDisqualifier = SingleCheck.provider(SwitchingProvider(singletonComponent, 314))
    leftBehindScanner = SingleCheck.provider(SwitchingProvider(singletonComponent, 313))
    leftBehindHeimdall = SingleCheck.provider(SwitchingProvider(singletonComponent, 316))
    geoTriggerDwellRepository = DoubleCheck.provider(SwitchingProvider(singletonComponent, 320))
    geofenceTriggerManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 319))
    alarmManager = SingleCheck.provider(SwitchingProvider(singletonComponent, 323))
    smartAlertNotificationJobScheduler = SingleCheck.provider(SwitchingProvider(singletonComponent, 325))
    purchaseLauncher = SingleCheck.provider(SwitchingProvider(singletonComponent, 327))
    leftBehindLauncher = SingleCheck.provider(SwitchingProvider(singletonComponent, 326))
    leftBehindNotificationHelper = SingleCheck.provider(SwitchingProvider(singletonComponent, 324))
    leftBehindAlerter = SingleCheck.provider(SwitchingProvider(singletonComponent, 322))
    leftBehindSessionManager = SingleCheck.provider(SwitchingProvider(singletonComponent, 321))
    smartAlertTriggerManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 318))
    leftBehindEligibleTileProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 329))
    leftHomeWithoutXAppData = SingleCheck.provider(SwitchingProvider(singletonComponent, 330))
    separationAlertsAppData = SingleCheck.provider(SwitchingProvider(singletonComponent, 331))
    leftBehindSetupNotifier = DoubleCheck.provider(SwitchingProvider(singletonComponent, 328))
    leftBehindAppDataListener = DoubleCheck.provider(SwitchingProvider(singletonComponent, 332))
    // leftBehindManager takes id 312, yet it is assigned after every entry from 313 to 332. All
    // left-behind collaborators, from the disqualifier to the app data listener, are therefore
    // already wrapped when this line runs.
    leftBehindManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 312))
    // The composedManager group runs 333 to 336. The nested dependency (335) is SingleCheck, while
    // the other three are DoubleCheck. Only the outer three are guaranteed a single shared
    // instance.
    composedManagerNestedDependency = SingleCheck.provider(SwitchingProvider(singletonComponent, 335))
    composedManagerDependency = DoubleCheck.provider(SwitchingProvider(singletonComponent, 334))
    composedManagerSecondDependency = DoubleCheck.provider(SwitchingProvider(singletonComponent, 336))
    composedManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 333))
    locationHistoryApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 338))
    locationHistoryFeatureManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 339))
    locationHistoryManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 337))
    locationPermissionsRequestManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 340))
    locationStateReceiver = DoubleCheck.provider(SwitchingProvider(singletonComponent, 341))
    locationUpdateLoggerImpl = SingleCheck.provider(SwitchingProvider(singletonComponent, 345))
    tileLocationUpdateClientImpl = SingleCheck.provider(SwitchingProvider(singletonComponent, 343))
    locationUpdateManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 342))
    nodeManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 346))
    objectBoxBatteryRecoveryDb = SingleCheck.provider(SwitchingProvider(singletonComponent, 349))
    // This is the only job scheduler in this method wrapped in DoubleCheck. Once built,
    // batteryRecoveryManager and any other holder always get this same scheduler object.
    batteryRecoveryJobScheduler = DoubleCheck.provider(SwitchingProvider(singletonComponent, 350))
    batteryRecoveryManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 348))
    nodeStateProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, 347))
    notificationActionReceiver = DoubleCheck.provider(SwitchingProvider(singletonComponent, 351))
    permissionLoggingJobScheduler = SingleCheck.provider(SwitchingProvider(singletonComponent, 353))
    permissionLoggingManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 352))
    persistentGeofenceManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 354))
    objectBoxPrivateIdHashMappingDbImpl = SingleCheck.provider(SwitchingProvider(singletonComponent, 356))
    hashJobLoggingPersistor = SingleCheck.provider(SwitchingProvider(singletonComponent, 358))
    privateIdHashMappingComputationJobScheduler = SingleCheck.provider(SwitchingProvider(singletonComponent, 357))
    privateIdHashMappingManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 355))
    productCatalogPersistor = SingleCheck.provider(SwitchingProvider(singletonComponent, 362))
    productCatalogFeatureManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 361))
    productCatalogApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 360))
    localizationUtils = SingleCheck.provider(SwitchingProvider(singletonComponent, 363))
    productCatalogListeners = DoubleCheck.provider(SwitchingProvider(singletonComponent, 364))
    productCatalogDbImpl = SingleCheck.provider(SwitchingProvider(singletonComponent, 365))
    productCatalogManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 359))
    // The private id group covers the resolver (368), V0 (369), V2 (370) and the factory (367),
    // all SingleCheck. Under a race, each may be built more than once before its cache settles.
    defaultPrivateIdResolver = SingleCheck.provider(SwitchingProvider(singletonComponent, 368))
    privateIdV0 = SingleCheck.provider(SwitchingProvider(singletonComponent, 369))
    privateIdV2 = SingleCheck.provider(SwitchingProvider(singletonComponent, 370))
    privateIdFactory = SingleCheck.provider(SwitchingProvider(singletonComponent, 367))
    bleUtils = SingleCheck.provider(SwitchingProvider(singletonComponent, 371))
    reverseRingScannerImpl = SingleCheck.provider(SwitchingProvider(singletonComponent, 373))
    reverseRingRestartAlarmScheduler = SingleCheck.provider(SwitchingProvider(singletonComponent, 374))
    reverseRingScanManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 372))
    reverseRingManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 366))
    scanManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 375))
    shippingAddressCountriesDataProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 377))
    shippingAddressApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 378))
    shippingAddressVerifier = SingleCheck.provider(SwitchingProvider(singletonComponent, 379))
    shippingAddressOptInManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 376))
    oauthStatusApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 381))
    smartHomeManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 380))
    connectableTiles = SingleCheck.provider(SwitchingProvider(singletonComponent, 384))
    // connectionPriorities (383) is SingleCheck, while tileConnectionManager (382) is DoubleCheck.
    // Only the manager is guaranteed to be a single instance across threads.
    connectionPriorities = SingleCheck.provider(SwitchingProvider(singletonComponent, 383))
    tileConnectionManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 382))
    // All three tileDeviceRecorder bindings (385 to 387) are DoubleCheck. Each level of that chain
    // therefore resolves to exactly one instance.
    tileDeviceRecorderNestedDependency = DoubleCheck.provider(SwitchingProvider(singletonComponent, 387))
    tileDeviceRecorderDependency = DoubleCheck.provider(SwitchingProvider(singletonComponent, 386))
    tileDeviceRecorderProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, 385))
    tileFindClientDependency = SingleCheck.provider(SwitchingProvider(singletonComponent, 391))
    // This field has no caching wrapper, so every get() builds a new BleUwbSetupClientImpl. Code
    // that stores a client and code that calls get() again hold different objects.
    bleUwbSetupClient = SwitchingProvider(singletonComponent, 392)
    fileCachingManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 396))
    mediaAssetUrlHelperImpl = SingleCheck.provider(SwitchingProvider(singletonComponent, 395))
    // tileAppTileInfoProvider (394) is unwrapped, yet it sits between cached entries.
    // fileCachingManager (396) and mediaAssetUrlHelperImpl (395) are cached, but each get() here
    // still builds a new provider object.
    tileAppTileInfoProvider = SwitchingProvider(singletonComponent, 394)
    // nearbyTileUwbClient is unwrapped, so every get() creates a new client. Any state kept inside
    // one instance is not seen by the next caller.
    nearbyTileUwbClient = SwitchingProvider(singletonComponent, 397)
    // tileFindClientFactory (390) is wrapped only after the uncached UWB entries (392 to 397).
    // tileFindProvider (389) and tileAppUwbManager (388) follow it, so the higher ids are all
    // assigned before the lower ones.
    tileFindClientFactory = SingleCheck.provider(SwitchingProvider(singletonComponent, 390))
    tileFindProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, 389))
    tileAppUwbManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 388))
    // The batch update group is not contiguous: 400, then 404, 403 and 402. Ids 398, 399 and 401
    // are not assigned anywhere in this method.
    objectBoxBatchUpdateDb = SingleCheck.provider(SwitchingProvider(singletonComponent, 400))
    batchUpdateApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 404))
    batchUpdateReporterImpl = SingleCheck.provider(SwitchingProvider(singletonComponent, 403))
    // batchUpdateReporter is not cached, while batchUpdateReporterImpl (403) is cached by
    // SingleCheck. Whether both return the same object depends on how binding 402 is built, not on
    // this line.
    batchUpdateReporter = SwitchingProvider(singletonComponent, 402)
  }
}
