package com.garnoto.tile

import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import com.google.android.gms.location.GeofencingClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.garnoto.tile.analytics.dcs.DcsFeatureManager
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesApiImpl
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.connect.TileConnectionManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.garnoto.tile.homescreen.promocard.PromoCardValidator
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.lir.TilePhotoUpdaterImpl
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationupdate.TileLocationRecorder
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGate
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.FileCachingTask
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.HeadsetInUseManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.managers.TilesRenewalObserver
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.replacements.ReplacementsSharedPrefs
import com.garnoto.tile.replacements.ReplacementsSharedPrefsImpl
import com.garnoto.tile.responsibilities.FileCachingDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.utils.AndroidUtils
import com.garnoto.tile.utils.JobSchedulerUtils
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.RangeDataWriterHelper
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.location.LocationClientFeatures
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProviderImpl
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.auth.TileAuthClientImpl
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import com.pelsaza.toa.processor.TileCryptoManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider

// Hilt singleton component: holds the injected provider fields and static accessors that
// return those providers or build dependencies from them.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  /**
   * Every field is lateinit, so each one must be assigned before any accessor below reads it, or
   * the read throws UninitializedPropertyAccessException. This provider backs
   * provideSecureSharedPreferences, not provideSharedPreferences.
   */
  lateinit var sharedPreferences: Provider<SharedPreferences>

  lateinit var soundManager: Provider<SoundManager>

  lateinit var bleUwbSetupClient: Provider<BleUwbSetupClientImpl>

  lateinit var keyStore: Provider<KeyStoreImpl>

  lateinit var userAppDataManager: Provider<UserAppDataManager>

  /**
   * Kept beside bleUwbSetupClient and exposed through its own accessor, so both setup clients can
   * be obtained from this component.
   */
  lateinit var fakeBleUwbSetupClient: Provider<FakeBleUwbSetupClient>

  lateinit var promoCardValidator: Provider<PromoCardValidator>

  lateinit var locationHistoryManager: Provider<LocationHistoryManager>

  lateinit var fileCachingManager: Provider<FileCachingManager>

  lateinit var authenticationManager: Provider<AuthenticationManager>

  lateinit var subscriptionManager: Provider<SubscriptionManager>

  lateinit var locationPermissionsRequestManager: Provider<LocationPermissionsRequestManager>

  lateinit var promoViewPresenter: Provider<PromoViewPresenter>

  lateinit var geocoder: Provider<Geocoder>

  lateinit var nearbyTileUwbClient: Provider<NearbyTileUwbClient>

  lateinit var tileFindClientFactory: Provider<TileFindClientFactory>

  lateinit var tileFindProvider: Provider<TileFindProviderImpl>

  lateinit var locationParamsFeatureManager: Provider<LocationParamsFeatureManager>

  lateinit var tileSyncJobScheduler: Provider<TileSyncJob.Scheduler>

  /**
   * Held apart from batchUpdateReporter below; the two providers are separate fields, and one is
   * not derived from the other here.
   */
  lateinit var batchUpdateReporterImpl: Provider<BatchUpdateReporterImpl>

  lateinit var purchaseAnalyticsLogger: Provider<PurchaseAnalyticsLogger>

  lateinit var objectBoxArchetypeDb: Provider<ObjectBoxArchetypeDb>

  lateinit var tileEventBus: Provider<TileEventBus>

  lateinit var signUpApi: Provider<SignUpApi>

  lateinit var smartAlertTileProvider: Provider<SmartAlertTileProvider>


  lateinit var batchUpdateReporter: Provider<BatchUpdateReporter>

  lateinit var objectBoxArchetypeGroupDb: Provider<ObjectBoxArchetypeGroupDb>

  lateinit var disassociationManager: Provider<DisassociationManager>

  lateinit var logInApi: Provider<LogInApi>

  lateinit var smartAlertSessionFactory: Provider<SmartAlertSessionFactory>

  lateinit var nodeStateProvider: Provider<NodeStateProvider>

  lateinit var batchUpdateJobScheduler: Provider<BatchUpdateJob.Scheduler>

  lateinit var objectBoxAssemblyDb: Provider<ObjectBoxAssemblyDb>

  lateinit var connectionLogicFeatureManager: Provider<ConnectionLogicFeatureManager>

  lateinit var tileAuthClientImpl: Provider<TileAuthClientImpl>

  lateinit var sessionRepository: Provider<SessionRepository>

  lateinit var notificationActionReceiver: Provider<NotificationActionReceiver>

  lateinit var brinoTiaFeatureManager: Provider<BrinoTiaFeatureManager>

  lateinit var objectBoxBrandDb: Provider<ObjectBoxBrandDb>

  lateinit var tileSongFileManager: Provider<TileSongFileManager>

  lateinit var screenshotManager: Provider<ScreenshotManager>

  lateinit var dwellRepository: Provider<DwellRepository>

  lateinit var permissionLoggingJobScheduler: Provider<PermissionLoggingJob.Scheduler>

  /**
   * Wrapped only for line length; the type is Provider<BrinoTiaLocationStateProviderImpl>.
   */
  lateinit var brinoTiaLocationStateProvider: Provider<BrinoTiaLocationStateProviderImpl>

  lateinit var objectBoxPortfolioResourcesDb: Provider<ObjectBoxPortfolioResourcesDb>

  lateinit var tileCryptoManager: Provider<TileCryptoManager>

  lateinit var tileAppStateListener: Provider<TileAppStateListener>

  lateinit var separationAlertNotifier: Provider<SeparationAlertNotifier>

  lateinit var permissionLoggingManager: Provider<PermissionLoggingManager>

  lateinit var brinoTiaWorkerProvider: Provider<BrinoTiaWorkerProvider>

  lateinit var objectBoxCapabilityDb: Provider<ObjectBoxCapabilityDb>

  lateinit var bleControlManager: Provider<BleControlManager>

  lateinit var scanLogger: Provider<ScanLogger>

  lateinit var geofencingClient: Provider<GeofencingClient>

  lateinit var persistentGeofenceManager: Provider<PersistentGeofenceManager>

  lateinit var brinoTiaApiService: Provider<BrinoTiaApiService>

  lateinit var objectBoxProductDb: Provider<ObjectBoxProductDb>

  lateinit var partnerDevices: Provider<@JvmSuppressWildcards List<PartnerDevice>>

  lateinit var scanWindowCounter: Provider<ScanWindowCounter>

  lateinit var geofenceNotifier: Provider<GeofenceNotifier>

  lateinit var brinoTiaApi: Provider<BrinoTiaApi>

  lateinit var geofenceLogger: Provider<GeofenceLogger>

  lateinit var privateIdHashMappingManager: Provider<PrivateIdHashMappingManager>

  lateinit var nodeCache: Provider<NodeCache>

  lateinit var firebaseMessaging: Provider<FirebaseMessaging>

  lateinit var productCatalogPersistor: Provider<ProductCatalogPersistor>

  lateinit var firebaseTokenProvider: Provider<FirebaseTokenProvider>

  lateinit var logoutManager: Provider<LogoutManager>









  lateinit var tileDeviceRecorderProvider: Provider<TileDeviceRecorder>

  /**
   * Unlike the other fields this holds the module itself, not a Provider, and
   * provideApplicationContextModule returns it as is.
   */
  lateinit var applicationContextModule: ApplicationContextModule

  /**
   * Used directly by provideReplacementsSharedPrefs and createRangeDataWriterHelper, which call
   * get() on it each time they run.
   */
  lateinit var context: Provider<Context>

  /**
   * This provider backs provideSharedPreferences; the field named sharedPreferences backs
   * provideSecureSharedPreferences. Swapping the two would hand callers the other store.
   */
  lateinit var sharedPreferences2: Provider<SharedPreferences>

  lateinit var gson: Provider<Gson>

  lateinit var tileClockManager: Provider<TileClockManager>

  lateinit var fileUtilsManager: Provider<FileUtilsManager>

  /**
   * Read only through nextRandomLong in the code here, which draws a new value on every call.
   */
  lateinit var random: Provider<Random>

  lateinit var objectBoxGroupDb: Provider<ObjectBoxGroupDb>

  lateinit var objectBoxTileDb: Provider<ObjectBoxTileDb>

  lateinit var objectBoxUserNodeRelationDb: Provider<ObjectBoxUserNodeRelationDb>

  lateinit var tileToastManager: Provider<TileToastManager>

  lateinit var objectBoxNotificationDb: Provider<ObjectBoxNotificationDb>

  lateinit var notificationCenterRepository: Provider<NotificationCenterRepository>

  lateinit var notificationCenterDelegate: Provider<NotificationCenterDelegate>

  lateinit var dcsFeatureManager: Provider<DcsFeatureManager>

  lateinit var backgroundExecutor: Provider<Executor>

  lateinit var jobScheduler: Provider<JobScheduler>

  lateinit var jobSchedulerUtils: Provider<JobSchedulerUtils>

  lateinit var androidUtils: Provider<AndroidUtils>

  companion object {
    // Returns the provider, not an instance; nothing is built until the caller calls get().
    @JvmStatic
    public fun provideTileFindProviderImpl(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileFindProvider

    @JvmStatic
    public fun providePurchaseAnalyticsLogger(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.purchaseAnalyticsLogger

    // Returns the module directly; a call before applicationContextModule is assigned throws.
    @JvmStatic
    public fun provideApplicationContextModule(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): ApplicationContextModule =
        singletonComponent.applicationContextModule

    @JvmStatic
    public fun providePrivateIdHashMappingManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.privateIdHashMappingManager

    @JvmStatic
    public fun provideFileUtilsManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.fileUtilsManager

    // Builds through createObjectBoxMediaResourceDb on every call instead of handing back a
    // provider.
    @JvmStatic
    public fun provideObjectBoxMediaResourceDb(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): ObjectBoxMediaResourceDb =
        singletonComponent.createObjectBoxMediaResourceDb()

    @JvmStatic
    public fun providePurchaseLauncher(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.purchaseLauncher

    @JvmStatic
    public fun provideTileFindClientFactory(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileFindClientFactory

    @JvmStatic
    public fun provideTilesRenewalObserver(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tilesRenewalObserver

    @JvmStatic
    public fun provideLocationPermissionsRequestManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.locationPermissionsRequestManager

    @JvmStatic
    public fun provideReverseRingManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.reverseRingManager

    // Each call draws a fresh value from the Random that the provider yields, so two calls do not
    // return the same number for a given purpose. The result spans the signed Long range and may
    // be negative or zero.
    @JvmStatic
    public fun nextRandomLong(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Long =
        singletonComponent.random.get().nextLong()

    @JvmStatic
    public fun provideDefaultAssetManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.defaultAssetManager

    @JvmStatic
    public fun provideGeofencingClient(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.geofencingClient

    // Goes through getProductCatalog on the component instead of a provider field, so the catalog
    // is obtained at call time.
    @JvmStatic
    public fun provideProductCatalog(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): ProductCatalog =
        singletonComponent.getProductCatalog()

    @JvmStatic
    public fun provideNodeCache(singletonComponent: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*> = singletonComponent.nodeCache

    @JvmStatic
    public fun provideAndroidUtils(singletonComponent: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*> = singletonComponent.androidUtils

    @JvmStatic
    public fun provideReverseRingScanManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.reverseRingScanManager

    @JvmStatic
    public fun provideTileSyncJobScheduler(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileSyncJobScheduler

    @JvmStatic
    public fun provideLocationHistoryManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.locationHistoryManager

    @JvmStatic
    public fun provideGeofenceLogger(singletonComponent: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*> = singletonComponent.geofenceLogger

    @JvmStatic
    public fun provideBleUwbSetupClientImpl(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.bleUwbSetupClient

    @JvmStatic
    public fun provideProductCatalogPersistor(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.productCatalogPersistor

    @JvmStatic
    public fun provideTileToastManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileToastManager

    @JvmStatic
    public fun provideSoundManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.soundManager

    @JvmStatic
    public fun provideObjectBoxTileDb(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.objectBoxTileDb

    @JvmStatic
    public fun provideKeyStoreImpl(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.keyStore

    @JvmStatic
    public fun provideFirebaseTokenProvider(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.firebaseTokenProvider

    @JvmStatic
    public fun provideFakeBleUwbSetupClient(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.fakeBleUwbSetupClient

    @JvmStatic
    public fun provideBatchUpdateJobScheduler(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.batchUpdateJobScheduler

    @JvmStatic
    public fun provideLogoutManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.logoutManager

    @JvmStatic
    public fun provideSubscriptionManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.subscriptionManager

    // Backed by sharedPreferences2, while the field named sharedPreferences backs
    // provideSecureSharedPreferences below.
    @JvmStatic
    public fun provideSharedPreferences(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.sharedPreferences2

    // Backed by the field sharedPreferences, not sharedPreferences2.
    @JvmStatic
    public fun provideSecureSharedPreferences(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.sharedPreferences

    @JvmStatic
    public fun provideFirebaseMessaging(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.firebaseMessaging

    @JvmStatic
    public fun provideNearbyTileUwbClient(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.nearbyTileUwbClient

    // Builds a new ReplacementsSharedPrefsImpl wrapper on every call. Context.getSharedPreferences
    // returns the same process-wide instance for the same file name, so all wrappers share one
    // underlying store. MODE_PRIVATE limits the file to this app's user ID. Renaming the file name
    // would start from an empty store and leave earlier values behind.
    @JvmStatic
    public fun provideReplacementsSharedPrefs(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): ReplacementsSharedPrefs =
        ReplacementsSharedPrefsImpl(singletonComponent.context.get().getSharedPreferences("com.pelsaza.replacements.shared.prefs",
        Context.MODE_PRIVATE))

    @JvmStatic
    public fun provideHeadsetInUseManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.headsetInUseManager

    @JvmStatic
    public fun provideTileConnectionManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileConnectionManager

    @JvmStatic
    public fun provideObjectBoxGroupDb(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.objectBoxGroupDb

    @JvmStatic
    public fun provideGeocoder(singletonComponent: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*> = singletonComponent.geocoder

    // Builds a new instance on every call from the current network, authentication and clock
    // objects. The arguments are positional, so they must stay in the constructor's order.
    @JvmStatic
    public fun createIsReportingLocationUpdatesApiImpl(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): IsReportingLocationUpdatesApiImpl =
        IsReportingLocationUpdatesApiImpl(singletonComponent.networkManager.get(),
            singletonComponent.authenticationManager.get(),
            singletonComponent.tileClockManager.get())

    // Order matters here: the manager is fetched, a caching task is queued on its own executor,
    // and only then is the manager returned as the delegate. The task runs on that executor, so
    // the caller can use the delegate before the task finishes. Each call queues another task, so
    // calling this more than once repeats the work.
    @JvmStatic
    public fun provideFileCachingDelegate(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): FileCachingDelegate {
          val manager = singletonComponent.fileCachingManager.get()
          // The task receives the same manager it is queued on, so it works on the instance that
          // is handed back.
          manager.executor.execute(FileCachingTask(manager,1))
          return manager
        }

    @JvmStatic
    public fun provideObjectBoxNotificationDb(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.objectBoxNotificationDb

    @JvmStatic
    public fun provideUserAppDataManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.userAppDataManager

    @JvmStatic
    public fun provideTileDeviceRecorder(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileDeviceRecorderProvider

    @JvmStatic
    public fun provideObjectBoxUserNodeRelationDb(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.objectBoxUserNodeRelationDb

    // Hands out the LocationParamsFeatureManager instance under the LocationClientFeatures type.
    // This compiles only while that class implements the interface. Unlike most accessors here it
    // calls get() at once instead of returning the provider.
    @JvmStatic
    public fun provideLocationClientFeatures(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): LocationClientFeatures =
        singletonComponent.locationParamsFeatureManager.get()

    @JvmStatic
    public fun provideIsReportingLocationUpdatesJobScheduler(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.isReportingLocationUpdatesJobScheduler

    // Resolves the instance at call time and returns it typed, not a Provider<*>, so no cast is
    // needed.
    @JvmStatic
    public fun provideTileLocationRecorder(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): TileLocationRecorder =
        singletonComponent.tileLocationRecorder.get()

    @JvmStatic
    public fun provideGeofenceTriggerManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.geofenceTriggerManager

    @JvmStatic
    public fun provideAccountApi(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.accountApi

    @JvmStatic
    public fun provideTileEventManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileEventManager

    @JvmStatic
    public fun provideTileSeenListeners(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileSeenListeners

    // Builds a new updater on every call. Three arguments come from provider get() calls and the
    // catalog from getProductCatalog, all resolved at call time. The arguments are positional and
    // must match the constructor's order.
    @JvmStatic
    public fun createTilePhotoUpdaterImpl(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): TilePhotoUpdaterImpl =
        TilePhotoUpdaterImpl(singletonComponent.tilesManager.get(),
            singletonComponent.groupsApiHelper.get(),
            singletonComponent.getProductCatalog(),
            singletonComponent.tileSchedulers.get())

    @JvmStatic
    public fun provideLeftBehindScanner(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.leftBehindScanner

    @JvmStatic
    public fun provideObjectBoxBatchUpdateDb(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.objectBoxBatchUpdateDb

    @JvmStatic
    public fun provideLeftBehindSetupNotifier(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.leftBehindSetupNotifier

    @JvmStatic
    public fun provideRemoteLogging(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.remoteLogging

    @JvmStatic
    public fun provideTileAppUwbManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileAppUwbManager

    @JvmStatic
    public fun provideTrueWirelessPersistor(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.trueWirelessPersistor

    @JvmStatic
    public fun provideSeamlessLoginApi(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.seamlessLoginApi

    @JvmStatic
    public fun provideSmartAlertTriggerManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.smartAlertTriggerManager

    // Returns a resolved, typed instance, like provideTileLocationRecorder, rather than a
    // provider.
    @JvmStatic
    public fun provideTileLocationUpdateFeatureGate(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): TileLocationUpdateFeatureGate =
        singletonComponent.tileLocationUpdateFeatureGate.get()

    @JvmStatic
    public fun provideBillingDelegate(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.billingDelegate

    @JvmStatic
    public fun provideLeftBehindNotificationHelper(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.leftBehindNotificationHelper

    @JvmStatic
    public fun provideTileLocationUpdateManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileLocationUpdateManager

    @JvmStatic
    public fun provideMqttDelegate(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.mqttDelegate

    @JvmStatic
    public fun provideLirCoverageStatusApi(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.lirCoverageStatusApi

    @JvmStatic
    public fun provideLeftBehindAppDataListener(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.leftBehindAppDataListener

    @JvmStatic
    public fun provideProductCatalogListeners(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.productCatalogListeners

    @JvmStatic
    public fun provideTileStateManagerFactory(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileStateManagerFactory

    @JvmStatic
    public fun provideDefaultFeatureFlagDataStore(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.defaultFeatureFlagDataStore

    @JvmStatic
    public fun provideTileScanProcessor(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileScanProcessor

    @JvmStatic
    public fun provideRemoteRingCmdHelper(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.remoteRingCmdHelper

    @JvmStatic
    public fun provideLirCoverageApiAdapter(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.lirCoverageApiAdapter

    @JvmStatic
    public fun provideLeftBehindDisqualifier(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.leftBehindDisqualifier

    // Builds a new helper on every call from the context provider and the clock manager. It
    // depends on context being assigned before the first call.
    @JvmStatic
    public fun createRangeDataWriterHelper(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): RangeDataWriterHelper =
        RangeDataWriterHelper(singletonComponent.context.get(),
            singletonComponent.tileClockManager.get())
  }
}
