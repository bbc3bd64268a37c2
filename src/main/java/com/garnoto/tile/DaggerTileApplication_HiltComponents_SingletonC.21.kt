package com.garnoto.tile

import com.garnoto.tile.location.update.TileLocationUpdateClientImpl
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.LocationManager
import android.os.Handler
import android.os.PowerManager
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.ApiService
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.branch.BranchFeatureFactory
import com.garnoto.tile.community.info.CommunityInfoManager
import com.garnoto.tile.community.info.api.CommunityInfoApi
import com.garnoto.tile.community.info.api.CommunityInfoApi_Factory
import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.connect.FocusEventBus
import com.garnoto.tile.di.modules.BaseTileModule_ProvideCustomizableSongDownloadDelegateFactory
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.feedback.FeedbackManager
import com.garnoto.tile.gdpr.LegalComplianceManager
import com.garnoto.tile.gdpr.api.GdprApi
import com.garnoto.tile.gdpr.api.GdprApiImpl
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.homescreen.BetaFeatureManager
import com.garnoto.tile.homescreen.fragment.cards.InfoCardDismissPersistor
import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardApiService
import com.garnoto.tile.homescreen.promocard.PromoCardApi_Factory
import com.garnoto.tile.homescreen.promocard.PromoCardValidator
import com.garnoto.tile.homescreen.promocard.PromoViewLogger_Factory
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter_Factory
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.LeftBehindTriggerHelper
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory
import com.garnoto.tile.lir.LirBackgroundActionJob
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.locationhistory.view.map.HistoryMapStates
import com.garnoto.tile.locationupdate.TileLocationRecorderImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGateImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.locationupdate.api.BatchUpdateApi
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.managers.LoggingManager
import com.garnoto.tile.managers.LostModeMessageManager
import com.garnoto.tile.managers.NotificationInfoManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.managers.TestLoggingManager
import com.garnoto.tile.managers.TilesRenewalManager
import com.garnoto.tile.managers.TilesRenewalObserver
import com.garnoto.tile.managers.UpdateManager
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVideoControllerDelegate
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncherImpl
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.permissions.MetadataApi
import com.garnoto.tile.permissions.PermissionsLogger
import com.garnoto.tile.powersaver.PowerSaverChangeListeners
import com.garnoto.tile.powersaver.PowerSaverFeatureManager
import com.garnoto.tile.powersaver.PowerSaverPersistManager
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.premium.purchase.PurchaseScreenFeatureManager
import com.garnoto.tile.premium.purchase.PurchaseScreenProvider
import com.garnoto.tile.productcatalog.CustomizableSongManager_Factory
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.proximitymeter.ProximityStateProvider
import com.garnoto.tile.pushnotification.DeepLinkDispatcher
import com.garnoto.tile.pushnotification.FetchEndpointHelper
import com.garnoto.tile.pushnotification.PushNotificationManager
import com.garnoto.tile.remotering.RemoteControlManager
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.ReplacementsManager
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.reset.DeviceResetLauncher
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate
import com.garnoto.tile.responsibilities.FileUtilsDelegate
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.responsibilities.TileToastDelegate
import com.garnoto.tile.rssi.AdvertisementRssiProvider
import com.garnoto.tile.rssi.GattRssiProvider
import com.garnoto.tile.rssi.RssiCalibrator
import com.garnoto.tile.rssi.RssiFeatureManager
import com.garnoto.tile.rssi.SmoothRssiProviderImpl
import com.garnoto.tile.rssi.TrmRssiProvider
import com.garnoto.tile.share.ContactLoader
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.subscription.FeatureCatalogManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.support.SupportLauncher
import com.garnoto.tile.tag.TagApiImpl
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.TileEventManager
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.toa.UpdatingTileSongManager
import com.garnoto.tile.trackers.FindTileRingTracker
import com.garnoto.tile.trackers.FindTileRingTrackerImpl
import com.garnoto.tile.trackers.TileBluetoothStateTracker
import com.garnoto.tile.trackers.TimeToRingTracker
import com.garnoto.tile.transfertile.api.NativeTransferTileApiImpl
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.DateFormatter
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.android.ar.FindFragmentDebugControlsHelper
import com.pelsaza.android.ar.LocateViewModelImpl
import com.pelsaza.android.ar.RangeDataWriterHelper
import com.pelsaza.android.ar.Test2dFindViewModel
import com.pelsaza.android.ar.Tile2DFindPresenterConfig
import com.pelsaza.android.ar.Tile2dFindViewModelImpl
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.TileArFeatures
import com.pelsaza.android.ar.TileFindProvider
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.ar.UwbTransitionsUIController
import com.pelsaza.android.ar.ui.dbgoverlay.DebugOverlayStateFlowImpl
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.proximity.ProximityStateObservable
import com.pelsaza.android.ble.scan.ScanEventPublisher
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.ble.scan.client.ScanClientImpl
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.data.db.BatchUpdateDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMotionEventDb
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.android.location.update.TileLocationUpdateClient
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.time.TileClockSetter
import com.pelsaza.android.time.TimeProvider
import com.pelsaza.brinotia.BrinoTiaFeatureStatusProvider
import com.pelsaza.brinotia.BrinoTiaFeatures
import com.pelsaza.brinotia.BrinoTiaManagerImpl
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.brinotia.report.BrinoTiaReportGenerator
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProvider
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProviderImpl
import com.pelsaza.brinotia.worker.BrinoTiaTileDetectorImpl
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import com.pelsaza.changeemail.api.EmailChangeApiImpl
import com.pelsaza.core.TileRinger
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper
import com.pelsaza.core.permissions.location.AnalyticsLocationPermissionHelper
import com.pelsaza.core.tiles.TileInfoProvider
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.flags.AppUpdateFeatureManager
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.toa.tofu.ToaCommunicationDelegate
import com.pelsaza.toa.tofu.ToaCommunicationManager
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.LocaleWrapperImpl
import com.pelsaza.utils.common.TileHandler
import com.pelsaza.utils.coroutines.SerialCoroutineLauncher
import com.pelsaza.utils.coroutines.TileCoroutines
import com.pelsaza.utils.coroutines.TileCoroutinesImpl
import crashlogging.CrashlyticsExceptionLogger
import dagger.Lazy
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import io.objectbox.BoxStore
import java.util.Objects
import java.util.concurrent.Executor
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Holds the application-wide bindings as Provider fields that the cases below read. The fields are
 * lateinit, and reading one before it is assigned throws UninitializedPropertyAccessException. So
 * every provider a case uses must be set before that case first runs.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
    lateinit var soundManagerProvider: Provider<SoundManager>
    lateinit var apiHelperProvider: Provider<ApiHelper>
    lateinit var retrofitProvider: Provider<Retrofit>
    lateinit var locationHistoryFeatureManagerProvider: Provider<LocationHistoryFeatureManager>
    lateinit var promoCardValidatorProvider: Provider<PromoCardValidator>
    lateinit var promoCardApiProvider: Provider<PromoCardApi>
    lateinit var authenticationManagerProvider: Provider<AuthenticationManager>
    lateinit var tileBleClientProvider: Provider<TileBleClientImpl>
    lateinit var mediaAssetUrlHelperProvider: Provider<MediaAssetUrlHelperImpl>
    lateinit var promoViewPresenterProvider: Provider<PromoViewPresenter>
    lateinit var subscriptionDelegateProvider: Provider<SubscriptionDelegate>
    lateinit var tileInfoProviderProvider: Provider<TileAppTileInfoProvider>
    lateinit var geocoderProvider: Provider<Geocoder>
    lateinit var tileRingManagerProvider: Provider<TileRingManager>
    lateinit var toaCommunicationManagerProvider: Provider<ToaCommunicationManager>
    lateinit var tileFindProviderProvider: Provider<TileFindProviderImpl>
    lateinit var remoteControlManagerProvider: Provider<RemoteControlManager>
    lateinit var tilesManagerProvider: Provider<TilesManager>
    lateinit var fetchEndpointHelperProvider: Provider<FetchEndpointHelper>
    lateinit var locationListenersProvider: Provider<LocationListeners>
    lateinit var smartAlertRepositoryProvider: Provider<SmartAlertRepositoryImpl>
    lateinit var batchUpdateDbProvider: Provider<ObjectBoxBatchUpdateDb>
    lateinit var bleControlStatusManagerProvider: Provider<BleControlStatusManager>
    lateinit var batchUpdateApiProvider: Provider<BatchUpdateApi>
    lateinit var purchaseScreenFeatureManagerProvider: Provider<PurchaseScreenFeatureManager>
    lateinit var leftBehindLoggerProvider: Provider<LeftBehindLogger>
    lateinit var batchUpdateReporterImplProvider: Provider<BatchUpdateReporterImpl>
    lateinit var batchUpdateReporterProvider: Provider<BatchUpdateReporter>
    lateinit var lirLauncherProvider: Provider<LirLauncher>
    lateinit var sessionRepositoryProvider: Provider<SessionRepository>
    lateinit var brinoTiaFeatureManagerProvider: Provider<BrinoTiaFeatureManager>
    lateinit var replacementsLauncherProvider: Provider<ReplacementsLauncher>
    lateinit var tileSongFileManagerProvider: Provider<TileSongFileManager>
    lateinit var brinoTiaLocationStateProviderProvider: Provider<BrinoTiaLocationStateProviderImpl>
    lateinit var nuxLauncherProvider: Provider<NuxLauncher>
    lateinit var brinoTiaWorkerProviderProvider: Provider<BrinoTiaWorkerProvider>
    lateinit var brinoTiaApiServiceProvider: Provider<BrinoTiaApiService>
    lateinit var brinoTiaApiProvider: Provider<BrinoTiaApi>
    lateinit var partnerScannedDevicesCacheProvider: Provider<PartnerScannedDevicesCache>
    lateinit var brinoTiaReportGeneratorProvider: Provider<BrinoTiaReportGenerator>
    lateinit var tileSeenListenersProvider: Provider<TileSeenListeners>
    lateinit var brinoTiaManagerProvider: Provider<BrinoTiaManagerImpl>
    lateinit var scanClientProvider: Provider<ScanClientImpl>
    lateinit var appUpdateManagerProvider: Provider<AppUpdateManager>
    lateinit var nodeCacheProvider: Provider<NodeCache>
    lateinit var tileLocationRecorderProvider: Provider<TileLocationRecorderImpl>
    lateinit var lirFeatureManagerProvider: Provider<LirFeatureManager>
    lateinit var tileLocationUpdateManagerProvider: Provider<TileLocationUpdateManager>
    lateinit var communityInfoApiProvider: Provider<CommunityInfoApi>
    lateinit var remoteRingSubscriptionManagerProvider: Provider<RemoteRingSubscriptionManager>
    lateinit var replacementsManagerProvider: Provider<ReplacementsManagerImpl>
    lateinit var localizationUtilsProvider: Provider<LocalizationUtils>
    lateinit var userTileHelperProvider: Provider<UserTileHelper>
    lateinit var gdprApiProvider: Provider<GdprApiImpl>
    lateinit var killSwitchFeatureManagerProvider: Provider<KillSwitchFeatureManager>
    lateinit var rssiFeatureManagerProvider: Provider<RssiFeatureManager>
    lateinit var productCatalogManagerProvider: Provider<ProductCatalogManager>
    lateinit var rssiCalibratorProvider: Provider<RssiCalibrator>
    lateinit var advertisementRssiProviderProvider: Provider<AdvertisementRssiProvider>
    lateinit var japanUxFeatureManagerProvider: Provider<JapanUxFeatureManager>
    lateinit var proximityStateProviderProvider: Provider<ProximityStateProvider>
    lateinit var supportLauncherProvider: Provider<SupportLauncher>
    lateinit var tileHandlerProvider: Provider<TileHandler>
    lateinit var privateIdFactoryProvider: Provider<PrivateIdFactory>
    lateinit var bleUtilsProvider: Provider<BleUtils>
    lateinit var tilesRenewalObserverProvider: Provider<TilesRenewalObserver>
    lateinit var notificationsManagerProvider: Provider<NotificationsManager>
    lateinit var locationResultHelperProvider: Provider<LocationUpdateReceiver.LocationResultHelper>
    lateinit var appPoliciesManagerProvider: Provider<AppPoliciesManager>
    lateinit var purchaseLauncherProvider: Provider<PurchaseLauncher>
    lateinit var loggingManagerProvider: Provider<LoggingManager>
    lateinit var loggedExceptionDelegateProvider: Provider<LoggedExceptionDelegate>
    lateinit var tileRingDelegateProvider: Provider<TileRingDelegate>
    lateinit var metadataApiProvider: Provider<MetadataApi>
    lateinit var leftBehindSessionManagerProvider: Provider<LeftBehindSessionManager>
    lateinit var analyticsBluetoothPermissionHelperProvider: Provider<AnalyticsBluetoothPermissionHelper>
    lateinit var focusEventBusProvider: Provider<FocusEventBus>
    lateinit var analyticsLocationPermissionHelperProvider: Provider<AnalyticsLocationPermissionHelper>
    lateinit var bluetoothAdapterHelperProvider: Provider<BluetoothAdapterHelper>
    lateinit var notificationManagerProvider: Provider<NotificationManager>
    lateinit var tileCoroutinesProvider: Provider<TileCoroutines>
    lateinit var bleAccessHelperProvider: Provider<BleAccessHelper>
    lateinit var notificationInfoManagerProvider: Provider<NotificationInfoManager>
    lateinit var powerManagerProvider: Provider<PowerManager>
    lateinit var customizableSongDownloadDelegateProvider: Provider<CustomizableSongDownloadDelegate>
    lateinit var leftBehindSetupNotifierProvider: Provider<LeftBehindSetupNotifier>
    lateinit var locationManagerProvider: Provider<LocationManager>
    lateinit var tileEventManagerProvider: Provider<TileEventManager>
    lateinit var findTileRingTrackerProvider: Provider<FindTileRingTrackerImpl>
    lateinit var voiceAssistantRingTrackerProvider: Provider<VoiceAssistantRingTracker>
    lateinit var networkManagerProvider: Provider<NetworkManager>
    lateinit var featureCatalogManagerProvider: Provider<FeatureCatalogManager>
    lateinit var lirManagerProvider: Provider<LirManagerImpl>
    /**
     * Typed with a star projection. In this method its values are passed on only to
     * PromoViewPresenter_Factory.newInstance in case 436 and PromoCardApi_Factory.newInstance in
     * case 438.
     */
    lateinit var promoViewLoggerProvider: Provider<*>
    lateinit var pelteDorLauncherProvider: Provider<PelteDorLauncher>
    lateinit var apiServiceProvider: Provider<ApiService>

    /**
     * Serves many bindings from one Provider type: the id picks the case, and this method covers
     * ids 400 to 488. It keeps no state, so each call builds a new object, except where a case
     * hands back another provider's value. Results are cast to T unchecked, and T is erased at run
     * time. An id paired with the wrong type therefore fails with ClassCastException where the
     * caller uses the value, not here. An id outside the range throws AssertionError carrying the
     * id.
     */
    class SwitchingProvider<T>(val id: Int) : Provider<T> {

        // Creates the binding registered under this provider's id, for ids 400 to 488.
        @Suppress("UNCHECKED_CAST")
        fun provide400To488(): T = when (id) {
            // Returns a factory, not a view model. tileId and config come from each create call,
            // so one factory serves any number of tiles. Every create reads each provider again
            // and builds a new UwbTransitionsUIController and LocaleWrapperImpl, so no two view
            // models share those two objects.
            414 -> object : Tile2dFindViewModelImpl.Factory {
                override fun create(tileId: String, config: Tile2DFindPresenterConfig): Tile2dFindViewModelImpl {
                    val tileFindProvider: TileFindProvider = singletonC.tileFindProviderProvider.get()
                    val tileSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                    val timeProvider: TimeProvider = singletonC.tileClockManagerProvider.get()
                    val tileArFeatures: TileArFeatures = singletonC.tileArFeaturesProvider.get()
                    val tileInfoProvider: TileInfoProvider = singletonC.tileInfoProviderProvider.get()
                    val controllerSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                    // The controller gets its own read of tileSchedulersProvider, separate from
                    // the view model's.
                    val uwbController = UwbTransitionsUIController(controllerSchedulers)
                    val tileRinger: TileRinger = singletonC.tileRingManagerProvider.get()
                    val proximityStateObservable: ProximityStateObservable = singletonC.proximityStateProviderProvider.get()
                    val rangeDataWriterHelper: RangeDataWriterHelper =
                        DaggerTileApplication_HiltComponents_SingletonC.rangeDataWriterHelper(singletonC)
                    val debugOverlayStateFlow: DebugOverlayStateFlowImpl =
                        DaggerTileApplication_HiltComponents_SingletonC.debugOverlayStateFlow(singletonC)
                    val context: Context = singletonC.contextProvider.get()
                    // Each call makes a new LocaleWrapperImpl over the context from
                    // contextProvider.
                    val localeWrapper = LocaleWrapperImpl(context)
                    return Tile2dFindViewModelImpl(tileFindProvider, tileSchedulers, timeProvider, tileArFeatures,
                        tileInfoProvider, uwbController, tileRinger, proximityStateObservable, rangeDataWriterHelper,
                        debugOverlayStateFlow, tileId, config, localeWrapper)
                }
            } as T
            // Assembles the RSSI chain behind ProximityStateProvider. TrmRssiProvider,
            // GattRssiProvider and SmoothRssiProviderImpl are constructed here rather than taken
            // from providers, so each call yields a fresh chain. AdvertisementRssiProvider is the
            // only link read from its own provider.
            415 -> {
                val advertisementRssiProvider: AdvertisementRssiProvider = singletonC.advertisementRssiProviderProvider.get()
                val trmBleClient: TileBleClient = singletonC.tileBleClientProvider.get()
                val trmCalibrator: RssiCalibrator = singletonC.rssiCalibratorProvider.get()
                val trmSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                val trmRssiProvider = TrmRssiProvider(trmBleClient, trmCalibrator, trmSchedulers)
                val gattBleClient: TileBleClient = singletonC.tileBleClientProvider.get()
                val gattCalibrator: RssiCalibrator = singletonC.rssiCalibratorProvider.get()
                val gattFeatureManager: ProximityMeterFeatureManager = singletonC.proximityMeterFeatureManagerProvider.get()
                val gattSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                // Trm and Gatt each read tileBleClientProvider and rssiCalibratorProvider with
                // their own get() calls. They hold the same client or calibrator only if those
                // providers return the same object.
                val gattRssiProvider = GattRssiProvider(gattBleClient, gattCalibrator, gattFeatureManager, gattSchedulers)
                val smoothFeatureManager: ProximityMeterFeatureManager =
                    singletonC.proximityMeterFeatureManagerProvider.get()
                val nonConnectableTileHelper: NonConnectableTileHelper = singletonC.nonConnectableTileHelperProvider.get()
                // The proximity meter feature manager is read three times in this case: for the
                // Gatt provider, for the smoothing provider and for ProximityStateProvider.
                val smoothRssiProvider = SmoothRssiProviderImpl(advertisementRssiProvider, trmRssiProvider,
                    gattRssiProvider, smoothFeatureManager, nonConnectableTileHelper)
                val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
                val proximityMeterFeatureManager: ProximityMeterFeatureManager =
                    singletonC.proximityMeterFeatureManagerProvider.get()
                ProximityStateProvider(smoothRssiProvider, tileClock, proximityMeterFeatureManager) as T
            }
            416 -> {
                val tileDeviceDb: TileDeviceDb = singletonC.tileDeviceDbProvider.get()
                val scanEventProvider = singletonC.scanEventPublisherProvider.get()
                val rssiCalibrator: RssiCalibrator = singletonC.rssiCalibratorProvider.get()
                val tileSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                AdvertisementRssiProvider(tileDeviceDb, scanEventProvider, rssiCalibrator, tileSchedulers) as T
            }
            417 -> {
                val nodeCache: NodeCache = singletonC.nodeCacheProvider.get()
                val rssiFeatureManager: RssiFeatureManager = singletonC.rssiFeatureManagerProvider.get()
                RssiCalibrator(nodeCache, rssiFeatureManager) as T
            }
            419 -> {
                val debugOverlayStateFlow: DebugOverlayStateFlowImpl =
                    DaggerTileApplication_HiltComponents_SingletonC.debugOverlayStateFlow(singletonC)
                Test2dFindViewModel(debugOverlayStateFlow) as T
            }
            420 -> {
                val tileArFeatures: TileArFeatures = singletonC.tileArFeaturesProvider.get()
                FindFragmentDebugControlsHelper(tileArFeatures) as T
            }
            // Builds the same dependencies in the same order as case 414, followed by tileId,
            // config and the locale wrapper, but returns LocateViewModelImpl. The two argument
            // lists have to change together when either constructor changes.
            421 -> object : LocateViewModelImpl.Factory {
                override fun create(tileId: String, config: Tile2DFindPresenterConfig): LocateViewModelImpl {
                    val tileFindProvider: TileFindProvider = singletonC.tileFindProviderProvider.get()
                    val tileSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                    val timeProvider: TimeProvider = singletonC.tileClockManagerProvider.get()
                    val tileArFeatures: TileArFeatures = singletonC.tileArFeaturesProvider.get()
                    val tileInfoProvider: TileInfoProvider = singletonC.tileInfoProviderProvider.get()
                    val controllerSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                    val uwbController = UwbTransitionsUIController(controllerSchedulers)
                    val tileRinger: TileRinger = singletonC.tileRingManagerProvider.get()
                    val proximityStateObservable: ProximityStateObservable = singletonC.proximityStateProviderProvider.get()
                    val rangeDataWriterHelper: RangeDataWriterHelper =
                        DaggerTileApplication_HiltComponents_SingletonC.rangeDataWriterHelper(singletonC)
                    val debugOverlayStateFlow: DebugOverlayStateFlowImpl =
                        DaggerTileApplication_HiltComponents_SingletonC.debugOverlayStateFlow(singletonC)
                    val context: Context = singletonC.contextProvider.get()
                    val localeWrapper = LocaleWrapperImpl(context)
                    return LocateViewModelImpl(tileFindProvider, tileSchedulers, timeProvider, tileArFeatures,
                        tileInfoProvider, uwbController, tileRinger, proximityStateObservable, rangeDataWriterHelper,
                        debugOverlayStateFlow, tileId, config, localeWrapper)
                }
            } as T
            422 -> LocationUpdateReceiver.LocationResultHelper() as T
            // FeedbackManager gets the executor from executorProvider, the same provider used by
            // PowerSaverChangeListeners, TimeToRingTracker and UpdatingTileSongManager.
            456 -> {
                val jobManager: JobManager = DaggerTileApplication_HiltComponents_SingletonC.jobManager(singletonC)
                LirBackgroundActionJob.Scheduler(jobManager) as T
            }
            // Takes context and executor the same way as LoggingManager in case 424, not from the
            // shared providers.
            457 -> {
                val context: Context =
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                val executor: Executor = CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()
                val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
                val fileUtilsDelegate: FileUtilsDelegate = singletonC.fileUtilsDelegateProvider.get()
                TestLoggingManager(context, "testLog", executor, tileClock, fileUtilsDelegate) as T
            }
            458 -> {
                val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManagerProvider.get()
                val persistenceDelegate: PersistenceDelegate = singletonC.persistenceDelegate()
                val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
                val analyticsDelegate: TileEventAnalyticsDelegate = singletonC.tileEventAnalyticsManagerProvider.get()
                val apiHelper: ApiHelper = singletonC.apiHelperProvider.get()
                val nodeCache: NodeCache = singletonC.nodeCacheProvider.get()
                val tileLocationRepository: TileLocationRepository = singletonC.tileLocationRepositoryProvider.get()
                val factoryAnalyticsDelegate: TileEventAnalyticsDelegate =
                    singletonC.tileEventAnalyticsManagerProvider.get()
                val factoryClock: TileClock = singletonC.tileClockManagerProvider.get()
                // BranchFeatureFactory is built inline. The analytics delegate and clock are each
                // read twice from their providers: once for the factory and once for
                // BranchManager.
                val branchFeatureFactory = BranchFeatureFactory(apiHelper, nodeCache, tileLocationRepository,
                    factoryAnalyticsDelegate, factoryClock)
                BranchManager(authenticationDelegate, persistenceDelegate, tileClock, analyticsDelegate,
                    branchFeatureFactory) as T
            }
            459 -> NuxPermissionsLauncherImpl() as T
            // The feature manager comes from a static appUpdateFeatureManager helper, while
            // AppUpdateManager comes from appUpdateManagerProvider (case 461).
            460 -> {
                val appUpdateManager: AppUpdateManager = singletonC.appUpdateManagerProvider.get()
                val appUpdateFeatureManager: AppUpdateFeatureManager =
                    DaggerTileApplication_HiltComponents_SingletonC.appUpdateFeatureManager(singletonC)
                UpdateManager(appUpdateManager, appUpdateFeatureManager) as T
            }
            462 -> {
                val context: Context = singletonC.contextProvider.get()
                val persistenceDelegate: PersistenceDelegate = singletonC.persistenceDelegate()
                LostModeMessageManager(context, persistenceDelegate) as T
            }
            463 -> {
                val communityInfoApi: CommunityInfoApi = singletonC.communityInfoApiProvider.get()
                val locationListeners: LocationListeners = singletonC.locationListenersProvider.get()
                CommunityInfoManager(communityInfoApi, locationListeners) as T
            }
            464 -> CommunityInfoApi_Factory.newInstance(singletonC.authenticationManagerProvider.get(),
                singletonC.networkManagerProvider.get(), singletonC.tileClockManagerProvider.get()) as T
            465 -> {
                val appPoliciesManager: AppPoliciesManager = singletonC.appPoliciesManagerProvider.get()
                val gdprApi: GdprApi = singletonC.gdprApiProvider.get()
                val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManagerProvider.get()
                val context: Context = singletonC.contextProvider.get()
                val persistenceDelegate: PersistenceDelegate = singletonC.persistenceDelegate()
                LegalComplianceManager(appPoliciesManager, gdprApi, authenticationDelegate, context,
                    persistenceDelegate) as T
            }
            466 -> {
                val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManagerProvider.get()
                val networkDelegate: NetworkDelegate = singletonC.networkManagerProvider.get()
                val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
                GdprApiImpl(authenticationDelegate, networkDelegate, tileClock) as T
            }
            467 -> {
                val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
                val tileHandler: TileHandler = singletonC.tileHandlerProvider.get()
                val executor: Executor = singletonC.executorProvider.get()
                val tilesListeners: TilesListeners = singletonC.tilesListenersProvider.get()
                val tileSeenListeners: TileSeenListeners = singletonC.tileSeenListenersProvider.get()
                val tileDeviceDb: TileDeviceDb = singletonC.tileDeviceDbProvider.get()
                val findTileRingTracker: FindTileRingTracker = singletonC.findTileRingTrackerProvider.get()
                TimeToRingTracker(tileClock, tileHandler, executor, tilesListeners, tileSeenListeners, tileDeviceDb,
                    findTileRingTracker) as T
            }
            469 -> {
                val context: Context = singletonC.contextProvider.get()
                val toaCommunicationDelegate: ToaCommunicationDelegate = singletonC.toaCommunicationManagerProvider.get()
                val tileSongFileManager: TileSongFileManager = singletonC.tileSongFileManagerProvider.get()
                val tilesDelegate: TilesDelegate = singletonC.tilesManagerProvider.get()
                val tileRingDelegate: TileRingDelegate = singletonC.tileRingDelegateProvider.get()
                val productCatalog: ProductCatalog = singletonC.productCatalog()
                val tileToastDelegate: TileToastDelegate = singletonC.tileToastDelegateProvider.get()
                val tileBleClient: TileBleClient = singletonC.tileBleClientProvider.get()
                val tilesListeners: TilesListeners = singletonC.tilesListenersProvider.get()
                val handler: Handler = singletonC.handlerProvider.get()
                val userTileHelper: UserTileHelper = singletonC.userTileHelperProvider.get()
                val nodeCache: NodeCache = singletonC.nodeCacheProvider.get()
                val tileDeviceCache: TileDeviceCache = singletonC.tileDeviceCacheProvider.get()
                val supportLauncher: SupportLauncher = singletonC.supportLauncherProvider.get()
                val executor: Executor = singletonC.executorProvider.get()
                UpdatingTileSongManager(context, toaCommunicationDelegate, tileSongFileManager, tilesDelegate,
                    tileRingDelegate, productCatalog, tileToastDelegate, tileBleClient, tilesListeners, handler,
                    userTileHelper, nodeCache, tileDeviceCache, supportLauncher, executor) as T
            }
            470 -> {
                val japanUxFeatureManager: JapanUxFeatureManager = singletonC.japanUxFeatureManagerProvider.get()
                val localizationUtils: LocalizationUtils = singletonC.localizationUtilsProvider.get()
                SupportLauncher(japanUxFeatureManager, localizationUtils) as T
            }
            471 -> {
                val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManagerProvider.get()
                val networkDelegate: NetworkDelegate = singletonC.networkManagerProvider.get()
                val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
                NativeTransferTileApiImpl(authenticationDelegate, networkDelegate, tileClock) as T
            }
            472 -> {
                val context: Context = singletonC.contextProvider.get()
                val localizationUtils: LocalizationUtils = singletonC.localizationUtilsProvider.get()
                WebLauncherImpl(context, localizationUtils) as T
            }
            475 -> {
                val sharedPreferences: SharedPreferences = singletonC.sharedPreferencesProvider.get()
                // InfoCardDismissPersistor is built here over the SharedPreferences from
                // sharedPreferencesProvider. Case 476 builds another one the same way, so the two
                // presenters hold separate persistor objects.
                val dismissPersistor = InfoCardDismissPersistor(sharedPreferences)
                val nodeCache: NodeCache = singletonC.nodeCacheProvider.get()
                val tileEventManager: TileEventManager = singletonC.tileEventManagerProvider.get()
                InfoFindCardPresenter(dismissPersistor, nodeCache, tileEventManager) as T
            }
            476 -> {
                val nodeCache: NodeCache = singletonC.nodeCacheProvider.get()
                val tileEventManager: TileEventManager = singletonC.tileEventManagerProvider.get()
                val lirManager: LirManager = singletonC.lirManagerProvider.get()
                val tileSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                val sharedPreferences: SharedPreferences = singletonC.sharedPreferencesProvider.get()
                val dismissPersistor = InfoCardDismissPersistor(sharedPreferences)
                val tilesDelegate: TilesDelegate = singletonC.tilesManagerProvider.get()
                LirRegistrationTileCardPresenter(nodeCache, tileEventManager, lirManager, tileSchedulers,
                    dismissPersistor, tilesDelegate) as T
            }
            479 -> {
                val context: Context = singletonC.contextProvider.get()
                TurnKeyVideoControllerDelegate(context) as T
            }
            // Positional arguments in this order: tiles manager, node cache, device cache, sound
            // manager, download delegate, product catalog, handler, listeners, song helper,
            // executor. The song helper comes from a static helper on the component, not from a
            // provider field.
            482 -> CustomizableSongManager_Factory.newInstance(singletonC.tilesManagerProvider.get(),
                singletonC.nodeCacheProvider.get(), singletonC.tileDeviceCacheProvider.get(),
                singletonC.soundManagerProvider.get(), singletonC.customizableSongDownloadDelegateProvider.get(),
                singletonC.productCatalog(), singletonC.handlerProvider.get(), singletonC.tilesListenersProvider.get(),
                DaggerTileApplication_HiltComponents_SingletonC.customizableSongHelper(singletonC),
                singletonC.executorProvider.get()) as T
            // Built by the module's provide method from the file utils, download delegate and
            // executor providers.
            483 -> BaseTileModule_ProvideCustomizableSongDownloadDelegateFactory.provideCustomizableSongDownloadDelegate(
                singletonC.fileUtilsDelegateProvider.get(), singletonC.downloadDelegateProvider.get(),
                singletonC.executorProvider.get()) as T
            // This API and TagApiImpl in case 488 take the network delegate first and
            // authentication last, the reverse of GdprApiImpl and NativeTransferTileApiImpl. The
            // parameter types differ, so a wrong order fails to compile.
            else -> throw AssertionError(id)
        }
    }
}
