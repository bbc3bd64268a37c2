package com.garnoto.tile

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.location.Geocoder
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

import com.google.android.gms.location.FusedLocationProviderClient
import com.squareup.moshi.Moshi
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.community.info.CommunityInfoManager
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.NotificationChannelFactory
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.TileNearbyManager
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertsLogger
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.premium.purchase.PurchaseScreenFeatureManager
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.smarthome.api.OauthStatusApi
import com.garnoto.tile.smarthome.model.SmartHomeFactory
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionLogger
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.DateFormatter
import com.garnoto.tile.utils.DisplayUtils
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.pelsaza.core.shipping.address.ShippingAddressVerifier
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.flags.AppUpdateFeatureManager
import com.pelsaza.toa.tofu.ToaCommunicationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import javax.inject.Provider

import retrofit2.Retrofit

/*
 * Dagger singleton component of the application: holds the providers of the app-wide bindings.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  /**
   * Every provider field is lateinit. Reading one before the component assigns it throws
   * UninitializedPropertyAccessException, so the accessors below only work once these fields have
   * been set.
   */
  lateinit var secondarySharedPreferencesProvider: Provider<SharedPreferences>
  lateinit var soundManagerProvider: Provider<SoundManager>
  lateinit var userAppDataFactoryProvider: Provider<UserAppDataFactory>
  lateinit var dataSaverStatusChangedManagerProvider: Provider<DataSaverStatusChangedManager>
  lateinit var locationHistoryApiProvider: Provider<LocationHistoryApi>
  lateinit var bleUwbSetupClientImplProvider: Provider<BleUwbSetupClientImpl>
  lateinit var apiHelperProvider: Provider<ApiHelper>
  lateinit var retrofitProvider: Provider<Retrofit>
  lateinit var keyStoreImplProvider: Provider<KeyStoreImpl>
  lateinit var screenStateDelegateProvider: Provider<ScreenStateDelegate>
  lateinit var userAppDataManagerProvider: Provider<UserAppDataManager>
  lateinit var dataSaverStateReceiverProvider: Provider<DataSaverStateReceiver>
  lateinit var locationHistoryFeatureManagerProvider: Provider<LocationHistoryFeatureManager>
  lateinit var fakeBleUwbSetupClientProvider: Provider<FakeBleUwbSetupClient>
  lateinit var tileAccountManagerProvider: Provider<TileAccountManager>
  lateinit var ringNotifierProvider: Provider<RingNotifier>
  lateinit var leftYWithoutXAppDataProvider: Provider<LeftYWithoutXAppData>
  lateinit var dbHelperProvider: Provider<DbHelper>
  lateinit var locationHistoryManagerProvider: Provider<LocationHistoryManager>
  lateinit var fileCachingManagerProvider: Provider<FileCachingManager>
  lateinit var subscriptionManagerProvider: Provider<SubscriptionManager>
  lateinit var tileBleClientImplProvider: Provider<TileBleClientImpl>
  lateinit var leftBehindRepositoryProvider: Provider<LeftBehindRepository>
  lateinit var dcsLogManagerAppLifecycleProvider: Provider<DcsLogManagerAppLifecycle>
  lateinit var locationPermissionsRequestManagerProvider: Provider<LocationPermissionsRequestManager>
  lateinit var mediaAssetUrlHelperImplProvider: Provider<MediaAssetUrlHelperImpl>
  lateinit var subscriptionDelegateProvider: Provider<SubscriptionDelegate>
  lateinit var ringTileHelperProvider: Provider<RingTileHelper>
  lateinit var objectBoxBrowserProvider: Provider<ObjectBoxBrowser>
  lateinit var locationStateReceiverProvider: Provider<LocationStateReceiver>
  lateinit var tileAppTileInfoProviderProvider: Provider<TileAppTileInfoProvider>
  lateinit var geocoderProvider: Provider<Geocoder>
  lateinit var tileRingManagerProvider: Provider<TileRingManager>
  lateinit var debugToolsManagerProvider: Provider<DebugToolsManager>
  lateinit var fusedLocationProviderClientProvider: Provider<FusedLocationProviderClient>
  lateinit var nearbyTileUwbClientProvider: Provider<NearbyTileUwbClient>
  lateinit var geoUtilsProvider: Provider<GeoUtils>
  lateinit var toaCommunicationManagerProvider: Provider<ToaCommunicationManager>
  lateinit var trustedPlaceListenersProvider: Provider<TrustedPlaceListeners>
  lateinit var objectBoxDiagnosticDbProvider: Provider<ObjectBoxDiagnosticDb>
  lateinit var locationUpdateLoggerImplProvider: Provider<LocationUpdateLoggerImpl>
  lateinit var tileFindClientFactoryProvider: Provider<TileFindClientFactory>
  lateinit var geocoderManagerProvider: Provider<GeocoderManager>
  lateinit var locationParamsFeatureManagerProvider: Provider<LocationParamsFeatureManager>
  lateinit var locationUpdateManagerProvider: Provider<LocationUpdateManager>
  lateinit var debugOptionsFeatureManagerProvider: Provider<DebugOptionsFeatureManager>
  lateinit var purchaseScreenFeatureManagerProvider: Provider<PurchaseScreenFeatureManager>
  lateinit var leftBehindLoggerProvider: Provider<LeftBehindLogger>
  lateinit var screenshotManagerProvider: Provider<ScreenshotManager>
  lateinit var dwellRepositoryProvider: Provider<DwellRepository>
  lateinit var nuxLauncherProvider: Provider<NuxLauncher>
  lateinit var tileAppStateListenerProvider: Provider<TileAppStateListener>
  lateinit var geofenceNotifierProvider: Provider<GeofenceNotifier>
  lateinit var tileGeofenceClientImplProvider: Provider<TileGeofenceClientImpl>
  lateinit var localizationUtilsProvider: Provider<LocalizationUtils>
  lateinit var communityInfoManagerProvider: Provider<CommunityInfoManager>
  lateinit var isReportingLocationUpdatesManagerProvider: Provider<IsReportingLocationUpdatesManager>
  lateinit var nodeIconHelperProvider: Provider<NodeIconHelper>
  lateinit var dateFormatterProvider: Provider<DateFormatter>
  lateinit var pendingIntentFactoryProvider: Provider<PendingIntentFactory>
  lateinit var notificationsManagerProvider: Provider<NotificationsManager>
  lateinit var reverseRingRestartAlarmSchedulerProvider: Provider<ReverseRingRestartAlarm.Scheduler>
  lateinit var shippingAddressCountriesDataProviderProvider: Provider<ShippingAddressCountriesDataProvider>
  lateinit var lastLocationPersistorProvider: Provider<LastLocationPersistor>
  lateinit var shippingAddressApiProvider: Provider<ShippingAddressApi>
  lateinit var shippingAddressVerifierProvider: Provider<ShippingAddressVerifier>
  lateinit var oauthStatusApiProvider: Provider<OauthStatusApi>
  lateinit var smartHomeManagerProvider: Provider<SmartHomeManager>
  lateinit var subscriptionLoggerProvider: Provider<SubscriptionLogger>
  lateinit var pelteDorLauncherProvider: Provider<PelteDorLauncher>
  lateinit var localeManagerProvider: Provider<LocaleManager>
  /**
   * Read by getAssetManager, getSmartHomeFactory and getSmartAlertDebugNotifier. getWorkManager
   * gets its Context from the application context module instead.
   */
  lateinit var contextProvider: Provider<Context>
  /**
   * This field and secondarySharedPreferencesProvider share the type SharedPreferences and are
   * told apart only by the field read. A consumer wired to the wrong one still compiles.
   */
  lateinit var sharedPreferencesProvider: Provider<SharedPreferences>
  lateinit var apiEndpointRepositoryImplProvider: Provider<ApiEndpointRepositoryImpl>
  lateinit var authenticationApiImplProvider: Provider<AuthenticationApiImpl>
  lateinit var deviceUUIDManagerProvider: Provider<DeviceUUIDManager>
  lateinit var tilesListenersProvider: Provider<TilesListeners>
  lateinit var bleAdvertiserTrackerProvider: Provider<BleAdvertiserTracker>
  lateinit var objectBoxTileLocationDbProvider: Provider<ObjectBoxTileLocationDb>
  lateinit var tileStatesApiProvider: Provider<TileStatesApi>
  lateinit var lastVisibleLocationTrackerProvider: Provider<LastVisibleLocationTracker>
  lateinit var notificationsApiServiceProvider: Provider<NotificationsApiService>
  lateinit var notificationsApiProvider: Provider<NotificationsApi>
  lateinit var moshiProvider: Provider<Moshi>
  lateinit var notificationCenterRepositoryProvider: Provider<NotificationCenterRepository>
  lateinit var notificationChannelFactoryProvider: Provider<NotificationChannelFactory>

  // Static accessors for the component's providers and bindings.
  companion object {
    // These accessors hand out the Provider, not the object. The caller decides when to call
    // get(), and that provider decides whether get() returns a shared or a new instance.
    // @JvmStatic lets Java code call them on the class without going through Companion.
    @JvmStatic
    fun getPelteDorLauncherProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.pelteDorLauncherProvider

    @JvmStatic
    fun getSubscriptionLoggerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.subscriptionLoggerProvider

    @JvmStatic
    fun getIsReportingLocationUpdatesManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.isReportingLocationUpdatesManagerProvider

    @JvmStatic
    fun getBleAdvertiserTrackerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.bleAdvertiserTrackerProvider

    @JvmStatic
    fun getApiEndpointRepositoryImplProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.apiEndpointRepositoryImplProvider

    @JvmStatic
    fun getReverseRingRestartAlarmSchedulerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.reverseRingRestartAlarmSchedulerProvider

    @JvmStatic
    fun getNuxLauncherProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.nuxLauncherProvider

    @JvmStatic
    fun getPurchaseScreenFeatureManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.purchaseScreenFeatureManagerProvider

    @JvmStatic
    fun getLastVisibleLocationTrackerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.lastVisibleLocationTrackerProvider

    @JvmStatic
    fun getAppStateTrackerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.appStateTrackerProvider

    @JvmStatic
    fun getScreenStateDelegateProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.screenStateDelegateProvider

    @JvmStatic
    fun getObjectBoxDiagnosticDbProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.objectBoxDiagnosticDbProvider

    @JvmStatic
    fun getShippingAddressCountriesDataProviderProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.shippingAddressCountriesDataProviderProvider

    @JvmStatic
    fun getLeftBehindLoggerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.leftBehindLoggerProvider

    @JvmStatic
    fun getSmartHomeManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.smartHomeManagerProvider

    @JvmStatic
    fun getLocaleManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.localeManagerProvider

    @JvmStatic
    fun getTileAppStateListenerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tileAppStateListenerProvider

    @JvmStatic
    fun getPendingIntentFactoryProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.pendingIntentFactoryProvider

    @JvmStatic
    fun getDateFormatterProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.dateFormatterProvider

    @JvmStatic
    fun getShippingAddressApiProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.shippingAddressApiProvider

    @JvmStatic
    fun getTileSchedulersImplProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tileSchedulersImplProvider

    @JvmStatic
    fun getObjectBoxTileLocationDbProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.objectBoxTileLocationDbProvider

    @JvmStatic
    fun getLastLocationPersistorProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.lastLocationPersistorProvider

    @JvmStatic
    fun getScreenshotManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.screenshotManagerProvider

    @JvmStatic
    fun getNotificationChannelFactoryProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.notificationChannelFactoryProvider

    @JvmStatic
    fun getDwellRepositoryProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.dwellRepositoryProvider

    @JvmStatic
    fun getShippingAddressVerifierProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.shippingAddressVerifierProvider

    @JvmStatic
    fun getMediaAssetUrlHelperImplProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.mediaAssetUrlHelperImplProvider

    @JvmStatic
    fun getCommunityInfoManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.communityInfoManagerProvider

    @JvmStatic
    fun getLocationStateReceiverProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.locationStateReceiverProvider

    @JvmStatic
    fun getAuthenticationApiImplProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.authenticationApiImplProvider

    @JvmStatic
    fun getTileStatesApiProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tileStatesApiProvider

    @JvmStatic
    fun getTileGeofenceClientImplProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tileGeofenceClientImplProvider

    @JvmStatic
    fun getAssetManager(component: DaggerTileApplication_HiltComponents_SingletonC): AssetManager {
      // Resolves the Context on each call and returns its AssetManager. Nothing is cached here, so
      // the result always follows the current contextProvider binding.
      val context: Context = component.contextProvider.get()
      return context.assets
    }

    @JvmStatic
    fun getNodeIconHelperProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.nodeIconHelperProvider

    @JvmStatic
    fun getAppUpdateFeatureManager(component: DaggerTileApplication_HiltComponents_SingletonC): AppUpdateFeatureManager {
      // Each call builds a new AppUpdateFeatureManager, so any state it keeps is not shared
      // between callers of this method. Both of its dependencies are resolved at the moment of the
      // call.
      return AppUpdateFeatureManager(component.featureFlagManagerProvider.get(), component.defaultFeatureFlagDataStoreProvider.get())
    }

    @JvmStatic
    fun getLocationProvider(component: DaggerTileApplication_HiltComponents_SingletonC): LocationProvider {
      // Delegates to the component's own getLocationProvider, so the static and instance paths
      // resolve the same binding.
      return component.getLocationProvider()
    }

    @JvmStatic
    fun getBleInfoManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.bleInfoManagerProvider

    @JvmStatic
    fun getNotificationCenterRepositoryProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.notificationCenterRepositoryProvider

    @JvmStatic
    fun getGeofenceNotifierProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.geofenceNotifierProvider

    @JvmStatic
    fun getSmartHomeFactory(component: DaggerTileApplication_HiltComponents_SingletonC): SmartHomeFactory {
      // Reads sharedPreferencesProvider, not secondarySharedPreferencesProvider. Both are
      // SharedPreferences bindings, so switching between them changes what SmartHomeFactory is
      // given without any type error. Each call builds a new SmartHomeFactory.
      return SmartHomeFactory(component.contextProvider.get(), component.sharedPreferencesProvider.get(), component.localizationUtilsProvider.get())
    }

    @JvmStatic
    fun getNotificationsManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.notificationsManagerProvider

    @JvmStatic
    fun getLocationParamsFeatureManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.locationParamsFeatureManagerProvider

    @JvmStatic
    fun getLocationUpdateManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.locationUpdateManagerProvider

    @JvmStatic
    fun getDeviceUUIDManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.deviceUUIDManagerProvider

    @JvmStatic
    fun getObjectBoxNotificationTemplateDbProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.objectBoxNotificationTemplateDbProvider

    @JvmStatic
    fun getSmartAlertDebugNotifier(component: DaggerTileApplication_HiltComponents_SingletonC): SmartAlertDebugNotifier {
      // Each call builds a new notifier. contextProvider, debugOptionsFeatureManagerProvider and
      // notificationsManagerProvider must all be assigned before the first call, or the lateinit
      // read throws.
      return SmartAlertDebugNotifier(component.contextProvider.get(), component.debugOptionsFeatureManagerProvider.get(), component.notificationsManagerProvider.get())
    }

    @JvmStatic
    fun getOauthStatusApiProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.oauthStatusApiProvider

    @JvmStatic
    fun getTilesListenersProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tilesListenersProvider

    @JvmStatic
    fun getPismoVolumeFeatureManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.pismoVolumeFeatureManagerProvider

    @JvmStatic
    fun getNodeCacheImplProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.nodeCacheImplProvider

    @JvmStatic
    fun getTileAuthClientImplProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tileAuthClientImplProvider

    @JvmStatic
    fun getPicassoDiskBackedProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.picassoDiskBackedProvider

    @JvmStatic
    fun getSmartAlertListenersProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.smartAlertListenersProvider

    @JvmStatic
    fun getConnectionPrioritiesProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.connectionPrioritiesProvider

    @JvmStatic
    fun getLocationHistoryFeatureManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.locationHistoryFeatureManagerProvider

    @JvmStatic
    fun getProductCatalogFeatureManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.productCatalogFeatureManagerProvider

    @JvmStatic
    fun getNodeManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.nodeManagerProvider

    @JvmStatic
    fun getTileAccountManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tileAccountManagerProvider

    @JvmStatic
    fun getNotificationsApiProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.notificationsApiProvider

    @JvmStatic
    fun getSmartAlertSessionFactoryProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.smartAlertSessionFactoryProvider

    @JvmStatic
    fun getConnectableTilesProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.connectableTilesProvider

    @JvmStatic
    fun getCustomizableSongManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.customizableSongManagerProvider

    @JvmStatic
    fun getRestartProcessingQueueFeatureManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.restartProcessingQueueFeatureManagerProvider

    @JvmStatic
    fun getNotificationActionReceiverProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.notificationActionReceiverProvider

    @JvmStatic
    fun getJobManager(component: DaggerTileApplication_HiltComponents_SingletonC): JobManager {
      // JobManager has no provider field of its own. Requests for it are served by the
      // TileWorkManager binding and upcast on return. JobManager callers therefore get whatever
      // tileWorkManagerProvider hands out, one object per call or a shared one. Swapping the
      // JobManager implementation means changing this line.
      val tileWorkManager: TileWorkManager = component.tileWorkManagerProvider.get()
      return tileWorkManager
    }

    @JvmStatic
    fun getNotificationBuilderProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.notificationBuilderProvider

    @JvmStatic
    fun getSessionRepositoryProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.sessionRepositoryProvider

    @JvmStatic
    fun getTileDeviceNotifierProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tileDeviceNotifierProvider

    @JvmStatic
    fun getSoundProviderProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.soundProviderProvider

    @JvmStatic
    fun getPermissionLoggingManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.permissionLoggingManagerProvider

    @JvmStatic
    fun getUsageStatsManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.usageStatsManagerProvider

    @JvmStatic
    fun getNotificationsApiServiceProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.notificationsApiServiceProvider

    @JvmStatic
    fun getTileNearbyManager(component: DaggerTileApplication_HiltComponents_SingletonC): TileNearbyManager {
      // Builds a fresh TileNearbyManager on every call, along with a fresh SeparationAlertsLogger,
      // so two callers never share an instance through this method. The logger is built inline
      // with the same argument as in getSeparationAlertsLogger, so a change to that constructor
      // has to be made in both places. Arguments follow the constructor order: node cache, tile
      // device cache, logger.
      return TileNearbyManager(component.nodeCacheProvider.get(), component.tileDeviceCacheProvider.get(), SeparationAlertsLogger(component.remoteLoggingProvider.get()))
    }

    @JvmStatic
    fun getTilesManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tilesManagerProvider

    @JvmStatic
    fun getPersistentGeofenceManagerProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.persistentGeofenceManagerProvider

    @JvmStatic
    fun getDisplayUtilsProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.displayUtilsProvider

    @JvmStatic
    fun getSeparationAlertsLogger(component: DaggerTileApplication_HiltComponents_SingletonC): SeparationAlertsLogger {
      // Builds a new logger on every call around whatever remoteLoggingProvider returns.
      // getTileNearbyManager constructs the same logger inline, so the two must stay in step.
      return SeparationAlertsLogger(component.remoteLoggingProvider.get())
    }
  }
}
