package com.garnoto.tile

import com.google.android.gms.location.FusedLocationProviderClient
import com.squareup.picasso.Picasso
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.ar.ArFeatureManager
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInModule_ProvidesAddressDoctorEndpointFactory
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.connect.ConnectableTiles
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.connect.ConnectionPriorities
import com.garnoto.tile.connect.TileConnectionManager
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.di.modules.BaseTileModule_ProvideAlarmManagerFactory
import com.garnoto.tile.di.modules.UserModule_ProvideFirebaseMessagingFactory
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.garnoto.tile.featureflags.ChangeEmailFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl_Factory
import com.garnoto.tile.leftbehind.common.LeftBehindAlerter
import com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener
import com.garnoto.tile.leftbehind.common.LeftBehindDisqualifier
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindManager
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.leftbehind.common.LeftBehindScanner
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.common.SmartAlertTriggerManager
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.listeners.LocaleChangeListeners
import com.garnoto.tile.location.LocationModule_ProvideFusedLocationProviderClientFactory
import com.garnoto.tile.location.LocationModule_ProvideGeofencingClientFactory
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.state.LocationStateReceiver_Factory
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.garnoto.tile.locationhistory.api.LocationHistoryApi_Factory
import com.garnoto.tile.locationupdate.TileLocationRecorderImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGateImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.locationupdate.api.BatchUpdateApi
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AccountManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.nodestate.NodeStateComparator
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notification.LocationPermissionsRequestManager_Factory
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.privatetileid.HashJobLoggingPersistor
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver_Factory
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.reversering.ReverseRingScannerImpl
import com.garnoto.tile.rssi.RssiFeatureManager
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.smarthome.api.OauthStatusApi
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiledevice.TileDeviceNotifier
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.privatetileid.PrivateIdV0
import com.pelsaza.android.ble.privatetileid.PrivateIdV2
import com.pelsaza.android.ble.scan.scanner.BluetoothScannerImpl
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.ble.utils.BleUtils_Factory
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.db.ProductCatalogDbImpl
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.brinotia.BrinoTiaManagerImpl
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.brinotia.report.BrinoTiaReportGenerator
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProviderImpl
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import com.pelsaza.core.di.CoreModule_Companion_ProvideAltWorkThreadPoolExecutorFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideScheduledExecutorServiceFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.pelsaza.core.shipping.address.ShippingAddressVerifier
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.productcatalog.ProductCatalogListeners
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import dagger.internal.DoubleCheck
import javax.inject.Provider
import okhttp3.OkHttpClient

// The component's provider fields for one band of bindings, plus a switch
// that builds each provided object.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

  lateinit var locationHistoryApi: Provider<LocationHistoryApi>

  lateinit var bleUwbSetupClientImpl: Provider<BleUwbSetupClientImpl>

  lateinit var userAppDataManager: Provider<UserAppDataManager>

  lateinit var locationHistoryFeatureManager: Provider<LocationHistoryFeatureManager>

  lateinit var dbHelper: Provider<DbHelper>

  lateinit var fileCachingManager: Provider<FileCachingManager>

  lateinit var subscriptionManager: Provider<SubscriptionManager>

  lateinit var locationPermissionsRequestManager:
      Provider<LocationPermissionsRequestManager>

  lateinit var mediaAssetUrlHelperImpl: Provider<MediaAssetUrlHelperImpl>

  lateinit var locationStateReceiver: Provider<LocationStateReceiver>

  lateinit var tileAppTileInfoProvider: Provider<TileAppTileInfoProvider>

  lateinit var tileRingManager: Provider<TileRingManager>

  lateinit var nearbyTileUwbClient: Provider<NearbyTileUwbClient>

  lateinit var locationUpdateLogger: Provider<LocationUpdateLoggerImpl>

  lateinit var tileFindClientFactory: Provider<TileFindClientFactory>

  lateinit var tileLocationUpdateClient: Provider<TileLocationUpdateClientImpl>

  lateinit var tileFindProviderImpl: Provider<TileFindProviderImpl>

  lateinit var locationUpdateManager: Provider<LocationUpdateManager>

  lateinit var smartAlertRepository: Provider<SmartAlertRepositoryImpl>

  lateinit var nodeManager: Provider<NodeManager>

  lateinit var objectBoxBatchUpdateDb: Provider<ObjectBoxBatchUpdateDb>

  lateinit var debugOptionsFeatureManager: Provider<DebugOptionsFeatureManager>

  lateinit var regionIdentifierManager: Provider<RegionIdentifierManager>

  lateinit var leftBehindLogger: Provider<LeftBehindLogger>

  lateinit var batteryRecoveryJobScheduler: Provider<BatteryRecoveryJob.Scheduler>

  lateinit var batchUpdateReporterImpl: Provider<BatchUpdateReporterImpl>

  lateinit var tileEventBus: Provider<TileEventBus>

  lateinit var smartAlertTileProvider: Provider<SmartAlertTileProvider>

  lateinit var batteryRecoveryManager: Provider<BatteryRecoveryManager>

  lateinit var nodeStateProvider: Provider<NodeStateProvider>

  lateinit var batchUpdateJobScheduler: Provider<BatchUpdateJob.Scheduler>

  lateinit var connectionLogicFeatureManager: Provider<ConnectionLogicFeatureManager>

  lateinit var notificationActionReceiver: Provider<NotificationActionReceiver>

  lateinit var screenshotManager: Provider<ScreenshotManager>

  lateinit var permissionLoggingJobScheduler: Provider<PermissionLoggingJob.Scheduler>

  lateinit var brinoTiaLocationStateProvider:
      Provider<BrinoTiaLocationStateProviderImpl>

  lateinit var tileAppStateListener: Provider<TileAppStateListener>

  lateinit var permissionLoggingManager: Provider<PermissionLoggingManager>

  lateinit var brinoTiaWorkerProvider: Provider<BrinoTiaWorkerProvider>

  lateinit var persistentGeofenceManager: Provider<PersistentGeofenceManager>

  lateinit var brinoTiaApiService: Provider<BrinoTiaApiService>

  lateinit var objectBoxPrivateIdHashMappingDb:
      Provider<ObjectBoxPrivateIdHashMappingDbImpl>

  lateinit var brinoTiaApi: Provider<BrinoTiaApi>

  lateinit var bluetoothScanner: Provider<BluetoothScannerImpl>

  lateinit var brinoTiaReportGenerator: Provider<BrinoTiaReportGenerator>

  lateinit var scanConfigurationFactory: Provider<ScanConfigurationFactory>

  lateinit var privateIdHashMappingComputationJobScheduler:
      Provider<PrivateIdHashMappingComputationJob.Scheduler>

  lateinit var brinoTiaManager: Provider<BrinoTiaManagerImpl>

  lateinit var privateIdHashMappingManager: Provider<PrivateIdHashMappingManager>

  lateinit var tileLocationUpdateFeatureGate: Provider<TileLocationUpdateFeatureGateImpl>

  lateinit var productCatalog: Provider<ProductCatalogImpl>

  lateinit var lirFeatureManager: Provider<LirFeatureManager>

  lateinit var productCatalogFeatureManager: Provider<ProductCatalogFeatureManager>

  lateinit var productCatalogApi: Provider<ProductCatalogApi>

  lateinit var tileScanProcessor: Provider<TileScanProcessor>

  lateinit var localizationUtils: Provider<LocalizationUtils>

  lateinit var appLifecycleObjects: Provider<List<AppLifecycleObject>>

  lateinit var picassoDiskBacked: Provider<PicassoDiskBacked>

  lateinit var userTileHelper: Provider<UserTileHelper>

  lateinit var isReportingLocationUpdatesManager: Provider<IsReportingLocationUpdatesManager>

  lateinit var productCatalogListeners: Provider<ProductCatalogListeners>

  lateinit var appLifecycleTracker: Provider<AppLifecycleTracker>

  lateinit var defaultAssetManager: Provider<DefaultAssetManager>

  lateinit var logoutTracker: Provider<LogoutTrackerImpl>

  lateinit var locationConnectionChangedManager: Provider<LocationConnectionChangedManager>

  lateinit var productCatalogDb: Provider<ProductCatalogDbImpl>

  lateinit var leftBehindDisqualifier: Provider<LeftBehindDisqualifier>

  lateinit var productCatalogManager: Provider<ProductCatalogManager>

  lateinit var leftBehindScanner: Provider<LeftBehindScanner>

  /**
   * One provider type serves many bindings, and the id picks which one get300To399 builds. T is
   * erased at run time, so the id alone decides the class of the returned object.
   */
  class SwitchingProvider<T> : Provider<T> {
    // Exposed as a plain field for Java callers. get300To399 branches on it at every call, so a
    // given instance always builds the same binding.
    @JvmField
    val id: Int

    // Builds the object bound to [id], for ids 300 through 399.
    fun get300To399(): T {
      // Each branch constructs a new object on every call, and nothing in this method keeps the
      // result. Kotlin evaluates constructor arguments left to right before the constructor runs.
      // A dependency that throws while being built aborts the branch, and no partial object is
      // returned. The as T cast is unchecked: if T doesn't match the id's class, the
      // ClassCastException appears where the caller uses the value, not here. For example, id 305
      // returns a new GeofenceNotifier, while an id outside 300..399 reaches else and throws
      // AssertionError carrying that id.
      when (id) {
        // The node cache and trusted place manager are resolved with .get() before construction.
        // The repository and the create* helpers are passed exactly as those helpers return them.
        300 -> {
          return SmartAlertTileProvider(getSmartAlertRepository(singletonComponent),
              createTileNearbyManager(singletonComponent),
              createSmartAlertDebugNotifier(singletonComponent),
              provideNodeCache(singletonComponent).get(),
              trustedPlaceManagerProviderOf(singletonComponent).get(),
              createSeparationAlertsLogger(singletonComponent)) as T
        }

        // Shares the SharedPreferences and Gson providers with branch 320, which builds the other
        // dwell store. Both stores therefore sit on one preferences provider.
        302 -> {
          return DwellRepository(provideSharedPreferences(singletonComponent).get(),
              getGsonProvider(singletonComponent).get(),
              createSeparationAlertsLogger(singletonComponent)) as T
        }

        303 -> {
          return TileGeofenceClientImpl(getContextProvider(singletonComponent).get(),
              provideGeofencingClient(singletonComponent).get(),
              getGeofenceNotifier(singletonComponent).get(),
              provideGeofenceLogger(singletonComponent).get(),
              getAppTargetSdkHelper(singletonComponent).get()) as T
        }

        306 -> {
          return GeofenceLogger(provideRemoteLogging(singletonComponent).get(),
              getBleAccessHelperProvider(singletonComponent).get()) as T
        }

        // The scheduled executor comes from a direct static call, not a component provider. Each
        // FirebaseTokenManager built here gets the result of its own call, and branch 372 does the
        // same for ReverseRingScanManager.
        307 -> {
          return FirebaseTokenManager(getPersistenceDelegate(singletonComponent),
              provideFirebaseTokenProvider(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              CoreModule_Companion_ProvideScheduledExecutorServiceFactory.provideScheduledExecutorService()) as T
        }

        310 -> {
          return IsReportingLocationUpdatesManager(getContextProvider(singletonComponent).get(),
              getBleAccessHelperProvider(singletonComponent).get(),
              createIsReportingLocationUpdatesApiImpl(singletonComponent),
              provideSharedPreferences(singletonComponent).get(),
              provideIsReportingLocationUpdatesJobScheduler(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get()) as T
        }

        // Like branches 350 and 353, this scheduler needs only the job manager, which is passed
        // without .get().
        311 -> {
          return IsReportingLocationUpdatesJob.Scheduler(getJobManager(singletonComponent)) as T
        }

        // Building this pulls in a deep chain. The LeftBehindScanner branch asks
        // provideLeftBehindDisqualifier, and the LeftBehindSessionManager branch (321) asks both
        // provideLeftBehindDisqualifier and provideLeftBehindScanner again. Any of these not yet
        // built is therefore constructed before this constructor runs, in argument order.
        312 -> {
          return LeftBehindManager(trustedPlaceListenersProviderOf(singletonComponent).get(),
              provideLeftBehindScanner(singletonComponent).get(),
              leftBehindHeimdallProviderOf(singletonComponent).get(),
              provideSmartAlertTriggerManager(singletonComponent).get(),
              leftBehindSetupNotifierProviderOf(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              getTilesListeners(singletonComponent).get(),
              getSubscriptionListenersProvider(singletonComponent).get(),
              leftBehindAppDataListenerProviderOf(singletonComponent).get()) as T
        }

        // Shares getSessionRepository and getLeftBehindLogger with the disqualifier (314) and the
        // session manager (321). Those two must be buildable before any of the three.
        313 -> {
          return LeftBehindScanner(getSessionRepository(singletonComponent).get(),
              provideLeftBehindDisqualifier(singletonComponent).get(),
              getScanClientProvider(singletonComponent).get(),
              getLeftBehindLogger(singletonComponent).get(),
              scanEventBusProviderOf(singletonComponent).get(),
              tileEventBusProviderOf(singletonComponent).get(),
              getFocusEventBusProvider(singletonComponent).get()) as T
        }

        // Ten dependencies, all resolved with .get() in order. A failure in any of them, for
        // example the tile device db, stops the disqualifier and every left-behind object that
        // takes it.
        314 -> {
          return LeftBehindDisqualifier(getContextProvider(singletonComponent).get(),
              getSessionRepository(singletonComponent).get(),
              getLeftBehindLogger(singletonComponent).get(),
              getBleConnectionChangedManagerProvider(singletonComponent).get(),
              getLocationConnectionChangedManagerProvider(singletonComponent).get(),
              getObjectBoxTileDeviceDbProvider(singletonComponent).get(),
              getBleAccessHelperProvider(singletonComponent).get(),
              getScanLoggerProvider(singletonComponent).get(),
              provideNodeCache(singletonComponent).get(),
              getTileDeviceCacheProvider(singletonComponent).get()) as T
        }

        // Takes the JapanUxFeatureManager built in branch 317. Branches 326 and 329 ask for this
        // Heimdall again through leftBehindHeimdallProviderOf.
        316 -> {
          return LeftBehindHeimdall(getJapanUxFeatureManagerProvider(singletonComponent).get(),
              getSubscriptionFeatureManagerProvider(singletonComponent).get(),
              getSubscriptionDelegateProvider(singletonComponent).get()) as T
        }

        // The session manager resolved here itself takes the disqualifier and scanner. Requesting
        // this trigger manager can therefore build the whole left-behind chain first.
        318 -> {
          return SmartAlertTriggerManager(provideGeofenceTriggerManager(singletonComponent).get(),
              dwellManagerProviderOf(singletonComponent).get(),
              getDwellRepository(singletonComponent).get(),
              getLeftBehindSessionManagerProvider(singletonComponent).get(),
              getSmartAlertListeners(singletonComponent).get()) as T
        }

        // Takes both DwellRepository (302) and GeoTriggerDwellRepository (320). The job manager
        // and smart alert repository are passed without .get(), while the other nine arguments are
        // resolved first.
        319 -> {
          return GeofenceTriggerManager(getGeofenceNotifier(singletonComponent).get(),
              getLeftBehindLogger(singletonComponent).get(),
              trustedPlaceManagerProviderOf(singletonComponent).get(),
              getJobManager(singletonComponent),
              getSmartAlertRepository(singletonComponent),
              getDwellRepository(singletonComponent).get(),
              getSessionRepository(singletonComponent).get(),
              getGeoTriggerDwellRepositoryProvider(singletonComponent).get(),
              getSmartAlertListeners(singletonComponent).get(),
              getSmartAlertSessionFactory(singletonComponent).get(),
              executorProviderOf(singletonComponent).get()) as T
        }

        320 -> {
          return GeoTriggerDwellRepository(getGsonProvider(singletonComponent).get(),
              provideSharedPreferences(singletonComponent).get()) as T
        }

        // provideProductCatalog is passed without .get(). Every other argument is resolved before
        // construction.
        321 -> {
          return LeftBehindSessionManager(provideLeftBehindDisqualifier(singletonComponent).get(),
              getLeftBehindAlerterProvider(singletonComponent).get(),
              getSessionRepository(singletonComponent).get(),
              getLeftBehindLogger(singletonComponent).get(),
              provideLeftBehindScanner(singletonComponent).get(),
              provideNodeCache(singletonComponent).get(),
              provideTrueWirelessPersistor(singletonComponent).get(),
              getDwellRepository(singletonComponent).get(),
              provideProductCatalog(singletonComponent)) as T
        }

        // The AlarmManager here comes through getAlarmManagerProvider. Branch 374 asks the same
        // provider for ReverseRingRestartAlarm.Scheduler.
        322 -> {
          return LeftBehindAlerter(getContextProvider(singletonComponent).get(),
              getAlarmManagerProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              provideLeftBehindNotificationHelper(singletonComponent).get(),
              getLeftBehindLogger(singletonComponent).get(),
              getPendingIntentFactory(singletonComponent).get()) as T
        }

        // Built from the Context alone by a static module call.
        323 -> {
          return BaseTileModule_ProvideAlarmManagerFactory.provideAlarmManager(getContextProvider(singletonComponent).get()) as T
        }

        // Resolving this can build branch 325's scheduler and the LeftBehindLauncher (326). The
        // launcher in turn needs PurchaseLauncher (327).
        324 -> {
          return LeftBehindNotificationHelper(getContextProvider(singletonComponent).get(),
              provideNodeCache(singletonComponent).get(),
              getNotificationsManager(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              getLeftBehindLogger(singletonComponent).get(),
              getSmartAlertNotificationJobSchedulerProvider(singletonComponent).get(),
              leftBehindLauncherProviderOf(singletonComponent).get(),
              getTileLocationRepositoryProvider(singletonComponent).get(),
              getPendingIntentFactory(singletonComponent).get()) as T
        }

        // Among the job schedulers in this range, only this one also takes Gson. Branch 357 takes
        // a logging persistor instead.
        325 -> {
          return SmartAlertNotificationJob.Scheduler(getJobManager(singletonComponent),
              getGsonProvider(singletonComponent).get()) as T
        }

        326 -> {
          return LeftBehindLauncher(provideNodeCache(singletonComponent).get(),
              leftBehindHeimdallProviderOf(singletonComponent).get(),
              providePurchaseLauncher(singletonComponent).get()) as T
        }

        327 -> {
          return PurchaseLauncher(lirFeatureManagerProviderOf(singletonComponent).get(),
              getSubscriptionFeatureManagerProvider(singletonComponent).get()) as T
        }

        // Receives the same LeftHomeWithoutXAppData provider as branch 332, and the same
        // left-behind alerter provider as the session manager in 321.
        328 -> {
          return LeftBehindSetupNotifier(getLeftBehindEligibleTileProviderProvider(singletonComponent).get(),
              getLeftBehindAlerterProvider(singletonComponent).get(),
              getLeftHomeWithoutXAppDataProvider(singletonComponent).get(),
              getSeparationAlertsAppDataProvider(singletonComponent).get(),
              provideLeftBehindNotificationHelper(singletonComponent).get(),
              executorProviderOf(singletonComponent).get(),
              provideObjectBoxTileDb(singletonComponent).get()) as T
        }

        329 -> {
          return LeftBehindEligibleTileProvider(provideNodeCache(singletonComponent).get(),
              getSmartAlertRepository(singletonComponent),
              getLeftBehindLogger(singletonComponent).get(),
              leftBehindHeimdallProviderOf(singletonComponent).get()) as T
        }

        // Branches 330 and 331 wrap the same UserAppDataManager provider. The two app-data objects
        // read through one manager.
        330 -> {
          return LeftHomeWithoutXAppData(provideUserAppDataManager(singletonComponent).get()) as T
        }

        331 -> {
          return SeparationAlertsAppData(provideUserAppDataManager(singletonComponent).get()) as T
        }

        332 -> {
          return LeftBehindAppDataListener(provideNodeCache(singletonComponent).get(),
              getSmartAlertRepository(singletonComponent),
              getLeftBehindLogger(singletonComponent).get(),
              userAppDataListenersProviderOf(singletonComponent).get(),
              getLeftHomeWithoutXAppDataProvider(singletonComponent).get()) as T
        }

        // Resolving this first builds AccountManager (334), which in turn needs
        // ChangeEmailFeatureManager (335). The locale listeners from 336 are resolved after the
        // account manager.
        333 -> {
          return LocaleManager(getAccountManagerProvider(singletonComponent).get(),
              localeChangeListenersProviderOf(singletonComponent).get(),
              getPersistenceDelegate(singletonComponent),
              getAuthenticationManagerProvider(singletonComponent).get()) as T
        }

        334 -> {
          return AccountManager(getTileAppDelegateProvider(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              getAccountApiProvider(singletonComponent).get(),
              getPersistenceDelegate(singletonComponent),
              changeEmailFeatureManagerProviderOf(singletonComponent).get()) as T
        }

        335 -> {
          return ChangeEmailFeatureManager(getFeatureFlagManagerProvider(singletonComponent).get(),
              provideDefaultFeatureFlagDataStore(singletonComponent).get()) as T
        }

        336 -> {
          return LocaleChangeListeners() as T
        }

        337 -> {
          return LocationHistoryManager(getObjectBoxTileLocationDb(singletonComponent).get(),
              getLocationHistoryApiProvider(singletonComponent).get(),
              getLocationHistoryFeatureManager(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get()) as T
        }

        // Built through the factory's newInstance rather than a direct constructor. It takes the
        // same three dependencies as OauthStatusApi in 381.
        338 -> {
          return LocationHistoryApi_Factory.newInstance(getAuthenticationManagerProvider(singletonComponent).get(),
              getNetworkManagerProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get()) as T
        }

        339 -> {
          return LocationHistoryFeatureManager(getFeatureFlagManagerProvider(singletonComponent).get(),
              provideDefaultFeatureFlagDataStore(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get()) as T
        }

        340 -> {
          return LocationPermissionsRequestManager_Factory.newInstance(getContextProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              getNotificationsManager(singletonComponent).get(),
              getPersistenceDelegate(singletonComponent),
              getLocationConnectionChangedManagerProvider(singletonComponent).get()) as T
        }

        // Members are injected into the new receiver before it is returned. Returning first would
        // hand out a receiver whose injected members are still unset.
        341 -> {
          val receiver = LocationStateReceiver_Factory.newInstance()
          injectLocationStateReceiver(singletonComponent, receiver)
          return receiver as T
        }

        // The location update client and logger are passed without .get(). The other four
        // arguments are resolved before construction.
        342 -> {
          return LocationUpdateManager(getAuthenticationManagerProvider(singletonComponent).get(),
              getTileLocationUpdateClient(singletonComponent),
              getAppStateTrackerDelegateProvider(singletonComponent).get(),
              getLocationUpdateLogger(singletonComponent),
              getLocationConnectionChangedManagerProvider(singletonComponent).get(),
              executorProviderOf(singletonComponent).get()) as T
        }

        // Branches 342 and 398 both receive this client through getTileLocationUpdateClient.
        343 -> {
          return TileLocationUpdateClientImpl(getContextProvider(singletonComponent).get(),
              getFusedLocationClientProvider(singletonComponent).get(),
              getLocationUpdateLogger(singletonComponent),
              getLocationListenersProvider(singletonComponent).get(),
              getAppStateTrackerDelegateProvider(singletonComponent).get(),
              getAppTargetSdkHelper(singletonComponent).get()) as T
        }

        345 -> {
          return LocationUpdateLoggerImpl(provideRemoteLogging(singletonComponent).get(),
              getBleAccessHelperProvider(singletonComponent).get()) as T
        }

        346 -> {
          return NodeManager(getNodeRepositoryProvider(singletonComponent).get()) as T
        }

        // A fresh NodeStateComparator is made for each NodeStateProvider instead of coming from
        // the component.
        347 -> {
          return NodeStateProvider(getNodeRepositoryProvider(singletonComponent).get(),
              getBatteryRecoveryManagerProvider(singletonComponent).get(),
              getLirManagerImplProvider(singletonComponent).get(),
              getNodeHelperProvider(singletonComponent).get(),
              getObjectBoxTileLocationDb(singletonComponent).get(),
              getTileSchedulers(singletonComponent).get(),
              getSubscriptionDelegateProvider(singletonComponent).get(),
              NodeStateComparator(),
              getObjectBoxTileDeviceDbProvider(singletonComponent).get()) as T
        }

        // The recovery db (349) and its job scheduler (350) are resolved before the manager is
        // constructed.
        348 -> {
          return BatteryRecoveryManager(getBatteryRecoveryDbProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              getLirManagerImplProvider(singletonComponent).get(),
              getBatteryRecoveryJobSchedulerProvider(singletonComponent).get(),
              getAppStateTracker(singletonComponent).get(),
              getNotificationsManager(singletonComponent).get()) as T
        }

        349 -> {
          return ObjectBoxBatteryRecoveryDb(getBoxStoreProvider(singletonComponent).get(),
              getTileSchedulers(singletonComponent).get()) as T
        }

        350 -> {
          return BatteryRecoveryJob.Scheduler(getJobManager(singletonComponent)) as T
        }

        // Same order as branch 341: inject the receiver's members first, then return it.
        351 -> {
          val receiver = NotificationActionReceiver_Factory.newInstance()
          injectNotificationActionReceiver(singletonComponent, receiver)
          return receiver as T
        }

        352 -> {
          return PermissionLoggingManager(getPermissionLoggingSchedulerProvider(singletonComponent).get()) as T
        }

        353 -> {
          return PermissionLoggingJob.Scheduler(getJobManager(singletonComponent)) as T
        }

        // The location provider is passed without .get(). The geofence client, listeners, params
        // feature manager and executor are resolved first.
        354 -> {
          return PersistentGeofenceManager(getTileGeofenceClient(singletonComponent).get(),
              getLocationProvider(singletonComponent),
              getLocationListenersProvider(singletonComponent).get(),
              getLocationParamsFeatureManager(singletonComponent).get(),
              executorProviderOf(singletonComponent).get()) as T
        }

        // Resolving this builds the hash mapping db (356) and the computation job scheduler (357).
        // That scheduler in turn needs HashJobLoggingPersistor (358).
        355 -> {
          return PrivateIdHashMappingManager(getPrivateIdHashMappingDbProvider(singletonComponent).get(),
              getPrivateIdHashMappingJobSchedulerProvider(singletonComponent).get(),
              getNodeRepositoryProvider(singletonComponent).get(),
              provideObjectBoxTileDb(singletonComponent).get(),
              getTileSchedulers(singletonComponent).get()) as T
        }

        356 -> {
          return ObjectBoxPrivateIdHashMappingDbImpl(getBoxStoreProvider(singletonComponent).get()) as T
        }

        357 -> {
          return PrivateIdHashMappingComputationJob.Scheduler(getJobManager(singletonComponent),
              getHashJobLoggingPersistorProvider(singletonComponent).get()) as T
        }

        358 -> {
          return HashJobLoggingPersistor(provideSharedPreferences(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get()) as T
        }

        // Argument order matters for build order. ProductCatalogApi (360) is resolved first, and
        // its feature manager (361) already asks provideProductCatalogPersistor. This branch then
        // asks that provider again for its own second argument.
        359 -> {
          return ProductCatalogManager(getProductCatalogApiProvider(singletonComponent).get(),
              provideProductCatalogPersistor(singletonComponent).get(),
              getLocalizationUtilsProvider(singletonComponent).get(),
              getArchetypeDbProvider(singletonComponent).get(),
              getObjectBoxArchetypeGroupDbProvider(singletonComponent).get(),
              getObjectBoxAssemblyDbProvider(singletonComponent).get(),
              getObjectBoxBrandDbProvider(singletonComponent).get(),
              getObjectBoxProductDbProvider(singletonComponent).get(),
              getObjectBoxProductGroupDbProvider(singletonComponent).get(),
              getObjectBoxSongDbProvider(singletonComponent).get(),
              provideProductCatalogListeners(singletonComponent).get(),
              getProductCatalogDbProvider(singletonComponent).get(),
              getTileSchedulers(singletonComponent).get(), getDisplayUtils(singletonComponent).get(),
              provideSharedPreferences(singletonComponent).get(),
              localeChangeListenersProviderOf(singletonComponent).get()) as T
        }

        360 -> {
          return ProductCatalogApi(getAuthenticationManagerProvider(singletonComponent).get(),
              getNetworkManagerProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              getDisplayUtils(singletonComponent).get(),
              getProductCatalogFeatureManager(singletonComponent).get()) as T
        }

        // Needs ProductCatalogPersistor (362). Resolving ProductCatalogApi therefore reaches
        // SharedPreferences through this persistor.
        361 -> {
          return ProductCatalogFeatureManager(getFeatureFlagManagerProvider(singletonComponent).get(),
              provideDefaultFeatureFlagDataStore(singletonComponent).get(),
              featureFlagUpdaterProviderOf(singletonComponent).get(),
              provideProductCatalogPersistor(singletonComponent).get()) as T
        }

        362 -> {
          return ProductCatalogPersistor(provideSharedPreferences(singletonComponent).get()) as T
        }

        363 -> {
          return LocalizationUtils(getJapanUxFeatureManagerProvider(singletonComponent).get()) as T
        }

        364 -> {
          return ProductCatalogListeners(executorProviderOf(singletonComponent).get()) as T
        }

        365 -> {
          return ProductCatalogDbImpl(getBoxStoreProvider(singletonComponent).get(),
              provideObjectBoxMediaResourceDb(singletonComponent),
              createMediaAssetDb(singletonComponent),
              createObjectBoxActivationInstructionDb(singletonComponent),
              getObjectBoxPortfolioResourcesDbProvider(singletonComponent).get(),
              getObjectBoxCapabilityDbProvider(singletonComponent).get()) as T
        }

        // Fourteen dependencies, resolved left to right. getReverseRingDependency is the only one
        // passed without .get().
        366 -> {
          return ReverseRingManager(tileEventBusProviderOf(singletonComponent).get(),
              scanEventBusProviderOf(singletonComponent).get(),
              provideObjectBoxTileDb(singletonComponent).get(),
              getTileDeviceCacheProvider(singletonComponent).get(),
              privateIdFactoryProviderOf(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              getRingNotifierProvider(singletonComponent).get(),
              bleUtilsProviderOf(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              provideReverseRingScanManager(singletonComponent).get(),
              getReverseRingListenersProvider(singletonComponent).get(),
              getFocusEventBusProvider(singletonComponent).get(),
              getObjectBoxTileDeviceDbProvider(singletonComponent).get(),
              getReverseRingDependency(singletonComponent)) as T
        }

        // Worked chain for one request here. The resolver (368) and V0 (369) need nothing. V2
        // (370) needs PrivateIdHashMappingManager (355), which needs its db (356) and its
        // scheduler (357), and the scheduler needs the persistor (358). The clock is resolved
        // last.
        367 -> {
          return PrivateIdFactory(defaultPrivateIdResolverProviderOf(singletonComponent).get(),
              privateIdV0ProviderOf(singletonComponent).get(),
              privateIdV2ProviderOf(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get()) as T
        }

        368 -> {
          return DefaultPrivateIdResolver() as T
        }

        369 -> {
          return PrivateIdV0() as T
        }

        370 -> {
          return PrivateIdV2(providePrivateIdHashMappingManager(singletonComponent).get()) as T
        }

        371 -> {
          return BleUtils_Factory.newInstance() as T
        }

        // The scheduled executor is a direct static call, as in branch 307. The restart alarm
        // scheduler (374) is the last argument resolved.
        372 -> {
          return ReverseRingScanManager(reverseRingScannerProviderOf(singletonComponent).get(),
              CoreModule_Companion_ProvideScheduledExecutorServiceFactory.provideScheduledExecutorService(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              provideObjectBoxTileDb(singletonComponent).get(),
              getTileSchedulers(singletonComponent).get(),
              provideSharedPreferences(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              getReverseRingRestartAlarmScheduler(singletonComponent).get()) as T
        }

        373 -> {
          return ReverseRingScannerImpl(getContextProvider(singletonComponent).get(),
              getBluetoothAdapterHelperProvider(singletonComponent).get(),
              scanWindowCounterProviderOf(singletonComponent).get(),
              getAppTargetSdkHelper(singletonComponent).get()) as T
        }

        374 -> {
          return ReverseRingRestartAlarm.Scheduler(getContextProvider(singletonComponent).get(),
              getAlarmManagerProvider(singletonComponent).get(),
              getAppTargetSdkHelper(singletonComponent).get()) as T
        }

        // Every argument is resolved with .get() before ScanManager is constructed. None of them
        // is built inside this branch.
        375 -> {
          return ScanManager(getScanClientProvider(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              getLocationConnectionChangedManagerProvider(singletonComponent).get(),
              getBleConnectionChangedManagerProvider(singletonComponent).get(),
              getLocationListenersProvider(singletonComponent).get(),
              getBleControlManagerProvider(singletonComponent).get()) as T
        }

        // Both this manager and the verifier (379) ask getShippingAddressApi. Building this branch
        // resolves the API before the verifier.
        376 -> {
          return ShippingAddressOptInManager(getShippingAddressCountriesDataProvider(singletonComponent).get(),
              getShippingAddressApi(singletonComponent).get(),
              getShippingAddressVerifier(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              getTileSchedulers(singletonComponent).get(),
              getJapanUxFeatureManagerProvider(singletonComponent).get(),
              getSubscriptionDelegateProvider(singletonComponent).get(),
              getReplacementsManagerProvider(singletonComponent).get(),
              provideSharedPreferences(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get()) as T
        }

        377 -> {
          return ShippingAddressCountriesDataProvider(getAssetManager(singletonComponent),
              getTileSchedulers(singletonComponent).get()) as T
        }

        // The endpoint comes from a static module call with no arguments, not from a component
        // provider.
        378 -> {
          return ShippingAddressApi(getAuthenticationManagerProvider(singletonComponent).get(),
              getNetworkManagerProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              getTileSchedulers(singletonComponent).get(),
              getApiEndpointRepository(singletonComponent).get(),
              ShippingAddressOptInModule_ProvidesAddressDoctorEndpointFactory.providesAddressDoctorEndpoint()) as T
        }

        379 -> {
          return ShippingAddressVerifier(getShippingAddressApi(singletonComponent).get()) as T
        }

        380 -> {
          return SmartHomeManager(createSmartHomeFactory(singletonComponent),
              getTileSchedulers(singletonComponent).get(),
              getOauthStatusApi(singletonComponent).get()) as T
        }

        381 -> {
          return OauthStatusApi(getAuthenticationManagerProvider(singletonComponent).get(),
              getNetworkManagerProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get()) as T
        }

        // Requesting this resolves ConnectionPriorities (383), which resolves ConnectableTiles
        // (384). The whole chain is built before the connection manager's constructor runs.
        382 -> {
          return TileConnectionManager(getConnectionLogicFeatureManagerProvider(singletonComponent).get(),
              getConnectionPriorities(singletonComponent).get(),
              getTileConnectionClientProvider(singletonComponent).get(),
              bluetoothAdapterProviderOf(singletonComponent).get(),
              getTileSchedulers(singletonComponent).get(),
              getBleAccessHelperProvider(singletonComponent).get()) as T
        }

        383 -> {
          return ConnectionPriorities(getConnectableTiles(singletonComponent).get(),
              getObjectBoxTileDeviceDbProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              getTileSchedulers(singletonComponent).get(),
              getBleControlStatusManagerProvider(singletonComponent).get(),
              getProximityMeterFeatureManagerProvider(singletonComponent).get(),
              partnerScannedDevicesCacheProviderOf(singletonComponent).get()) as T
        }

        384 -> {
          return ConnectableTiles(provideObjectBoxTileDb(singletonComponent).get(),
              getFocusEventBusProvider(singletonComponent).get(),
              getObjectBoxDiagnosticDb(singletonComponent).get(),
              getAppStateTrackerDelegateProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              provideNodeCache(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              getConnectionLogicFeatureManagerProvider(singletonComponent).get(),
              tofuControllerProviderOf(singletonComponent).get()) as T
        }

        385 -> {
          return TileDeviceRecorder(getObjectBoxTileDeviceDbProvider(singletonComponent).get(),
              getTileClockChangeNotifierProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              scanEventBusProviderOf(singletonComponent).get(),
              tileEventBusProviderOf(singletonComponent).get(),
              getTileDeviceNotifier(singletonComponent).get()) as T
        }

        // The executor comes through getExecutor. Branch 387 is the only branch here that builds
        // an executor through a provider id.
        386 -> {
          return TileDeviceNotifier(getExecutor(singletonComponent).get()) as T
        }

        // Takes no arguments and depends on nothing in the component.
        387 -> {
          return CoreModule_Companion_ProvideAltWorkThreadPoolExecutorFactory.provideAltWorkThreadPoolExecutor() as T
        }

        388 -> {
          return TileAppUwbManager(provideTileFindProviderImpl(singletonComponent).get()) as T
        }

        389 -> {
          return TileFindProviderImpl(provideTileFindClientFactory(singletonComponent).get()) as T
        }

        // ArFeatureManager is resolved with .get() and built now. None of the other five arguments
        // is resolved with .get() here. The first is passed as provideBleUwbSetupClientImpl
        // returns it, and the other four go through DoubleCheck.a.
        390 -> {
          return TileFindClientFactory(arFeatureManagerProviderOf(singletonComponent).get(),
              provideBleUwbSetupClientImpl(singletonComponent),
              DoubleCheck.lazy(provideFakeBleUwbSetupClient(singletonComponent)),
              DoubleCheck.lazy(getTileSchedulers(singletonComponent)),
              DoubleCheck.lazy(getTileAppTileInfoProvider(singletonComponent)),
              DoubleCheck.lazy(provideNearbyTileUwbClient(singletonComponent))) as T
        }

        391 -> {
          return ArFeatureManager(getFeatureFlagManagerProvider(singletonComponent).get(),
              provideDefaultFeatureFlagDataStore(singletonComponent).get(),
              getFeatureStoreManager(singletonComponent).get()) as T
        }

        392 -> {
          return BleUwbSetupClientImpl(getTileBleClientProvider(singletonComponent).get(),
              tileEventBusProviderOf(singletonComponent).get(),
              getObjectBoxTileDeviceDbProvider(singletonComponent).get(),
              arFeatureManagerProviderOf(singletonComponent).get()) as T
        }

        394 -> {
          return TileAppTileInfoProvider(getNodeRepositoryProvider(singletonComponent).get(),
              provideNodeCache(singletonComponent).get(),
              provideProductCatalog(singletonComponent),
              getMediaAssetUrlHelper(singletonComponent).get()) as T
        }

        // provideFileCachingDelegate is passed without .get(). Only the Context is resolved here.
        395 -> {
          return MediaAssetUrlHelperImpl_Factory.newInstance(getContextProvider(singletonComponent).get(),
              provideFileCachingDelegate(singletonComponent)) as T
        }

        // The single-thread executor is a direct static call, so each FileCachingManager built
        // here makes its own call for one.
        396 -> {
          return FileCachingManager(getContextProvider(singletonComponent).get(),
              tileClockManagerProviderOf(singletonComponent).get(),
              getDownloadDelegateProvider(singletonComponent).get(),
              getGsonProvider(singletonComponent).get(),
              CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()) as T
        }

        397 -> {
          return NearbyTileUwbClient(getContextProvider(singletonComponent).get(),
              arFeatureManagerProviderOf(singletonComponent).get()) as T
        }

        // The recorder, location provider and location update client are passed without .get().
        // The other eight dependencies are resolved in order first.
        398 -> {
          return TileLocationUpdateManager(provideTileLocationRecorder(singletonComponent),
              getObjectBoxTileDeviceDbProvider(singletonComponent).get(),
              getLocationProvider(singletonComponent),
              getPersistenceDelegate(singletonComponent),
              tileClockManagerProviderOf(singletonComponent).get(),
              getLocationListenersProvider(singletonComponent).get(),
              getTileClockChangeNotifierProvider(singletonComponent).get(),
              getTileDeviceNotifier(singletonComponent).get(),
              getTileSeenListenersProvider(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              getTileLocationUpdateClient(singletonComponent)) as T
        }

        // provideTileLocationUpdateFeatureGate is passed without .get(). The batch update db and
        // job scheduler are resolved before construction.
        399 -> {
          return TileLocationRecorderImpl(getObjectBoxTileLocationDb(singletonComponent).get(),
              getBatchUpdateDbProvider(singletonComponent).get(),
              getAuthenticationManagerProvider(singletonComponent).get(),
              getBatchUpdateJobSchedulerProvider(singletonComponent).get(),
              provideTileLocationUpdateFeatureGate(singletonComponent)) as T
        }

        else -> throw AssertionError(id)
      }
    }
  }
}
