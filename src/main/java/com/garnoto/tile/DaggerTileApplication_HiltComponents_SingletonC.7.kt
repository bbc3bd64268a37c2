package com.garnoto.tile

import android.app.AlarmManager
import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.garnoto.tile.analytics.PayloadManager
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.garnoto.tile.apppolicies.api.AppPoliciesApiImpl
import com.garnoto.tile.ar.ArFeatureManager
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.connect.ActivateTileConnectionManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.leftbehind.common.LeftBehindAlerter
import com.garnoto.tile.leftbehind.common.LeftBehindDisqualifier
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindScanner
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.lir.net.LirClaimApiAdapter
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi
import com.garnoto.tile.lir.net.LirInsuranceTosApiImpl
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AccountManager
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.rssi.RssiCalibrator
import com.garnoto.tile.rssi.RssiFeatureManager
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper
import com.garnoto.tile.toa.TofuFileManager
import com.garnoto.tile.trackers.TimeToRingTracker
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.ui.dbgoverlay.DebugOverlayStateFlowImpl
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.data.db.ProductCatalogDbImpl
import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.location.update.LocationUpdateLogger
import com.pelsaza.android.location.update.TileLocationUpdateClient
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.pelsaza.android.network.NetworkErrorHandler
import com.pelsaza.android.network.NetworkListeners
import com.pelsaza.android.network.TileRequestInterceptor
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.productcatalog.ProductCatalogListeners
import dagger.internal.DoubleCheck
import io.objectbox.BoxStore
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Application-wide component: each binding is held as a Provider, and the companion's static
 * accessors hand these Providers, or objects built from them, to code that only holds a component
 * reference. Nothing here builds or assigns the fields, so every one must be set before the first
 * accessor runs.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  /**
   * All provider fields are lateinit. Reading one before it is assigned throws
   * UninitializedPropertyAccessException rather than returning null, both here and through the
   * matching companion accessor.
   */
  public lateinit var subscriptionDelegateProvider: Provider<SubscriptionDelegate>

  public lateinit var tileAppTileInfoProvider: Provider<TileAppTileInfoProvider>

  public lateinit var provideTrustedPlaceRepositoryProvider: Provider<TrustedPlaceRepository>

  public lateinit var debugOptionsFeatureManagerProvider: Provider<DebugOptionsFeatureManager>

  public lateinit var provideBatteryRecoveryManagerProvider: Provider<BatteryRecoveryManager>

  public lateinit var objectBoxArchetypeGroupDbProvider: Provider<ObjectBoxArchetypeGroupDb>

  public lateinit var nodeStateProvider: Provider<NodeStateProvider>

  public lateinit var objectBoxBrandDbProvider: Provider<ObjectBoxBrandDb>

  public lateinit var scanLoggerProvider: Provider<ScanLogger>

  public lateinit var objectBoxProductDbProvider: Provider<ObjectBoxProductDb>

  public lateinit var objectBoxProductGroupDbProvider: Provider<ObjectBoxProductGroupDb>

  public lateinit var lirFeatureManagerProvider: Provider<LirFeatureManager>

  public lateinit var replacementsFeatureManagerProvider: Provider<ReplacementsFeatureManager>

  public lateinit var facebookManagerProvider: Provider<FacebookManager>

  public lateinit var productCatalogFeatureManagerProvider: Provider<ProductCatalogFeatureManager>

  public lateinit var tileLocationUpdateManagerProvider: Provider<TileLocationUpdateManager>

  public lateinit var okHttpClientProvider: Provider<OkHttpClient>

  public lateinit var batteryShipmentApiProvider: Provider<BatteryShipmentApi>

  public lateinit var logoutManagerProvider: Provider<LogoutManager>

  public lateinit var firebaseTokenManagerProvider: Provider<FirebaseTokenManager>

  public lateinit var productCatalogApiProvider: Provider<ProductCatalogApi>

  public lateinit var tileScanProcessorProvider: Provider<TileScanProcessor>

  public lateinit var picassoProvider: Provider<Picasso>

  public lateinit var replacementsManagerProvider: Provider<ReplacementsManagerImpl>

  public lateinit var tileRequestInterceptorProvider: Provider<TileRequestInterceptor>

  public lateinit var isReportingLocationUpdatesJobSchedulerProvider: Provider<IsReportingLocationUpdatesJob.Scheduler>

  public lateinit var provideLocalizationUtilsProvider: Provider<LocalizationUtils>

  /**
   * The binding is a whole List, so callers iterate whatever get() returns; an empty list simply
   * means nothing to iterate.
   */
  public lateinit var provideAppLifecycleObjectsProvider: Provider<List<AppLifecycleObject>>

  public lateinit var picassoDiskBackedProvider: Provider<PicassoDiskBacked>

  public lateinit var userTileHelperProvider: Provider<UserTileHelper>

  public lateinit var networkListenersProvider: Provider<NetworkListeners>

  public lateinit var isReportingLocationUpdatesManagerProvider: Provider<IsReportingLocationUpdatesManager>

  public lateinit var productCatalogListenersProvider: Provider<ProductCatalogListeners>

  public lateinit var defaultAssetManagerProvider: Provider<DefaultAssetManager>

  public lateinit var killSwitchFeatureManagerProvider: Provider<KillSwitchFeatureManager>

  public lateinit var logoutTrackerProvider: Provider<LogoutTrackerImpl>

  public lateinit var provideProcessLocationStateManagerProvider: Provider<LocationConnectionChangedManager>

  public lateinit var productCatalogDbProvider: Provider<ProductCatalogDbImpl>

  public lateinit var rssiFeatureManagerProvider: Provider<RssiFeatureManager>

  public lateinit var nodeIconHelperProvider: Provider<NodeIconHelper>

  public lateinit var provideTofuFileManagerProvider: Provider<TofuFileManager>

  public lateinit var networkErrorHandlerProvider: Provider<NetworkErrorHandler>

  public lateinit var leftBehindDisqualifierProvider: Provider<LeftBehindDisqualifier>

  public lateinit var productCatalogManagerProvider: Provider<ProductCatalogManager>

  public lateinit var rssiCalibratorProvider: Provider<RssiCalibrator>

  public lateinit var provideTimeToRingTrackerProvider: Provider<TimeToRingTracker>

  public lateinit var groupsApiHelperProvider: Provider<GroupsApiHelper>

  public lateinit var tofuControllerProvider: Provider<TofuController>

  /**
   * A second OkHttpClient binding of the same type as okHttpClientProvider. The field name is the
   * only thing telling the two apart, so a caller must pick the field for the client it means.
   */
  public lateinit var secondOkHttpClientProvider: Provider<OkHttpClient>

  public lateinit var leftBehindScannerProvider: Provider<LeftBehindScanner>

  public lateinit var defaultPrivateIdResolverProvider: Provider<DefaultPrivateIdResolver>

  public lateinit var provideGeoTriggerDwellRepositoryProvider: Provider<GeoTriggerDwellRepository>

  public lateinit var provideAlarmManagerProvider: Provider<AlarmManager>

  public lateinit var provideLirClaimApiAdapterProvider: Provider<LirClaimApiAdapter>

  public lateinit var provideActivateTileConnectionManagerProvider: Provider<ActivateTileConnectionManager>

  public lateinit var provideSmartAlertNotificationJobSchedulerProvider: Provider<SmartAlertNotificationJob.Scheduler>

  public lateinit var provideLirApiModuleProvider: Provider<LirCoverageEligibilityApi>

  public lateinit var provideAppPoliciesApiImplProvider: Provider<AppPoliciesApiImpl>

  public lateinit var provideLirInsuranceTosApiImplProvider: Provider<LirInsuranceTosApiImpl>

  public lateinit var provideAppPoliciesJobSchedulerProvider: Provider<AppPoliciesJob.Scheduler>

  public lateinit var provideTileRingDelegateProvider: Provider<TileRingDelegate>

  public lateinit var provideAppPoliciesListenersProvider: Provider<AppPoliciesListeners>

  public lateinit var provideLeftBehindAlerterProvider: Provider<LeftBehindAlerter>

  public lateinit var provideLeftBehindSessionManagerProvider: Provider<LeftBehindSessionManager>

  public lateinit var provideSubscriptionListenersProvider: Provider<SubscriptionListeners>

  public lateinit var provideLeftBehindEligibleTileProvider: Provider<LeftBehindEligibleTileProvider>

  public lateinit var provideLeftHomeWithoutXAppDataProvider: Provider<LeftHomeWithoutXAppData>

  public lateinit var separationAlertsAppDataProvider: Provider<SeparationAlertsAppData>

  public lateinit var provideNodeRepositoryProvider: Provider<NodeRepository>

  public lateinit var provideNodeHelperProvider: Provider<NodeHelper>

  public lateinit var provideVoiceAssistantRingTrackerProvider: Provider<VoiceAssistantRingTracker>

  public lateinit var provideLirManagerImplProvider: Provider<LirManagerImpl>

  public lateinit var accountManagerProvider: Provider<AccountManager>

  public lateinit var provideArFeatureManagerProvider: Provider<ArFeatureManager>

  public lateinit var providesTilesApiImplProvider: Provider<TilesApiImpl>

  public lateinit var provideMqttClientFactoryProvider: Provider<MqttClientFactory>

  public lateinit var provideMqttManagerProvider: Provider<MqttManager>

  public lateinit var groupsApiProvider: Provider<GroupsApi>

  public lateinit var provideObjectBoxUserDbProvider: Provider<ObjectBoxUserDb>

  public lateinit var provideObjectBoxTileDeviceDbProvider: Provider<ObjectBoxTileDeviceDb>

  public lateinit var provideTileDeviceCacheProvider: Provider<TileDeviceCache>

  /**
   * Typed only as Handler; the field name is what marks this one as the background handler.
   */
  public lateinit var provideBackgroundHandlerProvider: Provider<Handler>

  public lateinit var provideFeatureFlagManagerProvider: Provider<FeatureFlagManager>

  public lateinit var provideTileTriggerManagerProvider: Provider<TileTriggerManager>

  public lateinit var payloadManagerProvider: Provider<PayloadManager>

  public lateinit var appProcessLoggingManagerProvider: Provider<AppProcessLoggingManager>

  public lateinit var remoteLoggingFeatureManagerProvider: Provider<RemoteLoggingFeatureManager>

  public lateinit var scanResultNotifierProvider: Provider<ScanResultNotifier>

  public lateinit var tileEventAnalyticsManagerProvider: Provider<TileEventAnalyticsManager>

  // Static accessors through which generated factories reach this component's bindings.
  public companion object {
    // Each get...Provider accessor returns the Provider, not an instance. Creation is deferred
    // until the caller calls get(), and whether repeated get() calls share one object depends on
    // how that Provider was built, not on this accessor.
    @JvmStatic
    public fun getTimeToRingTrackerProvider(
      singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    ): Provider<TimeToRingTracker> = singletonC.provideTimeToRingTrackerProvider

    @JvmStatic
    public fun getFeatureFlagManagerProvider(
      singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    ): Provider<FeatureFlagManager> = singletonC.provideFeatureFlagManagerProvider

    @JvmStatic
    public fun getTileTriggerManagerProvider(
      singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    ): Provider<TileTriggerManager> = singletonC.provideTileTriggerManagerProvider

    // The accessor name says only Handler, but the Provider returned is the background-handler
    // binding. Anything posted through it runs wherever that Handler's looper runs.
    @JvmStatic
    public fun getHandlerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<Handler> = singletonC.provideBackgroundHandlerProvider

    @JvmStatic
    public fun getLirClaimApiAdapterProvider(
      singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    ): Provider<LirClaimApiAdapter> = singletonC.provideLirClaimApiAdapterProvider

    @JvmStatic
    public fun getTileDeviceCacheProvider(
      singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    ): Provider<TileDeviceCache> = singletonC.provideTileDeviceCacheProvider

    // Builds a new DebugOverlayStateFlowImpl on every call. ArFeatureManager is resolved from its
    // Provider at call time, so it must be initialised by then.
    @JvmStatic
    public fun createDebugOverlayStateFlow(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): DebugOverlayStateFlowImpl =
        DebugOverlayStateFlowImpl(singletonC.provideArFeatureManagerProvider.get())

    @JvmStatic
    public fun getNodeStateProviderProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<NodeStateProvider> =
        singletonC.nodeStateProvider

    @JvmStatic
    public fun getScanLoggerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<ScanLogger> = singletonC.scanLoggerProvider

    @JvmStatic
    public fun getTrustedPlaceRepositoryProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<TrustedPlaceRepository> =
        singletonC.provideTrustedPlaceRepositoryProvider

    @JvmStatic
    public fun getVoiceAssistantRingTrackerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<VoiceAssistantRingTracker> =
        singletonC.provideVoiceAssistantRingTrackerProvider

    // The accessor and field names differ; the field's type, LirCoverageEligibilityApi, is what is
    // returned.
    @JvmStatic
    public fun getLirCoverageEligibilityApiProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<LirCoverageEligibilityApi> =
        singletonC.provideLirApiModuleProvider

    @JvmStatic
    public fun getLeftBehindSessionManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<LeftBehindSessionManager> =
        singletonC.provideLeftBehindSessionManagerProvider

    @JvmStatic
    public fun getAccountManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<AccountManager> =
        singletonC.accountManagerProvider

    @JvmStatic
    public fun getTileRingDelegateProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<TileRingDelegate> =
        singletonC.provideTileRingDelegateProvider

    @JvmStatic
    public fun getSeparationAlertsAppDataProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<SeparationAlertsAppData> =
        singletonC.separationAlertsAppDataProvider

    @JvmStatic
    public fun getAppPoliciesApiImplProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<AppPoliciesApiImpl> =
        singletonC.provideAppPoliciesApiImplProvider

    @JvmStatic
    public fun getMqttManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<MqttManager> = singletonC.provideMqttManagerProvider

    @JvmStatic
    public fun getLirInsuranceTosApiImplProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<LirInsuranceTosApiImpl> =
        singletonC.provideLirInsuranceTosApiImplProvider

    @JvmStatic
    public fun getGeoTriggerDwellRepositoryProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<GeoTriggerDwellRepository> =
        singletonC.provideGeoTriggerDwellRepositoryProvider

    @JvmStatic
    public fun getLocalizationUtilsProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<LocalizationUtils> =
        singletonC.provideLocalizationUtilsProvider

    @JvmStatic
    public fun getNodeHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<NodeHelper> = singletonC.provideNodeHelperProvider

    @JvmStatic
    public fun getSubscriptionListenersProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<SubscriptionListeners> =
        singletonC.provideSubscriptionListenersProvider

    @JvmStatic
    public fun getLirManagerImplProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<LirManagerImpl> =
        singletonC.provideLirManagerImplProvider

    @JvmStatic
    public fun getMqttClientFactoryProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<MqttClientFactory> =
        singletonC.provideMqttClientFactoryProvider

    @JvmStatic
    public fun getObjectBoxArchetypeGroupDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<ObjectBoxArchetypeGroupDb> =
        singletonC.objectBoxArchetypeGroupDbProvider

    @JvmStatic
    public fun getLeftBehindAlerterProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<LeftBehindAlerter> =
        singletonC.provideLeftBehindAlerterProvider

    @JvmStatic
    public fun getObjectBoxTileDeviceDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<ObjectBoxTileDeviceDb> =
        singletonC.provideObjectBoxTileDeviceDbProvider

    @JvmStatic
    public fun getBatteryRecoveryManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<BatteryRecoveryManager> =
        singletonC.provideBatteryRecoveryManagerProvider

    // The accessor and field names differ; the field's type, LocationConnectionChangedManager, is
    // what is returned.
    @JvmStatic
    public fun getLocationConnectionChangedManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC):
        Provider<LocationConnectionChangedManager> =
        singletonC.provideProcessLocationStateManagerProvider

    @JvmStatic
    public fun getSubscriptionDelegateProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<SubscriptionDelegate> =
        singletonC.subscriptionDelegateProvider

    @JvmStatic
    public fun getObjectBoxBrandDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<ObjectBoxBrandDb> =
        singletonC.objectBoxBrandDbProvider

    @JvmStatic
    public fun getAlarmManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<AlarmManager> =
        singletonC.provideAlarmManagerProvider

    @JvmStatic
    public fun getTileAppTileInfoProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<TileAppTileInfoProvider> =
        singletonC.tileAppTileInfoProvider

    @JvmStatic
    public fun getNodeRepositoryProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<NodeRepository> =
        singletonC.provideNodeRepositoryProvider

    @JvmStatic
    public fun getTilesApiImplProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<TilesApiImpl> =
        singletonC.providesTilesApiImplProvider

    @JvmStatic
    public fun getAppPoliciesJobSchedulerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<AppPoliciesJob.Scheduler> =
        singletonC.provideAppPoliciesJobSchedulerProvider

    @JvmStatic
    public fun getGroupsApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<GroupsApi> = singletonC.groupsApiProvider

    @JvmStatic
    public fun getObjectBoxProductDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<ObjectBoxProductDb> =
        singletonC.objectBoxProductDbProvider

    @JvmStatic
    public fun getSmartAlertNotificationJobSchedulerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC):
        Provider<SmartAlertNotificationJob.Scheduler> =
        singletonC.provideSmartAlertNotificationJobSchedulerProvider

    @JvmStatic
    public fun getTileEventAnalyticsManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<TileEventAnalyticsManager> =
        singletonC.tileEventAnalyticsManagerProvider

    @JvmStatic
    public fun getLeftBehindEligibleTileProviderProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC):
        Provider<LeftBehindEligibleTileProvider> =
        singletonC.provideLeftBehindEligibleTileProvider

    @JvmStatic
    public fun getActivateTileConnectionManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC):
        Provider<ActivateTileConnectionManager> =
        singletonC.provideActivateTileConnectionManagerProvider

    @JvmStatic
    public fun getAppPoliciesListenersProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<AppPoliciesListeners> =
        singletonC.provideAppPoliciesListenersProvider

    @JvmStatic
    public fun getObjectBoxUserDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<ObjectBoxUserDb> =
        singletonC.provideObjectBoxUserDbProvider

    @JvmStatic
    public fun getObjectBoxProductGroupDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<ObjectBoxProductGroupDb> =
        singletonC.objectBoxProductGroupDbProvider

    @JvmStatic
    public fun getLeftHomeWithoutXAppDataProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<LeftHomeWithoutXAppData> =
        singletonC.provideLeftHomeWithoutXAppDataProvider

    @JvmStatic
    public fun getDebugOptionsFeatureManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<DebugOptionsFeatureManager> =
        singletonC.debugOptionsFeatureManagerProvider

    // Returned as Provider<*>: the element type is not checked here. A caller that casts get() to
    // a concrete type gets a ClassCastException at its own cast if the type does not match.
    @JvmStatic
    public fun getBleAccessHelperProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideBleAccessHelperProvider

    @JvmStatic
    public fun getScanManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*> = singletonC.provideScanManagerProvider

    @JvmStatic
    public fun getTofuFileManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<TofuFileManager> =
        singletonC.provideTofuFileManagerProvider

    @JvmStatic
    public fun getObjectBoxSongDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideObjectBoxSongDbProvider

    @JvmStatic
    public fun getLocaleChangeListenersProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.localeChangeListenersProvider

    @JvmStatic
    public fun getAuthenticationManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.authenticationManagerProvider

    @JvmStatic
    public fun getObjectBoxMinorLineDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideObjectBoxMinorLineDbProvider

    @JvmStatic
    public fun getLocationHistoryApiProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.locationHistoryApiProvider

    // Returns an instance, unlike the Provider accessors around it; it comes from the component's
    // own getPersistenceDelegate().
    @JvmStatic
    public fun getPersistenceDelegate(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        PersistenceDelegate = singletonC.getPersistenceDelegate()

    // Provider<*> like the other untyped accessors; the caller casts the value it gets.
    @JvmStatic
    public fun getConnectionLogicFeatureManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*>
        = singletonC.connectionLogicFeatureManagerProvider

    @JvmStatic
    public fun getRemoteRingSubscriptionManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideRemoteRingSubscriptionManagerProvider

    @JvmStatic
    public fun getObjectBoxTileFirmwareDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideObjectBoxTileFirmwareDbProvider

    // Injects the receiver's members and hands the same instance back.
    @JvmStatic
    public fun injectLocationStateReceiver(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC, locationStateReceiver: LocationStateReceiver):
        LocationStateReceiver {
      // Members are injected into the instance the caller passes in, and that same instance is
      // returned. The caller keeps its reference, and the call can be used inline where the
      // receiver is needed.
      singletonC.injectLocationStateReceiver2(locationStateReceiver)
      return locationStateReceiver
    }

    @JvmStatic
    public fun getTrueWirelessAssemblyHelperProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.providesTrueWirelessAssemblyHelperProvider

    // Returns an instance, not a Provider, resolved when this method is called.
    @JvmStatic
    public fun getSmartAlertRepository(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): SmartAlertRepository {
      // A new DoubleCheck lazy wrapper is made on every call and read at once, so that wrapper
      // caches nothing between calls. Sharing the repository across calls depends only on how
      // smartAlertRepositoryProvider itself is scoped.
      val lazy = DoubleCheck.lazy(singletonC.smartAlertRepositoryProvider)
      // The unchecked cast throws ClassCastException if the provider yields anything other than a
      // SmartAlertRepository.
      return lazy.get() as SmartAlertRepository
    }

    @JvmStatic
    public fun getObjectBoxAssemblyDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideObjectBoxAssemblyDbProvider

    // The Retrofit returned here and the one from getSecondRetrofitProvider share a type but come
    // from different fields. Swapping them gives no compile error.
    @JvmStatic
    public fun getRetrofitProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<Retrofit> = singletonC.provideRetrofitProvider

    @JvmStatic
    public fun getDownloadDelegateProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideDownloadDelegateProvider

    // Returns an instance, not a Provider, so the caller cannot defer or repeat creation through
    // this accessor.
    @JvmStatic
    public fun getTileLocationUpdateClient(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): TileLocationUpdateClient {
      // Each call goes through get(). Callers receive the interface type, while the Provider is
      // typed to TileLocationUpdateClientImpl.
      val impl: TileLocationUpdateClientImpl =
          singletonC.providesTileLocationUpdateClientImplProvider.get()
      return impl
    }

    @JvmStatic
    public fun getShippingAddressOptInManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideShippingAddressOptInManagerProvider

    @JvmStatic
    public fun getFeatureCatalogManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideFeatureCatalogManagerProvider

    @JvmStatic
    public fun getAppLifecycleObjectsProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<List<AppLifecycleObject>> =
        singletonC.provideAppLifecycleObjectsProvider

    // Reads provideRetrofitOneProvider, not provideRetrofitProvider. This is a separate Retrofit
    // binding from getRetrofitProvider.
    @JvmStatic
    public fun getSecondRetrofitProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<Retrofit> =
        singletonC.provideRetrofitOneProvider

    @JvmStatic
    public fun getTofuSignatureVerificationManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*>
        = singletonC.provideTofuSignatureVerificationManagerProvider

    // Returns an instance, not a Provider, resolved when this method is called.
    @JvmStatic
    public fun getLocationUpdateLogger(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): LocationUpdateLogger {
      // Each call goes through get(). Callers receive the LocationUpdateLogger interface, while
      // the Provider is typed to LocationUpdateLoggerImpl.
      val impl: LocationUpdateLoggerImpl = singletonC.provideLocationUpdateLoggerProvider.get()
      return impl
    }
  }
}
