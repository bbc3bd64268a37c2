package com.garnoto.tile

import com.garnoto.tile.featureflags.MqttServiceFeatureManager
import com.pelsaza.android.ble.scan.utils.BleStateTracker
import com.garnoto.tile.di.modules.BaseTileModule_ProvideMoshiFactory
import android.location.Geocoder
import android.telephony.TelephonyManager
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.analytics.dcs.DcsFeatureManager
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.billing.v2.BillingManager
import com.garnoto.tile.featureflags.SoftBankFeatureManager
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderDelegate
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.lir.net.LirClaimApiImpl
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi
import com.garnoto.tile.lir.net.LirCoverageStatusApi
import com.garnoto.tile.lir.net.LirInsuranceTosApiImpl
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.managers.HeadsetInUseManager
import com.garnoto.tile.phonebattery.BatteryStatusReceiver
import com.garnoto.tile.productcatalog.ProductCatalog
import com.garnoto.tile.subscription.FeatureCatalogManager
import com.garnoto.tile.subscription.PurchaseApiHelper
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFactory
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.subscription.SubscriptionLogger
import com.garnoto.tile.subscription.api.SubscriptionApi
import com.garnoto.tile.subscription.api.SubscriptionApiService
import com.garnoto.tile.tilestate.TileStateProviderImpl
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.analytics.dcs.DcsLogger
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.billing.skus.SkuProvider
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.data.db.ArchetypeDb
import com.pelsaza.android.data.db.ArchetypeGroupDb
import com.pelsaza.android.data.db.AssemblyDb
import com.pelsaza.android.data.db.BrandDb
import com.pelsaza.android.data.db.MinorLineDb
import com.pelsaza.android.data.db.ProductDb
import com.pelsaza.android.data.db.ProductGroupDb
import com.pelsaza.android.data.db.SongDb
import com.pelsaza.android.data.db.SubscriptionFeatureCatalogDb
import com.pelsaza.android.data.db.TilePurchaseRepository
import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationButtonDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSubscriptionFeatureCatalogDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTilePurchaseRepository
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.network.CookieDelegate
import com.pelsaza.auth.KeyStore
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.productcatalog.ProductCatalog
import com.squareup.moshi.Moshi
import com.squareup.picasso.Picasso
import java.util.concurrent.ExecutorService
import android.app.usage.UsageStatsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import com.google.gson.Gson
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.AccountApi
import com.garnoto.tile.api.ApiService
import com.garnoto.tile.api.AuthenticationApi
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.api.AuthenticationApiImpl_Factory
import com.garnoto.tile.api.SocialLoginApiImpl
import com.garnoto.tile.applifecycle.AppLifecycleModule_ProvideAppLifecycleObjectsFactory
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.apppolicies.api.AppPoliciesApi
import com.garnoto.tile.apppolicies.api.AppPoliciesApiImpl
import com.garnoto.tile.appstate.AppStateLogger
import com.garnoto.tile.appstate.DeviceRestartReceiver
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.BleControlDelegate
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.BleControlManager_Factory
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.BleThreadDelegate
import com.garnoto.tile.ble.BleThreadManager
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.TileBleClientImpl_Factory
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.connect.ActivateTileBleConnectionDelegate
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.connect.TileConnectionManager
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.di.modules.ApiModule_ProvideNotificationsApiServiceFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideBluetoothAdaptorFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideDownloadDelegateFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideGsonFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideRandomFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideSharedPreferencesFactory
import com.garnoto.tile.di.modules.HandlerModule_ProvideGenericHandlerRunningInBackgroundFactory
import com.garnoto.tile.di.modules.HandlerModule_ProvideSingleHandlerThreadFactory
import com.garnoto.tile.di.modules.HandlerModule_ProvideUiHandlerFactory
import com.garnoto.tile.di.modules.MockableModule_ProvideMqttDelegateFactory
import com.garnoto.tile.di.modules.MockableModule_ProvideNodeCacheFactory
import com.garnoto.tile.di.modules.MockableModule_ProvideNotificationCenterDelegateFactory
import com.garnoto.tile.di.modules.MockableModule_ProvideTileAppDelegateFactory
import com.garnoto.tile.di.modules.MockableModule_ProvideTileRingDelegateFactory
import com.garnoto.tile.di.modules.TargetHelperModule_ProvideAppTargetSdkHelperFactory
import com.garnoto.tile.di.modules.UserModule_ProvideUsageStatsManagerFactory
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.disassociation.api.TileDisassociationApi
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.GattRefreshFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.featureflags.PismoVolumeFeatureManager
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.homescreen.BetaFeatureManager
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardApiService
import com.garnoto.tile.jobmanager.NotificationChannelFactory
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindManager
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.lir.LirBackgroundActionJob
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AccountManager
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.AuthenticationManager_Factory
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.BleInfoManager_Factory
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.FileUtilsManager_Factory
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.NotificationsManager_Factory
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TileAppInfo_Factory
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.notification.BluetoothNotificationManager
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.phonebattery.BatteryStatusManager
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttClientFactoryDelegate
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.replacements.net.SeamlessLoginApi
import com.garnoto.tile.responsibilities.BleInfoDelegate
import com.garnoto.tile.responsibilities.DeviceUUIDDelegate
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.FileUtilsDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.responsibilities.SoundDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.responsibilities.TileToastDelegate
import com.garnoto.tile.restartblestack.RestartBleManager
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.reversering.ReverseRingScanReceiver
import com.garnoto.tile.rssi.AdvertisementRssiProvider
import com.garnoto.tile.rssi.RssiCalibrator
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.TilesApi
import com.garnoto.tile.tiles.TilesApiImpl_Factory
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeCacheImpl
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper
import com.garnoto.tile.tilestate.TileEventManager
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.toa.ToaAlertManager
import com.garnoto.tile.toa.TofuFileManager
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.userappdata.UserAppDataDelegate
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.garnoto.tile.utils.AndroidUtils
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.DisplayUtils
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.views.TileImageCard
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.scan.ScanEventPublisher
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.ble.scan.client.ScanClientImpl
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.scan.scanner.BluetoothScanner
import com.pelsaza.android.ble.scan.scanner.BluetoothScannerImpl
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.data.db.GroupDb
import com.pelsaza.android.data.db.NotificationDb
import com.pelsaza.android.data.db.NotificationTemplateDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.db.UserDb
import com.pelsaza.android.data.db.UserNodeRelationDb
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.`ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory`
import com.pelsaza.android.data.objectbox.`ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory`
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.sharedprefs.CookieDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.NetworkErrorHandler
import com.pelsaza.android.network.NetworkListeners
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.Retrofit2Module_ProvideOkHttpClientFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideTileCookieManagerFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideTileRequestInterceptorFactory
import com.pelsaza.android.network.TileCookieManager
import com.pelsaza.android.network.TileRequestInterceptor
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TileClockSetter
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.auth.TileAccountDelegate
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.auth.TileAuthClient
import com.pelsaza.auth.TileAuthClientImpl
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.RegisterClientApi
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.core.di.CoreModule_Companion_ProvideProcessLifecycleFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideScheduledExecutorServiceFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideWorkThreadPoolExecutorFactory
import com.pelsaza.core.di.CoreModule_ProvideAppStateTrackerDelegateFactory
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.toa.processor.TileCryptoManager
import com.pelsaza.toa.tofu.ToaCommunicationManager
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.android.TileSchedulersImpl
import com.pelsaza.utils.common.AppVersionDelegate
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import io.objectbox.BoxStore
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.Executor

/**
 * Holds one provider per binding and sets injected fields on receivers, jobs and views.
 * applicationContextModule is its only constructor input, and cases 5, 50 and 70 of
 * SwitchingProvider read the application context through it directly instead of through the
 * context provider field.
 */
class DaggerTileApplication_HiltComponents_SingletonC(
  @JvmField val applicationContextModule: ApplicationContextModule,
) : TileApplication_HiltComponents.SingletonC() {
  /**
   * Every provider field is lateinit, so reading one before it is assigned throws
   * UninitializedPropertyAccessException. All of them must be set before any inject method or
   * SwitchingProvider case runs.
   */
  lateinit var soundManager: Provider<SoundManager>
  lateinit var dataSaverStatusChangedManager: Provider<DataSaverStatusChangedManager>
  lateinit var userAppDataManager: Provider<UserAppDataManager>
  lateinit var dataSaverStateReceiver: Provider<DataSaverStateReceiver>
  lateinit var tileAccountManager: Provider<TileAccountManager>
  lateinit var ringNotifier: Provider<RingNotifier>
  lateinit var leftYWithoutXAppData: Provider<LeftYWithoutXAppData>
  lateinit var dbHelper: Provider<DbHelper>
  lateinit var promoCardApi: Provider<PromoCardApi>
  lateinit var authenticationManager: Provider<AuthenticationManager>
  lateinit var subscriptionManager: Provider<SubscriptionManager>
  /**
   * The field type is the implementation class, not the TileBleClient interface. Receivers that
   * declare the interface still accept it, because an implementation is assignable to its
   * interface.
   */
  lateinit var tileBleClient: Provider<TileBleClientImpl>
  lateinit var leftBehindRepository: Provider<LeftBehindRepository>
  lateinit var dcsLogManagerAppLifecycle: Provider<DcsLogManagerAppLifecycle>
  lateinit var ringTileHelper: Provider<RingTileHelper>
  lateinit var trustedPlaceApiService: Provider<TrustedPlaceApiService>
  lateinit var trustedPlaceApi: Provider<TrustedPlaceApi>
  lateinit var debugToolsManager: Provider<DebugToolsManager>
  lateinit var geocoderManager: Provider<GeocoderManager>
  lateinit var toaAlertManager: Provider<ToaAlertManager>
  lateinit var trustedPlaceRepository: Provider<TrustedPlaceRepository>
  /**
   * This one Executor provider is shared by several bindings below, so any work they post goes
   * through the same executor.
   */
  lateinit var executor: Provider<Executor>
  lateinit var trustedPlaceManager: Provider<TrustedPlaceManager>
  lateinit var tileDiagnosticManager: Provider<TileDiagnosticManager>
  lateinit var locationListeners: Provider<LocationListeners>
  lateinit var bleThreadManager: Provider<BleThreadManager>
  lateinit var smartAlertRepository: Provider<SmartAlertRepositoryImpl>
  lateinit var dwellLogger: Provider<DwellLogger>
  lateinit var bleControlStatusManager: Provider<BleControlStatusManager>
  lateinit var tileSyncJobScheduler: Provider<TileSyncJob.Scheduler>
  lateinit var regionIdentifierManager: Provider<RegionIdentifierManager>
  lateinit var tileDisassociationApi: Provider<TileDisassociationApi>
  lateinit var registerClientApi: Provider<RegisterClientApi>
  lateinit var leftBehindLogger: Provider<LeftBehindLogger>
  lateinit var tileEventBus: Provider<TileEventBus>
  lateinit var signUpApi: Provider<SignUpApi>
  lateinit var disassociationManager: Provider<DisassociationManager>
  lateinit var logInApi: Provider<LogInApi>
  lateinit var connectionLogicFeatureManager: Provider<ConnectionLogicFeatureManager>
  lateinit var tileAuthClientImpl: Provider<TileAuthClientImpl>
  lateinit var screenshotManager: Provider<ScreenshotManager>
  lateinit var tileAppStateListener: Provider<TileAppStateListener>
  lateinit var bleControlManager: Provider<BleControlManager>
  lateinit var scanWindowCounter: Provider<ScanWindowCounter>
  lateinit var bluetoothScannerImpl: Provider<BluetoothScannerImpl>
  lateinit var tileSeenListeners: Provider<TileSeenListeners>
  lateinit var scanConfigurationFactory: Provider<ScanConfigurationFactory>
  lateinit var scanClientImpl: Provider<ScanClientImpl>
  lateinit var socialLoginApiImpl: Provider<SocialLoginApiImpl>
  lateinit var appStateTrackerDelegate: Provider<AppStateTrackerDelegate>
  lateinit var lirFeatureManager: Provider<LirFeatureManager>
  lateinit var replacementsFeatureManager: Provider<ReplacementsFeatureManager>
  lateinit var facebookManager: Provider<FacebookManager>
  lateinit var productCatalogFeatureManager: Provider<ProductCatalogFeatureManager>
  lateinit var batteryShipmentApi: Provider<BatteryShipmentApi>
  lateinit var logoutManager: Provider<LogoutManager>
  lateinit var replacementsManager: Provider<ReplacementsManagerImpl>
  lateinit var tileRequestInterceptor: Provider<TileRequestInterceptor>
  lateinit var picassoDiskBacked: Provider<PicassoDiskBacked>
  lateinit var appLifecycleTracker: Provider<AppLifecycleTracker>
  lateinit var defaultAssetManager: Provider<DefaultAssetManager>
  lateinit var logoutTracker: Provider<LogoutTrackerImpl>
  lateinit var locationConnectionChangedManager: Provider<LocationConnectionChangedManager>
  lateinit var nodeIconHelper: Provider<NodeIconHelper>
  lateinit var tofuFileManager: Provider<TofuFileManager>
  lateinit var networkErrorHandler: Provider<NetworkErrorHandler>
  lateinit var rssiCalibrator: Provider<RssiCalibrator>
  lateinit var groupsApiHelper: Provider<GroupsApiHelper>
  lateinit var tofuController: Provider<TofuController>
  /**
   * This client is distinct from okHttpClient only by name. See the note on okHttpClient before
   * passing either one.
   */
  lateinit var asyncOkHttpClient: Provider<OkHttpClient>
  lateinit var advertisementRssiProvider: Provider<AdvertisementRssiProvider>
  lateinit var seamlessLoginApi: Provider<SeamlessLoginApi>
  lateinit var notificationsManager: Provider<NotificationsManager>
  lateinit var leftBehindNotificationHelper: Provider<LeftBehindNotificationHelper>
  lateinit var bleConnectionChangedManager: Provider<BleConnectionChangedManager>
  lateinit var restartBleManager: Provider<RestartBleManager>
  /**
   * The provider is star-projected, so get() returns Any? and every caller must cast the result. A
   * wrong cast fails only when the code runs.
   */
  lateinit var bluetoothNotificationSupport: Provider<*>
  lateinit var networkManager: Provider<NetworkManager>
  lateinit var lirManager: Provider<LirManagerImpl>
  lateinit var accountManager: Provider<AccountManager>
  /**
   * Star-projected like bluetoothNotificationSupport, so the element type is not checked at
   * compile time.
   */
  lateinit var deferredProvider: Provider<*>
  lateinit var apiServiceProvider: Provider<ApiService>
  lateinit var promoCardApiServiceProvider: Provider<PromoCardApiService>
  lateinit var context: Provider<Context>
  lateinit var tileClockManager: Provider<TileClockManager>
  lateinit var appTargetSdkHelper: Provider<AppTargetSdkHelper>
  /**
   * The field is typed as the implementation, while case 27 casts the resolved value to the
   * AuthenticationApi interface.
   */
  lateinit var authenticationApi: Provider<AuthenticationApiImpl>
  lateinit var bleInfoManager: Provider<BleInfoManager>
  lateinit var fileUtilsManager: Provider<FileUtilsManager>
  lateinit var downloadDelegate: Provider<DownloadDelegate>
  lateinit var notificationCenterDelegate: Provider<NotificationCenterDelegate>
  lateinit var appProcessLoggingManagerProvider: Provider<AppProcessLoggingManager>
  lateinit var scanResultNotifierProvider: Provider<ScanResultNotifier>
  /**
   * Case 1 resolves this manager twice in a row, and cases 88 and 89 cast it to
   * TileEventAnalyticsDelegate. TileEventAnalyticsManager has to implement that interface for
   * those casts to succeed.
   */
  lateinit var tileEventAnalyticsManager: Provider<TileEventAnalyticsManager>

  /**
   * The job receives only lirManager. The value comes from a Provider<LirManagerImpl>, so the
   * job's field has to accept that implementation type.
   */
  override fun injectLirBackgroundActionJob(job: LirBackgroundActionJob) {
    job.lirManager = lirManager.get()
  }

  /**
   * Returns the same receiver it was given, so a caller can inject and use it in one expression.
   * Each get() may build its object the first time it is called, so the order of these assignments
   * is also the order in which those objects are first built.
   */
  fun injectBluetoothStateReceiver2(receiver: BluetoothStateReceiver): BluetoothStateReceiver {
    receiver.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    receiver.context = context.get()
    receiver.appStateTrackerDelegate = appStateTrackerDelegate.get()
    // persistenceDelegate() is a function on this component, not a provider field. It is called
    // afresh for every injection.
    receiver.persistenceDelegate = persistenceDelegate()
    // tileBleClient yields TileBleClientImpl, and the receiver's field takes it as whatever type
    // it declares.
    receiver.tileBleClient = tileBleClient.get()
    receiver.notificationsManager = notificationsManager.get()
    receiver.bleConnectionChangedManager = bleConnectionChangedManager.get()
    receiver.restartBleManager = restartBleManager.get()
    return receiver
  }

  /**
   * Only two fields are set on this receiver. context.get() is still called, so the context
   * provider is resolved even though nothing keeps the value.
   */
  override fun injectDeviceRestartReceiver(receiver: DeviceRestartReceiver) {
    receiver.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    // The context is resolved but the receiver has no field for it.
    val appContext: Context = context.get()
    receiver.appStateTrackerDelegate = appStateTrackerDelegate.get()
  }

  /**
   * Returns the receiver for chaining, like the other injectors that end in "2".
   * persistenceDelegate() is set before the appStateTrackerDelegate here, which is the reverse of
   * the order in injectLocationStateReceiver2's neighbours. Keep that in mind if anything depends
   * on which provider is resolved first.
   */
  fun injectDataSaverStateReceiver2(receiver: DataSaverStateReceiver): DataSaverStateReceiver {
    receiver.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    receiver.context = context.get()
    receiver.persistenceDelegate = persistenceDelegate()
    receiver.appStateTrackerDelegate = appStateTrackerDelegate.get()
    receiver.dataSaverStatusChangedManager = dataSaverStatusChangedManager.get()
    return receiver
  }

  /**
   * The card gets only the disk-backed image loader. Each call resolves picassoDiskBacked again
   * through its provider.
   */
  override fun injectTileImageCard(card: TileImageCard) {
    card.picassoDiskBacked = picassoDiskBacked.get()
  }

  /**
   * authenticationManager.get() resolves the same binding that case 27 builds. Injecting this
   * receiver can therefore be what first constructs AuthenticationManager, together with
   * everything case 27 resolves eagerly.
   */
  fun injectLocationStateReceiver2(receiver: LocationStateReceiver): LocationStateReceiver {
    receiver.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    receiver.context = context.get()
    receiver.appStateTrackerDelegate = appStateTrackerDelegate.get()
    receiver.authenticationManager = authenticationManager.get()
    receiver.locationConnectionChangedManager = locationConnectionChangedManager.get()
    return receiver
  }

  /**
   * This receiver takes no context. It has the clock manager and the scan result notifier, both
   * resolved on each injection.
   */
  override fun injectReverseRingScanReceiver(receiver: ReverseRingScanReceiver) {
    receiver.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    receiver.tileClockManager = tileClockManager.get()
    // The field is scanResultNotifierProvider, not a field named scanResultNotifier. Case 21 reads
    // the same binding through getScanResultNotifierProvider().
    receiver.scanResultNotifier = scanResultNotifierProvider.get()
  }

  /**
   * Nine fields are set here. ringNotifier.get() can start the RingNotifier build of case 88,
   * which resolves the TileRingDelegate and notification providers eagerly.
   */
  fun injectNotificationActionReceiver2(receiver: NotificationActionReceiver): NotificationActionReceiver {
    receiver.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    receiver.context = context.get()
    receiver.accountManager = accountManager.get()
    receiver.notificationsManager = notificationsManager.get()
    receiver.notificationCenterDelegate = notificationCenterDelegate.get()
    receiver.leftBehindNotificationHelper = leftBehindNotificationHelper.get()
    receiver.tileEventAnalyticsManager = tileEventAnalyticsManager.get()
    receiver.ringNotifier = ringNotifier.get()
    receiver.appTargetSdkHelper = appTargetSdkHelper.get()
    return receiver
  }

  /**
   * One class serves every binding; id alone selects what get0 builds. The cast "as T" is
   * unchecked on an erased T. If id 6 were given to a SwitchingProvider<SharedPreferences>, get0
   * would return a Gson without complaint, and the error would surface only where the caller uses
   * the value.
   */
  class SwitchingProvider<T>(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val id: Int,
  ) : Provider<T> {

    // Builds the binding for provider ids 0 to 99.
    @Suppress("UNCHECKED_CAST")
    fun get0(): T {
      // Any id other than 0 to 99 ends in AssertionError carrying the id. Renumbering a case means
      // changing every place that creates a SwitchingProvider with that id.
      return when (id) {
        // The AppStateTrackerDelegate provider is passed twice: once through DoubleCheck.a and
        // once already resolved with get(). The constructor therefore receives both the provider
        // form and the instance. The lifecycle-objects provider is not called with get() here, so
        // building this tracker does not by itself call the large case 1.
        0 -> AppLifecycleTracker(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAppLifecycleObjectsProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC) as Provider<TileAppDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getLogInLogOutListenersProvider(singletonC).get() as LogInLogOutListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        // Resolves every listed manager with get() before calling provideAppLifecycleObjects, so
        // building this binding constructs all of them at once. The arguments are positional, and
        // many have unrelated types, so the order must match the factory's parameter list exactly.
        1 -> AppLifecycleModule_ProvideAppLifecycleObjectsFactory.provideAppLifecycleObjects(DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesManagerProvider(singletonC)
            .get() as AppPoliciesManager, DaggerTileApplication_HiltComponents_SingletonC.getAppStateLoggerProvider(singletonC).get() as AppStateLogger,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBatteryStatusManagerProvider(singletonC).get() as BatteryStatusManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBillingDelegateProvider(singletonC).get() as BillingDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothNotificationManagerProvider(singletonC).get() as BluetoothNotificationManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothStateReceiverProvider(singletonC).get() as BluetoothStateReceiver,
            DaggerTileApplication_HiltComponents_SingletonC.getBrazeSdkManagerProvider(singletonC).get() as BrazeSdkManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClockManager,
            DaggerTileApplication_HiltComponents_SingletonC.getCrashlyticsManagerProvider(singletonC).get() as CrashlyticsManager,
            DaggerTileApplication_HiltComponents_SingletonC.getContactTheOwnerManagerProvider(singletonC).get() as ContactTheOwnerManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDataSaverStateReceiverProvider(singletonC).get() as DataSaverStateReceiver,
            DaggerTileApplication_HiltComponents_SingletonC.getDbHelperProvider(singletonC).get() as DbHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getDcsLogManagerAppLifecycleProvider(singletonC).get() as DcsLogManagerAppLifecycle,
            DaggerTileApplication_HiltComponents_SingletonC.getDebugToolsManagerProvider(singletonC).get() as DebugToolsManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDiagnosticManagerProvider(singletonC).get() as TileDiagnosticManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDwellManagerProvider(singletonC).get() as DwellManager,
            DaggerTileApplication_HiltComponents_SingletonC.getFirebaseTokenManagerProvider(singletonC).get() as FirebaseTokenManager,
            DaggerTileApplication_HiltComponents_SingletonC.getIsReportingLocationUpdatesManagerProvider(singletonC)
            .get() as IsReportingLocationUpdatesManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLastVisibleLocationTrackerProvider(singletonC).get() as LastVisibleLocationTracker,
            DaggerTileApplication_HiltComponents_SingletonC.getLeftBehindManagerProvider(singletonC).get() as LeftBehindManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLocaleManagerProvider(singletonC).get() as LocaleManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationConnectionChangedManagerProvider(singletonC)
            .get() as LocationConnectionChangedManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationHistoryManagerProvider(singletonC).get() as LocationHistoryManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationPermissionsRequestManagerProvider(singletonC)
            .get() as LocationPermissionsRequestManager, DaggerTileApplication_HiltComponents_SingletonC.getLastLocationPersistorProvider(singletonC).get() as LastLocationPersistor,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationStateReceiverProvider(singletonC).get() as LocationStateReceiver,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationUpdateManagerProvider(singletonC).get() as LocationUpdateManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLogoutManagerProvider(singletonC).get() as LogoutManager,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheImplProvider(singletonC).get() as NodeCacheImpl,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeManagerProvider(singletonC).get() as NodeManager,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeStateProviderProvider(singletonC).get() as NodeStateProvider,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationActionReceiverProvider(singletonC).get() as NotificationActionReceiver,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationCenterDelegateProvider(singletonC).get() as NotificationCenterDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getPermissionLoggingManagerProvider(singletonC).get() as PermissionLoggingManager,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistentGeofenceManagerProvider(singletonC).get() as PersistentGeofenceManager,
            DaggerTileApplication_HiltComponents_SingletonC.getPrivateIdHashMappingManagerProvider(singletonC).get() as PrivateIdHashMappingManager,
            DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogManagerProvider(singletonC).get() as ProductCatalogManager,
            DaggerTileApplication_HiltComponents_SingletonC.getReverseRingManagerProvider(singletonC).get() as ReverseRingManager,
            DaggerTileApplication_HiltComponents_SingletonC.getReverseRingScanManagerProvider(singletonC).get() as ReverseRingScanManager,
            DaggerTileApplication_HiltComponents_SingletonC.getScanManagerProvider(singletonC).get() as ScanManager,
            DaggerTileApplication_HiltComponents_SingletonC.getShippingAddressOptInManagerProvider(singletonC).get() as ShippingAddressOptInManager,
            DaggerTileApplication_HiltComponents_SingletonC.getSmartHomeManagerProvider(singletonC).get() as SmartHomeManager,
            DaggerTileApplication_HiltComponents_SingletonC.getSoundManagerProvider(singletonC).get() as SoundManager,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionManagerProvider(singletonC).get() as SubscriptionManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppInfoProvider(singletonC).get() as TileAppInfo,
            DaggerTileApplication_HiltComponents_SingletonC.getTileConnectionManagerProvider(singletonC).get() as TileConnectionManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceRecorderProvider(singletonC).get() as TileDeviceRecorder,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventAnalyticsManagerProvider(singletonC).get() as TileEventAnalyticsManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventAnalyticsManagerProvider(singletonC).get() as TileEventAnalyticsManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventManagerProvider(singletonC).get() as TileEventManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppUwbManagerProvider(singletonC).get() as TileAppUwbManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationRepositoryProvider(singletonC).get() as TileLocationRepositoryImpl,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationUpdateManagerProvider(singletonC).get() as TileLocationUpdateManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileScanProcessorProvider(singletonC).get() as TileScanProcessor,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileTriggerManagerProvider(singletonC).get() as TileTriggerManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTrustedPlaceManagerProvider(singletonC).get() as TrustedPlaceManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTrustedPlaceRepositoryProvider(singletonC).get() as TrustedPlaceRepository) as T
        // getTileClockManagerProvider().get() is cast to TileClock here and to TileClockSetter in
        // the last argument. One TileClockManager object must implement both interfaces, or the
        // second cast throws ClassCastException.
        2 -> AppPoliciesManager(DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesApiProvider(singletonC).get() as AppPoliciesApi,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureStoreManagerProvider(singletonC).get() as FeatureStoreManager,
            DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson,
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesJobSchedulerProvider(singletonC).get() as AppPoliciesJob.Scheduler,
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesListenersProvider(singletonC).get() as AppPoliciesListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionListenersProvider(singletonC).get() as SubscriptionListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClockSetter) as T
        // PersistenceManager needs SharedPreferences, Gson and the clock. Resolving it therefore
        // also resolves the clock manager of case 7, which receives AppPoliciesManager through
        // DoubleCheck.a and not through get().
        3 -> PersistenceManager(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC)
            .get() as SharedPreferences, DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // AppPoliciesManager goes in through DoubleCheck.a, not get(). Case 2 itself calls
        // getTileClockManagerProvider().get(), so calling get() here as well would make each of
        // the two constructions need the other before either finishes.
        7 -> TileClockManager(DaggerTileApplication_HiltComponents_SingletonC.getSystemClockWrapperProvider(singletonC)
            .get() as SystemClockWrapper, DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockChangeNotifierProvider(singletonC).get() as TileClockChangeNotifier,
            DaggerTileApplication_HiltComponents_SingletonC.getTimestampResolverProvider(singletonC).get() as TimestampResolver,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesManagerProvider(singletonC))) as T
        12 -> AppPoliciesApiImpl(DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC)
            .get() as NetworkDelegate, DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // All six Retrofit arguments have the same type, so swapping any two still compiles. Their
        // order must match NetworkManager's constructor parameters one for one.
        13 -> NetworkManager(DaggerTileApplication_HiltComponents_SingletonC.getRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getSecondRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getThirdRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getFourthRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getFifthRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getSixthRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkListenersProvider(singletonC).get() as NetworkListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getApiEndpointRepository(singletonC)) as T
        // The OkHttpClient provider is handed over through DoubleCheck.a instead of get(), so this
        // case does not resolve the client by calling get() itself.
        14 -> Retrofit2Module_ProvideRetrofitFactory.provideRetrofit(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getOkHttpClientProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getApiEndpointRepository(singletonC)) as T
        // The client is built from the request interceptor of case 16 and the network error
        // handler. Both are resolved before the client.
        15 -> Retrofit2Module_ProvideOkHttpClientFactory.provideOkHttpClient(DaggerTileApplication_HiltComponents_SingletonC.getTileRequestInterceptorProvider(singletonC)
            .get() as TileRequestInterceptor, DaggerTileApplication_HiltComponents_SingletonC.getNetworkErrorHandlerProvider(singletonC).get() as NetworkErrorHandler) as T
        // getTileAppInfoProvider().get() is cast to AppVersionDelegate. TileAppInfo must implement
        // that interface, or this cast throws ClassCastException.
        16 -> Retrofit2Module_ProvideTileRequestInterceptorFactory.provideTileRequestInterceptor(DaggerTileApplication_HiltComponents_SingletonC.getTileCookieManagerProvider(singletonC)
            .get() as TileCookieManager, DaggerTileApplication_HiltComponents_SingletonC.getApiEndpointRepository(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppInfoProvider(singletonC).get() as AppVersionDelegate) as T
        // AuthenticationManager and TilesManager are cast to AuthenticationDelegate and
        // TilesDelegate. Those classes must implement those interfaces. The subscription delegate
        // goes through DoubleCheck.a instead of get().
        19 -> LogoutManager(DaggerTileApplication_HiltComponents_SingletonC.getScanClientProvider(singletonC)
            .get() as ScanClient,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationsDelegateProvider(singletonC).get() as NotificationsDelegate,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionDelegateProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventManagerProvider(singletonC).get() as TileEventManager,
            DaggerTileApplication_HiltComponents_SingletonC.getUserAppDataDelegateProvider(singletonC).get() as UserAppDataDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getFacebookManagerProvider(singletonC).get() as FacebookManager,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate) as T
        // provideScheduledExecutorService() is called inline rather than through a provider field.
        // Every build of this case calls it again, and case 90 makes its own separate call.
        20 -> ScanClientImpl(DaggerTileApplication_HiltComponents_SingletonC.getBluetoothScannerProvider(singletonC)
            .get() as BluetoothScanner,
            DaggerTileApplication_HiltComponents_SingletonC.getScanConfigurationFactoryProvider(singletonC).get() as ScanConfigurationFactory,
            CoreModule_Companion_ProvideScheduledExecutorServiceFactory.provideScheduledExecutorService()) as T
        // getScanEventBusProvider().get() is cast to ScanEventPublisher here and to
        // com.pelsaza.utils.kotlin.Provider<*> in case 82. ScanEventBus must implement both types.
        // BleStateTracker is unscoped, so a new one is built here over the clock.
        21 -> BluetoothScannerImpl(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterHelperProvider(singletonC).get() as BluetoothAdapterHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getScanResultNotifierProvider(singletonC).get() as ScanResultNotifier,
            DaggerTileApplication_HiltComponents_SingletonC.getScanLoggerProvider(singletonC).get() as ScanLogger,
            DaggerTileApplication_HiltComponents_SingletonC.getScanWindowCounterProvider(singletonC).get() as ScanWindowCounter,
            BleStateTracker(DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock)) as T
        // Resolving this helper also resolves the BluetoothAdapter of case 23 and the
        // AppStateTrackerDelegate of case 24.
        22 -> BluetoothAdapterHelper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC).get() as BluetoothAdapter,
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        24 -> {
          // The tracker is registered as the app-state delegate and returned itself.
          val tracker = DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerProvider(singletonC)
              .get() as AppStateTracker
          // The factory's return value is not used. Resolving the AppStateListener provider here
          // means building this binding also builds that listener and whatever it resolves
          // eagerly.
          CoreModule_ProvideAppStateTrackerDelegateFactory.provideAppStateTrackerDelegate(tracker,
              DaggerTileApplication_HiltComponents_SingletonC.getAppStateListenerProvider(singletonC)
              .get() as AppStateTracker.AppStateListener)
          tracker as T
        }
        // Six of the seven inputs go through DoubleCheck.a instead of get(). Only
        // ScreenshotManager and the persistence delegate are resolved while this listener is
        // built.
        26 -> TileAppStateListener(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getScreenshotManagerProvider(singletonC).get() as ScreenshotManager,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingSubscriptionManagerProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileEventAnalyticsManagerProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNotificationsDelegateProvider(singletonC) as Provider<NotificationsDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRingNotifierProvider(singletonC))) as T
        // TilesManager goes in through DoubleCheck.a. Case 39 calls
        // getAuthenticationManagerProvider().get() itself, so using get() here as well would make
        // the two constructions need each other.
        27 -> AuthenticationManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getCookieDelegateProvider(singletonC).get() as CookieDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationApiProvider(singletonC).get() as AuthenticationApi,
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getBleInfoDelegateProvider(singletonC).get() as BleInfoDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getDeviceUUIDDelegateProvider(singletonC).get() as DeviceUUIDDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getLogInLogOutListenersProvider(singletonC).get() as LogInLogOutListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getTileAuthClientProvider(singletonC).get() as TileAuthClient,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAccountDelegateProvider(singletonC).get() as TileAccountDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        // provideTileAppDelegate's result is not kept. The TileAppInfo itself is returned, so this
        // binding and case 29 yield the same object whenever the TileAppInfo provider does.
        28 -> {
          val info = DaggerTileApplication_HiltComponents_SingletonC.getTileAppInfoProvider(singletonC).get() as TileAppInfo
          MockableModule_ProvideTileAppDelegateFactory.provideTileAppDelegate(info)
          info as T
        }
        // The work manager comes from getTileWorkManager() directly, not from a provider's get().
        // Resolving TileAppInfo therefore builds through that function as well.
        29 -> TileAppInfo_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getApiEndpointRepository(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getTileWorkManager(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getUsageStatsManagerProvider(singletonC).get() as UsageStatsManager,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        // Wraps whatever getWorkManager() returns. There is no provider in between, so each build
        // of this case calls that function again.
        30 -> TileWorkManager(DaggerTileApplication_HiltComponents_SingletonC.getWorkManager(singletonC)) as T
        // Built from the network delegate and the clock only. Case 27 resolves this binding while
        // it builds AuthenticationManager.
        33 -> AuthenticationApiImpl_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC)
            .get() as NetworkDelegate, DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // The Random is taken from getRandom(), not from a provider's get(). Case 37 is the
        // provider form of that same factory.
        35 -> DeviceUUIDManager(DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getFileUtilsDelegateProvider(singletonC).get() as FileUtilsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getRandom(singletonC).nextLong(),
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        39 -> {
          // RemoteRingSubscriptionManager, NodeRepository and TileRingDelegate go through
          // DoubleCheck.a. Cases 41 and 64/65 resolve the TilesManager and TileRingDelegate
          // providers with get(). getHandlerProvider(singletonC) is passed as the provider itself,
          // while the UI handler is resolved with get().
          val manager = TilesManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
              .get() as Context,
              DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
              DaggerTileApplication_HiltComponents_SingletonC.getTilesApiProvider(singletonC).get() as TilesApi,
              DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
              DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingSubscriptionManagerProvider(singletonC)),
              DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getAccountApiProvider(singletonC).get() as AccountApi,
              DaggerTileApplication_HiltComponents_SingletonC.getTileConnectionChangedListenersProvider(singletonC)
              .get() as TileConnectionChangedListeners, DaggerTileApplication_HiltComponents_SingletonC.getTileBleClientProvider(singletonC).get() as TileBleClient,
              DaggerTileApplication_HiltComponents_SingletonC.getHandlerProvider(singletonC),
              DaggerTileApplication_HiltComponents_SingletonC.getTilesListenersProvider(singletonC).get() as TilesListeners,
              DaggerTileApplication_HiltComponents_SingletonC.getTileLocationDbProvider(singletonC).get() as TileLocationDb,
              DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceDbProvider(singletonC).get() as TileDeviceDb,
              DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
              DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler,
              DaggerTileApplication_HiltComponents_SingletonC.getTileSyncJobSchedulerProvider(singletonC).get() as TileSyncJob.Scheduler,
              DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
              DaggerTileApplication_HiltComponents_SingletonC.getTileDbProvider(singletonC).get() as TileDb,
              DaggerTileApplication_HiltComponents_SingletonC.getGroupDbProvider(singletonC).get() as GroupDb,
              DaggerTileApplication_HiltComponents_SingletonC.getUserNodeRelationDbProvider(singletonC).get() as UserNodeRelationDb,
              DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC)),
              DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC)),
              DaggerTileApplication_HiltComponents_SingletonC.getTileSeenListenersProvider(singletonC).get() as TileSeenListeners,
              DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
              DaggerTileApplication_HiltComponents_SingletonC.getTrueWirelessPersistorProvider(singletonC).get() as TrueWirelessPersistor,
              DaggerTileApplication_HiltComponents_SingletonC.getNodeShareHelper(singletonC))
          // The local is returned unchanged, with the same unchecked cast to T as the
          // single-expression cases.
          manager as T
        }
        // The tiles API uses AuthenticationManager through its AuthenticationDelegate interface
        // and shares the common Executor provider.
        40 -> TilesApiImpl_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC)
            .get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor) as T
        // Resolves TilesManager, TileRingDelegate and NodeRepository with get(). That is why cases
        // 39 and 65 take this manager only through DoubleCheck.a.
        41 -> {
          // Eighteen positional arguments, several of them cast to interfaces that
          // AuthenticationManager, TileRingManager and TilesManager must implement. The order must
          // match the constructor.
          val manager = RemoteRingSubscriptionManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
              .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getMqttDelegateProvider(singletonC).get() as MqttDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
              DaggerTileApplication_HiltComponents_SingletonC.getTilesApiProvider(singletonC).get() as TilesApi,
              DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
              DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingCmdHelperProvider(singletonC).get() as RemoteRingCmdHelper,
              DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
              DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getBackgroundHandlerProvider(singletonC).get() as Handler,
              DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegate(singletonC),
              DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getVoiceAssistantRingTrackerProvider(singletonC).get() as VoiceAssistantRingTracker,
              DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC).get() as TileRingDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getFocusDelegateProvider(singletonC).get() as FocusDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC).get() as NodeRepository,
              DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache)
          manager as T
        }
        // provideMqttDelegate's result is not kept. MqttManager itself is returned as the
        // delegate, so its class must satisfy the MqttDelegate casts in cases 41 and 65.
        42 -> {
          val manager = DaggerTileApplication_HiltComponents_SingletonC.getMqttManagerProvider(singletonC).get() as MqttManager
          MockableModule_ProvideMqttDelegateFactory.provideMqttDelegate(manager)
          manager as T
        }
        // The client factory is cast to MqttClientFactoryDelegate, so MqttClientFactory in case 44
        // must implement it.
        43 -> MqttManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getMqttClientFactoryProvider(singletonC).get() as MqttClientFactoryDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        // MqttServiceFeatureManager is unscoped, so a new one is built here.
        44 -> MqttClientFactory(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            MqttServiceFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore),
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate) as T
        // provideNodeCache's result is not kept. NodeCacheImpl is returned, which is why case 1
        // can cast the NodeCacheImpl provider directly.
        45 -> {
          val impl = DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheImplProvider(singletonC).get() as NodeCacheImpl
          MockableModule_ProvideNodeCacheFactory.provideNodeCache(impl)
          impl as T
        }
        // NodeCacheImpl resolves NodeRepository with get(). Every consumer that receives NodeCache
        // eagerly therefore also builds NodeRepository and all of case 47's inputs.
        46 -> NodeCacheImpl(DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC)
            .get() as NodeRepository, DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getTrueWirelessPersistorProvider(singletonC).get() as TrueWirelessPersistor,
            DaggerTileApplication_HiltComponents_SingletonC.getTrueWirelessAssemblyHelperProvider(singletonC).get() as TrueWirelessAssemblyHelper) as T
        // NodeRepository resolves TofuFileManager with get(), and case 58 takes NodeCache only
        // through DoubleCheck.a. Resolving NodeCache there would close the chain NodeCache →
        // NodeCacheImpl → NodeRepository → TofuFileManager → NodeCache.
        47 -> NodeRepository(DaggerTileApplication_HiltComponents_SingletonC.getGroupsApiProvider(singletonC)
            .get() as GroupsApi, DaggerTileApplication_HiltComponents_SingletonC.getGroupDbProvider(singletonC).get() as GroupDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDbProvider(singletonC).get() as TileDb,
            DaggerTileApplication_HiltComponents_SingletonC.getUserNodeRelationDbProvider(singletonC).get() as UserNodeRelationDb,
            DaggerTileApplication_HiltComponents_SingletonC.getUserDbProvider(singletonC).get() as UserDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTrueWirelessPersistorProvider(singletonC).get() as TrueWirelessPersistor,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getTilesListenersProvider(singletonC).get() as TilesListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getTofuFileManagerProvider(singletonC).get() as TofuFileManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getDebugOptionsFeatureManagerProvider(singletonC).get() as DebugOptionsFeatureManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache) as T
        // GroupsApi is built from the authentication delegate, the network delegate and the clock.
        // Case 47 resolves it first among NodeRepository's inputs.
        48 -> GroupsApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC)
            .get() as AuthenticationDelegate, DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // The tile database resolves the firmware database of case 53, which also uses the shared
        // BoxStore.
        51 -> ObjectBoxTileDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)), DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getTileFirmwareDbProvider(singletonC).get() as ObjectBoxTileFirmwareDb) as T
        53 -> ObjectBoxTileFirmwareDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        57 -> TilesListeners() as T
        // TileBleClient and NodeCache go through DoubleCheck.a, and the single-thread executor
        // comes from an inline call. Resolving NodeCache here with get() would close the cycle
        // described at case 47.
        58 -> TofuFileManager(DaggerTileApplication_HiltComponents_SingletonC.getDownloadDelegateProvider(singletonC)
            .get() as DownloadDelegate, DaggerTileApplication_HiltComponents_SingletonC.getFileUtilsDelegateProvider(singletonC).get() as FileUtilsDelegate,
            CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(),
            DaggerTileApplication_HiltComponents_SingletonC.getTofuSignatureVerificationManagerProvider(singletonC)
            .get() as TofuSignatureVerificationManager, DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileBleClientProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC))) as T
        // NodeCache and NotificationsDelegate go through DoubleCheck.a. NotificationsManager (case
        // 89) resolves TilesManager, and TilesManager resolves the TileBleClient provider with
        // get(). Resolving the notifications delegate eagerly here would therefore route back to
        // this binding.
        62 -> TileBleClientImpl_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC)
            .get() as BluetoothAdapter, DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getBleControlDelegateProvider(singletonC).get() as BleControlDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getBleControlStatusManagerProvider(singletonC).get() as BleControlStatusManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBleAccessHelperProvider(singletonC).get() as BleAccessHelper,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNotificationsDelegateProvider(singletonC) as Provider<NotificationsDelegate>),
            DaggerTileApplication_HiltComponents_SingletonC.getPismoVolumeFeatureManagerProvider(singletonC).get() as PismoVolumeFeatureManager) as T
        // Eight inputs go through DoubleCheck.a, among them TilesManager, TileRingDelegate and
        // RestartBleManager. provideSingleThreadExecutor() is called inline, so this manager does
        // not share the executor that cases 58 and 96 get from their own calls.
        63 -> BleControlManager_Factory.newInstance(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRingTileHelperProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getToaAlertManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getBleThreadDelegateProvider(singletonC).get() as BleThreadDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getBleControlStatusManagerProvider(singletonC).get() as BleControlStatusManager,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getDisassociationManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getActivateTileBleConnectionDelegateProvider(singletonC)
            .get() as ActivateTileBleConnectionDelegate, DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getHeadsetInUseManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSeenListenersProvider(singletonC).get() as TileSeenListeners,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRestartBleManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC).get() as BluetoothAdapter,
            DaggerTileApplication_HiltComponents_SingletonC.getRestartProcessingQueueFeatureManagerProvider(singletonC)
            .get() as RestartProcessingQueueFeatureManager, CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(),
            DaggerTileApplication_HiltComponents_SingletonC.getFocusDelegateProvider(singletonC).get() as FocusDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate) as T
        // provideTileRingDelegate's result is not kept. TileRingManager itself is returned, so it
        // must satisfy every TileRingDelegate cast, including those in cases 41 and 88.
        64 -> {
          val manager = DaggerTileApplication_HiltComponents_SingletonC.getTileRingManagerProvider(singletonC)
              .get() as TileRingManager
          MockableModule_ProvideTileRingDelegateFactory.provideTileRingDelegate(manager)
          manager as T
        }
        // RemoteRingSubscriptionManager, RingNotifier and RingTileHelper go through DoubleCheck.a.
        // Case 41 resolves TileRingDelegate with get(), and case 88 does the same, so resolving
        // either one here would have each build need the other.
        65 -> TileRingManager(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC)
            .get() as NodeCache, DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getMqttDelegateProvider(singletonC).get() as MqttDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingCmdHelperProvider(singletonC).get() as RemoteRingCmdHelper,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingSubscriptionManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNonConnectableTileHelperProvider(singletonC).get() as NonConnectableTileHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getTileTriggerManagerProvider(singletonC).get() as TileTriggerManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesListenersProvider(singletonC).get() as TilesListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRingNotifierProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRingTileHelperProvider(singletonC))) as T
        67 -> RemoteRingCmdHelper(DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC)
            .get() as TileClock, DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson) as T
        // The scan event bus provider's value is cast to com.pelsaza.utils.kotlin.Provider<*>, a type
        // distinct from javax.inject.Provider. It is the same object that case 21 casts to
        // ScanEventPublisher.
        82 -> TileTriggerManager(DaggerTileApplication_HiltComponents_SingletonC.getScanEventBusProvider(singletonC)
            .get() as com.pelsaza.utils.kotlin.Provider<*>, DaggerTileApplication_HiltComponents_SingletonC.getTileTriggerAdvertiserProvider(singletonC).get() as TileTriggerAdvertiser,
            DaggerTileApplication_HiltComponents_SingletonC.getTileTriggerPacketFactoryProvider(singletonC).get() as TileTriggerPacketFactory,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        // The bus shares the common Executor provider and the clock manager.
        83 -> ScanEventBus(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // The advertiser needs the BluetoothLeAdvertiserProvider of case 85 and the tracker of
        // case 86, both resolved eagerly.
        84 -> TileTriggerAdvertiser(DaggerTileApplication_HiltComponents_SingletonC.getBluetoothLeAdvertiserProviderProvider(singletonC)
            .get() as BluetoothLeAdvertiserProvider, DaggerTileApplication_HiltComponents_SingletonC.getBleAdvertiserTrackerProvider(singletonC).get() as BleAdvertiserTracker) as T
        86 -> BleAdvertiserTracker(DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC)
            .get() as TileClock) as T
        // Packet creation reads from TileDb, so resolving the trigger manager of case 82 also
        // builds the tile database of case 51.
        87 -> TileTriggerPacketFactory(DaggerTileApplication_HiltComponents_SingletonC.getTileDbProvider(singletonC)
            .get() as TileDb) as T
        // TileRingDelegate is resolved with get() here, so case 65 must keep taking RingNotifier
        // only through DoubleCheck.a. SoundManager and TileEventAnalyticsManager are cast to
        // delegate interfaces they must implement.
        88 -> RingNotifier(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationsDelegateProvider(singletonC).get() as NotificationsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getPelteDorLauncherProvider(singletonC).get() as PelteDorLauncher,
            DaggerTileApplication_HiltComponents_SingletonC.getSoundManagerProvider(singletonC).get() as SoundDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getSoundProviderProvider(singletonC).get() as SoundProvider,
            DaggerTileApplication_HiltComponents_SingletonC.getScreenStateDelegateProvider(singletonC).get() as ScreenStateDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC).get() as TileRingDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventAnalyticsManagerProvider(singletonC).get() as TileEventAnalyticsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileToastDelegateProvider(singletonC).get() as TileToastDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler,
            DaggerTileApplication_HiltComponents_SingletonC.getPendingIntentFactoryProvider(singletonC).get() as PendingIntentFactory,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        // Resolves TilesManager and NodeCache with get(). Cases 26, 62 and 65 therefore take the
        // notifications delegate through DoubleCheck.a instead.
        89 -> NotificationsManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationRepositoryProvider(singletonC).get() as TileLocationRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getTileToastDelegateProvider(singletonC).get() as TileToastDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationCenterDelegateProvider(singletonC).get() as NotificationCenterDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventAnalyticsManagerProvider(singletonC).get() as TileEventAnalyticsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getLostTileDelegateProvider(singletonC).get() as LostTileDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationChannelFactoryProvider(singletonC).get() as NotificationChannelFactory,
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAutoFixRestartFeatureManagerProvider(singletonC).get() as AutoFixRestartFeatureManager,
            DaggerTileApplication_HiltComponents_SingletonC.getAndroidUtilsProvider(singletonC).get() as AndroidUtils,
            DaggerTileApplication_HiltComponents_SingletonC.getPendingIntentFactoryProvider(singletonC).get() as PendingIntentFactory) as T
        // Resolves NodeRepository and LastVisibleLocationTracker, and calls
        // provideScheduledExecutorService() inline, separately from case 20's call.
        90 -> TileLocationRepositoryImpl(DaggerTileApplication_HiltComponents_SingletonC.getTileLocationDbProvider(singletonC)
            .get() as TileLocationDb, DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC).get() as NodeRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getTileStatesApiProvider(singletonC).get() as TileStatesApi,
            DaggerTileApplication_HiltComponents_SingletonC.getLastVisibleLocationTrackerProvider(singletonC).get() as LastVisibleLocationTracker,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            CoreModule_Companion_ProvideScheduledExecutorServiceFactory.provideScheduledExecutorService(),
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate) as T
        91 -> ObjectBoxTileLocationDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        92 -> TileStatesApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC)
            .get() as AuthenticationDelegate, DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // NodeCache goes through DoubleCheck.a, so building this tracker does not resolve
        // NodeCache by calling get() itself.
        93 -> LastVisibleLocationTracker(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor) as T
        // provideNotificationCenterDelegate's result is not kept. The repository itself is
        // returned, so the NotificationCenterDelegate binding and the repository are one object.
        95 -> {
          val repository = DaggerTileApplication_HiltComponents_SingletonC.getNotificationCenterRepositoryProvider(singletonC)
              .get() as NotificationCenterRepository
          MockableModule_ProvideNotificationCenterDelegateFactory.provideNotificationCenterDelegate(repository)
          repository as T
        }
        // Uses its own inline single-thread executor. Its Gson and SharedPreferences come from the
        // shared providers of cases 6 and 4.
        96 -> NotificationCenterRepository(DaggerTileApplication_HiltComponents_SingletonC.getNotificationTemplateDbProvider(singletonC)
            .get() as NotificationTemplateDb, DaggerTileApplication_HiltComponents_SingletonC.getNotificationsApiProvider(singletonC).get() as NotificationsApi,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationBuilderProvider(singletonC).get() as NotificationBuilder,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationDbProvider(singletonC).get() as NotificationDb,
            DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson,
            CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(),
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences) as T
        // Resolving the API builds the service of case 99, the display utils, the authentication
        // delegate, the network delegate and the clock, all eagerly.
        98 -> NotificationsApi(DaggerTileApplication_HiltComponents_SingletonC.getNotificationsApiServiceProvider(singletonC)
            .get() as NotificationsApiService, DaggerTileApplication_HiltComponents_SingletonC.getDisplayUtilsProvider(singletonC).get() as DisplayUtils,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        else -> throw AssertionError(id)
      }
    }
  }
}

// Cases 100 to 199, which no piece holds, written from each binding's type (its init in piece .4
// or .11) and its class's constructor as it now stands.
@Suppress("UNCHECKED_CAST")
fun <T> SwitchingProviderCases100To199(singletonC: DaggerTileApplication_HiltComponents_SingletonC, id: Int): T {
      return when (id) {
        113 -> JobSchedulerUtils(DaggerTileApplication_HiltComponents_SingletonC.getJobSchedulerProvider(singletonC).get() as JobScheduler) as T
        121 -> ScanResultNotifier(DaggerTileApplication_HiltComponents_SingletonC.getExecutorServiceProvider(singletonC).get() as ExecutorService,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getScanEventPublisherProvider(singletonC).get() as ScanEventPublisher,
            DaggerTileApplication_HiltComponents_SingletonC.getBleUtilsProvider(singletonC).get() as BleUtils) as T
        129 -> LirFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionDelegateProvider(singletonC).get() as SubscriptionDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getRegionIdentifierManagerProvider(singletonC).get() as RegionIdentifierManager,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getLirManagerProvider(singletonC))) as T
        134 -> SubscriptionFactory(DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegateProvider(singletonC).get() as AppPoliciesDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionFeatureManagerProvider(singletonC).get() as SubscriptionFeatureManager,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionFeatureCatalogDbProvider(singletonC).get() as SubscriptionFeatureCatalogDb) as T
        135 -> ObjectBoxSubscriptionFeatureCatalogDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxCoverageLevelDbProvider(singletonC).get() as ObjectBoxCoverageLevelDb) as T
        138 -> PurchaseApiHelper(DaggerTileApplication_HiltComponents_SingletonC.getTilePurchaseRepositoryProvider(singletonC).get() as TilePurchaseRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionApiProvider(singletonC).get() as SubscriptionApi,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionListenersProvider(singletonC).get() as SubscriptionListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getBillingDelegateProvider(singletonC).get() as BillingDelegate) as T
        140 -> SubscriptionApi(DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionApiServiceProvider(singletonC).get() as SubscriptionApiService,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock) as T
        142 -> SubscriptionLogger(DaggerTileApplication_HiltComponents_SingletonC.getRemoteLoggingProvider(singletonC).get() as RemoteLogging,
            DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson) as T
        143 -> RemoteLogging(DaggerTileApplication_HiltComponents_SingletonC.getDcsLoggerProvider(singletonC).get() as DcsLogger) as T
        145 -> BillingManager(DaggerTileApplication_HiltComponents_SingletonC.getBillingClientWrapperProvider(singletonC).get() as BillingClientWrapper,
            DaggerTileApplication_HiltComponents_SingletonC.getSkuProviderProvider(singletonC).get() as SkuProvider,
            DaggerTileApplication_HiltComponents_SingletonC.getTilePurchaseRepositoryProvider(singletonC).get() as TilePurchaseRepository) as T
        148 -> TileAccountManager(DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegateProvider(singletonC).get() as PersistenceDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getCookieDelegateProvider(singletonC).get() as CookieDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getKeyStoreProvider(singletonC).get() as KeyStore) as T
        151 -> RegionIdentifierManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getGeocoderDelegateProvider(singletonC).get() as GeocoderDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationListenersProvider(singletonC).get() as LocationListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getDebugOptionsFeatureManagerProvider(singletonC).get() as DebugOptionsFeatureManager,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBillingDelegateProvider(singletonC) as Provider<BillingDelegate>),
            DaggerTileApplication_HiltComponents_SingletonC.getTelephonyManagerProvider(singletonC).get() as TelephonyManager) as T
        155 -> LocationListeners(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getLocationProviderProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorServiceProvider(singletonC).get() as ExecutorService) as T
        157 -> DebugOptionsFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureStoreManagerProvider(singletonC).get() as FeatureStoreManager,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC) as Provider<AuthenticationDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC) as Provider<TileAppDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNotificationsDelegateProvider(singletonC) as Provider<NotificationsDelegate>)) as T
        171 -> DefaultAssetManager(DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogProvider(singletonC).get() as ProductCatalog,
            DaggerTileApplication_HiltComponents_SingletonC.getImageBackendProvider(singletonC).get() as ImageBackend) as T
        172 -> PicassoDiskBacked(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getPicassoProvider(singletonC).get() as Picasso) as T
        175 -> GroupsApiHelper(DaggerTileApplication_HiltComponents_SingletonC.getGroupsApiProvider(singletonC).get() as GroupsApi,
            DaggerTileApplication_HiltComponents_SingletonC.getGroupDbProvider(singletonC).get() as GroupDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getHandlerProvider(singletonC).get() as Handler) as T
        176 -> SeamlessLoginApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        177 -> LirCoverageStatusApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        181 -> LirClaimApiImpl(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        182 -> LirCoverageEligibilityApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        184 -> LirInsuranceTosApiImpl(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        188 -> LastLocationPersistor(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationListenersProvider(singletonC).get() as LocationListeners) as T
        190 -> BleAccessHelper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC).get() as BluetoothAdapter,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC) as Provider<AuthenticationDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTilesDelegateProvider(singletonC) as Provider<TilesDelegate>),
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterHelperProvider(singletonC).get() as BluetoothAdapterHelper) as T
        191 -> TileStateProviderImpl(DaggerTileApplication_HiltComponents_SingletonC.getTileDbProvider(singletonC).get() as TileDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceDbProvider(singletonC).get() as TileDeviceDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationDbProvider(singletonC).get() as TileLocationDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        192 -> FeatureCatalogManager(DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionDelegateProvider(singletonC).get() as SubscriptionDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionFeatureManagerProvider(singletonC).get() as SubscriptionFeatureManager) as T
        194 -> SoundProvider(DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogProvider(singletonC).get() as ProductCatalog,
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache) as T
        196 -> RingTileHelper(DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC).get() as TileRingDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileBleClientProvider(singletonC).get() as TileBleClient,
            DaggerTileApplication_HiltComponents_SingletonC.getHandlerProvider(singletonC).get() as Handler) as T
        // The service is built from getRetrofitProvider(), the same provider that NetworkManager
        // receives as its first Retrofit argument, not from the other five.
        99 -> ApiModule_ProvideNotificationsApiServiceFactory.provideNotificationsApiService(DaggerTileApplication_HiltComponents_SingletonC.getRetrofitProvider(singletonC)
            .get() as Retrofit) as T
        else -> throw AssertionError(id)
      }
}
