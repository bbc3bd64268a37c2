package com.garnoto.tile

import android.app.Activity
import android.app.usage.UsageStatsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import com.google.gson.Gson
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.apprater.AppRaterV2Manager
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.dialogs.CommunityFindDialog
import com.garnoto.tile.featureflags.CareLinkFeatureManager
import com.garnoto.tile.featureflags.FindUxFeatureManager
import com.garnoto.tile.featureflags.NuxChangeEmailFeatureManager
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXNavController
import com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavController
import com.garnoto.tile.lir.LirErrorViewMixin_MembersInjector
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirNavigator
import com.garnoto.tile.lir.LirPresenter
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.nux.NuxNavFeatureManager
import com.garnoto.tile.premium.FreeBatteryFeatureManager
import com.garnoto.tile.premium.postpremium.PostPremiumLauncher
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.subscription.SubscriptionUiHelper
import com.garnoto.tile.support.ContactSupportBySmsFeatureManager
import com.garnoto.tile.support.SupportLauncher
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.userappdata.data.AppRaterV2AppData
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.network.NetworkManager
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
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.SingleCheck

import io.objectbox.BoxStore
import java.util.Random
import java.util.concurrent.Executor

import javax.inject.Provider

// Hilt-generated singleton component.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  /**
   * Every provider field is lateinit and is set during component setup. Reading one before it is
   * assigned throws UninitializedPropertyAccessException, so nothing may call get() on these while
   * setup is still running.
   */
  lateinit var authenticationManager: Provider<AuthenticationManager>

  lateinit var tilesManager: Provider<TilesManager>

  lateinit var nodeCache: Provider<NodeCache>

  lateinit var lirFeatureManager: Provider<LirFeatureManager>

  lateinit var remoteRingSubscriptionManager: Provider<RemoteRingSubscriptionManager>

  lateinit var appPoliciesManager: Provider<AppPoliciesManager>

  lateinit var nodeRepository: Provider<NodeRepository>

  lateinit var networkManager: Provider<NetworkManager>

  /**
   * This is a self-reference so that SwitchingProvider instances can be handed the root component
   * and read its provider fields lazily, when get() is called.
   */
  val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC = this

  lateinit var applicationContextModule: ApplicationContextModule

  lateinit var context: Provider<Context>

  /**
   * This is a separate field from ActivityCImpl.sharedPreferences. Changing one does not change
   * what the other returns.
   */
  lateinit var sharedPreferences2: Provider<SharedPreferences>

  lateinit var gson: Provider<Gson>

  lateinit var systemClockWrapper: Provider<SystemClockWrapper>

  lateinit var executor2: Provider<Executor>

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
   * A second Provider<Handler> exists below (backgroundHandler). Dagger only allows two bindings
   * of the same type when something other than the type tells them apart, so the two must not be
   * merged.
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

  /**
   * The thread provider is declared next to backgroundHandler, which is also a Provider<Handler>,
   * and is kept distinct from the handler field above.
   */
  lateinit var handlerThread: Provider<HandlerThread>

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

  /**
   * This is the per-activity component. It holds providers for bindings scoped to one Activity and
   * keeps references to the root and retained components, so activity-level bindings can also draw
   * on singleton and retained ones. One instance exists per activity it was created for.
   */
  class ActivityCImpl : TileApplication_HiltComponents.ActivityC {
    val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC

    val activityRetainedComponent: ActivityRetainedCImpl

    // This property initializer runs before the constructor body. That is why activityComponent is
    // already non-null when the constructor passes it to each SwitchingProvider.
    val activityComponent: ActivityCImpl = this

    // This is the Activity this component was built for. It is wrapped as activity2 at the end of
    // setup, so bindings that need the activity receive this same instance.
    val activity: Activity

    lateinit var sharedPreferences: Provider<SharedPreferences>

    lateinit var subscriptionUiHelper: Provider<SubscriptionUiHelper>

    lateinit var appRaterV2AppData: Provider<AppRaterV2AppData>

    lateinit var appRaterV2Manager: Provider<AppRaterV2Manager>

    lateinit var communityFindDialog: Provider<CommunityFindDialog>

    lateinit var webCheckoutFeatureManager: Provider<WebCheckoutFeatureManager>

    lateinit var freeBatteryFeatureManager: Provider<FreeBatteryFeatureManager>

    lateinit var careLinkFeatureManager: Provider<CareLinkFeatureManager>

    lateinit var nuxChangeEmailFeatureManager: Provider<NuxChangeEmailFeatureManager>

    lateinit var nuxNavFeatureManager: Provider<NuxNavFeatureManager>

    lateinit var contactSupportBySmsFeatureManager:
        Provider<ContactSupportBySmsFeatureManager>

    lateinit var findUxFeatureManager: Provider<FindUxFeatureManager>

    lateinit var smartAlertReportIssueNavController:
        Provider<SmartAlertReportIssueNavController>

    lateinit var leftYWithoutXNavController: Provider<LeftYWithoutXNavController>

    lateinit var separationAlertNavController: Provider<SeparationAlertNavController>

    lateinit var lirNavigator: Provider<LirNavigator>

    lateinit var lirPresenter: Provider<LirPresenter>

    lateinit var supportLauncher: Provider<SupportLauncher>

    lateinit var postPremiumLauncher: Provider<PostPremiumLauncher>

    constructor(
      singletonComponent: DaggerTileApplication_HiltComponents_SingletonC,
      activityRetainedComponent: ActivityRetainedCImpl,
      activity: Activity
    ) {
      // These fields are assigned before any provider is built. A SwitchingProvider reads
      // component fields only when get() is called, but lirErrorViewMixinInjector below reads
      // activity2 at construction time.
      this.singletonComponent = singletonComponent
      this.activityRetainedComponent = activityRetainedComponent
      this.activity = activity
      // The integer is the binding id that SwitchingProvider switches on. Each id must be unique
      // within this component; giving two fields the same id would make both return the same
      // binding. The ids here run 0 to 69.
      // SingleCheck caches the first value it gets, but it does not lock. Two threads calling
      // get() for the first time at once may each build an instance, and after that one cached
      // value is returned. Use it only where a duplicate instance is harmless.
      // Id 3 is assigned before id 2. The field a binding depends on is set before the field of
      // the binding that uses it, and the later blocks keep the same dependency-first order.
      // Not wrapped in a caching provider.
      communityFindDialog = SwitchingProvider<CommunityFindDialog>(singletonComponent, activityRetainedComponent, activityComponent, 4)
      webCheckoutFeatureManager = SingleCheck.provider(SwitchingProvider<WebCheckoutFeatureManager>(singletonComponent, activityRetainedComponent, activityComponent, 5))
      freeBatteryFeatureManager = SingleCheck.provider(SwitchingProvider<FreeBatteryFeatureManager>(singletonComponent, activityRetainedComponent, activityComponent, 6))
      careLinkFeatureManager = SingleCheck.provider(SwitchingProvider<CareLinkFeatureManager>(singletonComponent, activityRetainedComponent, activityComponent, 7))
      nuxChangeEmailFeatureManager = SingleCheck.provider(SwitchingProvider<NuxChangeEmailFeatureManager>(singletonComponent, activityRetainedComponent, activityComponent, 8))
      contactSupportBySmsFeatureManager = SingleCheck.provider(SwitchingProvider<ContactSupportBySmsFeatureManager>(singletonComponent, activityRetainedComponent, activityComponent, 10))
      findUxFeatureManager = SingleCheck.provider(SwitchingProvider<FindUxFeatureManager>(singletonComponent, activityRetainedComponent, activityComponent, 11))
      // DoubleCheck uses double-checked locking. It builds exactly one instance per ActivityCImpl
      // even under concurrent first calls. The nav controllers and presenters below rely on that
      // single instance.
      smartAlertReportIssueNavController = DoubleCheck.provider(SwitchingProvider<SmartAlertReportIssueNavController>(singletonComponent, activityRetainedComponent, activityComponent, 12))
      leftYWithoutXNavController = DoubleCheck.provider(SwitchingProvider<LeftYWithoutXNavController>(singletonComponent, activityRetainedComponent, activityComponent, 13))
      separationAlertNavController = DoubleCheck.provider(SwitchingProvider<SeparationAlertNavController>(singletonComponent, activityRetainedComponent, activityComponent, 14))
      // The Activity is wrapped as a Provider that always returns this same instance.
      this.activity2 = InstanceFactory.create(activity)
      // Ids 22, 21, 20 and 19 are assigned in that order, so that each dependency field is set
      // before the field that uses it.
      locationHistoryHeimdall = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 22))
      locationHistoryHelper = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 21))
      tileClusterManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 20))
      historyDirector = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 19))
      locationHistoryNewLabelHelper = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 23))
      // Id 25 is set before id 24, again keeping the dependency-first order.
      nuxPostActivationManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 24))
      nuxPermissionsNavigator = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 26))
      turnKeyCompatibleDeviceFragmentFactory = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 27))
      // Ids 30, 29 and 31 are assigned before 28, so that those fields exist before id 28's
      // provider.
      detailsSharedPreferences = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 30))
      pelteDorSharedPrefs = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 29))
      replacementsNavigator = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 35))
      // This activity-level field has the same name as the root component's trueWirelessPersistor.
      // What it returns is decided by id 36, not by the root field.
      trueWirelessPersistor = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 36))
      nativeTransferTilePresenter = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 37))
      scanAndScanNavigator = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 38))
      changeEmailNavigator = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 39))
      bannerManagerImpl = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 40))
      shippingAddressBannerRetriever = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 41))
      shippingAddressPismoBannerRetriever = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 42))
      shippingAddressLirBannerRetriever = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 43))
      locationBannerRetrieverProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 44))
      bluetoothOffBannerRetrieverProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 45))
      bluetoothRestartBannerRetrieverProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 46))
      dataSaverBannerRetrieverProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 47))
      giftRecipientBannerRetrieverProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 48))
      notificationListAdapterProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 50))
      // Ids 52 and 53 are assigned before 51, so that those fields exist before id 51's provider.
      fragmentActivityProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 52))
      actionManagerProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 53))
      notificationCenterPresenterProvider = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 51))
      mainFragmentStates = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 54))
      homeNodeAdapter = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 55))
      addATileAdapter = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 56))
      homeCardAdapter = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 57))
      lirProtectPresenter = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 58))
      lirStartPresenter = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 59))
      lirBasicPresenter = DoubleCheck.provider(SwitchingProvider(singletonC, activityRetainedComponent, activityComponent, 60))
      // Ids 62 and 63 are assigned before 61, so that those fields exist before id 61's provider.
      nuxActivationPresenter = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 64))
      replaceTileBannerRetriever = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 65))
      replaceBatteryBannerRetriever = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 66))
      twhActivateEarbudBannerRetriever = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 67))
      batteryReplacementHelper = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 68))
      // Id 69 is the last binding assigned. Any binding added after it should take the next unused
      // id and be placed after the fields its provider reads.
      shippingAddressPresenter = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 69))
    }
  }
}
