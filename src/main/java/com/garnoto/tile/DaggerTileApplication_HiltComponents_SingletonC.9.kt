package com.garnoto.tile;

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.google.common.collect.ImmutableSet
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.AccountApiImpl
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.ApiService
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.ar.ArFeatureManager
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.billing.v2.BillingManager
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.connect.ConnectionPriorities
import com.garnoto.tile.connect.TileConnectionManager
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApi
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApiService
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.dialogs.EndpointDialog
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.featureflags.ChangeEmailFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.feedback.FeedbackWidget
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardValidator
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.leftbehind.common.LeftBehindManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.listeners.LocaleChangeListeners
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.managers.AccountManager
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.LoggingManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.markaslost.LostTileManager
import com.garnoto.tile.nux.activation.turnkey.ActivationOverlay
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.pushnotification.BrazeCustomAttributesHelper
import com.garnoto.tile.pushnotification.BrazeReceiver
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.receivers.AlarmReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.replacements.BatteryRecoveryBackgroundActionReceiver
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.reversering.ReverseRingScannerImpl
import com.garnoto.tile.smartviews.TileMapScreenshotImageView
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.subscription.FeatureCatalogManager
import com.garnoto.tile.subscription.PostTilePurchaseJob
import com.garnoto.tile.subscription.PurchaseApiHelper
import com.garnoto.tile.tiledevice.TileDeviceNotifier
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.toa.UpdatingTileSongManager
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.userappdata.UserAppDataListeners
import com.garnoto.tile.userappdata.api.UserAppDataApi
import com.garnoto.tile.userappdata.api.UserAppDataApiService
import com.garnoto.tile.userappdata.jobs.UserAppDataPullJob
import com.garnoto.tile.userappdata.jobs.UserAppDataPushJob
import com.garnoto.tile.views.TileMapCard
import com.pelsaza.android.ar.FindFragmentDebugControlsHelper
import com.pelsaza.android.ar.Tile2DFindFragmentLegacy
import com.pelsaza.android.ar.Tile2dFindViewModelImpl
import com.pelsaza.android.ar.TileArFindActivity
import com.pelsaza.android.ar.prototype.PrototypeArConfigRepo
import com.pelsaza.android.ar.prototype.PrototypeArFragment
import com.pelsaza.android.ar.view.RadarViewHelper
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.privatetileid.PrivateIdV0
import com.pelsaza.android.ble.privatetileid.PrivateIdV2
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.android.network.ApiEndpointRepository
import com.pelsaza.android.network.ApiEndpoints
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.uwb.TileUwbClient
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.utils.common.LocaleWrapperImpl
import dagger.Lazy
import dagger.internal.DoubleCheck
import io.objectbox.BoxStore
import java.util.Objects
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider

/**
 * Singleton-level Hilt component. Every provider field is lateinit, so each must be assigned
 * before any accessor or inject method runs, or Kotlin throws
 * UninitializedPropertyAccessException. Inject methods assign fields in the order written and call
 * get() once per field. Whether two get() calls return the same object depends on how each
 * provider is built.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
    lateinit var apiHelperProvider: Provider<ApiHelper>

    lateinit var promoCardValidatorProvider: Provider<PromoCardValidator>

    lateinit var promoCardApiProvider: Provider<PromoCardApi>

    lateinit var authenticationManagerProvider: Provider<AuthenticationManager>

    lateinit var dcsLogManagerAppLifecycleProvider: Provider<DcsLogManagerAppLifecycle>

    lateinit var promoViewPresenterProvider: Provider<PromoViewPresenter>

    lateinit var debugToolsManagerProvider: Provider<DebugToolsManager>

    lateinit var trustedPlaceListenersProvider: Provider<TrustedPlaceListeners>

    lateinit var trustedPlaceManagerProvider: Provider<TrustedPlaceManager>

    lateinit var tileDiagnosticManagerProvider: Provider<TileDiagnosticManager>

    lateinit var tileEventBusProvider: Provider<TileEventBus>

    lateinit var batteryRecoveryManagerProvider: Provider<BatteryRecoveryManager>

    lateinit var scanWindowCounterProvider: Provider<ScanWindowCounter>

    lateinit var partnerScannedDevicesCacheProvider: Provider<PartnerScannedDevicesCache>

    lateinit var dwellManagerProvider: Provider<DwellManager>

    lateinit var productCatalogImplProvider: Provider<ProductCatalogImpl>

    lateinit var lirFeatureManagerProvider: Provider<LirFeatureManager>

    lateinit var logoutManagerProvider: Provider<LogoutManager>

    lateinit var firebaseTokenManagerProvider: Provider<FirebaseTokenManager>

    lateinit var isReportingLocationUpdatesSchedulerProvider: Provider<IsReportingLocationUpdatesJob.Scheduler>

    lateinit var isReportingLocationUpdatesManagerProvider: Provider<IsReportingLocationUpdatesManager>

    lateinit var tofuControllerProvider: Provider<TofuController>

    lateinit var defaultPrivateIdResolverProvider: Provider<DefaultPrivateIdResolver>

    lateinit var privateIdV0Provider: Provider<PrivateIdV0>

    lateinit var leftBehindHeimdallProvider: Provider<LeftBehindHeimdall>

    lateinit var privateIdV2Provider: Provider<PrivateIdV2>

    lateinit var tile2dFindViewModelFactoryProvider: Provider<Tile2dFindViewModelImpl.Factory>

    lateinit var updatingTileSongManagerProvider: Provider<UpdatingTileSongManager>

    lateinit var privateIdFactoryProvider: Provider<PrivateIdFactory>

    lateinit var bleUtilsProvider: Provider<BleUtils>

    lateinit var findFragmentDebugControlsHelperProvider: Provider<FindFragmentDebugControlsHelper>

    lateinit var reverseRingScannerProvider: Provider<ReverseRingScannerImpl>

    lateinit var loggingManagerProvider: Provider<LoggingManager>

    lateinit var leftBehindLauncherProvider: Provider<LeftBehindLauncher>

    lateinit var lastLocationPersistorProvider: Provider<LastLocationPersistor>

    lateinit var tileUwbClientProvider: Provider<TileUwbClient>

    lateinit var leftBehindSetupNotifierProvider: Provider<LeftBehindSetupNotifier>

    lateinit var brazeCustomAttributesHelperProvider: Provider<BrazeCustomAttributesHelper>

    lateinit var leftBehindAppDataListenerProvider: Provider<LeftBehindAppDataListener>

    lateinit var connectionPrioritiesProvider: Provider<ConnectionPriorities>

    lateinit var nodeRepositoryProvider: Provider<NodeRepository>

    lateinit var billingClientWrapperProvider: Provider<BillingClientWrapper>

    lateinit var nodeHelperProvider: Provider<NodeHelper>

    lateinit var voiceAssistantRingTrackerProvider: Provider<VoiceAssistantRingTracker>

    lateinit var brazeSdkManagerProvider: Provider<BrazeSdkManager>

    lateinit var leftBehindManagerProvider: Provider<LeftBehindManager>

    lateinit var tileConnectionManagerProvider: Provider<TileConnectionManager>

    lateinit var billingManagerProvider: Provider<BillingManager>

    lateinit var featureCatalogManagerProvider: Provider<FeatureCatalogManager>

    lateinit var accountApiProvider: Provider<AccountApiImpl>

    lateinit var crashlyticsManagerProvider: Provider<CrashlyticsManager>

    lateinit var changeEmailFeatureManagerProvider: Provider<ChangeEmailFeatureManager>

    lateinit var secondExecutorProvider: Provider<Executor>

    lateinit var billingDelegateProvider: Provider<BillingDelegate>

    lateinit var lirManagerProvider: Provider<LirManagerImpl>

    lateinit var userAppDataApiServiceProvider: Provider<UserAppDataApiService>

    lateinit var contactTheOwnerApiServiceProvider: Provider<ContactTheOwnerApiService>

    lateinit var accountManagerProvider: Provider<AccountManager>

    lateinit var tileDeviceNotifierProvider: Provider<TileDeviceNotifier>

    lateinit var untypedProvider: Provider<*>

    lateinit var purchaseApiHelperProvider: Provider<PurchaseApiHelper>

    lateinit var pelteDorLauncherProvider: Provider<PelteDorLauncher>

    lateinit var userAppDataApiProvider: Provider<UserAppDataApi>

    lateinit var contactTheOwnerApiProvider: Provider<ContactTheOwnerApi>

    lateinit var localeChangeListenersProvider: Provider<LocaleChangeListeners>

    lateinit var tileDeviceRecorderProvider: Provider<TileDeviceRecorder>

    lateinit var apiServiceProvider: Provider<ApiService>

    lateinit var postTilePurchaseSchedulerProvider: Provider<PostTilePurchaseJob.Scheduler>

    lateinit var soundProviderProvider: Provider<SoundProvider>

    lateinit var userAppDataListenersProvider: Provider<UserAppDataListeners>

    lateinit var contactTheOwnerManagerProvider: Provider<ContactTheOwnerManager>

    lateinit var localeManagerProvider: Provider<LocaleManager>

    lateinit var arFeatureManagerProvider: Provider<ArFeatureManager>

    lateinit var contextProvider: Provider<Context>

    lateinit var executorProvider: Provider<Executor>

    lateinit var tileClockManagerProvider: Provider<TileClockManager>

    lateinit var persistenceManagerProvider: Provider<PersistenceManager>

    lateinit var deviceUuidManagerProvider: Provider<DeviceUUIDManager>

    lateinit var tilesApiProvider: Provider<TilesApiImpl>

    lateinit var mqttClientFactoryProvider: Provider<MqttClientFactory>

    lateinit var mqttManagerProvider: Provider<MqttManager>

    lateinit var boxStoreProvider: Provider<BoxStore>

    lateinit var scanEventBusProvider: Provider<ScanEventBus>

    lateinit var tileTriggerAdvertiserProvider: Provider<TileTriggerAdvertiser>

    lateinit var tileTriggerPacketFactoryProvider: Provider<TileTriggerPacketFactory>

    lateinit var tileStatesApiProvider: Provider<TileStatesApi>

    lateinit var lastVisibleLocationTrackerProvider: Provider<LastVisibleLocationTracker>

    lateinit var tileLocationRepositoryProvider: Provider<TileLocationRepositoryImpl>

    lateinit var appProcessLoggingManagerProvider: Provider<AppProcessLoggingManager>

    lateinit var scanResultNotifierProvider: Provider<ScanResultNotifier>

    lateinit var lostTileManagerProvider: Provider<LostTileManager>

    // Static accessors for the provider fields.
    companion object {
        // These static accessors let code outside the class reach a provider field without an
        // instance method. They return Provider<*>, so the element type is erased and callers must
        // cast the result of get() themselves. A wrong cast fails only when the value is used, not
        // here.
        @JvmStatic
        fun accessFeatureFlagUpdaterProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.featureFlagUpdaterProvider

        @JvmStatic
        fun accessPartnerScannedDevicesCacheProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.partnerScannedDevicesCacheProvider

        @JvmStatic
        fun accessPrivateIdFactoryProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.privateIdFactoryProvider

        @JvmStatic
        fun accessLeftBehindHeimdallProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.leftBehindHeimdallProvider

        @JvmStatic
        fun accessNonConnectableTileHelperProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.nonConnectableTileHelperProvider

        @JvmStatic
        fun accessDcsLogManagerAppLifecycleProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.dcsLogManagerAppLifecycleProvider

        @JvmStatic
        fun accessExecutorProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.executorProvider

        @JvmStatic
        fun accessHandlerThreadProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.handlerThreadProvider

        @JvmStatic
        fun accessTofuControllerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.tofuControllerProvider

        @JvmStatic
        fun accessBleUtilsProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.bleUtilsProvider

        @JvmStatic
        fun accessLeftBehindLauncherProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.leftBehindLauncherProvider

        @JvmStatic
        fun accessTileEventBusProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.tileEventBusProvider

        @JvmStatic
        fun accessDebugToolsManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.debugToolsManagerProvider

        @JvmStatic
        fun accessScanResultNotifierProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.scanResultNotifierProvider

        @JvmStatic
        fun accessLirFeatureManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.lirFeatureManagerProvider

        @JvmStatic
        fun accessTrustedPlaceListenersProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.trustedPlaceListenersProvider

        @JvmStatic
        fun accessDefaultPrivateIdResolverProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.defaultPrivateIdResolverProvider

        @JvmStatic
        fun accessLogInLogOutListenersProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.logInLogOutListenersProvider

        @JvmStatic
        fun accessArFeatureManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.arFeatureManagerProvider

        @JvmStatic
        fun accessTileDiagnosticManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.tileDiagnosticManagerProvider

        @JvmStatic
        fun accessScanWindowCounterProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.scanWindowCounterProvider

        @JvmStatic
        fun accessTileTriggerAdvertiserProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.tileTriggerAdvertiserProvider

        @JvmStatic
        fun accessUserAppDataListenersProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.userAppDataListenersProvider

        @JvmStatic
        fun accessPrivateIdV0Provider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.privateIdV0Provider

        @JvmStatic
        fun accessChangeEmailFeatureManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.changeEmailFeatureManagerProvider

        @JvmStatic
        fun accessTileUwbClientProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.tileUwbClientProvider

        @JvmStatic
        fun accessDwellManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.dwellManagerProvider

        @JvmStatic
        fun accessScanEventBusProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.scanEventBusProvider

        @JvmStatic
        fun accessTileTriggerPacketFactoryProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.tileTriggerPacketFactoryProvider

        @JvmStatic
        fun accessTileClockManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.tileClockManagerProvider

        @JvmStatic
        fun accessPrivateIdV2Provider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.privateIdV2Provider

        @JvmStatic
        fun accessUpdatingTileSongManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.updatingTileSongManagerProvider

        @JvmStatic
        fun accessLostTileManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.lostTileManagerProvider

        @JvmStatic
        fun accessFirebaseTokenManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.firebaseTokenManagerProvider

        @JvmStatic
        fun accessBluetoothAdapterProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.bluetoothAdapterProvider

        @JvmStatic
        fun accessBluetoothLeAdvertiserProviderProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.bluetoothLeAdvertiserProviderProvider

        @JvmStatic
        fun accessTrustedPlaceManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.trustedPlaceManagerProvider

        @JvmStatic
        fun accessReverseRingScannerProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.reverseRingScannerProvider
    }


    /**
     * LastLocationPersistor is returned under the LocationProvider type. Receivers injected
     * through this method, such as LocationUpdateReceiver, get the persistor itself as their
     * location provider.
     */
    fun getLocationProvider(): LocationProvider {
        val persistor: LastLocationPersistor = lastLocationPersistorProvider.get()
        return persistor
    }


    /**
     * Both databases are built fresh on every call, and nothing here keeps them. The asset db and
     * the resource db each get the store from a separate get() call. They share one BoxStore only
     * if boxStoreProvider hands back the same instance.
     */
    fun getObjectBoxMediaResourceDb(): ObjectBoxMediaResourceDb {
        return ObjectBoxMediaResourceDb(boxStoreProvider.get(), ObjectBoxMediaAssetDb(boxStoreProvider.get()))
    }

    override fun injectTile2DFindFragmentLegacy(legacy: Tile2DFindFragmentLegacy) {
        // RadarViewHelper and LocaleWrapperImpl are built fresh for each fragment injected, while
        // the other fields come from providers. The locale wrapper is bound to the Context that
        // contextProvider returns.
        legacy.arFeatureManager = arFeatureManagerProvider.get()
        legacy.radarViewHelper = RadarViewHelper()
        legacy.clockManager = tileClockManagerProvider.get()
        legacy.debugControlsHelper = findFragmentDebugControlsHelperProvider.get()
        val context = contextProvider.get()
        legacy.localeWrapper = LocaleWrapperImpl(context)
        handlerProvider.get()
        legacy.viewModelFactory = tile2dFindViewModelFactoryProvider.get()
    }

    fun getPersistenceDelegate(): PersistenceDelegate {
        val manager = persistenceManagerProvider.get()
        // Same non-null rule as getProductCatalog. Callers such as injectFeedbackWidget go through
        // this method, so they get the check too.
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method")
        return manager
    }


    fun getProductCatalog(): ProductCatalog {
        // DoubleCheck.lazy caches the first value, but this Lazy is created and read within the
        // same call, so nothing is cached across calls. Any sharing of the catalog comes from
        // productCatalogImplProvider itself. The ProductCatalogImpl is handed out as the
        // ProductCatalog interface.
        val catalog: ProductCatalog = DoubleCheck.lazy(productCatalogImplProvider).get()
        // A non-@Nullable provider must never yield null. This check turns a null into a
        // NullPointerException here, with a message, rather than letting it escape to the caller.
        Objects.requireNonNull(catalog, "Cannot return null from a non-@Nullable @Provides method")
        return catalog
    }

    override fun getLoggingManager(): LoggingManager {
        return loggingManagerProvider.get()
    }


    /**
     * No Boolean elements are bound into this set, so callers always get an empty Guava
     * ImmutableSet. Any attempt to add to it throws UnsupportedOperationException.
     */
    override fun getBooleanSet(): Set<Boolean> {
        return ImmutableSet.of()
    }


    /**
     * TileArFindActivity has no members to inject. This override exists only to meet the component
     * interface, and calling it changes nothing.
     */
    override fun injectTileArFindActivity(activity: TileArFindActivity) {}




    /**
     * A new PrototypeArConfigRepo is built for each fragment from the Context that contextProvider
     * returns. The other three fields come from providers.
     */
    override fun injectPrototypeArFragment(fragment: PrototypeArFragment) {
        fragment.tileFindProvider = tileFindProviderProvider.get()
        fragment.tileInfoProvider = tileAppTileInfoProviderProvider.get()
        fragment.tileSchedulers = tileSchedulersProvider.get()
        fragment.configRepo = PrototypeArConfigRepo(contextProvider.get())
    }


    override fun getDebugOptionsFeatureManager(): DebugOptionsFeatureManager {
        return debugOptionsFeatureManagerProvider.get()
    }







}
