package com.garnoto.tile

import android.content.SharedPreferences
import android.location.LocationManager
import android.os.HandlerThread
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.AccountApiImpl
import com.garnoto.tile.api.SocialLoginApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.apppolicies.api.AppPoliciesApiImpl
import com.garnoto.tile.appstate.AppStateLogger
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.gatt.TileConnectionClient
import com.garnoto.tile.connect.ActivateTileConnectionManager
import com.garnoto.tile.connect.FocusEventBus
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApiService
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.featureflags.PismoVolumeFeatureManager
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.notification.BluetoothNotificationManager
import com.garnoto.tile.pushnotification.BrazeCustomAttributesHelper
import com.garnoto.tile.pushnotification.BrazeFeatureManager
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.restartblestack.RestartBleManager
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeCacheImpl
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.toa.TofuFileManager
import com.garnoto.tile.trackers.FindTileRingTrackerImpl
import com.garnoto.tile.trackers.TileBluetoothStateTracker
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.userappdata.UserAppDataListeners
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.api.UserAppDataApi
import com.garnoto.tile.userappdata.api.UserAppDataApiService
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.client.ScanClientImpl
import com.pelsaza.android.ble.scan.scanner.BluetoothScannerImpl
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.network.NetworkErrorHandler
import com.pelsaza.android.network.NetworkListeners
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.TileRequestInterceptor
import com.pelsaza.auth.TileAuthClientImpl
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.RegisterClientApi
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.utils.common.UuidFactoryImpl
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Holds one Provider field per binding. Every field is lateinit and is set only in
 * initializeSingletonProviders. Reading any of them before that call throws
 * UninitializedPropertyAccessException.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

    lateinit var tileConnectionClient: Provider<TileConnectionClient>

    lateinit var activateTileConnectionManager: Provider<ActivateTileConnectionManager>

    lateinit var tileBluetoothStateTracker: Provider<TileBluetoothStateTracker>



    lateinit var bleConnectionChangedManager: Provider<BleConnectionChangedManager>

    lateinit var restartBleManager: Provider<RestartBleManager>

    lateinit var focusEventBus: Provider<FocusEventBus>

    lateinit var bleControlManager: Provider<BleControlManager>

    lateinit var pismoVolumeFeatureManager: Provider<PismoVolumeFeatureManager>

    lateinit var tileBleClient: Provider<TileBleClientImpl>

    lateinit var tofuFileManager: Provider<TofuFileManager>

    lateinit var nodeRepository: Provider<NodeRepository>

    lateinit var nodeCache2: Provider<NodeCacheImpl>

    lateinit var tileConnectionChangedListeners:
        Provider<TileConnectionChangedListeners>


    lateinit var findTileRingTracker: Provider<FindTileRingTrackerImpl>

    lateinit var voiceAssistantRingTracker: Provider<VoiceAssistantRingTracker>

    lateinit var remoteRingSubscriptionManager:
        Provider<RemoteRingSubscriptionManager>

    lateinit var accountApi: Provider<AccountApiImpl>

    lateinit var userAppDataApiService: Provider<UserAppDataApiService>

    lateinit var userAppDataApiProvider: Provider<UserAppDataApi>

    lateinit var userAppDataManager: Provider<UserAppDataManager>

    lateinit var leftYWithoutXAppData: Provider<LeftYWithoutXAppData>

    lateinit var leftBehindRepository: Provider<LeftBehindRepository>

    lateinit var trustedPlaceApiServiceProvider: Provider<TrustedPlaceApiService>

    lateinit var trustedPlaceApiProvider: Provider<TrustedPlaceApi>

    lateinit var trustedPlaceRepository: Provider<TrustedPlaceRepository>

    lateinit var trustedPlaceManager: Provider<TrustedPlaceManager>

    lateinit var smartAlertRepository: Provider<SmartAlertRepositoryImpl>

    lateinit var tileSyncJobSchedulerProvider: Provider<TileSyncJob.Scheduler>

    lateinit var tilesManager: Provider<TilesManager>

    lateinit var registerClientApi: Provider<RegisterClientApi>

    lateinit var signUpApi: Provider<SignUpApi>

    lateinit var logInApi: Provider<LogInApi>

    lateinit var tileAuthClientImpl: Provider<TileAuthClientImpl>

    lateinit var authenticationManager: Provider<AuthenticationManager>

    lateinit var screenshotManager: Provider<ScreenshotManager>

    lateinit var tileAppStateListener: Provider<TileAppStateListener>

    lateinit var appStateTrackerDelegate: Provider<AppStateTrackerDelegate>

    lateinit var bluetoothAdapterHelper: Provider<BluetoothAdapterHelper>

    lateinit var scanWindowCounter: Provider<ScanWindowCounter>

    lateinit var bluetoothScannerImpl: Provider<BluetoothScannerImpl>

    lateinit var scanConfigurationFactory: Provider<ScanConfigurationFactory>

    lateinit var scanClientImpl: Provider<ScanClientImpl>

    lateinit var socialLoginApiImpl: Provider<SocialLoginApiImpl>

    lateinit var facebookManager: Provider<FacebookManager>

    lateinit var logoutManager: Provider<LogoutManager>

    lateinit var tileRequestInterceptor: Provider<TileRequestInterceptor>


    lateinit var logoutTracker: Provider<LogoutTrackerImpl>

    lateinit var networkErrorHandler: Provider<NetworkErrorHandler>

    lateinit var asyncOkHttpClient: Provider<OkHttpClient>

    lateinit var retrofitOne: Provider<Retrofit>

    lateinit var okHttpClient2: Provider<OkHttpClient>

    lateinit var retrofit2: Provider<Retrofit>

    lateinit var okHttpClientTertiary: Provider<OkHttpClient>

    lateinit var retrofit22: Provider<Retrofit>

    lateinit var retrofit3: Provider<Retrofit>

    lateinit var retrofit4: Provider<Retrofit>

    lateinit var networkManager: Provider<NetworkManager>

    lateinit var appPoliciesApi: Provider<AppPoliciesApiImpl>

    lateinit var appPoliciesJobScheduler: Provider<AppPoliciesJob.Scheduler>


    lateinit var appPoliciesManager: Provider<AppPoliciesManager>

    lateinit var appStateLogger: Provider<AppStateLogger>

    /**
     * Typed as Provider<Any>. Anything that needs a specific type from it has to cast the result,
     * and the compiler does not check that cast.
     */
    lateinit var bluetoothNotificationSupport: Provider<Any>

    lateinit var bluetoothNotificationManager: Provider<BluetoothNotificationManager>

    lateinit var bluetoothStateReceiver: Provider<BluetoothStateReceiver>

    lateinit var brazeFeatureManager: Provider<BrazeFeatureManager>


    lateinit var brazeCustomAttributesHelper: Provider<BrazeCustomAttributesHelper>

    lateinit var brazeSdkManager: Provider<BrazeSdkManager>

    lateinit var crashlyticsManager: Provider<CrashlyticsManager>

    lateinit var contactTheOwnerApiService: Provider<ContactTheOwnerApiService>

    lateinit var dataSaverStatusChangedManager: Provider<DataSaverStatusChangedManager>

    lateinit var dataSaverStateReceiver: Provider<DataSaverStateReceiver>

    lateinit var dbHelper: Provider<DbHelper>

    lateinit var dcsLogManagerAppLifecycle: Provider<DcsLogManagerAppLifecycle>

    lateinit var debugToolsManager: Provider<DebugToolsManager>

    lateinit var tileDiagnosticJobSchedulerProvider:
        Provider<TileDiagnosticJob.Scheduler>

    lateinit var tileDiagnosticManager: Provider<TileDiagnosticManager>

    lateinit var dwellLogger: Provider<DwellLogger>

    lateinit var leftBehindLogger: Provider<LeftBehindLogger>

    lateinit var smartAlertTileProvider: Provider<SmartAlertTileProvider>

    lateinit var smartAlertSessionFactory: Provider<SmartAlertSessionFactory>

    lateinit var separationAlertNotifier: Provider<SeparationAlertNotifier>


    /**
     * Builds every provider in one pass. No get() is called here, so nothing is constructed yet.
     * Each object is built on its first get(), and the order of the assignments below does not
     * decide construction order. Run this once per component: a second call puts fresh memoizing
     * wrappers in every field. Later get() calls would then build new instances next to the ones
     * already handed out.
     */
    fun initializeSingletonProviders() {
        // SingleCheck caches the first value without locking. Two threads racing on the first
        // get() can each build an instance, and only one is kept afterwards, so any binding placed
        // here must tolerate being built twice. Every SwitchingProvider in this method gets a
        // different number, and that number is all that tells the bindings apart.
        tileConnectionClient = SingleCheck.provider(SwitchingProvider(singletonComponent, 207))
        // The raw SwitchingProvider is held in a local so the DoubleCheck test below can inspect
        // it. The field only ever receives the result of that test.
        val activateTileConnectionManagerSource: Provider<ActivateTileConnectionManager> =
            SwitchingProvider(singletonComponent, 205)
        // Reading the sentinel loads DoubleCheck before the providers below are wrapped in it.
        val uninitialized = DoubleCheck.UNINITIALIZED
        // DoubleCheck locks around the first get(), so only one instance is ever built and every
        // later call returns that same object. It also throws if a get() re-entered during
        // construction returns a different object. The type test keeps a provider that already
        // memoizes from being wrapped a second time, which would only add another lock.
        activateTileConnectionManager =
            if (activateTileConnectionManagerSource !is DoubleCheck<*>) DoubleCheck(activateTileConnectionManagerSource)
            else activateTileConnectionManagerSource
        val tileBluetoothStateTrackerSource: Provider<TileBluetoothStateTracker> =
            SwitchingProvider(singletonC, 226)
        tileBluetoothStateTracker =
            if (tileBluetoothStateTrackerSource !is DoubleCheck<*>) DoubleCheck(tileBluetoothStateTrackerSource)
            else tileBluetoothStateTrackerSource
        // Memoized, so every consumer receives the same HandlerThread object rather than one per
        // get().
        val bleConnectionChangedManagerSource: Provider<BleConnectionChangedManager> =
            SwitchingProvider(singletonComponent, 229)
        bleConnectionChangedManager =
            if (bleConnectionChangedManagerSource !is DoubleCheck<*>) DoubleCheck(bleConnectionChangedManagerSource)
            else bleConnectionChangedManagerSource
        val restartBleManagerSource: Provider<RestartBleManager> = SwitchingProvider(singletonComponent, 225)
        restartBleManager =
            if (restartBleManagerSource !is DoubleCheck<*>) DoubleCheck(restartBleManagerSource)
            else restartBleManagerSource
        val focusEventBusSource: Provider<FocusEventBus> = SwitchingProvider(singletonComponent, 230)
        focusEventBus =
            if (focusEventBusSource !is DoubleCheck<*>) DoubleCheck(focusEventBusSource)
            else focusEventBusSource
        val bleControlManagerSource: Provider<BleControlManager> = SwitchingProvider(singletonComponent, 63)
        bleControlManager =
            if (bleControlManagerSource !is DoubleCheck<*>) DoubleCheck(bleControlManagerSource)
            else bleControlManagerSource
        pismoVolumeFeatureManager = SingleCheck.provider(SwitchingProvider(singletonComponent, 231))
        val tileBleClientSource: Provider<TileBleClientImpl> = SwitchingProvider(singletonComponent, 62)
        tileBleClient =
            if (tileBleClientSource !is DoubleCheck<*>) DoubleCheck(tileBleClientSource)
            else tileBleClientSource
        val tofuFileManagerSource: Provider<TofuFileManager> = SwitchingProvider(singletonComponent, 58)
        tofuFileManager =
            if (tofuFileManagerSource !is DoubleCheck<*>) DoubleCheck(tofuFileManagerSource)
            else tofuFileManagerSource
        val nodeRepositorySource: Provider<NodeRepository> = SwitchingProvider(singletonComponent, 47)
        nodeRepository =
            if (nodeRepositorySource !is DoubleCheck<*>) DoubleCheck(nodeRepositorySource)
            else nodeRepositorySource
        val nodeCache2Source: Provider<NodeCacheImpl> = SwitchingProvider(singletonComponent, 46)
        nodeCache2 =
            if (nodeCache2Source !is DoubleCheck<*>) DoubleCheck(nodeCache2Source)
            else nodeCache2Source
        val component = singletonComponent
        // Unlike nodeCache2 above, this one has no memoizing wrapper. Each get() goes straight to
        // the SwitchingProvider, and this field keeps nothing between calls.
        nodeCache = SwitchingProvider(component, 45)
        val tileConnectionChangedListenersSource: Provider<TileConnectionChangedListeners> =
            SwitchingProvider(component, 233)
        tileConnectionChangedListeners =
            if (tileConnectionChangedListenersSource !is DoubleCheck<*>) DoubleCheck(tileConnectionChangedListenersSource)
            else tileConnectionChangedListenersSource
        val findTileRingTrackerSource: Provider<FindTileRingTrackerImpl> = SwitchingProvider(singletonComponent, 234)
        findTileRingTracker =
            if (findTileRingTrackerSource !is DoubleCheck<*>) DoubleCheck(findTileRingTrackerSource)
            else findTileRingTrackerSource
        val voiceAssistantRingTrackerSource: Provider<VoiceAssistantRingTracker> =
            SwitchingProvider(singletonComponent, 232)
        voiceAssistantRingTracker =
            if (voiceAssistantRingTrackerSource !is DoubleCheck<*>) DoubleCheck(voiceAssistantRingTrackerSource)
            else voiceAssistantRingTrackerSource
        val remoteRingSubscriptionManagerSource: Provider<RemoteRingSubscriptionManager> =
            SwitchingProvider(singletonComponent, 41)
        remoteRingSubscriptionManager =
            if (remoteRingSubscriptionManagerSource !is DoubleCheck<*>) DoubleCheck(remoteRingSubscriptionManagerSource)
            else remoteRingSubscriptionManagerSource
        accountApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 236))
        val userAppDataApiServiceSource: Provider<UserAppDataApiService> = SwitchingProvider(singletonComponent, 242)
        userAppDataApiService =
            if (userAppDataApiServiceSource !is DoubleCheck<*>) DoubleCheck(userAppDataApiServiceSource)
            else userAppDataApiServiceSource
        userAppDataApiProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 241))
        userAppDataFactory = SingleCheck.provider(SwitchingProvider(singletonComponent, 244))
        val userAppDataManagerSource: Provider<UserAppDataManager> = SwitchingProvider(singletonComponent, 240)
        userAppDataManager =
            if (userAppDataManagerSource !is DoubleCheck<*>) DoubleCheck(userAppDataManagerSource)
            else userAppDataManagerSource
        leftYWithoutXAppData = SingleCheck.provider(SwitchingProvider(singletonComponent, 239))
        val leftBehindRepositorySource: Provider<LeftBehindRepository> = SwitchingProvider(singletonComponent, 238)
        leftBehindRepository =
            if (leftBehindRepositorySource !is DoubleCheck<*>) DoubleCheck(leftBehindRepositorySource)
            else leftBehindRepositorySource
        val trustedPlaceApiServiceSource: Provider<TrustedPlaceApiService> = SwitchingProvider(singletonComponent, 248)
        trustedPlaceApiServiceProvider =
            if (trustedPlaceApiServiceSource !is DoubleCheck<*>) DoubleCheck(trustedPlaceApiServiceSource)
            else trustedPlaceApiServiceSource
        trustedPlaceApiProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 247))
        val trustedPlaceRepositorySource: Provider<TrustedPlaceRepository> = SwitchingProvider(singletonComponent, 246)
        trustedPlaceRepository =
            if (trustedPlaceRepositorySource !is DoubleCheck<*>) DoubleCheck(trustedPlaceRepositorySource)
            else trustedPlaceRepositorySource
        val trustedPlaceManagerSource: Provider<TrustedPlaceManager> = SwitchingProvider(singletonComponent, 245)
        trustedPlaceManager =
            if (trustedPlaceManagerSource !is DoubleCheck<*>) DoubleCheck(trustedPlaceManagerSource)
            else trustedPlaceManagerSource
        val smartAlertRepositorySource: Provider<SmartAlertRepositoryImpl> = SwitchingProvider(singletonComponent, 237)
        smartAlertRepository =
            if (smartAlertRepositorySource !is DoubleCheck<*>) DoubleCheck(smartAlertRepositorySource)
            else smartAlertRepositorySource
        tileSyncJobSchedulerProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 250))
        val tilesManagerSource: Provider<TilesManager> = SwitchingProvider(singletonComponent, 39)
        tilesManager =
            if (tilesManagerSource !is DoubleCheck<*>) DoubleCheck(tilesManagerSource)
            else tilesManagerSource
        registerClientApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 252))
        signUpApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 253))
        logInApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 254))
        val tileAuthClientImplSource: Provider<TileAuthClientImpl> = SwitchingProvider(singletonComponent, 251)
        tileAuthClientImpl =
            if (tileAuthClientImplSource !is DoubleCheck<*>) DoubleCheck(tileAuthClientImplSource)
            else tileAuthClientImplSource
        val authenticationManagerSource: Provider<AuthenticationManager> = SwitchingProvider(singletonComponent, 27)
        authenticationManager =
            if (authenticationManagerSource !is DoubleCheck<*>) DoubleCheck(authenticationManagerSource)
            else authenticationManagerSource
        val screenshotManagerSource: Provider<ScreenshotManager> = SwitchingProvider(singletonComponent, 255)
        screenshotManager =
            if (screenshotManagerSource !is DoubleCheck<*>) DoubleCheck(screenshotManagerSource)
            else screenshotManagerSource
        val tileAppStateListenerSource: Provider<TileAppStateListener> = SwitchingProvider(singletonComponent, 26)
        tileAppStateListener =
            if (tileAppStateListenerSource !is DoubleCheck<*>) DoubleCheck(tileAppStateListenerSource)
            else tileAppStateListenerSource
        val appStateTrackerDelegateSource: Provider<AppStateTrackerDelegate> = SwitchingProvider(singletonComponent, 24)
        appStateTrackerDelegate =
            if (appStateTrackerDelegateSource !is DoubleCheck<*>) DoubleCheck(appStateTrackerDelegateSource)
            else appStateTrackerDelegateSource
        bluetoothAdapterHelper = SingleCheck.provider(SwitchingProvider(singletonComponent, 22))
        val scanWindowCounterSource: Provider<ScanWindowCounter> = SwitchingProvider(singletonComponent, 257)
        scanWindowCounter =
            if (scanWindowCounterSource !is DoubleCheck<*>) DoubleCheck(scanWindowCounterSource)
            else scanWindowCounterSource
        val bluetoothScannerImplSource: Provider<BluetoothScannerImpl> = SwitchingProvider(singletonComponent, 21)
        bluetoothScannerImpl =
            if (bluetoothScannerImplSource !is DoubleCheck<*>) DoubleCheck(bluetoothScannerImplSource)
            else bluetoothScannerImplSource
        val scanClientImplSource: Provider<ScanClientImpl> = SwitchingProvider(singletonComponent, 20)
        scanClientImpl =
            if (scanClientImplSource !is DoubleCheck<*>) DoubleCheck(scanClientImplSource)
            else scanClientImplSource
        socialLoginApiImpl = SingleCheck.provider(SwitchingProvider(singletonComponent, 260))
        facebookManager = SingleCheck.provider(SwitchingProvider(singletonComponent, 259))
        // Left unwrapped like nodeCache, so whatever get() returns is not cached by this field.
        logoutManager = SwitchingProvider(singletonComponent, 19)
        val tileRequestInterceptorSource: Provider<TileRequestInterceptor> = SwitchingProvider(singletonComponent, 16)
        tileRequestInterceptor =
            if (tileRequestInterceptorSource !is DoubleCheck<*>) DoubleCheck(tileRequestInterceptorSource)
            else tileRequestInterceptorSource
        val logoutTrackerSource: Provider<LogoutTrackerImpl> = SwitchingProvider(singletonComponent, 263)
        logoutTracker =
            if (logoutTrackerSource !is DoubleCheck<*>) DoubleCheck(logoutTrackerSource)
            else logoutTrackerSource
        val networkErrorHandlerSource: Provider<NetworkErrorHandler> = SwitchingProvider(singletonComponent, 261)
        networkErrorHandler =
            if (networkErrorHandlerSource !is DoubleCheck<*>) DoubleCheck(networkErrorHandlerSource)
            else networkErrorHandlerSource
        // The network fields share types: three Provider<OkHttpClient> (asyncOkHttpClient,
        // okHttpClient2, okHttpClientTertiary) and six Provider<Retrofit> (retrofit, retrofitOne,
        // retrofit2, retrofit22, retrofit3, retrofit4). Each is memoized on its own, so once all
        // are used the component holds three clients and six Retrofit objects. Because the types
        // match, putting a source in the wrong one of these fields still compiles. Only the field
        // name and the number keep them apart.
        val asyncOkHttpClientSource: Provider<OkHttpClient> = SwitchingProvider(singletonComponent, 15)
        asyncOkHttpClient =
            if (asyncOkHttpClientSource !is DoubleCheck<*>) DoubleCheck(asyncOkHttpClientSource)
            else asyncOkHttpClientSource
        val retrofitSource: Provider<Retrofit> = SwitchingProvider(singletonComponent, 14)
        retrofit =
            if (retrofitSource !is DoubleCheck<*>) DoubleCheck(retrofitSource)
            else retrofitSource
        val retrofitOneSource: Provider<Retrofit> = SwitchingProvider(singletonComponent, 264)
        retrofitOne =
            if (retrofitOneSource !is DoubleCheck<*>) DoubleCheck(retrofitOneSource)
            else retrofitOneSource
        val okHttpClient2Source: Provider<OkHttpClient> = SwitchingProvider(singletonComponent, 266)
        okHttpClient2 =
            if (okHttpClient2Source !is DoubleCheck<*>) DoubleCheck(okHttpClient2Source)
            else okHttpClient2Source
        val retrofit2Source: Provider<Retrofit> = SwitchingProvider(singletonComponent, 265)
        retrofit2 =
            if (retrofit2Source !is DoubleCheck<*>) DoubleCheck(retrofit2Source)
            else retrofit2Source
        val okHttpClientTertiarySource: Provider<OkHttpClient> = SwitchingProvider(singletonComponent, 268)
        okHttpClientTertiary =
            if (okHttpClientTertiarySource !is DoubleCheck<*>) DoubleCheck(okHttpClientTertiarySource)
            else okHttpClientTertiarySource
        val retrofit22Source: Provider<Retrofit> = SwitchingProvider(singletonComponent, 267)
        retrofit22 =
            if (retrofit22Source !is DoubleCheck<*>) DoubleCheck(retrofit22Source)
            else retrofit22Source
        val retrofit3Source: Provider<Retrofit> = SwitchingProvider(singletonComponent, 269)
        retrofit3 =
            if (retrofit3Source !is DoubleCheck<*>) DoubleCheck(retrofit3Source)
            else retrofit3Source
        val retrofit4Source: Provider<Retrofit> = SwitchingProvider(singletonComponent, 270)
        retrofit4 =
            if (retrofit4Source !is DoubleCheck<*>) DoubleCheck(retrofit4Source)
            else retrofit4Source
        val networkManagerSource: Provider<NetworkManager> = SwitchingProvider(singletonComponent, 13)
        networkManager =
            if (networkManagerSource !is DoubleCheck<*>) DoubleCheck(networkManagerSource)
            else networkManagerSource
        appPoliciesApi = SingleCheck.provider(SwitchingProvider(singletonComponent, 12))
        appPoliciesJobScheduler = SingleCheck.provider(SwitchingProvider(singletonComponent, 271))
        val appPoliciesManagerSource: Provider<AppPoliciesManager> = SwitchingProvider(singletonComponent, 2)
        appPoliciesManager =
            if (appPoliciesManagerSource !is DoubleCheck<*>) DoubleCheck(appPoliciesManagerSource)
            else appPoliciesManagerSource
        val appStateLoggerSource: Provider<AppStateLogger> = SwitchingProvider(singletonComponent, 273)
        appStateLogger =
            if (appStateLoggerSource !is DoubleCheck<*>) DoubleCheck(appStateLoggerSource)
            else appStateLoggerSource
        bluetoothNotificationSupport = SingleCheck.provider(SwitchingProvider<Any>(singletonComponent, 275))
        val bluetoothNotificationManagerSource: Provider<BluetoothNotificationManager> =
            SwitchingProvider(singletonComponent, 274)
        bluetoothNotificationManager =
            if (bluetoothNotificationManagerSource !is DoubleCheck<*>) DoubleCheck(bluetoothNotificationManagerSource)
            else bluetoothNotificationManagerSource
        val bluetoothStateReceiverSource: Provider<BluetoothStateReceiver> = SwitchingProvider(singletonComponent, 276)
        bluetoothStateReceiver =
            if (bluetoothStateReceiverSource !is DoubleCheck<*>) DoubleCheck(bluetoothStateReceiverSource)
            else bluetoothStateReceiverSource
        val brazeFeatureManagerSource: Provider<BrazeFeatureManager> = SwitchingProvider(singletonComponent, 278)
        brazeFeatureManager =
            if (brazeFeatureManagerSource !is DoubleCheck<*>) DoubleCheck(brazeFeatureManagerSource)
            else brazeFeatureManagerSource
        val brazeCustomAttributesHelperSource: Provider<BrazeCustomAttributesHelper> =
            SwitchingProvider(singletonComponent, 279)
        brazeCustomAttributesHelper =
            if (brazeCustomAttributesHelperSource !is DoubleCheck<*>) DoubleCheck(brazeCustomAttributesHelperSource)
            else brazeCustomAttributesHelperSource
        val brazeSdkManagerSource: Provider<BrazeSdkManager> = SwitchingProvider(singletonComponent, 277)
        brazeSdkManager =
            if (brazeSdkManagerSource !is DoubleCheck<*>) DoubleCheck(brazeSdkManagerSource)
            else brazeSdkManagerSource
        val crashlyticsManagerSource: Provider<CrashlyticsManager> = SwitchingProvider(singletonComponent, 281)
        crashlyticsManager =
            if (crashlyticsManagerSource !is DoubleCheck<*>) DoubleCheck(crashlyticsManagerSource)
            else crashlyticsManagerSource
        val contactTheOwnerApiServiceSource: Provider<ContactTheOwnerApiService> =
            SwitchingProvider(singletonComponent, 284)
        contactTheOwnerApiService =
            if (contactTheOwnerApiServiceSource !is DoubleCheck<*>) DoubleCheck(contactTheOwnerApiServiceSource)
            else contactTheOwnerApiServiceSource
        contactTheOwnerApiProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 283))
        val contactTheOwnerManagerSource: Provider<ContactTheOwnerManager> = SwitchingProvider(singletonComponent, 282)
        contactTheOwnerManager =
            if (contactTheOwnerManagerSource !is DoubleCheck<*>) DoubleCheck(contactTheOwnerManagerSource)
            else contactTheOwnerManagerSource
        val dataSaverStatusChangedManagerSource: Provider<DataSaverStatusChangedManager> =
            SwitchingProvider(singletonComponent, 286)
        dataSaverStatusChangedManager =
            if (dataSaverStatusChangedManagerSource !is DoubleCheck<*>) DoubleCheck(dataSaverStatusChangedManagerSource)
            else dataSaverStatusChangedManagerSource
        val dataSaverStateReceiverSource: Provider<DataSaverStateReceiver> = SwitchingProvider(singletonComponent, 285)
        dataSaverStateReceiver =
            if (dataSaverStateReceiverSource !is DoubleCheck<*>) DoubleCheck(dataSaverStateReceiverSource)
            else dataSaverStateReceiverSource
        val dcsLogManagerAppLifecycleSource: Provider<DcsLogManagerAppLifecycle> =
            SwitchingProvider(singletonComponent, 288)
        dcsLogManagerAppLifecycle =
            if (dcsLogManagerAppLifecycleSource !is DoubleCheck<*>) DoubleCheck(dcsLogManagerAppLifecycleSource)
            else dcsLogManagerAppLifecycleSource
        val debugToolsManagerSource: Provider<DebugToolsManager> = SwitchingProvider(singletonComponent, 289)
        debugToolsManager =
            if (debugToolsManagerSource !is DoubleCheck<*>) DoubleCheck(debugToolsManagerSource)
            else debugToolsManagerSource
        tileDiagnosticJobSchedulerProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 293))
        val tileDiagnosticManagerSource: Provider<TileDiagnosticManager> = SwitchingProvider(singletonComponent, 291)
        tileDiagnosticManager =
            if (tileDiagnosticManagerSource !is DoubleCheck<*>) DoubleCheck(tileDiagnosticManagerSource)
            else tileDiagnosticManagerSource
        dwellLogger = SingleCheck.provider(SwitchingProvider(singletonComponent, 295))
        leftBehindLogger = SingleCheck.provider(SwitchingProvider(singletonComponent, 299))
        smartAlertTileProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 300))
        smartAlertSessionFactory = SingleCheck.provider(SwitchingProvider(singletonComponent, 298))
        dwellRepository = SingleCheck.provider(SwitchingProvider(singletonComponent, 302))
        separationAlertNotifier = SingleCheck.provider(SwitchingProvider(singletonComponent, 296))
    }
}
