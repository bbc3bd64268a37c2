package com.garnoto.tile

import android.app.job.JobScheduler
import android.app.usage.UsageStatsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Handler
import android.os.HandlerThread
import android.os.PowerManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.PayloadManager
import com.garnoto.tile.analytics.dcs.DcsFeatureManager
import com.garnoto.tile.analytics.dcs.DcsLogManagerProvider
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.factories.FileObserverFactory
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.leftbehind.common.LeftBehindTriggerHelper
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.permissions.PermissionsLogger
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
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.DisplayUtils
import com.garnoto.tile.utils.JobSchedulerUtils
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.scan.ScanEventBus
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
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import io.objectbox.BoxStore
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider

/**
 * Root container for app-wide singletons. The private constructor takes only
 * applicationContextModule, and every other dependency is reached through the Provider fields
 * below. The init block wires all of them before the constructor returns.
 */
public class DaggerTileApplication_HiltComponents_SingletonC private constructor(
  public val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {
  /**
   * Every Provider field is a public lateinit var. Reading one before it is assigned throws
   * UninitializedPropertyAccessException. If one is reassigned after use, callers holding the old
   * Provider keep the old instance while later readers get a new one.
   */
  public lateinit var powerManagerProvider: Provider<PowerManager>

  public lateinit var locationManagerProvider: Provider<LocationManager>

  public lateinit var permissionsLoggerProvider: Provider<PermissionsLogger>

  public lateinit var leftBehindTriggerHelperProvider: Provider<LeftBehindTriggerHelper>

  /**
   * This property must stay declared above the init block. Kotlin runs initializers in declaration
   * order, so moving it below init would pass null to every SwitchingProvider.
   */
  public val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this



  public lateinit var tileClockManagerProvider: Provider<TileClockManager>

  public lateinit var persistenceManagerProvider: Provider<PersistenceManager>





  public lateinit var tileWorkManagerProvider: Provider<TileWorkManager>



  public lateinit var tileAppInfoProvider: Provider<TileAppInfo>

  public lateinit var tileAppDelegateProvider: Provider<TileAppDelegate>

  public lateinit var authenticationApiImplProvider: Provider<AuthenticationApiImpl>




  public lateinit var deviceUUIDManagerProvider: Provider<DeviceUUIDManager>

  public lateinit var tilesApiImplProvider: Provider<TilesApiImpl>

  public lateinit var mqttClientFactoryProvider: Provider<MqttClientFactory>

  public lateinit var mqttManagerProvider: Provider<MqttManager>

  public lateinit var mqttDelegateProvider: Provider<MqttDelegate>

  public lateinit var groupsApiProvider: Provider<GroupsApi>



  public lateinit var objectBoxTileFirmwareDbProvider: Provider<ObjectBoxTileFirmwareDb>

  public lateinit var objectBoxTileDbProvider: Provider<ObjectBoxTileDb>




  public lateinit var tilesListenersProvider: Provider<TilesListeners>


  public lateinit var mateTofuSignatureVerificationProvider:
      Provider<MateTofuSignatureVerification>

  public lateinit var tofuSignatureVerificationManagerProvider:
      Provider<TofuSignatureVerificationManager>


  public lateinit var remoteRingCmdHelperProvider: Provider<RemoteRingCmdHelper>

  public lateinit var objectBoxAdvertisedAuthDataDbProvider:
      Provider<ObjectBoxAdvertisedAuthDataDb>




  public lateinit var modifiedFeatureFlagDataStoreProvider:
      Provider<ModifiedFeatureFlagDataStore>



  /**
   * Distinct from handlerProvider even though the type is the same Provider<Handler>.
   */



  public lateinit var proximityMeterFeatureManagerProvider:
      Provider<ProximityMeterFeatureManager>


  public lateinit var scanEventBusProvider: Provider<ScanEventBus>

  public lateinit var bluetoothLeAdvertiserProvider:
      Provider<BluetoothLeAdvertiserProvider>

  public lateinit var bleAdvertiserTrackerProvider: Provider<BleAdvertiserTracker>

  public lateinit var provideTileTriggerAdvertiserProvider:
      Provider<TileTriggerAdvertiser>

  public lateinit var tileTriggerPacketFactoryProvider:
      Provider<TileTriggerPacketFactory>

  public lateinit var tileTriggerManagerProvider: Provider<TileTriggerManager>

  public lateinit var objectBoxTileLocationDbProvider: Provider<ObjectBoxTileLocationDb>

  public lateinit var tileStatesApiProvider: Provider<TileStatesApi>

  public lateinit var lastVisibleLocationTrackerProvider:
      Provider<LastVisibleLocationTracker>

  public lateinit var tileLocationRepositoryImplProvider:
      Provider<TileLocationRepositoryImpl>


  public lateinit var objectBoxNotificationTemplateDbProvider:
      Provider<ObjectBoxNotificationTemplateDb>



  public lateinit var notificationsApiProvider: Provider<NotificationsApi>



  public lateinit var objectBoxNotificationIconDbProvider:
      Provider<ObjectBoxNotificationIconDb>

  public lateinit var objectBoxNotificationPostActionDbProvider:
      Provider<ObjectBoxNotificationPostActionDb>

  public lateinit var objectBoxNotificationButtonDbProvider:
      Provider<ObjectBoxNotificationButtonDb>

  public lateinit var objectBoxNotificationContentDataDbProvider:
      Provider<ObjectBoxNotificationContentDataDb>

  public lateinit var objectBoxNotificationContentDbProvider:
      Provider<ObjectBoxNotificationContentDb>


  public lateinit var notificationCenterRepositoryProvider:
      Provider<NotificationCenterRepository>

  public lateinit var notificationCenterDelegateProvider:
      Provider<NotificationCenterDelegate>


  /**
   * The second Provider<Executor>. It is separate from provideExecutorProvider and must not be
   * swapped with it.
   */
  public lateinit var backgroundExecutorProvider: Provider<Executor>

  public lateinit var jobSchedulerProvider: Provider<JobScheduler>

  public lateinit var jobSchedulerUtilsProvider: Provider<JobSchedulerUtils>

  public lateinit var fileObserverFactoryProvider: Provider<FileObserverFactory>

  public lateinit var dcsLogManagerProviderProvider: Provider<DcsLogManagerProvider>



  public lateinit var payloadManagerProvider: Provider<PayloadManager>

  public lateinit var appProcessLoggingManagerProvider:
      Provider<AppProcessLoggingManager>

  /**
   * Wiring runs in the constructor. DoubleCheck.provider and SingleCheck.provider only wrap the
   * SwitchingProvider, so nothing is built here. Each object is first created when its get() is
   * called, which means assignment order below does not follow dependency order. The only rule is
   * that every field a binding reads must be assigned before anyone calls get().
   */
  public lateinit var notificationsApiServiceProvider: Provider<NotificationsApiService>

  init {
    // DoubleCheck uses double-checked locking, so exactly one instance exists for the life of this
    // component even under concurrent first access. Dagger's DoubleCheck also throws if a
    // recursive get() returns a different instance.
    this.tileClockManagerProvider = DoubleCheck.provider(SwitchingProvider<TileClockManager>(singletonC,
        7))
    this.persistenceManagerProvider = SingleCheck.provider(SwitchingProvider<PersistenceManager>(singletonC,
        3))
    this.tileWorkManagerProvider = DoubleCheck.provider(SwitchingProvider<TileWorkManager>(singletonC,
        30))
    this.tileAppInfoProvider = DoubleCheck.provider(SwitchingProvider<TileAppInfo>(singletonC,
        29))
    this.tileAppDelegateProvider = DoubleCheck.provider(SwitchingProvider<TileAppDelegate>(singletonC,
        28))
    this.authenticationApiImplProvider =
        SingleCheck.provider(SwitchingProvider<AuthenticationApiImpl>(singletonC, 33))
    this.deviceUUIDManagerProvider = DoubleCheck.provider(SwitchingProvider<DeviceUUIDManager>(singletonC,
        35))
    this.tilesApiImplProvider = SingleCheck.provider(SwitchingProvider<TilesApiImpl>(singletonC,
        40))
    this.mqttClientFactoryProvider =
        SingleCheck.provider(SwitchingProvider<MqttClientFactory>(singletonC, 44))
    this.mqttManagerProvider = DoubleCheck.provider(SwitchingProvider<MqttManager>(singletonC,
        43))
    this.mqttDelegateProvider = DoubleCheck.provider(SwitchingProvider<MqttDelegate>(singletonC,
        42))
    this.groupsApiProvider = SingleCheck.provider(SwitchingProvider<GroupsApi>(singletonC, 48))
    this.objectBoxTileFirmwareDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxTileFirmwareDb>(singletonC, 53))
    this.objectBoxTileDbProvider = DoubleCheck.provider(SwitchingProvider<ObjectBoxTileDb>(singletonC,
        51))
    this.tilesListenersProvider =
        DoubleCheck.provider(SwitchingProvider<TilesListeners>(singletonC, 57))
    this.remoteRingCmdHelperProvider =
        SingleCheck.provider(SwitchingProvider<RemoteRingCmdHelper>(singletonC, 67))
    this.scanEventBusProvider = DoubleCheck.provider(SwitchingProvider<ScanEventBus>(singletonC,
        83))
    this.bleAdvertiserTrackerProvider =
        DoubleCheck.provider(SwitchingProvider<BleAdvertiserTracker>(singletonC, 86))
    this.provideTileTriggerAdvertiserProvider =
        SingleCheck.provider(SwitchingProvider<TileTriggerAdvertiser>(singletonC, 84))
    this.tileTriggerPacketFactoryProvider =
        SingleCheck.provider(SwitchingProvider<TileTriggerPacketFactory>(singletonC, 87))
    this.tileTriggerManagerProvider =
        DoubleCheck.provider(SwitchingProvider<TileTriggerManager>(singletonC, 82))
    this.objectBoxTileLocationDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxTileLocationDb>(singletonC, 91))
    this.tileStatesApiProvider =
        SingleCheck.provider(SwitchingProvider<TileStatesApi>(singletonC, 92))
    this.lastVisibleLocationTrackerProvider =
        DoubleCheck.provider(SwitchingProvider<LastVisibleLocationTracker>(singletonC,
        93))
    this.tileLocationRepositoryImplProvider =
        DoubleCheck.provider(SwitchingProvider<TileLocationRepositoryImpl>(singletonC,
        90))
    this.notificationsApiProvider = SingleCheck.provider(SwitchingProvider<NotificationsApi>(singletonC,
        98))
    this.notificationCenterRepositoryProvider =
        DoubleCheck.provider(SwitchingProvider<NotificationCenterRepository>(singletonC,
        96))
    this.notificationCenterDelegateProvider =
        DoubleCheck.provider(SwitchingProvider<NotificationCenterDelegate>(singletonC,
        95))
    // Same type as provideExecutorProvider, id 112 versus 10. Keep the field and id paired exactly
    // as written.
    this.backgroundExecutorProvider =
        DoubleCheck.provider(SwitchingProvider<Executor>(singletonC, 112))
    this.jobSchedulerProvider = SingleCheck.provider(SwitchingProvider<JobScheduler>(singletonC,
        114))
    this.jobSchedulerUtilsProvider = SingleCheck.provider(SwitchingProvider<JobSchedulerUtils>(singletonC,
        113))
    this.fileObserverFactoryProvider =
        SingleCheck.provider(SwitchingProvider<FileObserverFactory>(singletonC, 115))
    this.dcsLogManagerProviderProvider =
        DoubleCheck.provider(SwitchingProvider<DcsLogManagerProvider>(singletonC, 110))
    this.payloadManagerProvider = SingleCheck.provider(SwitchingProvider<PayloadManager>(singletonC,
        116))
    this.appProcessLoggingManagerProvider =
        DoubleCheck.provider(SwitchingProvider<AppProcessLoggingManager>(singletonC, 119))
    this.scanResultNotifierProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 121))
    this.tileEventAnalyticsManager =
        DoubleCheck.provider(SwitchingProvider(singletonC, 109))
    this.lostTileManagerProvider =
        SingleCheck.provider(SwitchingProvider(singletonC, 123))
    // The init block continues in these four steps, which must run in this order after the
    // assignments above, all inside the constructor. Any provider field still unassigned when its
    // get() is first called throws UninitializedPropertyAccessException.
    this.notificationsApiServiceProvider =
        DoubleCheck.provider(SwitchingProvider<NotificationsApiService>(singletonC, 99))
    initialize2()
    initialize3()
    initialize4()
    initialize5()
  }
}
