package com.garnoto.tile

import com.garnoto.tile.featureflags.BluetoothScanFeatureManager
import com.pelsaza.android.data.objectbox.DbBrowser
import android.os.HandlerThread
import android.content.SharedPreferences
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.AccountApiImpl_Factory
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.SocialLoginApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.garnoto.tile.appstate.AppStateLogger
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.BleThreadManager
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.ble.gatt.TileConnectionClient
import com.garnoto.tile.ble.gatt.TileGattManager
import com.garnoto.tile.connect.ActivateTileConnectionManager
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.connect.FocusEventBus
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApi
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApiService
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.di.modules.ApiModule_ProvideContactTheOwnerApiServiceFactory
import com.garnoto.tile.di.modules.ApiModule_ProvideTrustedPlaceServiceFactory
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.disassociation.api.TileDisassociationApi
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.GattRefreshFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.featureflags.PismoVolumeFeatureManager
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.homescreen.BetaFeatureManager
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.notification.BluetoothNotificationJob_Scheduler_Factory
import com.garnoto.tile.notification.BluetoothNotificationManager_Factory
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.partnerdevicesble.bose.BosePartnerDevice
import com.garnoto.tile.pushnotification.BrazeCustomAttributesHelper
import com.garnoto.tile.pushnotification.BrazeFeatureManager
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.garnoto.tile.pushnotification.PushNotificationModule_ProvideBrazeSharedPrefsFactory
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.replacements.net.SeamlessLoginApi
import com.garnoto.tile.restartblestack.RestartBleManager_Factory
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager
import com.garnoto.tile.restartblestack.RestartProcessingQueue_Factory
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.toa.TofuFileManager
import com.garnoto.tile.trackers.FindTileRingTrackerImpl
import com.garnoto.tile.trackers.TileBluetoothStateTracker
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.userappdata.UserAppDataListeners
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.api.UserAppDataApiService
import com.garnoto.tile.userappdata.api.UserAppDataApi_Factory
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.garnoto.tile.utils.DataSaverUtils
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTrustedPlaceDb
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.network.NetworkErrorHandler
import com.pelsaza.android.network.NetworkListeners
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.Retrofit2Module
import com.pelsaza.android.network.Retrofit2Module_ProvideAsyncRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideLocationRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideS3LogRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideS3OkHttp3ClientFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideShortTimeoutOkHttp3ClientFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideShortTimeoutRetrofitFactory
import com.pelsaza.android.network.TileRequestInterceptor
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.auth.TileAuthClientImpl
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.RegisterClientApi
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import com.pelsaza.core.thread.TileThreadFactory
import com.pelsaza.toa.processor.TileCryptoManager
import com.pelsaza.utils.common.TileHandler
import com.pelsaza.utils.common.TileHandlerImpl
import com.pelsaza.utils.common.UuidFactoryImpl

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck

import java.util.LinkedList
import java.util.Objects

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

// Dagger component for the application singleton scope: the singleton provider fields and the
// switching provider that builds singleton bindings by id.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

    lateinit var apiHelper: Provider<ApiHelper>


    lateinit var userAppDataManager: Provider<UserAppDataManager>

    lateinit var tileAccountManager: Provider<TileAccountManager>


    /**
     * Built in 239 from userAppDataManager and authenticationManager and read by
     * LeftBehindRepository (238).
     */
    lateinit var leftYWithoutXAppData: Provider<LeftYWithoutXAppData>


    lateinit var promoCardApi: Provider<PromoCardApi>

    lateinit var authenticationManager: Provider<AuthenticationManager>

    lateinit var tileBleClient: Provider<TileBleClientImpl>

    lateinit var leftBehindRepository: Provider<LeftBehindRepository>

    lateinit var promoViewPresenter: Provider<PromoViewPresenter>

    lateinit var subscriptionDelegate: Provider<SubscriptionDelegate>

    lateinit var trustedPlaceApiService: Provider<TrustedPlaceApiService>



    lateinit var trustedPlaceApi: Provider<TrustedPlaceApi>

    lateinit var locationUpdateLogger: Provider<LocationUpdateLoggerImpl>

    lateinit var geocoderManager: Provider<GeocoderManager>

    lateinit var trustedPlaceRepository: Provider<TrustedPlaceRepository>

    lateinit var tileDiagnosticJobScheduler: Provider<TileDiagnosticJob.Scheduler>

    lateinit var tilesManager: Provider<TilesManager>

    lateinit var trustedPlaceManager: Provider<TrustedPlaceManager>

    lateinit var locationListeners: Provider<LocationListeners>

    lateinit var bleThreadManager: Provider<BleThreadManager>

    lateinit var smartAlertRepository: Provider<SmartAlertRepositoryImpl>

    lateinit var dwellLogger: Provider<DwellLogger>


    lateinit var debugOptionsFeatureManager: Provider<DebugOptionsFeatureManager>


    lateinit var bleControlStatusManager: Provider<BleControlStatusManager>

    lateinit var tileDisassociationApi: Provider<TileDisassociationApi>

    lateinit var registerClientApi: Provider<RegisterClientApi>

    lateinit var leftBehindLogger: Provider<LeftBehindLogger>

    lateinit var tileEventBus: Provider<TileEventBus>

    lateinit var signUpApi: Provider<SignUpApi>

    lateinit var smartAlertTileProvider: Provider<SmartAlertTileProvider>

    lateinit var logInApi: Provider<LogInApi>

    lateinit var smartAlertSessionFactory: Provider<SmartAlertSessionFactory>

    lateinit var connectionLogicFeatureManager: Provider<ConnectionLogicFeatureManager>

    lateinit var separationAlertNotifier: Provider<SeparationAlertNotifier>

    lateinit var bleControlManager: Provider<BleControlManager>


    lateinit var tileSeenListeners: Provider<TileSeenListeners>

    lateinit var tileGeofenceClient: Provider<TileGeofenceClientImpl>

    lateinit var socialLoginApiImpl: Provider<SocialLoginApiImpl>




    lateinit var appStateTrackerDelegate: Provider<AppStateTrackerDelegate>

    lateinit var replacementsFeatureManager: Provider<ReplacementsFeatureManager>

    lateinit var batteryShipmentApi: Provider<BatteryShipmentApi>

    lateinit var replacementsManager: Provider<ReplacementsManagerImpl>

    lateinit var tileRequestInterceptor: Provider<TileRequestInterceptor>

    lateinit var userTileHelper: Provider<UserTileHelper>

    lateinit var logoutTracker: Provider<LogoutTrackerImpl>

    lateinit var tofuFileManager: Provider<TofuFileManager>

    lateinit var networkErrorHandler: Provider<NetworkErrorHandler>

    lateinit var tofuController: Provider<TofuController>

    /**
     * The three OkHttpClient providers differ only by field. asyncOkHttpClient feeds 264, 269 and
     * 270.
     */
    lateinit var asyncOkHttpClient: Provider<OkHttpClient>

    lateinit var seamlessLoginApi: Provider<SeamlessLoginApi>

    lateinit var tileGattManager: Provider<TileGattManager>

    /**
     * okHttpClient2 feeds the short-timeout Retrofit built in 265.
     */
    lateinit var okHttpClient2: Provider<OkHttpClient>

    lateinit var timeToConnectToUserTileTracker: Provider<TimeToConnectToUserTileTracker>

    /**
     * okHttpClientTertiary feeds the S3 log Retrofit built in 267.
     */
    lateinit var okHttpClientTertiary: Provider<OkHttpClient>

    lateinit var tileConnectionClient: Provider<TileConnectionClient>

    lateinit var notificationsManager: Provider<NotificationsManager>

    lateinit var tileBluetoothStateTracker: Provider<TileBluetoothStateTracker>



    lateinit var bleConnectionChangedManager: Provider<BleConnectionChangedManager>


    /**
     * Its value type is not checked at compile time. The value is passed to the
     * BluetoothNotificationManager factory in 274.
     */
    lateinit var bluetoothNotificationSupport: Provider<*>

    lateinit var bleAccessHelper: Provider<BleAccessHelper>



    lateinit var tileConnectionChangedListeners: Provider<TileConnectionChangedListeners>

    lateinit var brazeFeatureManager: Provider<BrazeFeatureManager>


    lateinit var remoteLogging: Provider<RemoteLogging>

    lateinit var leftBehindSetupNotifier: Provider<LeftBehindSetupNotifier>

    lateinit var findTileRingTracker: Provider<FindTileRingTrackerImpl>


    lateinit var brazeCustomAttributesHelper: Provider<BrazeCustomAttributesHelper>

    lateinit var nodeRepository: Provider<NodeRepository>

    lateinit var networkManager: Provider<NetworkManager>

    lateinit var userAppDataApiService: Provider<UserAppDataApiService>

    lateinit var contactTheOwnerApiService: Provider<ContactTheOwnerApiService>

    lateinit var rawBindingProvider: Provider<*>

    /**
     * One provider class serves many bindings, and the id picks which branch runs. Nothing in this
     * method caches: each call runs the branch again, so any sharing of instances depends on how
     * the provider is wrapped where it is stored.
     */
    class SwitchingProvider<T> : Provider<T> {
        // Builds the binding for provider ids 200 through 299.
        fun provide200To299(): T {
            // The cast to T is unchecked because of type erasure, so a provider whose id does not
            // match its declared T is not caught here; the mismatch surfaces later as a
            // ClassCastException where the caller uses the value. Any id outside 200 to 299 falls
            // to the else branch and throws AssertionError carrying that id.
            @Suppress("UNCHECKED_CAST")
            return when (id) {
            200 -> TileThreadFactory.create("tile-ble") as T
            201 -> BleControlStatusManager() as T
            202 -> DisassociationManager(
            singletonComponent.tileBleClient.get(),
            singletonComponent.tilesManager.get(),
            singletonComponent.nodeCache.get(),
            singletonComponent.tileDeviceCache.get(),
            singletonComponent.tileLocationRepository.get(),
            singletonComponent.tileDisassociationApi.get(),
            singletonComponent.tileEventBus.get()
            ) as T
            203 -> TileDisassociationApi(
            singletonComponent.authenticationManager.get(),
            singletonComponent.networkManager.get(),
            singletonComponent.tileClockManager.get()
            ) as T
            204 -> TileEventBus(
            singletonComponent.executor2.get()
            ) as T
            205 -> ActivateTileConnectionManager(
            singletonComponent.connectionLogicFeatureManager.get(),
            singletonComponent.tileConnectionClient.get(),
            singletonComponent.bluetoothAdapter.get(),
            singletonComponent.scanEventBus.get(),
            singletonComponent.bleControlStatusManager.get(),
            singletonComponent.handler.get(),
            singletonComponent.remoteLogging.get(),
            singletonComponent.tileSchedulers.get()
            ) as T
            206 -> ConnectionLogicFeatureManager(
            singletonComponent.featureFlagManager.get(),
            singletonComponent.defaultFeatureFlagDataStore.get()
            ) as T
            // bleControlManager is the only argument not fetched with get(); it is passed wrapped
            // by DoubleCheck.a. The same holds in 208 and 220, which this constructor reaches
            // through tileGattManager.get() and, from there, tofuController.get().
            207 -> TileConnectionClient(
            singletonComponent.context.get(),
            singletonComponent.tileClockManager.get(),
            singletonComponent.bleAccessHelper.get(),
            singletonComponent.tileGattManager.get(),
            singletonComponent.tileEventBus.get(),
            singletonComponent.tileSeenListeners.get(),
            singletonComponent.bleControlStatusManager.get(),
            singletonComponent.timeToConnectToUserTileTracker.get(),
            singletonComponent.handler.get(),
            singletonComponent.debugOptionsFeatureManager.get(),
            DoubleCheck.lazy(singletonComponent.bleControlManager)
            ) as T
            // tilesManager and bleControlManager are handed over wrapped by DoubleCheck.a, so
            // neither is fetched while this is built. Every other argument, including
            // tofuController (220), is fetched with get() right away.
            208 -> TileGattManager(
            singletonComponent.tileSongFileManager.get(),
            singletonComponent.tileClockManager.get(),
            DoubleCheck.lazy(singletonComponent.tilesManager),
            singletonComponent.tileEventAnalyticsManager.get(),
            singletonComponent.tileCryptoManager.get(),
            singletonComponent.bleThreadManager.get(),
            DoubleCheck.lazy(singletonComponent.bleControlManager),
            singletonComponent.partnerScannedDevicesCache.get(),
            singletonComponent.tileSeenListeners.get(),
            singletonComponent.reverseRingListeners.get(),
            singletonComponent.userTileHelper.get(),
            singletonComponent.executor2.get(),
            singletonComponent.tileEventBus.get(),
            singletonComponent.tofuController.get(),
            singletonComponent.gattRefreshFeatureManager.get(),
            singletonComponent.proximityMeterFeatureManager.get()
            ) as T
            211 -> PartnerScannedDevicesCache(
            singletonComponent.partnerDevices.get()
            ) as T
            // PartnerScannedDevicesCache (211) receives a List<PartnerDevice> through
            // partnerDevices. This branch builds such a list with exactly one entry, a
            // BosePartnerDevice over objectBoxTileDeviceDb, so any further partner type has to be
            // added to this list.
            212 -> {
                val device = BosePartnerDevice(
                singletonComponent.objectBoxTileDeviceDb.get()
                )
                val list = LinkedList<PartnerDevice>()
                list.add(device)
                list as T
            }
            213 -> TileSeenListeners(
            singletonComponent.executor2.get()
            ) as T
            215 -> UserTileHelper(
            singletonComponent.tileClockManager.get(),
            singletonComponent.replacementsFeatureManager.get(),
            singletonComponent.subscriptionDelegate.get()
            ) as T
            // ReplacementsManagerImpl (217) calls replacementsFeatureManager.get() while it is
            // being built, so replacementsManager goes in here wrapped by DoubleCheck.a with no
            // get(). Fetching it directly would make building either binding require the other one
            // first.
            216 -> ReplacementsFeatureManager(
            singletonComponent.featureFlagManager.get(),
            singletonComponent.defaultFeatureFlagDataStore.get(),
            singletonComponent.featureFlagUpdater.get(),
            DoubleCheck.lazy(singletonComponent.replacementsManager)
            ) as T
            // The node share helper, the replacements shared preferences and the API endpoints
            // come from static helpers on the component, not from provider fields. They are
            // requested again each time this id is built.
            217 -> ReplacementsManagerImpl(
            singletonComponent.nodeCache.get(),
            DaggerTileApplication_HiltComponents_SingletonC.createNodeShareHelper(singletonComponent),
            singletonComponent.seamlessLoginApi.get(),
            singletonComponent.batteryShipmentApi.get(),
            singletonComponent.tileSchedulers.get(),
            singletonComponent.tileClockManager.get(),
            DaggerTileApplication_HiltComponents_SingletonC.provideReplacementsSharedPrefs2(singletonComponent),
            singletonComponent.subscriptionDelegate.get(),
            DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonComponent),
            singletonComponent.subscriptionFeatureManager.get(),
            singletonComponent.replacementsFeatureManager.get()
            ) as T
            218 -> NodeShareHelperImpl(
            DoubleCheck.lazy(singletonComponent.nodeCache)
            ) as T
            219 -> BatteryShipmentApi(
            singletonComponent.authenticationManager.get(),
            singletonComponent.networkManager.get(),
            singletonComponent.tileClockManager.get(),
            singletonComponent.tileSchedulers.get(),
            singletonComponent.replacementsFeatureManager.get()
            ) as T
            // bleControlManager is passed wrapped by DoubleCheck.a, matching 207 and 208; the
            // other seven arguments are fetched with get() now.
            220 -> TofuController(
            singletonComponent.tileClockManager.get(),
            singletonComponent.nodeCache.get(),
            singletonComponent.userTileHelper.get(),
            singletonComponent.killSwitchFeatureManager.get(),
            singletonComponent.tofuFileManager.get(),
            singletonComponent.sharedPreferences2.get(),
            DoubleCheck.lazy(singletonComponent.bleControlManager),
            singletonComponent.debugOptionsFeatureManager.get()
            ) as T
            // tilesManager is wrapped as in 208. TileConnectionClient (207) pulls this binding in
            // through timeToConnectToUserTileTracker.get().
            223 -> TimeToConnectToUserTileTracker(
            singletonComponent.tileClockManager.get(),
            DoubleCheck.lazy(singletonComponent.tilesManager),
            singletonComponent.tileHandler.get(),
            singletonComponent.executor2.get(),
            singletonComponent.tileSeenListeners.get(),
            singletonComponent.appStateTrackerDelegate.get(),
            singletonComponent.scanResultNotifierProvider.get(),
            singletonComponent.objectBoxTileDeviceDb.get()
            ) as T
            // The RestartProcessingQueue is built inline from its factory rather than taken from a
            // provider field. Every build of id 225 therefore makes a queue for the one manager it
            // returns. Its twelve arguments are fetched before the manager's own two.
            225 -> RestartBleManager_Factory.newInstance(
            RestartProcessingQueue_Factory.newInstance(singletonComponent.autoFixRestartFeatureManager.get(),
            singletonComponent.tileEventAnalyticsManager.get(), singletonComponent.getPersistenceDelegate(),
            singletonComponent.tileBleClient.get(), singletonComponent.tileClockManager.get(),
            singletonComponent.tileBluetoothStateTracker.get(),
            singletonComponent.notificationsManager.get(), singletonComponent.bluetoothAdapter.get(),
            singletonComponent.handlerThread2.get(), singletonComponent.restartProcessingQueueFeatureManager.get(),
            singletonComponent.bleAccessHelper.get(), singletonComponent.bleControlStatusManager.get()),
            singletonComponent.scanResultNotifierProvider.get(),
            singletonComponent.bleConnectionChangedManager.get()
            ) as T
            229 -> BleConnectionChangedManager(
            singletonComponent.bleAccessHelper.get()
            ) as T
            230 -> FocusEventBus(
            singletonComponent.tileSchedulers.get(),
            singletonComponent.focusEventHandler.get()
            ) as T
            // tileClockManager is fetched with get() nearly everywhere else in this method, but
            // here it is passed wrapped by DoubleCheck.a instead.
            231 -> PismoVolumeFeatureManager(
            singletonComponent.featureFlagManager.get(),
            singletonComponent.defaultFeatureFlagDataStore.get(),
            DoubleCheck.lazy(singletonComponent.tileClockManager as Provider<TileClock>)
            ) as T
            232 -> VoiceAssistantRingTracker(
            singletonComponent.tileClockManager.get(),
            singletonComponent.tileHandler.get(),
            singletonComponent.executor2.get(),
            singletonComponent.tilesListeners.get(),
            singletonComponent.tileConnectionChangedListeners.get(),
            singletonComponent.tileSeenListeners.get(),
            singletonComponent.objectBoxTileDeviceDb.get(),
            singletonComponent.findTileRingTracker.get()
            ) as T
            234 -> FindTileRingTrackerImpl(
            singletonComponent.tileHandler.get(),
            singletonComponent.tileClockManager.get(),
            singletonComponent.nodeCache.get(),
            singletonComponent.uuidFactory.get(),
            singletonComponent.tileDeviceCache.get(),
            singletonComponent.tilesListeners.get()
            ) as T
            236 -> AccountApiImpl_Factory.newInstance(
            singletonComponent.networkManager.get(),
            singletonComponent.authenticationManager.get(),
            singletonComponent.tileClockManager.get()
            ) as T
            // Through leftBehindRepository.get() this pulls in 238, which fetches
            // leftYWithoutXAppData (239), which fetches userAppDataManager (240). Building this
            // repository therefore reaches the user app data chain.
            237 -> SmartAlertRepositoryImpl(
            singletonComponent.gson.get(),
            singletonComponent.sharedPreferences2.get(),
            singletonComponent.leftBehindRepository.get(),
            singletonComponent.trustedPlaceManager.get(),
            singletonComponent.trustedPlaceListeners.get()
            ) as T
            238 -> LeftBehindRepository(
            singletonComponent.gson.get(),
            singletonComponent.sharedPreferences2.get(),
            singletonComponent.leftYWithoutXAppData.get()
            ) as T
            239 -> LeftYWithoutXAppData(
            singletonComponent.userAppDataManager.get(),
            singletonComponent.authenticationManager.get()
            ) as T
            240 -> UserAppDataManager(
            singletonComponent.context.get(),
            singletonComponent.userAppDataApiProvider.get(),
            DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonComponent),
            singletonComponent.userAppDataListenersProvider.get(),
            singletonComponent.userAppDataFactory.get(),
            singletonComponent.logInLogOutListeners.get(),
            singletonComponent.authenticationManager.get()
            ) as T
            241 -> UserAppDataApi_Factory.newInstance(
            singletonComponent.userAppDataApiService.get(),
            singletonComponent.authenticationManager.get(),
            singletonComponent.networkManager.get(),
            singletonComponent.tileClockManager.get()
            ) as T
            // A null from Retrofit's create is turned into a NullPointerException with the message
            // below, so null is never handed on as the service.
            242 -> Objects.requireNonNull(
            singletonComponent.retrofit.get().create(UserAppDataApiService::class.java),
            "Cannot return null from a non-@Nullable @Provides method"
            ) as T
            // UserAppDataManager (240) fetches both userAppDataFactory.get() and
            // authenticationManager.get(). Here authenticationManager is only passed wrapped by
            // DoubleCheck.a and is not fetched.
            244 -> UserAppDataFactory(
            DoubleCheck.lazy(singletonComponent.authenticationManager as Provider<AuthenticationDelegate>)
            ) as T
            245 -> TrustedPlaceManager(
            singletonComponent.trustedPlaceRepository.get(),
            singletonComponent.tileSchedulers.get()
            ) as T
            // A new ObjectBoxTrustedPlaceDb over the shared boxStore is constructed on each build
            // of this id rather than taken from a provider field.
            246 -> TrustedPlaceRepository(
            ObjectBoxTrustedPlaceDb(DoubleCheck.lazy(singletonComponent.boxStore)),
            singletonComponent.trustedPlaceApi.get(),
            singletonComponent.tileSchedulers.get(),
            singletonComponent.trustedPlaceListeners.get()
            ) as T
            247 -> TrustedPlaceApi(
            singletonComponent.trustedPlaceApiService.get(),
            singletonComponent.authenticationManager.get(),
            singletonComponent.networkManager.get(),
            singletonComponent.tileClockManager.get()
            ) as T
            248 -> ApiModule_ProvideTrustedPlaceServiceFactory.provideTrustedPlaceService(
            singletonComponent.retrofit.get()
            ) as T
            // Job schedulers in this method (250, 271, 275, 293) each take the job manager from
            // the static getJobManager helper, not from a provider field.
            250 -> TileSyncJob.Scheduler(
            DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonComponent)
            ) as T
            251 -> TileAuthClientImpl(
            singletonComponent.getPersistenceDelegate(),
            singletonComponent.tileAccountManager.get(),
            singletonComponent.logInLogOutListeners.get(),
            singletonComponent.registerClientApi.get(),
            singletonComponent.signUpApi.get(),
            singletonComponent.logInApi.get(),
            singletonComponent.tileClockManager.get()
            ) as T
            252 -> RegisterClientApi(
            singletonComponent.networkManager.get(),
            singletonComponent.tileClockManager.get()
            ) as T
            253 -> SignUpApi(
            singletonComponent.networkManager.get(),
            singletonComponent.tileClockManager.get()
            ) as T
            254 -> LogInApi(
            singletonComponent.networkManager.get(),
            singletonComponent.tileClockManager.get()
            ) as T
            255 -> ScreenshotManager(
            singletonComponent.context.get(),
            singletonComponent.tileToastManager.get(),
            singletonComponent.fileObserverFactory.get()
            ) as T
            257 -> ScanWindowCounter(
            singletonComponent.tileClockManager.get(),
            singletonComponent.sharedPreferences2.get(),
            singletonComponent.scanLogger.get()
            ) as T
            259 -> FacebookManager(
            singletonComponent.context.get(),
            singletonComponent.socialLoginApiImpl.get(),
            singletonComponent.authenticationManager.get(),
            singletonComponent.getPersistenceDelegate(),
            singletonComponent.tileEventAnalyticsManager.get(),
            singletonComponent.logInLogOutListeners.get()
            ) as T
            260 -> SocialLoginApiImpl(
            singletonComponent.networkManager.get(),
            singletonComponent.authenticationManager.get(),
            singletonComponent.tileClockManager.get()
            ) as T
            261 -> NetworkErrorHandler(
            singletonComponent.networkListeners.get(),
            singletonComponent.logoutTracker.get(),
            singletonComponent.authenticationManager.get()
            ) as T
            // tileAppDelegate is passed wrapped by DoubleCheck.a, while context,
            // authenticationManager and appStateTrackerDelegate are fetched now.
            263 -> LogoutTrackerImpl(
            singletonComponent.context.get(),
            singletonComponent.authenticationManager.get(),
            singletonComponent.appStateTrackerDelegate.get(),
            DoubleCheck.lazy(singletonComponent.tileAppDelegate)
            ) as T
            // asyncOkHttpClient backs 264, 269 and 270 and is always passed wrapped by
            // DoubleCheck.a, so building these Retrofit instances does not call get() on the
            // client. okHttpClient2 goes to 265, and okHttpClientTertiary goes to 267, in the same
            // way.
            264 -> Retrofit2Module_ProvideAsyncRetrofitFactory.provideAsyncRetrofit(
            DoubleCheck.lazy(singletonComponent.asyncOkHttpClient),
            DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonComponent)
            ) as T
            265 -> Retrofit2Module_ProvideShortTimeoutRetrofitFactory.provideShortTimeoutRetrofit(
            DoubleCheck.lazy(singletonComponent.okHttpClient2),
            DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonComponent)
            ) as T
            // Both the interceptor and the error handler are fetched at once. NetworkErrorHandler
            // (261) in turn fetches networkListeners, logoutTracker and authenticationManager, so
            // all of these exist before this client does.
            266 -> Retrofit2Module_ProvideShortTimeoutOkHttp3ClientFactory.provideShortTimeoutOkHttp3Client(
            singletonComponent.tileRequestInterceptor.get(), singletonComponent.networkErrorHandler.get()
            ) as T
            267 -> Retrofit2Module_ProvideS3LogRetrofitFactory.provideS3LogRetrofit(
            DoubleCheck.lazy(singletonComponent.okHttpClientTertiary)
            ) as T
            // This client is built with no arguments, so it receives neither
            // tileRequestInterceptor nor networkErrorHandler from the component, unlike 266.
            268 -> Retrofit2Module_ProvideS3OkHttp3ClientFactory.provideS3OkHttp3Client() as T
            269 -> Retrofit2Module_ProvideLocationRetrofitFactory.provideLocationRetrofit(
            DoubleCheck.lazy(singletonComponent.asyncOkHttpClient),
            DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonComponent)
            ) as T
            270 -> {
                val lazy = DoubleCheck.lazy(singletonComponent.asyncOkHttpClient)
                // The base URL is read from the endpoints object when this binding is built and is
                // passed as a plain value. The client is passed wrapped, so asyncOkHttpClient is
                // not fetched here.
                Retrofit2Module.createRetrofit(
                DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonComponent).getBaseUrl(),
                lazy
                ) as T
            }
            271 -> AppPoliciesJob.Scheduler(
            DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonComponent)
            ) as T
            273 -> AppStateLogger(
            singletonComponent.appStateTrackerDelegate.get(),
            singletonComponent.remoteLogging.get(),
            singletonComponent.remoteLoggingFeatureManagerProvider.get()
            ) as T
            274 -> BluetoothNotificationManager_Factory.newInstance(
            singletonComponent.notificationsManager.get(),
            singletonComponent.bluetoothAdapter.get(),
            singletonComponent.bleConnectionChangedManager.get(),
            singletonComponent.bluetoothNotificationSupport.get(),
            singletonComponent.getPersistenceDelegate()
            ) as T
            275 -> BluetoothNotificationJob_Scheduler_Factory.newInstance(
            DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonComponent)
            ) as T
            // The receiver is made with its no-argument constructor and then member-injected
            // through injectBluetoothStateReceiver2. Its fields are set before any caller receives
            // it.
            276 -> {
                val receiver = BluetoothStateReceiver()
                singletonComponent.injectBluetoothStateReceiver2(receiver)
                receiver as T
            }
            277 -> BrazeSdkManager(
            ApplicationContextModule_ProvideApplicationFactory.a(singletonComponent.applicationContextModule),
            singletonComponent.brazeFeatureManager.get(),
            singletonComponent.authenticationManager.get(),
            singletonComponent.apiEndpointRepository.get(),
            singletonComponent.brazeCustomAttributesHelper.get()
            ) as T
            278 -> BrazeFeatureManager(
            singletonComponent.featureFlagManager.get(),
            singletonComponent.defaultFeatureFlagDataStore.get()
            ) as T
            279 -> BrazeCustomAttributesHelper(
            ApplicationContextModule_ProvideApplicationFactory.a(singletonComponent.applicationContextModule),
            singletonComponent.sharedPreferences3.get(),
            singletonComponent.nodeRepository.get(),
            DaggerTileApplication_HiltComponents_SingletonC.getSmartAlertRepository(singletonComponent),
            singletonComponent.subscriptionListeners.get(),
            singletonComponent.subscriptionDelegate.get()
            ) as T
            281 -> CrashlyticsManager(
            DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonComponent),
            singletonComponent.tileAppInfo.get()
            ) as T
            282 -> ContactTheOwnerManager(
            singletonComponent.contactTheOwnerApiProvider.get(),
            singletonComponent.objectBoxTileDb.get(),
            singletonComponent.nodeCache.get(),
            singletonComponent.getProductCatalog(),
            singletonComponent.lostTileManagerProvider.get(),
            singletonComponent.tileSchedulers.get(),
            singletonComponent.tilesListeners.get()
            ) as T
            283 -> ContactTheOwnerApi(
            singletonComponent.authenticationManager.get(),
            singletonComponent.networkManager.get(),
            singletonComponent.tileClockManager.get(),
            singletonComponent.contactTheOwnerApiService.get()
            ) as T
            284 -> ApiModule_ProvideContactTheOwnerApiServiceFactory.provideContactTheOwnerApiService(
            singletonComponent.retrofit.get()
            ) as T
            // This uses the same order as 276: construct, inject through
            // injectDataSaverStateReceiver2, then return.
            285 -> {
                val receiver = DataSaverStateReceiver()
                singletonComponent.injectDataSaverStateReceiver2(receiver)
                receiver as T
            }
            // DataSaverUtils is constructed here on each build and is not shared through a field.
            286 -> DataSaverStatusChangedManager(
            singletonComponent.context.get(),
            DataSaverUtils()
            ) as T
            288 -> DcsLogManagerAppLifecycle(
            singletonComponent.dcsFeatureManager.get(),
            singletonComponent.dcsLogManagerProvider.get()
            ) as T
            // objectBoxBrowser is passed wrapped by DoubleCheck.a, so building DebugToolsManager
            // does not call get() on the ObjectBoxBrowser binding (290).
            289 -> DebugToolsManager(
            singletonComponent.debugOptionsFeatureManager.get(),
            DoubleCheck.lazy(singletonComponent.objectBoxBrowser as Provider<DbBrowser>)
            ) as T
            291 -> TileDiagnosticManager(
            singletonComponent.objectBoxDiagnosticDb.get(),
            singletonComponent.tileDiagnosticJobScheduler.get(),
            singletonComponent.tileEventBus.get(),
            singletonComponent.tileClockManager.get(),
            singletonComponent.authenticationManager.get()
            ) as T
            293 -> TileDiagnosticJob.Scheduler(
            DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonComponent)
            ) as T
            294 -> DwellManager(
            singletonComponent.dwellLogger.get(),
            singletonComponent.separationAlertNotifier.get(),
            singletonComponent.dwellRepository.get(),
            singletonComponent.tileClockManager.get(),
            singletonComponent.tileGeofenceClient.get(),
            singletonComponent.getLocationProvider(),
            singletonComponent.executor2.get(),
            singletonComponent.locationListeners.get(),
            singletonComponent.geofenceNotifier.get()
            ) as T
            295 -> DwellLogger(
            singletonComponent.remoteLogging.get(),
            singletonComponent.tileEventAnalyticsManager.get(),
            singletonComponent.remoteLoggingFeatureManagerProvider.get()
            ) as T
            // The debug notifier comes from the static createSmartAlertDebugNotifier helper and is
            // requested on each build. Every other argument is fetched with get().
            296 -> SeparationAlertNotifier(
            singletonComponent.context.get(),
            DaggerTileApplication_HiltComponents_SingletonC.createSmartAlertDebugNotifier(singletonComponent),
            singletonComponent.geocoderManager.get(),
            singletonComponent.geoUtils.get(),
            singletonComponent.smartAlertListeners.get(),
            singletonComponent.smartAlertSessionFactory.get(),
            singletonComponent.sessionRepository.get(),
            singletonComponent.dwellRepository.get()
            ) as T
            298 -> SmartAlertSessionFactory(
            singletonComponent.context.get(),
            singletonComponent.authenticationManager.get(),
            singletonComponent.tileClockManager.get(),
            singletonComponent.leftBehindLogger.get(),
            singletonComponent.smartAlertTileProvider.get(),
            singletonComponent.trustedPlaceManager.get()
            ) as T
            299 -> {
                val logging = singletonComponent.remoteLogging.get()
                val delegate = singletonComponent.tileEventAnalyticsManager.get()
                val clock = singletonComponent.tileClockManager.get()
                singletonComponent.remoteLoggingFeatureManagerProvider.get()
                LeftBehindLogger(logging, delegate, clock) as T
            }
            else -> throw AssertionError(id)
            }
        }
    }
}
