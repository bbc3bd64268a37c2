package com.garnoto.tile

import android.app.Activity
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.time.DateProvider
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import java.util.Objects

import android.content.SharedPreferences
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.locationupdate.api.BatchUpdateApi
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.managers.TestLoggingManager
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.powersaver.PowerSaverChangeListeners
import com.garnoto.tile.powersaver.PowerSaverPersistManager
import com.garnoto.tile.privatetileid.HashJobLoggingPersistor
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import javax.inject.Provider
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.featureflags.BluetoothScanFeatureManager
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager
import com.garnoto.tile.di.modules.BaseTileModule_ProvideMoshiFactory
import com.squareup.moshi.Moshi
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb
import com.pelsaza.core.permissions.location.AnalyticsLocationPermissionHelper
import com.garnoto.tile.utils.AndroidUtils
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.pelsaza.android.data.db.ArchetypeDb
import com.pelsaza.android.data.db.ArchetypeGroupDb
import com.pelsaza.android.data.db.AssemblyDb
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager
import com.garnoto.tile.phonebattery.BatteryStatusManager
import com.garnoto.tile.phonebattery.BatteryStatusReceiver
import com.garnoto.tile.homescreen.BetaFeatureManager
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.data.db.BrandDb
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import crashlogging.CrashlyticsExceptionLogger
import com.garnoto.tile.utils.DateFormatter
import com.garnoto.tile.analytics.dcs.DcsFeatureManager
import com.garnoto.tile.reset.DeviceResetLauncher
import com.garnoto.tile.utils.DisplayUtils
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.featureflags.FeatureFlagManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garnoto.tile.featureflags.GattRefreshFeatureManager
import com.google.android.libraries.places.compat.GeoDataClient
import com.garnoto.tile.managers.HeadsetInUseManager
import com.garnoto.tile.locationhistory.view.map.HistoryMapStates
import com.pelsaza.auth.KeyStoreImpl
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import android.location.LocationManager
import com.garnoto.tile.location.LocationModule_ProvideFusedLocationProviderClientFactory
import com.garnoto.tile.location.LocationModule_ProvideGeofencingClientFactory
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate
import com.pelsaza.android.data.db.MinorLineDb
import com.pelsaza.android.network.NetworkListeners
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.jobmanager.NotificationChannelFactory
import com.garnoto.tile.managers.NotificationInfoManager
import android.app.NotificationManager
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationButtonDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationPostActionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTilePurchaseRepository
import com.google.android.libraries.places.compat.Places
import android.os.PowerManager
import com.garnoto.tile.powersaver.PowerSaverFeatureManager
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.android.data.db.ProductDb
import com.pelsaza.android.data.db.ProductGroupDb
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pushnotification.PushNotificationModule_ProvideBrazeSharedPrefsFactory
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager
import com.garnoto.tile.rssi.RssiFeatureManager
import com.pelsaza.android.ble.scan.ScanLogger
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.featureflags.SoftBankFeatureManager
import com.pelsaza.android.data.db.SongDb
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.trackers.TileBluetoothStateTracker
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.pelsaza.utils.coroutines.TileCoroutines
import com.pelsaza.utils.coroutines.TileCoroutinesImpl
import com.pelsaza.toa.processor.TileCryptoManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.utils.common.TileHandler
import com.pelsaza.utils.common.TileHandlerImpl
import com.pelsaza.utils.android.TileSchedulers
import com.garnoto.tile.toa.TileSongFileManager
import com.pelsaza.toa.tofu.ToaCommunicationManager
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.managers.UpdateManager
import com.garnoto.tile.userappdata.UserAppDataListeners
import com.garnoto.tile.di.modules.UserModule_ProvideFirebaseMessagingFactory
import com.pelsaza.utils.common.UuidFactoryImpl
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.garnoto.tile.managers.AuthenticationManager
import com.pelsaza.android.data.sharedprefs.CookieDelegate
import com.pelsaza.android.network.Retrofit2Module_ProvideTileCookieManagerFactory
import com.pelsaza.android.network.TileCookieManager
import com.garnoto.tile.di.modules.ApiModule_ProvideNotificationsApiServiceFactory
import com.pelsaza.android.network.NetworkManager
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.di.modules.HandlerModule_ProvideGenericHandlerRunningInBackgroundFactory
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.FileUtilsManager_Factory
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.BleInfoManager_Factory
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.di.modules.TargetHelperModule_ProvideAppTargetSdkHelperFactory
import android.app.usage.UsageStatsManager
import com.garnoto.tile.di.modules.UserModule_ProvideUsageStatsManagerFactory
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import io.objectbox.BoxStore
import com.pelsaza.android.data.objectbox.`ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory`
import com.garnoto.tile.di.modules.BaseTileModule_ProvideSharedPreferencesFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import android.content.Context
import com.pelsaza.android.data.objectbox.`ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory`
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.garnoto.tile.di.modules.BaseTileModule_ProvideDownloadDelegateFactory
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.di.modules.HandlerModule_ProvideSingleHandlerThreadFactory
import android.os.HandlerThread
import android.os.Handler
import com.garnoto.tile.di.modules.HandlerModule_ProvideUiHandlerFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideRandomFactory
import java.util.Random
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.di.CoreModule_Companion_ProvideProcessLifecycleFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideBluetoothAdaptorFactory
import android.bluetooth.BluetoothAdapter
import com.google.gson.Gson
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.utils.android.TileSchedulersImpl
import java.util.concurrent.Executor
import dagger.internal.SingleCheck
import com.garnoto.tile.di.modules.BaseTileModule_ProvideGsonFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideWorkThreadPoolExecutorFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// Singleton component holding one provider per dependency it supplies: the application's
// managers, clients, stores and API services.
public class DaggerTileApplication_HiltComponents_SingletonC private constructor(
  @JvmField val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {

  /**
   * singletonC points back at this instance and is handed to every nested component, so their
   * bindings resolve shared objects from one root.
   */
  @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Every field below is lateinit. Reading one before it has been assigned throws
   * UninitializedPropertyAccessException, so the component must be fully wired before any caller
   * uses its providers. Each field holds a Provider rather than the object itself, so nothing is
   * built until get() is called.
   */
  lateinit var sharedPreferences: Provider<SharedPreferences>

  lateinit var userAppDataFactory: Provider<UserAppDataFactory>

  /**
   * Retrofit, OkHttpClient (541), Executor (315) and SharedPreferences (195) each appear once and
   * are told apart only by type. This component therefore holds a single binding for each, and a
   * second variant of any of them would need its own field.
   */
  lateinit var retrofit: Provider<Retrofit>

  lateinit var screenStateDelegate: Provider<ScreenStateDelegate>

  lateinit var objectBoxBrowser: Provider<ObjectBoxBrowser>

  lateinit var geocoder: Provider<Geocoder>

  lateinit var fusedLocationProviderClient: Provider<FusedLocationProviderClient>

  /**
   * Here the "Provider" suffix belongs only to the field name, and the type is
   * Provider<PowerSaverPersistManager>. get() yields the manager directly, which is unlike the
   * fields listed at 265. powerSaverChangeListenersProvider (295) and
   * pushNotificationManagerProvider (339) follow the same pattern.
   */
  lateinit var powerSaverPersistManagerProvider: Provider<PowerSaverPersistManager>

  lateinit var geoUtils: Provider<GeoUtils>

  lateinit var objectBoxDiagnosticDb: Provider<ObjectBoxDiagnosticDb>

  lateinit var powerSaverChangeListenersProvider: Provider<PowerSaverChangeListeners>

  lateinit var tileFindProvider: Provider<TileFindProviderImpl>

  lateinit var tileAppUwbManager: Provider<TileAppUwbManager>

  lateinit var objectBoxBatteryRecoveryDb: Provider<ObjectBoxBatteryRecoveryDb>

  lateinit var batchUpdateApi: Provider<BatchUpdateApi>

  lateinit var objectBoxArchetypeDb: Provider<ObjectBoxArchetypeDb>

  /**
   * Typed to the BatchUpdateReporter type rather than its Impl, unlike the field at 365. Callers
   * that depend on the abstraction should read this one.
   */
  lateinit var batchUpdateReporter: Provider<BatchUpdateReporter>

  lateinit var objectBoxArchetypeGroupDb: Provider<ObjectBoxArchetypeGroupDb>

  lateinit var objectBoxAssemblyDb: Provider<ObjectBoxAssemblyDb>

  lateinit var sessionRepository: Provider<SessionRepository>

  lateinit var objectBoxBrandDb: Provider<ObjectBoxBrandDb>

  lateinit var dwellRepository: Provider<DwellRepository>

  lateinit var objectBoxCapabilityDb: Provider<ObjectBoxCapabilityDb>

  lateinit var geofencingClient: Provider<GeofencingClient>

  /**
   * One get() returns the whole List<PartnerDevice>, so callers receive every partner device at
   * once. The list may hold any number of entries, including none, so code iterating it must not
   * assume a first element.
   */
  lateinit var partnerDevices: Provider<List<PartnerDevice>>

  lateinit var geofenceNotifier: Provider<GeofenceNotifier>

  lateinit var objectBoxPrivateIdHashMappingDb: Provider<ObjectBoxPrivateIdHashMappingDbImpl>

  lateinit var testLoggingManager: Provider<TestLoggingManager>

  /**
   * The cache and the device list at 455 are held by independent providers. Assigning one does not
   * set the other.
   */
  lateinit var partnerScannedDevicesCache: Provider<PartnerScannedDevicesCache>

  lateinit var hashJobLoggingPersistor: Provider<HashJobLoggingPersistor>

  lateinit var objectBoxMinorLineDb: Provider<ObjectBoxMinorLineDb>

  lateinit var reverseRingListeners: Provider<ReverseRingListeners>

  lateinit var appUpdateManager: Provider<AppUpdateManager>

  lateinit var nodeCache: Provider<NodeCache>

  /**
   * Like the field at 243, this is typed to the concrete NodeShareHelperImpl, so a different
   * implementation needs a change to this declaration.
   */
  lateinit var nodeShareHelperImpl: Provider<NodeShareHelperImpl>

  /**
   * FirebaseMessaging, FusedLocationProviderClient (277), GeofencingClient (445), AppUpdateManager
   * (507) and Geocoder (269) are library types. They are held behind providers like the app's own
   * classes, so they can be supplied by assigning the field instead of being fetched where they
   * are used.
   */
  lateinit var firebaseMessaging: Provider<FirebaseMessaging>

  lateinit var productCatalogPersistor: Provider<ProductCatalogPersistor>

  lateinit var firebaseTokenProvider: Provider<FirebaseTokenProvider>

  /**
   * Retrofit (209) and the OkHttpClient here have separate providers. Nothing in this class ties
   * the client that Retrofit uses to this one.
   */
  lateinit var okHttpClient: Provider<OkHttpClient>

  lateinit var picasso: Provider<Picasso>

  lateinit var appStateTrackerDelegateProvider: Provider<AppStateTrackerDelegate>

  lateinit var appLifecycleTrackerProvider: Provider<AppLifecycleTracker>

  lateinit var dcsSessionsTrackerProvider: Provider<DcsSessionsTracker>

  lateinit var dateProvider: Provider<DateProvider>

  public lateinit var provideGsonProvider: Provider<Gson>

  public lateinit var systemClockWrapperProvider: Provider<SystemClockWrapper>

  /**
   * Two fields share the type Provider<Executor>: this one and backgroundExecutorProvider. Only
   * the field name and the SwitchingProvider id tell them apart.
   */
  public lateinit var provideExecutorProvider: Provider<Executor>

  public lateinit var tileClockChangeNotifierProvider: Provider<TileClockChangeNotifier>

  public lateinit var timestampResolverProvider: Provider<TimestampResolver>

  public lateinit var logInLogOutListenersProvider: Provider<LogInLogOutListeners>

  public lateinit var tileSchedulersImplProvider: Provider<TileSchedulersImpl>

  public lateinit var bluetoothAdapterProvider: Provider<BluetoothAdapter>

  public lateinit var appStateTrackerProvider: Provider<AppStateTracker>

  public lateinit var randomProvider: Provider<Random>

  /**
   * This is one of two Provider<Handler> fields; the other is backgroundHandlerProvider. The
   * compiler cannot catch a mix-up between them.
   */
  public lateinit var handlerProvider: Provider<Handler>

  /**
   * Creating a HandlerThread creates a separate thread object. Keeping it under DoubleCheck means
   * a race on first use still yields only one.
   */
  public lateinit var handlerThreadProvider: Provider<HandlerThread>

  public lateinit var downloadDelegateProvider: Provider<DownloadDelegate>

  public lateinit var featureFlagUpdaterProvider: Provider<FeatureFlagUpdater>

  public lateinit var provideContextProvider: Provider<Context>

  public lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

  /**
   * The BoxStore is shared by every ObjectBox*Db provider. ObjectBox refuses to open a second
   * BoxStore on a directory that already has one open, so this field relies on DoubleCheck to keep
   * exactly one instance.
   */
  public lateinit var provideBoxStoreProvider: Provider<BoxStore>

  public lateinit var apiEndpointRepositoryProvider: Provider<ApiEndpointRepositoryImpl>

  public lateinit var usageStatsManagerProvider: Provider<UsageStatsManager>

  public lateinit var appTargetSdkHelperProvider: Provider<AppTargetSdkHelper>

  public lateinit var bleInfoManagerProvider: Provider<BleInfoManager>

  public lateinit var fileUtilsManagerProvider: Provider<FileUtilsManager>

  public lateinit var trueWirelessPersistorProvider: Provider<TrueWirelessPersistor>

  public lateinit var backgroundHandlerProvider: Provider<Handler>

  public lateinit var tileToastManagerProvider: Provider<TileToastManager>

  public lateinit var tileCookieManagerProvider: Provider<TileCookieManager>

  public lateinit var objectBoxGroupDbProvider: Provider<ObjectBoxGroupDb>

  public lateinit var objectBoxUserNodeRelationDbProvider: Provider<ObjectBoxUserNodeRelationDb>

  public lateinit var objectBoxUserDbProvider: Provider<ObjectBoxUserDb>

  lateinit var mateTofuSignatureVerificationProvider: Provider<MateTofuSignatureVerification>

  lateinit var objectBoxAdvertisedAuthDataDbProvider: Provider<ObjectBoxAdvertisedAuthDataDb>

  public lateinit var objectBoxAuthTripletDbProvider: Provider<ObjectBoxAuthTripletDb>

  lateinit var modifiedFeatureFlagDataStoreProvider: Provider<ModifiedFeatureFlagDataStore>

  lateinit var serverFeatureFlagDataStoreProvider: Provider<ServerFeatureFlagDataStore>

  lateinit var defaultFeatureFlagDataStoreProvider: Provider<DefaultFeatureFlagDataStore>

  lateinit var bluetoothLeAdvertiserProviderProvider: Provider<BluetoothLeAdvertiserProvider>

  lateinit var objectBoxNotificationTemplateDbProvider: Provider<ObjectBoxNotificationTemplateDb>

  public lateinit var featureStoreManagerProvider: Provider<FeatureStoreManager>

  lateinit var tofuSignatureVerificationManagerProvider: Provider<TofuSignatureVerificationManager>

  public lateinit var nonConnectableTileHelperProvider: Provider<NonConnectableTileHelper>

  public lateinit var tileDeviceCacheProvider: Provider<TileDeviceCache>

  public lateinit var objectBoxTileDeviceDbProvider: Provider<ObjectBoxTileDeviceDb>

  lateinit var proximityMeterFeatureManagerProvider: Provider<ProximityMeterFeatureManager>

  public lateinit var featureFlagManagerProvider: Provider<FeatureFlagManager>

  public lateinit var displayUtilsProvider: Provider<DisplayUtils>

  public lateinit var objectBoxNotificationDbProvider: Provider<ObjectBoxNotificationDb>

  lateinit var objectBoxNotificationIconDbProvider: Provider<ObjectBoxNotificationIconDb>

  lateinit var objectBoxNotificationButtonDbProvider: Provider<ObjectBoxNotificationButtonDb>

  lateinit var objectBoxNotificationPostActionDbProvider: Provider<ObjectBoxNotificationPostActionDb>

  lateinit var objectBoxNotificationContentDbProvider: Provider<ObjectBoxNotificationContentDb>

  lateinit var objectBoxNotificationContentDataDbProvider: Provider<ObjectBoxNotificationContentDataDb>

  public lateinit var dcsFeatureManagerProvider: Provider<DcsFeatureManager>

  public lateinit var batteryStatusManagerProvider: Provider<BatteryStatusManager>

  public lateinit var batteryStatusReceiverProvider: Provider<BatteryStatusReceiver>

  lateinit var remoteLoggingFeatureManagerProvider: Provider<RemoteLoggingFeatureManager>

  lateinit var notificationChannelFactory: Provider<NotificationChannelFactory>

  lateinit var autoFixRestartFeatureManager: Provider<AutoFixRestartFeatureManager>

  lateinit var androidUtils: Provider<AndroidUtils>

  lateinit var subscriptionFeatureManager: Provider<SubscriptionFeatureManager>

  lateinit var softBankFeatureManager: Provider<SoftBankFeatureManager>

  lateinit var subscriptionListeners: Provider<SubscriptionListeners>

  lateinit var objectBoxTilePurchaseRepository: Provider<ObjectBoxTilePurchaseRepository>

  lateinit var billingClientWrapper: Provider<BillingClientWrapper>

  lateinit var keyStore: Provider<KeyStoreImpl>

  lateinit var locationParamsFeatureManager: Provider<LocationParamsFeatureManager>

  lateinit var productCatalogImpl: Provider<ProductCatalogImpl>

  lateinit var objectBoxProductDb: Provider<ObjectBoxProductDb>

  lateinit var objectBoxPortfolioResourcesDb: Provider<ObjectBoxPortfolioResourcesDb>

  lateinit var objectBoxProductGroupDb: Provider<ObjectBoxProductGroupDb>

  lateinit var objectBoxSongDb: Provider<ObjectBoxSongDb>

  lateinit var headsetInUseManager: Provider<HeadsetInUseManager>

  lateinit var toaCommunicationManager: Provider<ToaCommunicationManager>

  lateinit var tileSongFileManager: Provider<TileSongFileManager>

  lateinit var tileCryptoManager: Provider<TileCryptoManager>

  lateinit var killSwitchFeatureManager: Provider<KillSwitchFeatureManager>

  lateinit var gattRefreshFeatureManager: Provider<GattRefreshFeatureManager>

  lateinit var tileHandler: Provider<TileHandler>

  lateinit var tileBluetoothStateTrackerProvider: Provider<TileBluetoothStateTracker>

  lateinit var handlerThread2: Provider<HandlerThread>

  lateinit var restartProcessingQueueFeatureManager: Provider<RestartProcessingQueueFeatureManager>

  lateinit var tileConnectionChangedListenersProvider: Provider<TileConnectionChangedListeners>

  lateinit var uuidFactory: Provider<UuidFactoryImpl>

  lateinit var userAppDataListeners: Provider<UserAppDataListeners>

  lateinit var trustedPlaceListeners: Provider<TrustedPlaceListeners>

  lateinit var scanLogger: Provider<ScanLogger>

  lateinit var networkListeners: Provider<NetworkListeners>

  lateinit var appPoliciesListeners: Provider<AppPoliciesListeners>

  lateinit var sharedPreferences3: Provider<SharedPreferences>

  lateinit var smartAlertListeners: Provider<SmartAlertListeners>

  lateinit var fakeBleUwbSetupClient: Provider<FakeBleUwbSetupClient>

  lateinit var brinoTiaFeatureManager: Provider<BrinoTiaFeatureManager>

  lateinit var rssiFeatureManager: Provider<RssiFeatureManager>

  lateinit var loggedExceptionDelegate: Provider<LoggedExceptionDelegate>

  lateinit var analyticsLocationPermissionHelper: Provider<AnalyticsLocationPermissionHelper>

  lateinit var notificationInfoManager: Provider<NotificationInfoManager>

  lateinit var notificationManager: Provider<NotificationManager>

  lateinit var powerManager: Provider<PowerManager>

  lateinit var locationManager: Provider<LocationManager>

  lateinit var betaFeatureManager: Provider<BetaFeatureManager>

  lateinit var powerSaverFeatureManager: Provider<PowerSaverFeatureManager>

  lateinit var dateFormatter: Provider<DateFormatter>

  lateinit var historyMapStates: Provider<HistoryMapStates>

  lateinit var tileCoroutines: Provider<TileCoroutines>

  lateinit var deviceResetLauncher: Provider<DeviceResetLauncher>

  lateinit var geoDataClient: Provider<GeoDataClient>

  lateinit var objectBoxCoverageLevelDb: Provider<ObjectBoxCoverageLevelDb>

  public lateinit var notificationBuilderProvider: Provider<NotificationBuilder>

  public lateinit var provideMoshiProvider: Provider<Moshi>

  lateinit var locationConnectionChangedManager: Provider<LocationConnectionChangedManager>

  lateinit var japanUxFeatureManager: Provider<JapanUxFeatureManager>

  lateinit var scanConfigurationFactory: Provider<ScanConfigurationFactory>

  lateinit var dbHelper: Provider<DbHelper>

  init {
    this.provideGsonProvider = SingleCheck.provider(SwitchingProvider<Gson>(singletonC, 6))
    this.systemClockWrapperProvider = SingleCheck.provider(SwitchingProvider<SystemClockWrapper>(singletonC,
        8))
    this.provideExecutorProvider = DoubleCheck.provider(SwitchingProvider<Executor>(singletonC,
        10))
    this.tileClockChangeNotifierProvider = DoubleCheck.provider(SwitchingProvider<TileClockChangeNotifier>(singletonC,
        9))
    this.timestampResolverProvider = SingleCheck.provider(SwitchingProvider<TimestampResolver>(singletonC,
        11))
    this.logInLogOutListenersProvider =
        DoubleCheck.provider(SwitchingProvider<LogInLogOutListeners>(singletonC, 38))
    this.tileSchedulersImplProvider =
        SingleCheck.provider(SwitchingProvider<TileSchedulersImpl>(singletonC, 52))
    this.dcsSessionsTrackerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 122))
    this.bluetoothAdapterProvider = SingleCheck.provider(SwitchingProvider<BluetoothAdapter>(singletonC,
        23))
    this.appStateTrackerProvider = DoubleCheck.provider(SwitchingProvider<AppStateTracker>(singletonC,
        25))
    this.randomProvider = SingleCheck.provider(SwitchingProvider<Random>(singletonC, 37))
    // Example: handlerProvider uses id 66 and backgroundHandlerProvider uses id 80. Both are
    // Provider<Handler>, so exchanging 66 and 80 still compiles and silently hands each caller the
    // other Handler.
    this.handlerProvider = SingleCheck.provider(SwitchingProvider<Handler>(singletonC, 66))
    // Assigned before backgroundHandlerProvider (id 80). Because nothing is built during wiring,
    // this order is not what makes the Handler receive the thread; what matters is that both
    // fields are set before the first get().
    this.handlerThreadProvider = DoubleCheck.provider(SwitchingProvider<HandlerThread>(singletonC,
        81))
    this.downloadDelegateProvider =
        SingleCheck.provider(SwitchingProvider<DownloadDelegate>(singletonC, 59))
    this.featureFlagUpdaterProvider =
        DoubleCheck.provider(SwitchingProvider<FeatureFlagUpdater>(singletonC, 79))
    // The integer selects which binding this SwitchingProvider builds, so each field must keep the
    // id that matches its type. Ids are not in assignment order: Context uses 5, and
    // SharedPreferences, assigned next, uses 4.
    this.provideContextProvider = DoubleCheck.provider(SwitchingProvider<Context>(singletonC, 5))
    // SingleCheck memoizes without locking. If two threads hit the first get() at the same time,
    // the value may be built twice. Later calls then return a cached instance. SingleCheck is
    // suitable only for objects where an extra copy does no harm.
    this.provideSharedPreferencesProvider = SingleCheck.provider(SwitchingProvider<SharedPreferences>(singletonC,
        4))
    // Changing this from DoubleCheck to SingleCheck would allow a second BoxStore to be built
    // under a race.
    this.provideBoxStoreProvider = DoubleCheck.provider(SwitchingProvider<BoxStore>(singletonC,
        50))
    this.apiEndpointRepositoryProvider =
        SingleCheck.provider(SwitchingProvider<ApiEndpointRepositoryImpl>(singletonC, 18))
    this.usageStatsManagerProvider = SingleCheck.provider(SwitchingProvider<UsageStatsManager>(singletonC,
        31))
    this.appTargetSdkHelperProvider =
        SingleCheck.provider(SwitchingProvider<AppTargetSdkHelper>(singletonC, 32))
    this.bleInfoManagerProvider = SingleCheck.provider(SwitchingProvider<BleInfoManager>(singletonC,
        34))
    this.fileUtilsManagerProvider = SingleCheck.provider(SwitchingProvider<FileUtilsManager>(singletonC,
        36))
    this.trueWirelessPersistorProvider =
        SingleCheck.provider(SwitchingProvider<TrueWirelessPersistor>(singletonC, 56))
    // SingleCheck here means a race on first use may create two Handler objects. The HandlerThread
    // they are meant to share is still one instance, because its own provider is a DoubleCheck.
    this.backgroundHandlerProvider = SingleCheck.provider(SwitchingProvider<Handler>(singletonC,
        80))
    this.tileToastManagerProvider =
        DoubleCheck.provider(SwitchingProvider<TileToastManager>(singletonC, 94))
    this.tileCookieManagerProvider = DoubleCheck.provider(SwitchingProvider<TileCookieManager>(singletonC,
        17))
    this.objectBoxGroupDbProvider =
        DoubleCheck.provider(SwitchingProvider<ObjectBoxGroupDb>(singletonC, 49))
    this.objectBoxUserNodeRelationDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxUserNodeRelationDb>(singletonC, 54))
    this.objectBoxUserDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxUserDb>(singletonC, 55))
    this.mateTofuSignatureVerificationProvider = SingleCheck.provider(SwitchingProvider<MateTofuSignatureVerification>(singletonC, 61))
    this.objectBoxAdvertisedAuthDataDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxAdvertisedAuthDataDb>(singletonC, 71))
    this.objectBoxAuthTripletDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxAuthTripletDb>(singletonC, 72))
    this.modifiedFeatureFlagDataStoreProvider = DoubleCheck.provider(SwitchingProvider<ModifiedFeatureFlagDataStore>(singletonC, 76))
    this.serverFeatureFlagDataStoreProvider = DoubleCheck.provider(SwitchingProvider<ServerFeatureFlagDataStore>(singletonC, 77))
    this.defaultFeatureFlagDataStoreProvider = DoubleCheck.provider(SwitchingProvider<DefaultFeatureFlagDataStore>(singletonC, 78))
    this.bluetoothLeAdvertiserProviderProvider = SingleCheck.provider(SwitchingProvider<BluetoothLeAdvertiserProvider>(singletonC, 85))
    this.objectBoxNotificationTemplateDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationTemplateDb>(singletonC, 97))
    this.featureStoreManagerProvider =
        DoubleCheck.provider(SwitchingProvider<FeatureStoreManager>(singletonC, 75))
    this.tofuSignatureVerificationManagerProvider = SingleCheck.provider(SwitchingProvider<TofuSignatureVerificationManager>(singletonC, 60))
    this.nonConnectableTileHelperProvider =
        SingleCheck.provider(SwitchingProvider<NonConnectableTileHelper>(singletonC, 68))
    this.tileDeviceCacheProvider = DoubleCheck.provider(SwitchingProvider<TileDeviceCache>(singletonC,
        69))
    this.objectBoxTileDeviceDbProvider =
        DoubleCheck.provider(SwitchingProvider<ObjectBoxTileDeviceDb>(singletonC, 70))
    this.proximityMeterFeatureManagerProvider = SingleCheck.provider(SwitchingProvider<ProximityMeterFeatureManager>(singletonC, 73))
    this.featureFlagManagerProvider =
        DoubleCheck.provider(SwitchingProvider<FeatureFlagManager>(singletonC, 74))
    this.displayUtilsProvider = SingleCheck.provider(SwitchingProvider<DisplayUtils>(singletonC,
        100))
    this.objectBoxNotificationDbProvider =
        DoubleCheck.provider(SwitchingProvider<ObjectBoxNotificationDb>(singletonC, 103))
    this.objectBoxNotificationIconDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationIconDb>(singletonC, 104))
    this.objectBoxNotificationButtonDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationButtonDb>(singletonC, 105))
    this.objectBoxNotificationPostActionDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationPostActionDb>(singletonC, 106))
    this.objectBoxNotificationContentDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationContentDb>(singletonC, 107))
    this.objectBoxNotificationContentDataDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationContentDataDb>(singletonC, 108))
    this.dcsFeatureManagerProvider =
        SingleCheck.provider(SwitchingProvider<DcsFeatureManager>(singletonC, 111))
    this.batteryStatusManagerProvider =
        DoubleCheck.provider(SwitchingProvider<BatteryStatusManager>(singletonC, 117))
    this.batteryStatusReceiverProvider =
        SingleCheck.provider(SwitchingProvider<BatteryStatusReceiver>(singletonC, 118))
    this.remoteLoggingFeatureManagerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 120))
    this.notificationChannelFactory =
        SingleCheck.provider(SwitchingProvider(singletonC, 124))
    this.autoFixRestartFeatureManager =
        SingleCheck.provider(SwitchingProvider(singletonC, 125))
    this.androidUtils = SingleCheck.provider(SwitchingProvider<AndroidUtils>(singletonC, 126))
    this.subscriptionFeatureManager = DoubleCheck.provider(SwitchingProvider<SubscriptionFeatureManager>(singletonC, 132))
    this.softBankFeatureManager = SingleCheck.provider(SwitchingProvider<SoftBankFeatureManager>(singletonC, 133))
    this.subscriptionListeners = DoubleCheck.provider(SwitchingProvider<SubscriptionListeners>(singletonC, 137))
    this.objectBoxTilePurchaseRepository = DoubleCheck.provider(SwitchingProvider<ObjectBoxTilePurchaseRepository>(singletonC, 139))
    this.billingClientWrapper = DoubleCheck.provider(SwitchingProvider<BillingClientWrapper>(singletonC, 146))
    // With DoubleCheck, every consumer that needs a KeyStoreImpl receives the same object. Any
    // state it keeps in memory is therefore shared by all of them.
    this.keyStore = DoubleCheck.provider(SwitchingProvider<KeyStoreImpl>(singletonC, 149))
    this.geoUtils = SingleCheck.provider(SwitchingProvider<GeoUtils>(singletonC, 154))
    this.locationParamsFeatureManager = DoubleCheck.provider(SwitchingProvider<LocationParamsFeatureManager>(singletonC, 156))
    this.productCatalogImpl = SingleCheck.provider(SwitchingProvider<ProductCatalogImpl>(singletonC, 159))
    this.objectBoxArchetypeDb = SingleCheck.provider(SwitchingProvider<ObjectBoxArchetypeDb>(singletonC, 160))
    this.objectBoxArchetypeGroupDb = SingleCheck.provider(SwitchingProvider<ObjectBoxArchetypeGroupDb>(singletonC, 161))
    this.objectBoxAssemblyDb = DoubleCheck.provider(SwitchingProvider<ObjectBoxAssemblyDb>(singletonC, 162))
    this.objectBoxBrandDb = SingleCheck.provider(SwitchingProvider<ObjectBoxBrandDb>(singletonC, 163))
    this.objectBoxProductDb = SingleCheck.provider(SwitchingProvider<ObjectBoxProductDb>(singletonC, 164))
    this.objectBoxPortfolioResourcesDb = SingleCheck.provider(SwitchingProvider<ObjectBoxPortfolioResourcesDb>(singletonC, 165))
    this.objectBoxCapabilityDb = SingleCheck.provider(SwitchingProvider<ObjectBoxCapabilityDb>(singletonC, 166))
    this.objectBoxProductGroupDb = SingleCheck.provider(SwitchingProvider<ObjectBoxProductGroupDb>(singletonC, 167))
    this.objectBoxSongDb = SingleCheck.provider(SwitchingProvider<ObjectBoxSongDb>(singletonC, 168))
    this.objectBoxMinorLineDb = DoubleCheck.provider(SwitchingProvider<ObjectBoxMinorLineDb>(singletonC, 169))
    this.headsetInUseManager = DoubleCheck.provider(SwitchingProvider<HeadsetInUseManager>(singletonC, 189))
    this.toaCommunicationManager = DoubleCheck.provider(SwitchingProvider<ToaCommunicationManager>(singletonC, 198))
    this.tileSongFileManager = DoubleCheck.provider(SwitchingProvider<TileSongFileManager>(singletonC, 209))
    this.tileCryptoManager = SingleCheck.provider(SwitchingProvider<TileCryptoManager>(singletonC, 210))
    this.reverseRingListeners = DoubleCheck.provider(SwitchingProvider<ReverseRingListeners>(singletonC, 214))
    this.killSwitchFeatureManager = SingleCheck.provider(SwitchingProvider<KillSwitchFeatureManager>(singletonC, 221))
    this.gattRefreshFeatureManager = SingleCheck.provider(SwitchingProvider<GattRefreshFeatureManager>(singletonC, 222))
    this.tileHandler = SingleCheck.provider(SwitchingProvider<TileHandler>(singletonC, 224))
    this.tileBluetoothStateTrackerProvider = DoubleCheck.provider(SwitchingProvider<TileBluetoothStateTracker>(singletonC, 226))
    this.handlerThread2 = DoubleCheck.provider(SwitchingProvider<HandlerThread>(singletonC, 227))
    this.restartProcessingQueueFeatureManager = SingleCheck.provider(SwitchingProvider<RestartProcessingQueueFeatureManager>(singletonC, 228))
    this.tileConnectionChangedListenersProvider = DoubleCheck.provider(SwitchingProvider<TileConnectionChangedListeners>(singletonC, 233))
    this.uuidFactory = SingleCheck.provider(SwitchingProvider<UuidFactoryImpl>(singletonC, 235))
    this.userAppDataListeners = DoubleCheck.provider(SwitchingProvider<UserAppDataListeners>(singletonC, 243))
    this.trustedPlaceListeners = DoubleCheck.provider(SwitchingProvider<TrustedPlaceListeners>(singletonC, 249))
    this.scanLogger = SingleCheck.provider(SwitchingProvider<ScanLogger>(singletonC, 256))
    this.networkListeners = DoubleCheck.provider(SwitchingProvider<NetworkListeners>(singletonC, 262))
    this.appPoliciesListeners = DoubleCheck.provider(SwitchingProvider<AppPoliciesListeners>(singletonC, 272))
    this.sharedPreferences3 = SingleCheck.provider(SwitchingProvider<SharedPreferences>(singletonC, 280))
    // Also unwrapped: each get() reaches the SwitchingProvider directly, while
    // debugToolsManager below is memoized.
    objectBoxBrowser = SwitchingProvider(singletonC, 290)
    this.smartAlertListeners = DoubleCheck.provider(SwitchingProvider<SmartAlertListeners>(singletonC, 297))
    this.geofencingClient = SingleCheck.provider(SwitchingProvider<GeofencingClient>(singletonC, 304))
    this.firebaseMessaging = SingleCheck.provider(SwitchingProvider<FirebaseMessaging>(singletonC, 309))
    this.fusedLocationProviderClient = SingleCheck.provider(SwitchingProvider<FusedLocationProviderClient>(singletonC, 344))
    // fakeBleUwbSetupClient is also unwrapped, so each get() yields a fresh instance. Compare with
    // bleUwbSetupClient above.
    fakeBleUwbSetupClient = SwitchingProvider(singletonC, 393)
    // SingleCheck caches the first result without locking. If two threads call get() at the same
    // moment, each can build its own instance. It suits only bindings where an extra copy does
    // no harm; bindings that must be unique use DoubleCheck instead.
    this.brinoTiaFeatureManager = SingleCheck.provider(SwitchingProvider<BrinoTiaFeatureManager>(singletonC, 408))
    this.rssiFeatureManager = SingleCheck.provider(SwitchingProvider<RssiFeatureManager>(singletonC, 418))
    this.loggedExceptionDelegate = SingleCheck.provider(SwitchingProvider<LoggedExceptionDelegate>(singletonC, 425))
    this.analyticsLocationPermissionHelper = SingleCheck.provider(SwitchingProvider<AnalyticsLocationPermissionHelper>(singletonC, 429))
    this.notificationInfoManager = SingleCheck.provider(SwitchingProvider<NotificationInfoManager>(singletonC, 430))
    this.notificationManager = SingleCheck.provider(SwitchingProvider<NotificationManager>(singletonC, 431))
    this.powerManager = SingleCheck.provider(SwitchingProvider<PowerManager>(singletonC, 432))
    this.locationManager = SingleCheck.provider(SwitchingProvider<LocationManager>(singletonC, 433))
    this.betaFeatureManager = SingleCheck.provider(SwitchingProvider<BetaFeatureManager>(singletonC, 435))
    this.powerSaverFeatureManager = SingleCheck.provider(SwitchingProvider<PowerSaverFeatureManager>(singletonC, 443))
    this.powerSaverPersistManagerProvider = SingleCheck.provider(SwitchingProvider<PowerSaverPersistManager>(singletonC, 444))
    val powerSaverChangeListenersProvider = SwitchingProvider<PowerSaverChangeListeners>(singletonC, 445)
    this.powerSaverChangeListenersProvider = DoubleCheck.provider(powerSaverChangeListenersProvider)
    this.appUpdateManager = SingleCheck.provider(SwitchingProvider<AppUpdateManager>(singletonC, 461))
    this.dateFormatter = SingleCheck.provider(SwitchingProvider<DateFormatter>(singletonC, 468))
    val historyMapStatesProvider = SwitchingProvider<HistoryMapStates>(singletonC, 478)
    this.historyMapStates = DoubleCheck.provider(historyMapStatesProvider)
    val tileCoroutinesProvider = SwitchingProvider<TileCoroutines>(singletonC, 481)
    this.tileCoroutines = DoubleCheck.provider(tileCoroutinesProvider)
    val deviceResetLauncherProvider = SwitchingProvider<DeviceResetLauncher>(singletonC, 484)
    this.deviceResetLauncher = DoubleCheck.provider(deviceResetLauncherProvider)
    this.geoDataClient = SingleCheck.provider(SwitchingProvider<GeoDataClient>(singletonC, 485))
    this.objectBoxCoverageLevelDb = SingleCheck.provider(SwitchingProvider<ObjectBoxCoverageLevelDb>(singletonC, 136))
    this.notificationBuilderProvider =
        SingleCheck.provider(SwitchingProvider<NotificationBuilder>(singletonC, 101))
    this.provideMoshiProvider = SingleCheck.provider(SwitchingProvider<Moshi>(singletonC, 102))
    this.objectBoxDiagnosticDb = SingleCheck.provider(SwitchingProvider<ObjectBoxDiagnosticDb>(singletonC, 292))
    this.sessionRepository = DoubleCheck.provider(SwitchingProvider<SessionRepository>(singletonC, 301))
    this.geofenceNotifier = DoubleCheck.provider(SwitchingProvider<GeofenceNotifier>(singletonC, 305))
    this.firebaseTokenProvider = SingleCheck.provider(SwitchingProvider<FirebaseTokenProvider>(singletonC, 308))
    this.locationConnectionChangedManager = DoubleCheck.provider(SwitchingProvider<LocationConnectionChangedManager>(singletonC, 315))
    this.japanUxFeatureManager = SingleCheck.provider(SwitchingProvider<JapanUxFeatureManager>(singletonC, 317))
    this.scanConfigurationFactory = SingleCheck.provider(SwitchingProvider<ScanConfigurationFactory>(singletonC, 258))
    this.dbHelper = SingleCheck.provider(SwitchingProvider<DbHelper>(singletonC, 287))
  }


  /**
   * Builds a new ObjectBoxMediaResourceDb on every call; the media resource db is unscoped, so each
   * ObjectBox db that takes one gets its own.
   */
  fun createObjectBoxMediaResourceDb(): ObjectBoxMediaResourceDb =
      ObjectBoxMediaResourceDb(DoubleCheck.lazy(provideBoxStoreProvider), createMediaAssetDb(singletonC))

    /**
     * Sets the application's lifecycle, app-state, clock and sessions trackers. Each value is
     * whatever its provider returns at the moment of injection.
     */
    override fun injectTileApplication(application: TileApplication) {
        application.appLifecycleTracker = appLifecycleTrackerProvider.get()
        application.appStateTrackerDelegate = appStateTrackerDelegateProvider.get()
        application.dateProvider = dateProvider.get()
        application.dcsSessionsTracker = dcsSessionsTrackerProvider.get()
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        // The new builder is parented on this component, so every activity-retained component
        // built from it reads singleton bindings from these same provider fields.
        return ActivityRetainedCBuilder(singletonC)
    }

  /**
   * One instance spans an activity's retained scope and builds activity components that share it.
   */
  class ActivityRetainedCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC
  ) : TileApplication_HiltComponents.ActivityRetainedC() {
    // The self reference is handed to ActivityCBuilder so activity components resolve
    // retained-scope bindings from this instance.
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl = this

    @JvmField var lifecycleProvider: Provider<*>

    init {
      // Id 0 is passed for form; this SwitchingProvider's get() never reads it.
      val provider: Provider<Any> = SwitchingProvider(singletonC, this, 0)
      // Wraps the provider so the lifecycle is created only once.
      lifecycleProvider = DoubleCheck.provider(provider)
    }

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonC, activityRetainedCImpl)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        lifecycleProvider.get() as ActivityRetainedLifecycle

    // Every get() ignores id and the two arguments and returns a fresh lifecycle object. Only the
    // DoubleCheck wrapper in init makes the component hand out one shared instance, so removing
    // that wrapper would give each caller its own lifecycle.
    class SwitchingProvider<T>(
      singletonC: DaggerTileApplication_HiltComponents_SingletonC,
      activityRetainedCImpl: ActivityRetainedCImpl,
      id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
    }
  }

  /**
   * One instance per Activity. The activity is held in a field for as long as this component
   * lives.
   */
  class ActivityCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val activity: Activity
  ) : TileApplication_HiltComponents.ActivityC() {
    @JvmField val activityCImpl: ActivityCImpl = this
  }

    class ActivityCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ActivityComponentBuilder {

        var activity: Activity? = null

        override fun build(): ActivityComponent {
            // Same requirement: activity() must be called before build(), or this throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
        }

        override fun activity(activity: Activity): ActivityComponentBuilder {
            Objects.requireNonNull(activity)
            this.activity = activity
            return this
        }
    }

    class ActivityRetainedCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
    ) : ActivityRetainedComponentBuilder {

        /**
         * Needs no seed value, so build() has no precondition and every call returns a new
         * instance.
         */
        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonCImpl)
    }

    class Builder {

        var applicationContextModule: ApplicationContextModule? = null

        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
            return this
        }

        fun build(): DaggerTileApplication_HiltComponents_SingletonC {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
            return DaggerTileApplication_HiltComponents_SingletonC(applicationContextModule!!)
        }
    }


  /**
   * Builds the binding that its id names; get() hands each id range to its own function.
   */
  class SwitchingProvider<T>(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val id: Int,
  ) : Provider<T> {

    override fun get(): T = when (id / 100) {
      0 -> get0()
      1 -> get1()
      4 -> get4()
      3 -> get3()
      2 -> get2()
      else -> throw AssertionError(id)
    }

    // Builds the binding for provider ids 0 to 99.
    @Suppress("UNCHECKED_CAST")
    fun get0(): T {
      return when (id) {
        // Gson takes no inputs. Cases 2, 3, 67 and 96 each resolve it through the Gson provider.
        6 -> BaseTileModule_ProvideGsonFactory.provideGson() as T
        // Has no inputs. Case 7 receives it through its provider.
        8 -> SystemClockWrapper() as T
        // The clock-change notifier shares the Executor provider used by cases 25, 29, 39, 40, 43,
        // 46, 63, 83 and 93.
        9 -> TileClockChangeNotifier(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC)
            .get() as Executor) as T
        // Takes no arguments. Where it is called is what decides which bindings share the pool it
        // returns.
        10 -> CoreModule_Companion_ProvideWorkThreadPoolExecutorFactory.provideWorkThreadPoolExecutor() as T
        11 -> TimestampResolver() as T
        // Takes no inputs. Cases 0 and 27 both resolve the LogInLogOutListeners provider, so they
        // see the same object only if that provider keeps one instance.
        38 -> LogInLogOutListeners() as T
        // Takes no inputs. Cases 0, 27, 47, 51, 82, 90 and 96 reach it through
        // getTileSchedulersProvider().
        52 -> TileSchedulersImpl() as T
        // Takes no inputs. Cases 22, 62, 63 and 85 each resolve it through the BluetoothAdapter
        // provider.
        23 -> BaseTileModule_ProvideBluetoothAdaptorFactory.provideBluetoothAdaptor() as T
        // The tracker shares the common Executor provider and takes the process lifecycle from a
        // direct factory call, not from a provider field.
        25 -> AppStateTracker(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC)
            .get() as Executor, CoreModule_Companion_ProvideProcessLifecycleFactory.provideProcessLifecycle()) as T
        // Takes no inputs. Case 35 reaches it through getRandom(), not through this id.
        37 -> BaseTileModule_ProvideRandomFactory.provideRandom() as T
        // Takes no inputs. Cases 39, 65, 88 and 94 share it through the UI handler provider.
        66 -> HandlerModule_ProvideUiHandlerFactory.provideUiHandler() as T
        81 -> HandlerModule_ProvideSingleHandlerThreadFactory.provideSingleHandlerThread() as T
        59 -> BaseTileModule_ProvideDownloadDelegateFactory.provideDownloadDelegate() as T
        79 -> FeatureFlagUpdater() as T
        // The ObjectBox context is taken straight from applicationContextModule through the
        // factory, bypassing the context provider field.
        5 -> `ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory`.`provideContext$tile_android_data_release`(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTileApplication_HiltComponents_SingletonC.getApplicationContextModule(singletonC))) as T
        // SharedPreferences are built from the context provider's value, not from
        // applicationContextModule as cases 5, 50 and 70 do.
        4 -> BaseTileModule_ProvideSharedPreferencesFactory.provideSharedPreferences(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        // The BoxStore is built from applicationContextModule directly, the same way as the
        // ObjectBox context in case 5.
        50 -> `ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory`.`provideBoxStore$tile_android_data_release`(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTileApplication_HiltComponents_SingletonC.getApplicationContextModule(singletonC))) as T
        // The endpoint repository reads SharedPreferences. Cases 13, 14, 16 and 29 obtain it
        // through getApiEndpointRepository(), not through a provider's get(), so whether they
        // share one instance depends on that function.
        18 -> ApiEndpointRepositoryImpl(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC)
            .get() as SharedPreferences) as T
        31 -> UserModule_ProvideUsageStatsManagerFactory.provideUsageStatsManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        32 -> TargetHelperModule_ProvideAppTargetSdkHelperFactory.provideAppTargetSdkHelper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        34 -> BleInfoManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        36 -> FileUtilsManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        // TrueWirelessPersistor uses the same SharedPreferences provider as cases 3, 7, 18, 47, 85
        // and 96.
        56 -> TrueWirelessPersistor(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC)
            .get() as SharedPreferences) as T
        // The background handler is built on the HandlerThread from case 81. Resolving this also
        // resolves that thread.
        80 -> HandlerModule_ProvideGenericHandlerRunningInBackgroundFactory.provideGenericHandlerRunningInBackground(DaggerTileApplication_HiltComponents_SingletonC.getHandlerThreadProvider(singletonC)
            .get() as HandlerThread) as T
        // The toast manager posts through the shared UI handler of case 66.
        94 -> TileToastManager(DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC)
            .get() as Handler) as T
        // The cookie manager depends only on the CookieDelegate. Case 27 resolves that same
        // delegate provider for AuthenticationManager.
        17 -> Retrofit2Module_ProvideTileCookieManagerFactory.provideTileCookieManager(DaggerTileApplication_HiltComponents_SingletonC.getCookieDelegateProvider(singletonC)
            .get() as CookieDelegate) as T
        // Every ObjectBox database below shares the BoxStore provider of case 50.
        49 -> ObjectBoxGroupDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        54 -> ObjectBoxUserNodeRelationDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        55 -> ObjectBoxUserDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        61 -> MateTofuSignatureVerification() as T
        71 -> ObjectBoxAdvertisedAuthDataDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        72 -> ObjectBoxAuthTripletDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        76 -> ModifiedFeatureFlagDataStore(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        77 -> ServerFeatureFlagDataStore(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        78 -> DefaultFeatureFlagDataStore() as T
        85 -> BluetoothLeAdvertiserProvider(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC).get() as BluetoothAdapter,
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        97 -> ObjectBoxNotificationTemplateDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        // The four data stores are separate types, so their order is checked at compile time. The
        // background handler of case 80 is resolved at the same time, which also starts the
        // handler thread of case 81.
        75 -> FeatureStoreManager(DaggerTileApplication_HiltComponents_SingletonC.getModifiedFeatureFlagDataStoreProvider(singletonC)
            .get() as ModifiedFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getServerFeatureFlagDataStoreProvider(singletonC).get() as ServerFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater,
            DaggerTileApplication_HiltComponents_SingletonC.getBackgroundHandlerProvider(singletonC).get() as Handler) as T
        // Verification is delegated to MateTofuSignatureVerification from case 61, which has no
        // inputs.
        60 -> TofuSignatureVerificationManager(DaggerTileApplication_HiltComponents_SingletonC.getMateTofuSignatureVerificationProvider(singletonC)
            .get() as MateTofuSignatureVerification) as T
        // The helper needs the device cache and the proximity meter feature manager. Resolving it
        // builds the feature flag chain of cases 73 to 79.
        68 -> NonConnectableTileHelper(DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC)
            .get() as TileDeviceCache,
            DaggerTileApplication_HiltComponents_SingletonC.getProximityMeterFeatureManagerProvider(singletonC).get() as ProximityMeterFeatureManager) as T
        // The cache wraps the tile device database of case 70. It is resolved eagerly by many
        // cases, so building almost any tile manager builds that database too.
        69 -> TileDeviceCache(DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceDbProvider(singletonC)
            .get() as TileDeviceDb) as T
        // The context comes from applicationContextModule directly, while the BoxStore and the two
        // auth databases come from providers.
        70 -> ObjectBoxTileDeviceDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getAdvertisedAuthDataDbProvider(singletonC).get() as ObjectBoxAdvertisedAuthDataDb,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthTripletDbProvider(singletonC).get() as ObjectBoxAuthTripletDb,
            ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTileApplication_HiltComponents_SingletonC.getApplicationContextModule(singletonC))) as T
        // Built from the flag manager and the default data store. Case 75 resolves that default
        // data store as well.
        73 -> ProximityMeterFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC)
            .get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        74 -> FeatureFlagManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureStoreManagerProvider(singletonC)
            .get() as FeatureStoreManager) as T
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 100 to 199.
    @Suppress("UNCHECKED_CAST")
    fun get1(): T {
      return when (id) {
        122 -> DcsSessionsTracker() as T
        // Has no inputs.
        100 -> DisplayUtils() as T
        103 -> ObjectBoxNotificationDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationIconDbProvider(singletonC).get() as ObjectBoxNotificationIconDb,
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationButtonDbProvider(singletonC).get() as ObjectBoxNotificationButtonDb,
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationContentDbProvider(singletonC).get() as ObjectBoxNotificationContentDb) as T
        // The media resource db is built anew for each binding, as in the other ObjectBox dbs that take one.
        104 -> ObjectBoxNotificationIconDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        105 -> ObjectBoxNotificationButtonDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationPostActionDbProvider(singletonC).get() as ObjectBoxNotificationPostActionDb) as T
        106 -> ObjectBoxNotificationPostActionDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        107 -> ObjectBoxNotificationContentDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationContentDataDbProvider(singletonC).get() as ObjectBoxNotificationContentDataDb) as T
        108 -> ObjectBoxNotificationContentDataDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        111 -> DcsFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        117 -> BatteryStatusManager(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getBatteryStatusReceiverProvider(singletonC).get() as BatteryStatusReceiver) as T
        118 -> BatteryStatusReceiver(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context) as T
        120 -> RemoteLoggingFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        124 -> NotificationChannelFactory(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context) as T
        125 -> AutoFixRestartFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        126 -> AndroidUtils() as T
        132 -> SubscriptionFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater,
            DaggerTileApplication_HiltComponents_SingletonC.getSoftBankFeatureManagerProvider(singletonC).get() as SoftBankFeatureManager) as T
        133 -> SoftBankFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        137 -> SubscriptionListeners() as T
        139 -> ObjectBoxTilePurchaseRepository(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        146 -> BillingClientWrapper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        149 -> KeyStoreImpl(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences) as T
        154 -> GeoUtils(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context) as T
        156 -> LocationParamsFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater) as T
        159 -> ProductCatalogImpl(DaggerTileApplication_HiltComponents_SingletonC.getArchetypeDbProvider(singletonC).get() as ArchetypeDb,
            DaggerTileApplication_HiltComponents_SingletonC.getArchetypeGroupDbProvider(singletonC).get() as ArchetypeGroupDb,
            DaggerTileApplication_HiltComponents_SingletonC.getAssemblyDbProvider(singletonC).get() as AssemblyDb,
            DaggerTileApplication_HiltComponents_SingletonC.getBrandDbProvider(singletonC).get() as BrandDb,
            DaggerTileApplication_HiltComponents_SingletonC.getProductDbProvider(singletonC).get() as ProductDb,
            DaggerTileApplication_HiltComponents_SingletonC.getProductGroupDbProvider(singletonC).get() as ProductGroupDb,
            DaggerTileApplication_HiltComponents_SingletonC.getSongDbProvider(singletonC).get() as SongDb,
            DaggerTileApplication_HiltComponents_SingletonC.getMinorLineDbProvider(singletonC).get() as MinorLineDb) as T
        160 -> ObjectBoxArchetypeDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        161 -> ObjectBoxArchetypeGroupDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        162 -> ObjectBoxAssemblyDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        163 -> ObjectBoxBrandDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        164 -> ObjectBoxProductDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxPortfolioResourcesDbProvider(singletonC).get() as ObjectBoxPortfolioResourcesDb,
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxCapabilityDbProvider(singletonC).get() as ObjectBoxCapabilityDb) as T
        165 -> ObjectBoxPortfolioResourcesDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        166 -> ObjectBoxCapabilityDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        167 -> ObjectBoxProductGroupDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxPortfolioResourcesDbProvider(singletonC).get() as ObjectBoxPortfolioResourcesDb,
            DaggerTileApplication_HiltComponents_SingletonC.createObjectBoxActivationInstructionDb(singletonC)) as T
        168 -> ObjectBoxSongDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.createMediaAssetDb(singletonC)) as T
        169 -> ObjectBoxMinorLineDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        189 -> HeadsetInUseManager() as T
        198 -> ToaCommunicationManager() as T
        136 -> ObjectBoxCoverageLevelDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        101 -> NotificationBuilder(DaggerTileApplication_HiltComponents_SingletonC.getMoshiProvider(singletonC).get() as Moshi) as T
        102 -> BaseTileModule_ProvideMoshiFactory.InstanceHolder.INSTANCE.get() as T
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 200 to 299.
    @Suppress("UNCHECKED_CAST")
    fun get2(): T {
      return when (id) {
        // The executor comes from a direct static call, not from a provider field, and is
        // requested on each build of this id.
        209 -> TileSongFileManager(
        singletonC.downloadDelegateProvider.get(),
        singletonC.fileUtilsManagerProvider.get(),
        CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()
        ) as T
        210 -> TileCryptoManager() as T
        214 -> ReverseRingListeners() as T
        221 -> KillSwitchFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        ) as T
        222 -> GattRefreshFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        ) as T
        224 -> TileHandlerImpl(
        singletonC.handlerProvider.get()
        ) as T
        226 -> TileBluetoothStateTracker() as T
        // The thread is started before it is returned because HandlerThread.getLooper returns
        // null until the thread is running. Callers can take its looper at once.
        227 -> HandlerThread("tile-ble-restart").apply { start() } as T
        228 -> RestartProcessingQueueFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        ) as T
        233 -> TileConnectionChangedListeners() as T
        235 -> UuidFactoryImpl() as T
        243 -> UserAppDataListeners() as T
        249 -> TrustedPlaceListeners() as T
        256 -> ScanLogger() as T
        262 -> NetworkListeners() as T
        272 -> AppPoliciesListeners() as T
        280 -> PushNotificationModule_ProvideBrazeSharedPrefsFactory.provideBrazeSharedPrefs(
        singletonC.provideContextProvider.get()
        ) as T
        290 -> ObjectBoxBrowser() as T
        297 -> SmartAlertListeners() as T
        292 -> ObjectBoxDiagnosticDb(
        DoubleCheck.lazy(singletonC.provideBoxStoreProvider),
        ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
        ) as T
        // BluetoothScanFeatureManager is unscoped, so a new one is built here.
        258 -> ScanConfigurationFactory(BluetoothScanFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        )) as T
        287 -> DbHelper(
        singletonC.provideContextProvider.get(),
        singletonC.provideSharedPreferencesProvider.get()
        ) as T
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 300 to 399.
    @Suppress("UNCHECKED_CAST")
    fun get3(): T {
      return when (id) {
        // A static module call that needs only the Context, so this branch adds no other component
        // dependency.
        304 -> {
          return LocationModule_ProvideGeofencingClientFactory.provideGeofencingClient(getContextProvider(singletonC).get()) as T
        }
        
        // The static module call takes no arguments, so this branch depends on nothing in the
        // component.
        309 -> {
          return UserModule_ProvideFirebaseMessagingFactory.provideFirebaseMessaging() as T
        }
        
        // Built from the Context alone by a static module call, with no other component
        // dependency.
        344 -> {
          return LocationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(getContextProvider(singletonC).get()) as T
        }
        
        // No dependencies. It is handed to TileFindClientFactory alongside the real
        // BleUwbSetupClientImpl from branch 392.
        393 -> {
          return FakeBleUwbSetupClient() as T
        }
        
        // No dependencies. Branches 313, 314, 319 and 321 all reach it through
        // getSessionRepository.
        301 -> {
          return SessionRepository() as T
        }
        
        305 -> {
          return GeofenceNotifier(executorProviderOf(singletonC).get()) as T
        }
        
        308 -> {
          return FirebaseTokenProvider(provideFirebaseMessaging(singletonC).get()) as T
        }
        
        315 -> {
          return LocationConnectionChangedManager(getContextProvider(singletonC).get(),
              getHandlerProvider(singletonC).get()) as T
        }
        
        317 -> {
          return JapanUxFeatureManager(getFeatureFlagManagerProvider(singletonC).get(),
              provideDefaultFeatureFlagDataStore(singletonC).get(),
              getSoftBankFeatureManager(singletonC).get()) as T
        }
        
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 400 to 499.
    @Suppress("UNCHECKED_CAST")
    fun get4(): T {
      return when (id) {
        // Feature managers here share one shape: a FeatureFlagManager plus a
        // DefaultFeatureFlagDataStore, each read from its provider. Cases 418, 435, 443 and
        // 450 follow the same pattern.
        408 -> {
            val featureFlagManager: FeatureFlagManager = singletonC.featureFlagManagerProvider.get()
            val dataStore: DefaultFeatureFlagDataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
            BrinoTiaFeatureManager(featureFlagManager, dataStore) as T
        }
        418 -> {
            val featureFlagManager: FeatureFlagManager = singletonC.featureFlagManagerProvider.get()
            val dataStore: DefaultFeatureFlagDataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
            RssiFeatureManager(featureFlagManager, dataStore) as T
        }
        425 -> {
            // FirebaseCrashlytics.getInstance() uses the default FirebaseApp, which has to be
            // initialized before this binding is first requested.
            val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            CrashlyticsExceptionLogger(crashlytics) as T
        }
        429 -> {
            val context: Context = singletonC.provideContextProvider.get()
            val sharedPreferences: SharedPreferences = singletonC.provideSharedPreferencesProvider.get()
            AnalyticsLocationPermissionHelper(context, sharedPreferences) as T
        }
        430 -> {
            val context: Context = singletonC.provideContextProvider.get()
            val notificationManager: NotificationManager = singletonC.notificationManager.get()
            NotificationInfoManager(context, notificationManager) as T
        }
        431 -> {
            // Context.NOTIFICATION_SERVICE is "notification". The cast to a nullable type lets
            // a null service reach requireNonNull, which throws NullPointerException with the
            // message below. A service of another type fails the cast with ClassCastException
            // first.
            val systemService = singletonC.provideContextProvider.get()
                .getSystemService("notification") as NotificationManager?
            Objects.requireNonNull(systemService,
                "Cannot return null from a non-@Nullable @Provides method")
            systemService as T
        }
        432 -> {
            // Same check as case 431, for Context.POWER_SERVICE ("power").
            val systemService = singletonC.provideContextProvider.get().getSystemService("power") as PowerManager?
            Objects.requireNonNull(systemService,
                "Cannot return null from a non-@Nullable @Provides method")
            systemService as T
        }
        // Context.LOCATION_SERVICE is "location". Unlike cases 431 and 432 there is no null
        // check: the cast to the erased T accepts null, so a null from getSystemService
        // reaches the caller as it is.
        433 -> singletonC.provideContextProvider.get().getSystemService("location") as T
        435 -> {
            val featureFlagManager: FeatureFlagManager = singletonC.featureFlagManagerProvider.get()
            val dataStore: DefaultFeatureFlagDataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
            BetaFeatureManager(featureFlagManager, dataStore) as T
        }
        443 -> {
            val featureFlagManager: FeatureFlagManager = singletonC.featureFlagManagerProvider.get()
            val dataStore: DefaultFeatureFlagDataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
            PowerSaverFeatureManager(featureFlagManager, dataStore) as T
        }
        444 -> {
            val sharedPreferences: SharedPreferences = singletonC.provideSharedPreferencesProvider.get()
            PowerSaverPersistManager(sharedPreferences) as T
        }
        445 -> {
            val executor: Executor = singletonC.provideExecutorProvider.get()
            PowerSaverChangeListeners(executor) as T
        }
        461 -> {
            // AppUpdateManagerFactory.create takes the context from contextProvider. The null
            // check raises the failure here rather than inside UpdateManager in case 460.
            val appUpdateManager = AppUpdateManagerFactory.create(singletonC.provideContextProvider.get())
            Objects.requireNonNull(appUpdateManager, "Cannot return null from a non-@Nullable @Provides method")
            appUpdateManager as T
        }
        468 -> {
            val context: Context = singletonC.provideContextProvider.get()
            DateFormatter(context) as T
        }
        478 -> HistoryMapStates() as T
        481 -> TileCoroutinesImpl() as T
        484 -> DeviceResetLauncher() as T
        485 -> {
            val context: Context = singletonC.provideContextProvider.get()
            // A new GeoDataClient is made on each call, with null as the second argument. The
            // result is returned without a null check.
            val geoDataClient: GeoDataClient = Places.getGeoDataClient(context, null)
            geoDataClient as T
        }
        else -> throw AssertionError(id)
      }
    }
  }

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()

    @JvmStatic
    fun executorProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideExecutorProvider

    @JvmStatic
    fun getHandlerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.handlerProvider

    @JvmStatic
    fun getSoftBankFeatureManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.softBankFeatureManager

    @JvmStatic
    fun provideDefaultFeatureFlagDataStore(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.defaultFeatureFlagDataStoreProvider

    @JvmStatic
    fun provideFirebaseMessaging(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.firebaseMessaging

    @JvmStatic
    fun getWorkManager(component: DaggerTileApplication_HiltComponents_SingletonC): WorkManager {
      // WorkManagerImpl.getInstance returns the process-wide WorkManager rather than building one,
      // so nothing is stored in a field here and each call looks it up again. The Context comes
      // straight from the application context module, not through contextProvider, so this
      // accessor does not depend on contextProvider having been assigned. If WorkManager has not
      // been initialized and cannot initialize itself on demand, getInstance throws
      // IllegalStateException.
      val workManager: WorkManager = WorkManagerImpl.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
      return workManager
    }

    @JvmStatic
    fun getMoshiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideMoshiProvider

    @JvmStatic
    fun getAdvertisedAuthDataDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxAdvertisedAuthDataDbProvider

    @JvmStatic
    fun getArchetypeDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxArchetypeDb

    @JvmStatic
    fun getArchetypeGroupDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxArchetypeGroupDb

    @JvmStatic
    fun getAssemblyDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxAssemblyDb

    @JvmStatic
    fun getAuthTripletDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxAuthTripletDbProvider

    @JvmStatic
    fun getBatteryStatusReceiverProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.batteryStatusReceiverProvider

    @JvmStatic
    fun getBrandDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxBrandDb

    @JvmStatic
    fun getFeatureFlagManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.featureFlagManagerProvider

    @JvmStatic
    fun getFeatureStoreManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.featureStoreManagerProvider

    @JvmStatic
    fun getMateTofuSignatureVerificationProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.mateTofuSignatureVerificationProvider

    @JvmStatic
    fun getMinorLineDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxMinorLineDb

    @JvmStatic
    fun getObjectBoxCapabilityDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxCapabilityDb

    @JvmStatic
    fun getObjectBoxNotificationButtonDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationButtonDbProvider

    @JvmStatic
    fun getObjectBoxNotificationContentDataDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationContentDataDbProvider

    @JvmStatic
    fun getObjectBoxNotificationContentDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationContentDbProvider

    @JvmStatic
    fun getObjectBoxNotificationIconDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationIconDbProvider

    @JvmStatic
    fun getObjectBoxNotificationPostActionDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationPostActionDbProvider

    @JvmStatic
    fun getObjectBoxPortfolioResourcesDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxPortfolioResourcesDb

    @JvmStatic
    fun getProductDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxProductDb

    @JvmStatic
    fun getProductGroupDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxProductGroupDb

    @JvmStatic
    fun getProximityMeterFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.proximityMeterFeatureManagerProvider

    @JvmStatic
    fun getSoftBankFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.softBankFeatureManager

    @JvmStatic
    fun getSongDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxSongDb

    @JvmStatic
    fun getTileDeviceCacheProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileDeviceCacheProvider

    @JvmStatic
    fun getTileDeviceDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxTileDeviceDbProvider

    @JvmStatic
    fun getBackgroundHandlerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.backgroundHandlerProvider

    @JvmStatic
    fun getDefaultFeatureFlagDataStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.defaultFeatureFlagDataStoreProvider

    @JvmStatic
    fun getModifiedFeatureFlagDataStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.modifiedFeatureFlagDataStoreProvider

    @JvmStatic
    fun getServerFeatureFlagDataStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.serverFeatureFlagDataStoreProvider

    /**
     * Builds a new ObjectBoxMediaAssetDb on every call, wrapping the BoxStore provider. Callers must
     * not expect the same wrapper object back twice.
     */
    @JvmStatic
    fun createMediaAssetDb(c: DaggerTileApplication_HiltComponents_SingletonC): ObjectBoxMediaAssetDb =
        ObjectBoxMediaAssetDb(DoubleCheck.lazy(c.provideBoxStoreProvider))

    // Builds a new ObjectBoxActivationInstructionDb on every call; its media resource db is also
    // new per call.
    @JvmStatic
    public fun createObjectBoxActivationInstructionDb(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): ObjectBoxActivationInstructionDb =
        ObjectBoxActivationInstructionDb(DoubleCheck.lazy(singletonC.provideBoxStoreProvider),
          singletonC.createObjectBoxMediaResourceDb())

    @JvmStatic
    fun getBoxStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideBoxStoreProvider

    @JvmStatic
    fun getCookieDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileCookieManagerProvider

    @JvmStatic
    fun getAppTargetSdkHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appTargetSdkHelperProvider

    @JvmStatic
    fun getSharedPreferencesProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideSharedPreferencesProvider

    // Context comes from its own Provider, like every other binding here. This accessor adds no
    // caching of its own.
    @JvmStatic
    public fun getContextProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<Context> = singletonC.provideContextProvider

    @JvmStatic
    fun getApplicationContextModule(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        ApplicationContextModule = singletonC.applicationContextModule

    @JvmStatic
    fun getLogInLogOutListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.logInLogOutListenersProvider

    @JvmStatic
    fun getTileSchedulersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileSchedulersImplProvider

    @JvmStatic
    fun getBluetoothAdapterProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bluetoothAdapterProvider

    @JvmStatic
    fun getUiHandlerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.handlerProvider

    @JvmStatic
    fun getHandlerThreadProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.handlerThreadProvider

    @JvmStatic
    fun getFeatureFlagUpdaterProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.featureFlagUpdaterProvider

    @JvmStatic
    fun getRandom(singletonC: DaggerTileApplication_HiltComponents_SingletonC): Random =
        singletonC.randomProvider.get()

    @JvmStatic
    public fun getGsonProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<Gson> = singletonC.provideGsonProvider

    @JvmStatic
    public fun getSystemClockWrapperProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.systemClockWrapperProvider

    @JvmStatic
    public fun getTileClockChangeNotifierProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.tileClockChangeNotifierProvider

    @JvmStatic
    public fun getTimestampResolverProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.timestampResolverProvider

    @JvmStatic
    fun getExecutorProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.provideExecutorProvider
  }
}
