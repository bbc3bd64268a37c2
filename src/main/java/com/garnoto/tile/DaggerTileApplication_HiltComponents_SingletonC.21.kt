/*
 * Sets up a Hilt singleton component whose nested SwitchingProvider turns a numeric id into one
 * binding, taking each dependency from the component through singletonC. Ids 414 and 421 return
 * factory objects, so their view models are built later, each time create is called with a tile id
 * and a config. Ids 419, 420, 472, 482 and 483 build their object at the moment provide400To488
 * runs. Dependencies come from a provider's get(), from a component method such as
 * productCatalog(), or from static helpers on this class that take singletonC. Every branch casts
 * its result unchecked to T, so the id given to a SwitchingProvider and the type it is declared
 * with must describe the same binding.
 */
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
 * The concrete singleton component. It extends the abstract SingletonC declared in
 * TileApplication_HiltComponents, and the switch below reaches its providers through singletonC.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
    /**
     * This field has no value until something assigns it, and reading it before then throws
     * UninitializedPropertyAccessException. Because of the star projection, whatever get() returns
     * must be cast by the caller before it can be used as a concrete type.
     */
    lateinit var promoViewLoggerProvider: Provider<*>

    /**
     * One Provider class stands in for many bindings, and the id fixed at construction selects the
     * branch in provide400To488. Two instances with the same id therefore build the same kind of
     * object. An id in the range that has no branch, for example 415, falls to else and throws an
     * AssertionError whose message is that id. Any new binding needs both a branch here and a
     * provider created with its id.
     */
    class SwitchingProvider<T>(val id: Int) : Provider<T> {

        // Creates the binding registered under this provider's id, for ids 400 to 488.
        @Suppress("UNCHECKED_CAST")
        fun provide400To488(): T = when (id) {
            // Returns a factory rather than a view model, so nothing inside runs until create is
            // called. Each call fetches its dependencies again and builds a new
            // Tile2dFindViewModelImpl. The cast to the erased T is not checked at this point, so a
            // caller that asked for another type fails with ClassCastException only where it uses
            // the value.
            414 -> object : Tile2dFindViewModelImpl.Factory {
                // tileId and config are the only inputs supplied per call. Every other constructor
                // argument comes from the component.
                override fun create(tileId: String, config: Tile2DFindPresenterConfig): Tile2dFindViewModelImpl {
                    val tileFindProvider: TileFindProvider = singletonC.tileFindProviderProvider.get()
                    val tileSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                    // The clock manager is stored as a TimeProvider, so the view model sees it
                    // only through that interface.
                    val timeProvider: TimeProvider = singletonC.tileClockManagerProvider.get()
                    // The same AR feature set is also handed to the debug controls helper built
                    // for id 420.
                    val tileArFeatures: TileArFeatures = singletonC.tileArFeaturesProvider.get()
                    val tileInfoProvider: TileInfoProvider = singletonC.tileInfoProviderProvider.get()
                    // This second get() on the schedulers provider feeds only the UWB controller
                    // below. Whether it returns the same instance as tileSchedulers depends on how
                    // that provider is scoped.
                    val controllerSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                    // Created with a constructor call here, so each view model gets its own
                    // controller rather than a shared one.
                    val uwbController = UwbTransitionsUIController(controllerSchedulers)
                    // The ring manager reaches the view model as the TileRinger interface.
                    val tileRinger: TileRinger = singletonC.tileRingManagerProvider.get()
                    // Proximity state is passed on as the ProximityStateObservable interface.
                    val proximityStateObservable: ProximityStateObservable = singletonC.proximityStateProviderProvider.get()
                    // Obtained through a static helper on this class that takes the component, not
                    // through a provider field.
                    val rangeDataWriterHelper: RangeDataWriterHelper =
                        DaggerTileApplication_HiltComponents_SingletonC.rangeDataWriterHelper(singletonC)
                    // Also comes from a static helper that takes the component. The same helper
                    // supplies the test view model for id 419.
                    val debugOverlayStateFlow: DebugOverlayStateFlowImpl =
                        DaggerTileApplication_HiltComponents_SingletonC.debugOverlayStateFlow(singletonC)
                    // The application context is used only to build the LocaleWrapperImpl on the
                    // next line. That wrapper is also created anew for each view model.
                    val context: Context = singletonC.contextProvider.get()
                    val localeWrapper = LocaleWrapperImpl(context)
                    // Arguments are positional. tileId and config come after debugOverlayStateFlow
                    // and before localeWrapper, so any change to the constructor's parameter order
                    // has to be matched here and in the id 421 branch.
                    return Tile2dFindViewModelImpl(tileFindProvider, tileSchedulers, timeProvider, tileArFeatures,
                        tileInfoProvider, uwbController, tileRinger, proximityStateObservable, rangeDataWriterHelper,
                        debugOverlayStateFlow, tileId, config, localeWrapper)
                }
            } as T
            // Builds a new Test2dFindViewModel on each provide call, with the debug overlay state
            // flow as its only dependency.
            419 -> {
                val debugOverlayStateFlow: DebugOverlayStateFlowImpl =
                    DaggerTileApplication_HiltComponents_SingletonC.debugOverlayStateFlow(singletonC)
                Test2dFindViewModel(debugOverlayStateFlow) as T
            }
            420 -> {
                // Only the AR feature set is needed, and a new helper is built each time this id
                // is provided.
                val tileArFeatures: TileArFeatures = singletonC.tileArFeaturesProvider.get()
                FindFragmentDebugControlsHelper(tileArFeatures) as T
            }
            // Uses the same dependency list and argument order as id 414, but create returns a
            // LocateViewModelImpl. The two branches are separate copies, so an edit to one does
            // not carry over to the other.
            421 -> object : LocateViewModelImpl.Factory {
                override fun create(tileId: String, config: Tile2DFindPresenterConfig): LocateViewModelImpl {
                    val tileFindProvider: TileFindProvider = singletonC.tileFindProviderProvider.get()
                    val tileSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                    val timeProvider: TimeProvider = singletonC.tileClockManagerProvider.get()
                    val tileArFeatures: TileArFeatures = singletonC.tileArFeaturesProvider.get()
                    val tileInfoProvider: TileInfoProvider = singletonC.tileInfoProviderProvider.get()
                    // As with id 414, a second get() on the schedulers provider goes only to the
                    // UWB controller.
                    val controllerSchedulers: TileSchedulers = singletonC.tileSchedulersProvider.get()
                    val uwbController = UwbTransitionsUIController(controllerSchedulers)
                    val tileRinger: TileRinger = singletonC.tileRingManagerProvider.get()
                    val proximityStateObservable: ProximityStateObservable = singletonC.proximityStateProviderProvider.get()
                    val rangeDataWriterHelper: RangeDataWriterHelper =
                        DaggerTileApplication_HiltComponents_SingletonC.rangeDataWriterHelper(singletonC)
                    val debugOverlayStateFlow: DebugOverlayStateFlowImpl =
                        DaggerTileApplication_HiltComponents_SingletonC.debugOverlayStateFlow(singletonC)
                    // The context is again used only to build a per-view-model LocaleWrapperImpl.
                    val context: Context = singletonC.contextProvider.get()
                    val localeWrapper = LocaleWrapperImpl(context)
                    // tileId and config are placed in the same positions as in id 414.
                    return LocateViewModelImpl(tileFindProvider, tileSchedulers, timeProvider, tileArFeatures,
                        tileInfoProvider, uwbController, tileRinger, proximityStateObservable, rangeDataWriterHelper,
                        debugOverlayStateFlow, tileId, config, localeWrapper)
                }
            } as T
            // Builds a WebLauncherImpl from the application context and the localization helper,
            // with a new instance on each provide call.
            472 -> {
                val context: Context = singletonC.contextProvider.get()
                val localizationUtils: LocalizationUtils = singletonC.localizationUtilsProvider.get()
                WebLauncherImpl(context, localizationUtils) as T
            }
            // Delegates to the factory's newInstance with ten arguments in its declared order.
            // productCatalog() is a component method rather than a provider field, the song helper
            // comes from a static helper on this class, and the handler and executor are fetched
            // from their providers at call time.
            482 -> CustomizableSongManager_Factory.newInstance(singletonC.tilesManagerProvider.get(),
                singletonC.nodeCacheProvider.get(), singletonC.tileDeviceCacheProvider.get(),
                singletonC.soundManagerProvider.get(), singletonC.customizableSongDownloadDelegateProvider.get(),
                singletonC.productCatalog(), singletonC.handlerProvider.get(), singletonC.tilesListenersProvider.get(),
                DaggerTileApplication_HiltComponents_SingletonC.customizableSongHelper(singletonC),
                singletonC.executorProvider.get()) as T
            // Builds the download delegate through the module's provide method instead of a
            // constructor. It passes file utilities, a download delegate and the same executor
            // provider that id 482 uses.
            483 -> BaseTileModule_ProvideCustomizableSongDownloadDelegateFactory.provideCustomizableSongDownloadDelegate(
                singletonC.fileUtilsDelegateProvider.get(), singletonC.downloadDelegateProvider.get(),
                singletonC.executorProvider.get()) as T
            else -> throw AssertionError(id)
        }
    }
}
