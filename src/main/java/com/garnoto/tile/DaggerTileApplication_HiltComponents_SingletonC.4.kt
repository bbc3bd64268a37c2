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

































  public lateinit var mateTofuSignatureVerificationProvider: Provider<MateTofuSignatureVerification>

  public lateinit var tofuSignatureVerificationManagerProvider: Provider<TofuSignatureVerificationManager>



  public lateinit var objectBoxAdvertisedAuthDataDbProvider: Provider<ObjectBoxAdvertisedAuthDataDb>




  public lateinit var modifiedFeatureFlagDataStoreProvider: Provider<ModifiedFeatureFlagDataStore>



  /**
   * Distinct from handlerProvider even though the type is the same Provider<Handler>.
   */



  public lateinit var proximityMeterFeatureManagerProvider: Provider<ProximityMeterFeatureManager>



  public lateinit var bluetoothLeAdvertiserProvider: Provider<BluetoothLeAdvertiserProvider>










  public lateinit var objectBoxNotificationTemplateDbProvider: Provider<ObjectBoxNotificationTemplateDb>






  public lateinit var objectBoxNotificationIconDbProvider: Provider<ObjectBoxNotificationIconDb>

  public lateinit var objectBoxNotificationPostActionDbProvider: Provider<ObjectBoxNotificationPostActionDb>

  public lateinit var objectBoxNotificationButtonDbProvider: Provider<ObjectBoxNotificationButtonDb>

  public lateinit var objectBoxNotificationContentDataDbProvider: Provider<ObjectBoxNotificationContentDataDb>

  public lateinit var objectBoxNotificationContentDbProvider: Provider<ObjectBoxNotificationContentDb>





  /**
   * The second Provider<Executor>. It is separate from provideExecutorProvider and must not be
   * swapped with it.
   */
  public lateinit var backgroundExecutorProvider: Provider<Executor>








  public lateinit var appProcessLoggingManagerProvider: Provider<AppProcessLoggingManager>

  /**
   * Wiring runs in the constructor. DoubleCheck.provider and SingleCheck.provider only wrap the
   * SwitchingProvider, so nothing is built here. Each object is first created when its get() is
   * called, which means assignment order below does not follow dependency order. The only rule is
   * that every field a binding reads must be assigned before anyone calls get().
   */

  init {
    // Same type as provideExecutorProvider, id 112 versus 10. Keep the field and id paired exactly
    // as written.
    this.backgroundExecutorProvider = DoubleCheck.provider(SwitchingProvider<Executor>(singletonC, 112))
    initialize2()
    initialize3()
    initialize4()
    initialize5()
  }
}
