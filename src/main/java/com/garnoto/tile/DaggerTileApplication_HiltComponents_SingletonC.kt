package com.garnoto.tile

import android.content.SharedPreferences
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.SocialLoginApiImpl
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.BleThreadManager
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.community.info.api.CommunityInfoApi
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.disassociation.api.TileDisassociationApi
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardValidator
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory
import com.garnoto.tile.lir.LirBackgroundActionJob
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.garnoto.tile.locationupdate.TileLocationRecorderImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGateImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.locationupdate.api.BatchUpdateApi
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.LostModeMessageManager
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.managers.TestLoggingManager
import com.garnoto.tile.managers.UpdateManager
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncherImpl
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.powersaver.PowerSaverChangeListeners
import com.garnoto.tile.powersaver.PowerSaverFeatureManager
import com.garnoto.tile.powersaver.PowerSaverPersistManager
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.premium.purchase.PurchaseScreenFeatureManager
import com.garnoto.tile.privatetileid.HashJobLoggingPersistor
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.garnoto.tile.pushnotification.DeepLinkDispatcher
import com.garnoto.tile.pushnotification.FetchEndpointHelper
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.pushnotification.PushNotificationManager
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.remotering.RemoteControlManager
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.toa.ToaAlertManager
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.client.ScanClientImpl
import com.pelsaza.android.ble.scan.scanner.BluetoothScannerImpl
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.pelsaza.android.network.TileRequestInterceptor
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.brinotia.BrinoTiaManagerImpl
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.brinotia.report.BrinoTiaReportGenerator
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProviderImpl
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.auth.TileAuthClientImpl
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.RegisterClientApi
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import com.pelsaza.toa.processor.TileCryptoManager
import com.pelsaza.toa.tofu.ToaCommunicationManager
import java.util.concurrent.Executor
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// Singleton component holding one provider per dependency it supplies: the application's
// managers, clients, stores and API services.
public class DaggerTileApplication_HiltComponents_SingletonC :
    TileApplication_HiltComponents.SingletonC() {

  /**
   * Every field below is lateinit. Reading one before it has been assigned throws
   * UninitializedPropertyAccessException, so the component must be fully wired before any caller
   * uses its providers. Each field holds a Provider rather than the object itself, so nothing is
   * built until get() is called.
   */
  lateinit var sharedPreferences: Provider<SharedPreferences>

  lateinit var soundManager: Provider<SoundManager>

  lateinit var userAppDataFactory: Provider<UserAppDataFactory>

  lateinit var dataSaverStatusChangedManager: Provider<DataSaverStatusChangedManager>

  lateinit var locationHistoryApi: Provider<LocationHistoryApi>

  /**
   * BleUwbSetupClientImpl and FakeBleUwbSetupClient (see 221) each have their own provider, and
   * nothing in this class chooses between them. Assigning one leaves the other untouched.
   */
  lateinit var bleUwbSetupClient: Provider<BleUwbSetupClientImpl>

  lateinit var apiHelper: Provider<ApiHelper>

  /**
   * Retrofit, OkHttpClient (541), Executor (315) and SharedPreferences (195) each appear once and
   * are told apart only by type. This component therefore holds a single binding for each, and a
   * second variant of any of them would need its own field.
   */
  lateinit var retrofit: Provider<Retrofit>

  lateinit var keyStore: Provider<KeyStoreImpl>

  lateinit var screenStateDelegate: Provider<ScreenStateDelegate>

  lateinit var userAppDataManager: Provider<UserAppDataManager>

  lateinit var dataSaverStateReceiver: Provider<DataSaverStateReceiver>

  lateinit var locationHistoryFeatureManager: Provider<LocationHistoryFeatureManager>

  lateinit var fakeBleUwbSetupClient: Provider<FakeBleUwbSetupClient>

  lateinit var promoCardValidator: Provider<PromoCardValidator>

  lateinit var tileAccountManager: Provider<TileAccountManager>

  lateinit var ringNotifier: Provider<RingNotifier>

  lateinit var leftYWithoutXAppData: Provider<LeftYWithoutXAppData>

  lateinit var dbHelper: Provider<DbHelper>

  lateinit var locationHistoryManager: Provider<LocationHistoryManager>

  lateinit var fileCachingManager: Provider<FileCachingManager>

  lateinit var promoCardApi: Provider<PromoCardApi>

  lateinit var authenticationManager: Provider<AuthenticationManager>

  lateinit var subscriptionManager: Provider<SubscriptionManager>

  /**
   * Many fields, such as this one, are typed to a concrete Impl class. Swapping in another
   * implementation means changing the declared type here, not just what gets assigned.
   */
  lateinit var tileBleClient: Provider<TileBleClientImpl>

  lateinit var leftBehindRepository: Provider<LeftBehindRepository>

  lateinit var dcsLogManagerAppLifecycle: Provider<DcsLogManagerAppLifecycle>

  lateinit var locationPermissionsRequestManager: Provider<LocationPermissionsRequestManager>

  lateinit var mediaAssetUrlHelper: Provider<MediaAssetUrlHelperImpl>

  lateinit var promoViewPresenter: Provider<PromoViewPresenter>

  lateinit var subscriptionDelegate: Provider<SubscriptionDelegate>

  lateinit var ringTileHelper: Provider<RingTileHelper>

  lateinit var trustedPlaceApiService: Provider<TrustedPlaceApiService>

  lateinit var objectBoxBrowser: Provider<ObjectBoxBrowser>

  lateinit var locationStateReceiver: Provider<LocationStateReceiver>

  /**
   * The type here is itself named "Provider", so get() returns a TileAppTileInfoProvider, a second
   * layer, not the info directly. The same holds for tileFindProvider (307),
   * smartAlertTileProvider (375), nodeStateProvider (391), brinoTiaLocationStateProvider
   * (421), brinoTiaWorkerProvider (435) and firebaseTokenProvider (533).
   */
  lateinit var tileAppTileInfoProvider: Provider<TileAppTileInfoProvider>

  lateinit var powerSaverFeatureManager: Provider<PowerSaverFeatureManager>

  lateinit var geocoder: Provider<Geocoder>

  lateinit var tileRingManager: Provider<TileRingManager>

  lateinit var trustedPlaceApi: Provider<TrustedPlaceApi>

  lateinit var debugToolsManager: Provider<DebugToolsManager>

  lateinit var fusedLocationProviderClient: Provider<FusedLocationProviderClient>

  lateinit var nearbyTileUwbClient: Provider<NearbyTileUwbClient>

  /**
   * Here the "Provider" suffix belongs only to the field name, and the type is
   * Provider<PowerSaverPersistManager>. get() yields the manager directly, which is unlike the
   * fields listed at 265. powerSaverChangeListenersProvider (295) and
   * pushNotificationManagerProvider (339) follow the same pattern.
   */
  lateinit var powerSaverPersistManagerProvider: Provider<PowerSaverPersistManager>

  lateinit var geoUtils: Provider<GeoUtils>

  lateinit var toaCommunicationManager: Provider<ToaCommunicationManager>

  lateinit var trustedPlaceListeners: Provider<TrustedPlaceListeners>

  lateinit var objectBoxDiagnosticDb: Provider<ObjectBoxDiagnosticDb>

  lateinit var locationUpdateLogger: Provider<LocationUpdateLoggerImpl>

  lateinit var tileFindClientFactory: Provider<TileFindClientFactory>

  lateinit var powerSaverChangeListenersProvider: Provider<PowerSaverChangeListeners>

  lateinit var geocoderManager: Provider<GeocoderManager>

  lateinit var toaAlertManager: Provider<ToaAlertManager>

  lateinit var trustedPlaceRepository: Provider<TrustedPlaceRepository>

  /**
   * The nested Scheduler type of a job gets its own provider, separate from the job class. The
   * same applies to tileSyncJobScheduler, batteryRecoveryJobScheduler, batchUpdateJobScheduler,
   * permissionLoggingJobScheduler, lirBackgroundActionJobScheduler and
   * privateIdHashMappingComputationJobScheduler.
   */
  lateinit var tileDiagnosticJobScheduler: Provider<TileDiagnosticJob.Scheduler>

  lateinit var tileLocationUpdateClient: Provider<TileLocationUpdateClientImpl>

  lateinit var tileFindProvider: Provider<TileFindProviderImpl>

  lateinit var remoteControlManager: Provider<RemoteControlManager>

  lateinit var tilesManager: Provider<TilesManager>

  lateinit var locationParamsFeatureManager: Provider<LocationParamsFeatureManager>

  lateinit var executor: Provider<Executor>

  lateinit var trustedPlaceManager: Provider<TrustedPlaceManager>

  lateinit var tileDiagnosticManager: Provider<TileDiagnosticManager>

  lateinit var locationUpdateManager: Provider<LocationUpdateManager>

  lateinit var tileAppUwbManager: Provider<TileAppUwbManager>

  lateinit var fetchEndpointHelper: Provider<FetchEndpointHelper>

  lateinit var locationListeners: Provider<LocationListeners>

  lateinit var bleThreadManager: Provider<BleThreadManager>

  lateinit var smartAlertRepository: Provider<SmartAlertRepositoryImpl>

  lateinit var dwellLogger: Provider<DwellLogger>

  lateinit var nodeManager: Provider<NodeManager>

  lateinit var objectBoxBatchUpdateDb: Provider<ObjectBoxBatchUpdateDb>

  lateinit var pushNotificationManagerProvider: Provider<PushNotificationManager>

  lateinit var debugOptionsFeatureManager: Provider<DebugOptionsFeatureManager>

  lateinit var bleControlStatusManager: Provider<BleControlStatusManager>

  lateinit var tileSyncJobScheduler: Provider<TileSyncJob.Scheduler>

  lateinit var smartAlertListeners: Provider<SmartAlertListeners>

  lateinit var objectBoxBatteryRecoveryDb: Provider<ObjectBoxBatteryRecoveryDb>

  lateinit var batchUpdateApi: Provider<BatchUpdateApi>

  lateinit var purchaseScreenFeatureManager: Provider<PurchaseScreenFeatureManager>

  lateinit var regionIdentifierManager: Provider<RegionIdentifierManager>

  lateinit var tileDisassociationApi: Provider<TileDisassociationApi>

  lateinit var registerClientApi: Provider<RegisterClientApi>

  lateinit var leftBehindLogger: Provider<LeftBehindLogger>

  lateinit var batteryRecoveryJobScheduler: Provider<BatteryRecoveryJob.Scheduler>

  /**
   * batchUpdateReporterImpl and batchUpdateReporter (379) are separate fields. Assigning one
   * leaves the other unassigned, and nothing in this class makes their get() results the same
   * object.
   */
  lateinit var batchUpdateReporterImpl: Provider<BatchUpdateReporterImpl>

  lateinit var purchaseAnalyticsLogger: Provider<PurchaseAnalyticsLogger>

  lateinit var objectBoxArchetypeDb: Provider<ObjectBoxArchetypeDb>

  lateinit var tileEventBus: Provider<TileEventBus>

  lateinit var signUpApi: Provider<SignUpApi>

  lateinit var smartAlertTileProvider: Provider<SmartAlertTileProvider>

  lateinit var batteryRecoveryManager: Provider<BatteryRecoveryManager>

  /**
   * Typed to the BatchUpdateReporter type rather than its Impl, unlike the field at 365. Callers
   * that depend on the abstraction should read this one.
   */
  lateinit var batchUpdateReporter: Provider<BatchUpdateReporter>

  lateinit var lirLauncher: Provider<LirLauncher>

  lateinit var objectBoxArchetypeGroupDb: Provider<ObjectBoxArchetypeGroupDb>

  lateinit var disassociationManager: Provider<DisassociationManager>

  lateinit var logInApi: Provider<LogInApi>

  lateinit var smartAlertSessionFactory: Provider<SmartAlertSessionFactory>

  lateinit var nodeStateProvider: Provider<NodeStateProvider>

  lateinit var batchUpdateJobScheduler: Provider<BatchUpdateJob.Scheduler>

  lateinit var permissionItemFactory: Provider<PermissionItemFactory>

  lateinit var objectBoxAssemblyDb: Provider<ObjectBoxAssemblyDb>

  lateinit var connectionLogicFeatureManager: Provider<ConnectionLogicFeatureManager>

  lateinit var tileAuthClientImpl: Provider<TileAuthClientImpl>

  lateinit var sessionRepository: Provider<SessionRepository>

  lateinit var notificationActionReceiver: Provider<NotificationActionReceiver>

  lateinit var brinoTiaFeatureManager: Provider<BrinoTiaFeatureManager>

  lateinit var replacementsLauncher: Provider<ReplacementsLauncher>

  lateinit var objectBoxBrandDb: Provider<ObjectBoxBrandDb>

  lateinit var tileSongFileManager: Provider<TileSongFileManager>

  lateinit var screenshotManager: Provider<ScreenshotManager>

  lateinit var dwellRepository: Provider<DwellRepository>

  lateinit var permissionLoggingJobScheduler: Provider<PermissionLoggingJob.Scheduler>

  lateinit var brinoTiaLocationStateProvider: Provider<BrinoTiaLocationStateProviderImpl>

  lateinit var nuxLauncher: Provider<NuxLauncher>

  lateinit var objectBoxPortfolioResourcesDb: Provider<ObjectBoxPortfolioResourcesDb>

  lateinit var tileCryptoManager: Provider<TileCryptoManager>

  lateinit var tileAppStateListener: Provider<TileAppStateListener>

  lateinit var separationAlertNotifier: Provider<SeparationAlertNotifier>

  lateinit var permissionLoggingManager: Provider<PermissionLoggingManager>

  lateinit var brinoTiaWorkerProvider: Provider<BrinoTiaWorkerProvider>

  lateinit var deepLinkDispatcher: Provider<DeepLinkDispatcher>

  lateinit var objectBoxCapabilityDb: Provider<ObjectBoxCapabilityDb>

  lateinit var bleControlManager: Provider<BleControlManager>

  lateinit var scanLogger: Provider<ScanLogger>

  lateinit var geofencingClient: Provider<GeofencingClient>

  lateinit var persistentGeofenceManager: Provider<PersistentGeofenceManager>

  lateinit var brinoTiaApiService: Provider<BrinoTiaApiService>

  lateinit var lirBackgroundActionJobScheduler: Provider<LirBackgroundActionJob.Scheduler>

  lateinit var objectBoxProductDb: Provider<ObjectBoxProductDb>

  /**
   * One get() returns the whole List<PartnerDevice>, so callers receive every partner device at
   * once. The list may hold any number of entries, including none, so code iterating it must not
   * assume a first element.
   */
  lateinit var partnerDevices: Provider<List<PartnerDevice>>

  lateinit var scanWindowCounter: Provider<ScanWindowCounter>

  lateinit var geofenceNotifier: Provider<GeofenceNotifier>

  lateinit var objectBoxPrivateIdHashMappingDb: Provider<ObjectBoxPrivateIdHashMappingDbImpl>

  lateinit var brinoTiaApi: Provider<BrinoTiaApi>

  lateinit var testLoggingManager: Provider<TestLoggingManager>

  lateinit var objectBoxProductGroupDb: Provider<ObjectBoxProductGroupDb>

  /**
   * The cache and the device list at 455 are held by independent providers. Assigning one does not
   * set the other.
   */
  lateinit var partnerScannedDevicesCache: Provider<PartnerScannedDevicesCache>

  lateinit var bluetoothScannerImpl: Provider<BluetoothScannerImpl>

  lateinit var geofenceLogger: Provider<GeofenceLogger>

  lateinit var hashJobLoggingPersistor: Provider<HashJobLoggingPersistor>

  lateinit var brinoTiaReportGenerator: Provider<BrinoTiaReportGenerator>

  lateinit var branchManager: Provider<BranchManager>

  lateinit var objectBoxSongDb: Provider<ObjectBoxSongDb>

  lateinit var tileSeenListeners: Provider<TileSeenListeners>

  lateinit var scanConfigurationFactory: Provider<ScanConfigurationFactory>

  lateinit var tileGeofenceClient: Provider<TileGeofenceClientImpl>

  lateinit var privateIdHashMappingComputationJobScheduler: Provider<PrivateIdHashMappingComputationJob.Scheduler>

  lateinit var brinoTiaManager: Provider<BrinoTiaManagerImpl>

  lateinit var nuxPermissionsLauncherImpl: Provider<NuxPermissionsLauncherImpl>

  lateinit var objectBoxMinorLineDb: Provider<ObjectBoxMinorLineDb>

  lateinit var reverseRingListeners: Provider<ReverseRingListeners>

  lateinit var scanClientImpl: Provider<ScanClientImpl>

  lateinit var dwellManager: Provider<DwellManager>

  lateinit var privateIdHashMappingManager: Provider<PrivateIdHashMappingManager>

  lateinit var tileLocationUpdateFeatureGate: Provider<TileLocationUpdateFeatureGateImpl>

  lateinit var appUpdateManager: Provider<AppUpdateManager>

  lateinit var nodeCache: Provider<NodeCache>

  lateinit var productCatalogImpl: Provider<ProductCatalogImpl>

  /**
   * Like the field at 243, this is typed to the concrete NodeShareHelperImpl, so a different
   * implementation needs a change to this declaration.
   */
  lateinit var nodeShareHelperImpl: Provider<NodeShareHelperImpl>

  lateinit var socialLoginApiImpl: Provider<SocialLoginApiImpl>

  /**
   * FirebaseMessaging, FusedLocationProviderClient (277), GeofencingClient (445), AppUpdateManager
   * (507) and Geocoder (269) are library types. They are held behind providers like the app's own
   * classes, so they can be supplied by assigning the field instead of being fetched where they
   * are used.
   */
  lateinit var firebaseMessaging: Provider<FirebaseMessaging>

  lateinit var productCatalogPersistor: Provider<ProductCatalogPersistor>

  lateinit var tileLocationRecorder: Provider<TileLocationRecorderImpl>

  lateinit var updateManager: Provider<UpdateManager>

  lateinit var appStateTrackerDelegate: Provider<AppStateTrackerDelegate>

  lateinit var lirFeatureManager: Provider<LirFeatureManager>

  lateinit var replacementsFeatureManager: Provider<ReplacementsFeatureManager>

  lateinit var facebookManager: Provider<FacebookManager>

  lateinit var firebaseTokenProvider: Provider<FirebaseTokenProvider>

  lateinit var productCatalogFeatureManager: Provider<ProductCatalogFeatureManager>

  lateinit var tileLocationUpdateManager: Provider<TileLocationUpdateManager>

  lateinit var lostModeMessageManager: Provider<LostModeMessageManager>

  /**
   * Retrofit (209) and the OkHttpClient here have separate providers. Nothing in this class ties
   * the client that Retrofit uses to this one.
   */
  lateinit var okHttpClient: Provider<OkHttpClient>

  lateinit var batteryShipmentApi: Provider<BatteryShipmentApi>

  lateinit var logoutManager: Provider<LogoutManager>

  lateinit var firebaseTokenManager: Provider<FirebaseTokenManager>

  lateinit var productCatalogApi: Provider<ProductCatalogApi>

  lateinit var tileScanProcessor: Provider<TileScanProcessor>

  lateinit var communityInfoApi: Provider<CommunityInfoApi>

  lateinit var remoteRingSubscriptionManager: Provider<RemoteRingSubscriptionManager>

  lateinit var picasso: Provider<Picasso>

  lateinit var replacementsManager: Provider<ReplacementsManagerImpl>

  /**
   * The interceptor also has its own provider. Whether it is attached to the OkHttpClient at 541
   * is not set by anything in this class.
   */
  lateinit var tileRequestInterceptor: Provider<TileRequestInterceptor>

}
