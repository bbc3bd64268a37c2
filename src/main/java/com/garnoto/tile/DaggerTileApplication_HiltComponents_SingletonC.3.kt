package com.garnoto.tile

import android.app.job.JobScheduler
import android.app.usage.UsageStatsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.PayloadManager
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.analytics.dcs.DcsFeatureManager
import com.garnoto.tile.analytics.dcs.DcsLogManagerProvider
import com.garnoto.tile.api.ApiService
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.ar.ArFeatureManager
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApi
import com.garnoto.tile.factories.FileObserverFactory
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager
import com.garnoto.tile.homescreen.promocard.PromoCardApiService
import com.garnoto.tile.jobmanager.NotificationChannelFactory
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.listeners.LocaleChangeListeners
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.markaslost.LostTileManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.phonebattery.BatteryStatusManager
import com.garnoto.tile.phonebattery.BatteryStatusReceiver
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.subscription.PostTilePurchaseJob
import com.garnoto.tile.subscription.PurchaseApiHelper
import com.garnoto.tile.tag.TagApiImpl
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.userappdata.UserAppDataListeners
import com.garnoto.tile.userappdata.api.UserAppDataApi
import com.garnoto.tile.utils.AndroidUtils
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.DisplayUtils
import com.garnoto.tile.utils.JobSchedulerUtils
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationButtonDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationPostActionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.network.TileCookieManager
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.changeemail.api.EmailChangeApiImpl
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.objectbox.BoxStore
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider

// Singleton-scoped providers held by the application's Hilt component.
class DaggerTileApplication_HiltComponents_SingletonC private constructor(
  applicationContextModule: ApplicationContextModule 
) : TileApplication_HiltComponents.SingletonC() {
  /**
   * Kept from the constructor. Because the constructor is private, only code inside this class can
   * create an instance, so this module is always supplied at that point.
   */
  val applicationContextModule: ApplicationContextModule = applicationContextModule

  /**
   * Every lateinit provider below must be assigned before it is first read. Reading one too early
   * throws UninitializedPropertyAccessException instead of yielding null, so any code that reads
   * these fields has to run after all of them are set.
   */

  /**
   * These fields are public vars. Assigning a new Provider only changes what later readers of the
   * field get; code that already fetched the old Provider keeps using it.
   */




  lateinit var localeChangeListenersProvider: Provider<LocaleChangeListeners>






  lateinit var userAppDataListenersProvider: Provider<UserAppDataListeners>



  lateinit var arFeatureManagerProvider: Provider<ArFeatureManager>


  /**
   * Refers to this same instance, not a copy. Initializers run in declaration order, but storing
   * `this` here is fine because only the reference is kept and nothing is called on it yet.
   * Anything that holds this reference keeps the whole component, and every provider in it,
   * reachable.
   */
  val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC = this@DaggerTileApplication_HiltComponents_SingletonC

  lateinit var context: Provider<Context>

  lateinit var gson: Provider<Gson>

  lateinit var systemClockWrapper: Provider<SystemClockWrapper>

  /**
   * Has the same type as backgroundExecutor, so a lookup by type alone cannot tell the two apart.
   * Choose between them by field name, and keep them distinct if either is renamed.
   */
  lateinit var executor: Provider<Executor>

  lateinit var clockChangeNotifier: Provider<TileClockChangeNotifier>

  lateinit var timestampResolver: Provider<TimestampResolver>

  lateinit var tileClockManager: Provider<TileClockManager>

  lateinit var persistenceManager: Provider<PersistenceManager>

  lateinit var tileCookieManager: Provider<TileCookieManager>

  lateinit var apiEndpointRepository: Provider<ApiEndpointRepositoryImpl>

  lateinit var bluetoothAdapter: Provider<BluetoothAdapter>

  lateinit var appStateTracker: Provider<AppStateTracker>

  lateinit var tileWorkManager: Provider<TileWorkManager>

  lateinit var usageStatsManager: Provider<UsageStatsManager>

  lateinit var appTargetSdkHelper: Provider<AppTargetSdkHelper>

  lateinit var tileAppInfo: Provider<TileAppInfo>

  lateinit var tileAppDelegate: Provider<TileAppDelegate>

  lateinit var authenticationApi: Provider<AuthenticationApiImpl>

  lateinit var bleInfoManager: Provider<BleInfoManager>

  lateinit var fileUtilsManager: Provider<FileUtilsManager>

  lateinit var random: Provider<Random>

  lateinit var deviceUuidManager: Provider<DeviceUUIDManager>

  lateinit var logInLogOutListeners: Provider<LogInLogOutListeners>

  lateinit var tilesApi: Provider<TilesApiImpl>

  lateinit var mqttClientFactory: Provider<MqttClientFactory>

  lateinit var mqttManager: Provider<MqttManager>

  lateinit var mqttDelegate: Provider<MqttDelegate>

  lateinit var groupsApi: Provider<GroupsApi>

  lateinit var boxStore: Provider<BoxStore>

  lateinit var objectBoxGroupDb: Provider<ObjectBoxGroupDb>

  lateinit var tileSchedulers: Provider<TileSchedulersImpl>

  lateinit var objectBoxTileFirmwareDb: Provider<ObjectBoxTileFirmwareDb>

  lateinit var objectBoxTileDb: Provider<ObjectBoxTileDb>

  lateinit var objectBoxUserNodeRelationDb: Provider<ObjectBoxUserNodeRelationDb>

  lateinit var objectBoxUserDb: Provider<ObjectBoxUserDb>

  lateinit var trueWirelessPersistor: Provider<TrueWirelessPersistor>

  lateinit var tilesListeners: Provider<TilesListeners>

  lateinit var downloadDelegate: Provider<DownloadDelegate>

  lateinit var mateTofuSignatureVerification: Provider<MateTofuSignatureVerification>

  lateinit var tofuSignatureVerificationManager: Provider<TofuSignatureVerificationManager>

  /**
   * Has the same type as backgroundHandler. Only the field name separates the two, so swapping one
   * for the other still compiles without any error.
   */
  lateinit var handler: Provider<Handler>

  lateinit var remoteRingCmdHelper: Provider<RemoteRingCmdHelper>

  lateinit var objectBoxAdvertisedAuthDataDb: Provider<ObjectBoxAdvertisedAuthDataDb>

  lateinit var objectBoxAuthTripletDb: Provider<ObjectBoxAuthTripletDb>

  lateinit var objectBoxTileDeviceDb: Provider<ObjectBoxTileDeviceDb>

  lateinit var tileDeviceCache: Provider<TileDeviceCache>

  lateinit var modifiedFeatureFlagDataStore: Provider<ModifiedFeatureFlagDataStore>

  lateinit var serverFeatureFlagDataStore: Provider<ServerFeatureFlagDataStore>

  lateinit var defaultFeatureFlagDataStore: Provider<DefaultFeatureFlagDataStore>

  lateinit var featureFlagUpdater: Provider<FeatureFlagUpdater>

  lateinit var handlerThread: Provider<HandlerThread>

  /**
   * Counterpart of the plain handler provider with the same type. Read it by this name when the
   * background one is wanted.
   */
  lateinit var backgroundHandler: Provider<Handler>

  lateinit var featureStoreManager: Provider<FeatureStoreManager>

  lateinit var featureFlagManager: Provider<FeatureFlagManager>

  lateinit var proximityMeterFeatureManager: Provider<ProximityMeterFeatureManager>

  lateinit var nonConnectableTileHelper: Provider<NonConnectableTileHelper>

  lateinit var scanEventBus: Provider<ScanEventBus>

  lateinit var bluetoothLeAdvertiserProvider: Provider<BluetoothLeAdvertiserProvider>

  lateinit var bleAdvertiserTracker: Provider<BleAdvertiserTracker>

  lateinit var tileTriggerAdvertiser: Provider<TileTriggerAdvertiser>

  lateinit var tileTriggerPacketFactory: Provider<TileTriggerPacketFactory>

  lateinit var tileTriggerManager: Provider<TileTriggerManager>

  lateinit var objectBoxTileLocationDb: Provider<ObjectBoxTileLocationDb>

  lateinit var tileStatesApi: Provider<TileStatesApi>

  lateinit var lastVisibleLocationTracker: Provider<LastVisibleLocationTracker>

  lateinit var tileLocationRepository: Provider<TileLocationRepositoryImpl>

  lateinit var tileToastManager: Provider<TileToastManager>

  lateinit var objectBoxNotificationTemplateDb: Provider<ObjectBoxNotificationTemplateDb>

  lateinit var notificationsApiService: Provider<NotificationsApiService>

  lateinit var displayUtils: Provider<DisplayUtils>

  lateinit var notificationsApi: Provider<NotificationsApi>

  lateinit var moshi: Provider<Moshi>

  lateinit var notificationBuilder: Provider<NotificationBuilder>

  lateinit var notificationIconDb: Provider<ObjectBoxNotificationIconDb>

  lateinit var objectBoxNotificationPostActionDb: Provider<ObjectBoxNotificationPostActionDb>

  lateinit var objectBoxNotificationButtonDb: Provider<ObjectBoxNotificationButtonDb>

  lateinit var objectBoxNotificationContentDataDb: Provider<ObjectBoxNotificationContentDataDb>

  lateinit var objectBoxNotificationContentDb: Provider<ObjectBoxNotificationContentDb>

  lateinit var objectBoxNotificationDb: Provider<ObjectBoxNotificationDb>

  lateinit var notificationCenterRepository: Provider<NotificationCenterRepository>

  lateinit var notificationCenterDelegate: Provider<NotificationCenterDelegate>

  lateinit var dcsFeatureManager: Provider<DcsFeatureManager>

  /**
   * Counterpart of the executor provider with the same type. Mixing the two up still compiles, so
   * check which field a caller reads.
   */
  lateinit var backgroundExecutor: Provider<Executor>

  lateinit var jobScheduler: Provider<JobScheduler>

  lateinit var jobSchedulerUtils: Provider<JobSchedulerUtils>

  lateinit var fileObserverFactory: Provider<FileObserverFactory>

  lateinit var dcsLogManagerProvider: Provider<DcsLogManagerProvider>

  lateinit var batteryStatusReceiver: Provider<BatteryStatusReceiver>

  lateinit var batteryStatusManager: Provider<BatteryStatusManager>

  lateinit var payloadManager: Provider<PayloadManager>








}
