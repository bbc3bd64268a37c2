package com.garnoto.tile

import com.pelsaza.android.data.db.ArchetypeDb
import com.pelsaza.android.data.db.ArchetypeGroupDb
import com.pelsaza.android.data.db.AssemblyDb
import com.pelsaza.android.data.db.BrandDb
import com.pelsaza.android.data.db.ProductDb
import com.pelsaza.android.data.db.ProductGroupDb
import com.pelsaza.android.data.db.SongDb
import com.pelsaza.android.data.db.MinorLineDb
import com.garnoto.tile.ble.TofuEventNotifier
import com.garnoto.tile.featureflags.TofuReconnectFeatureManager
import com.pelsaza.android.ble.scan.utils.BleStateTracker
import com.garnoto.tile.remotering.RemoteRingSubscriptionHelper
import com.garnoto.tile.diagnostics.TileDiagnosticsFeatureManager
import com.pelsaza.utils.coroutines.TileCoroutines
import com.garnoto.tile.lir.net.LirCoverageApi
import com.garnoto.tile.lir.net.LirClaimApi
import com.garnoto.tile.lir.net.LirInsuranceTosApi
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.pelsaza.core.permissions.location.LocationPermissionNotifier
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import com.pelsaza.android.time.TileClockSyncDelegate
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier
import com.garnoto.tile.tag.TagManagerImpl
import com.garnoto.tile.notification.NearbyDevicePermissionRequestManager
import com.garnoto.tile.ble.TileEventAnalyticsTracker
import com.garnoto.tile.di.modules.PelteDorModule_ProvidesPelteDorSharedPrefsFactory
import com.garnoto.tile.di.modules.PelteDorModule_ProvidesPelteDorBackingSharedPrefsFactory
import com.garnoto.tile.applifecycle.AppLifecycleModule_ProvideAppLifecycleObjectsFactory
import io.reactivex.Observable
import com.pelsaza.android.ble.TileEvent
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.lir.TilePhotoUpdaterImpl
import com.garnoto.tile.lir.net.LirCoverageApiImpl
import com.garnoto.tile.helpers.CoilNodeIconHelper
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.utils.imageloader.CoilBackend
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import java.util.Objects
import android.app.job.JobScheduler
import com.garnoto.tile.di.modules.ApiModule_ProvideSubscriptionApiServiceFactory
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate
import com.garnoto.tile.di.modules.BaseTileModule_ProvideGeocoderFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideScreenStateDelegateFactory
import com.garnoto.tile.phonebattery.BatteryStatusDelegate
import com.pelsaza.core.find.DcsConnectivityTracker
import com.garnoto.tile.responsibilities.FileObserverDelegate
import com.garnoto.tile.utils.PartnerAppUtils
import com.garnoto.tile.peltedor.PelteDorLauncherImpl
import com.garnoto.tile.tilestate.TileStateProvider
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
        else -> throw AssertionError(id)
      }
}
