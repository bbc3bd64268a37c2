package com.garnoto.tile

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Handler
import com.garnoto.tile.activities.BaseActivity
import com.garnoto.tile.activities.CoreActivity
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.activities.WebActivity
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.api.AccountApiImpl
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.apprater.AppRaterV2Manager
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressPismoBannerRetriever
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.BleThreadManager
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.community.info.CommunityInfoManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.FindUxFeatureManager
import com.garnoto.tile.gdpr.LegalComplianceManager
import com.garnoto.tile.homescreen.BetaFeatureManager
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXFeedbackActivity
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsActivity
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.lir.net.LirClaimApiAdapter
import com.garnoto.tile.lir.net.LirClaimApiImpl
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi
import com.garnoto.tile.lir.net.LirInsuranceTosApiImpl
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.managers.AccountManager
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.HeadsetInUseManager
import com.garnoto.tile.managers.LoggingManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.managers.TestLoggingManager
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.managers.UpdateManager
import com.garnoto.tile.markaslost.LostTileManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationActivity
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.peltedor.v1.edit.EditNodeActivity
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.pushnotification.DeepLinkDispatcher
import com.garnoto.tile.replacements.ReplacementsActivity
import com.garnoto.tile.reset.DeviceResetActivity
import com.garnoto.tile.reset.DeviceResetNavigator
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.subscription.FeatureCatalogManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionUiHelper
import com.garnoto.tile.support.ContactSupportBySmsFeatureManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tileringtone.TileRingtoneActivity
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tilestate.TileEventManager
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.garnoto.tile.tilestate.TileStateProviderImpl
import com.garnoto.tile.toa.ToaAlertManager
import com.garnoto.tile.trackers.TimeToRingTracker
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.data.AppRaterV2AppData
import com.garnoto.tile.utils.AndroidUtils
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.TileCookieManager
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.toa.tofu.ToaCommunicationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.internal.DoubleCheck
import java.util.Random
import java.util.concurrent.Executor

import javax.inject.Provider

// Singleton Hilt component: holds the app-wide providers and the activity component that
// injects them into the activities.
public class DaggerTileApplication_HiltComponents_SingletonC constructor() :
    TileApplication_HiltComponents.SingletonC()  {
  /**
   * This points at this same object. It gives code inside the class the same singletonComponent
   * name that ActivityCImpl uses for its reference.
   */
  public val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC =
      this@DaggerTileApplication_HiltComponents_SingletonC

  /**
   * Every provider here is lateinit. Reading any of them before it has been assigned throws
   * UninitializedPropertyAccessException, so all of them must be set before the first activity is
   * injected. Each get() happens at injection time, once per activity instance.
   */
  lateinit var systemClockWrapper: Provider<SystemClockWrapper>

  lateinit var executor: Provider<Executor>

  /**
   * This is a second, separate Executor provider. The inject methods hand activities only
   * executor2, never executor, so the two are not interchangeable when rewiring.
   */
  lateinit var executor2: Provider<Executor>

  lateinit var clockChangeNotifier: Provider<TileClockChangeNotifier>

  lateinit var timestampResolver: Provider<TimestampResolver>

  lateinit var tileClockManager: Provider<TileClockManager>

  lateinit var tileCookieManager: Provider<TileCookieManager>

  lateinit var apiEndpointRepository: Provider<ApiEndpointRepositoryImpl>

  lateinit var bluetoothAdapter: Provider<BluetoothAdapter>

  lateinit var appStateTracker: Provider<AppStateTracker>

  lateinit var tileWorkManager: Provider<TileWorkManager>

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

  lateinit var tileSchedulers: Provider<TileSchedulersImpl>

  lateinit var trueWirelessPersistor: Provider<TrueWirelessPersistor>

  lateinit var handler: Provider<Handler>

  lateinit var tileDeviceCache: Provider<TileDeviceCache>

  lateinit var tileToastManager: Provider<TileToastManager>

  lateinit var notificationCenterDelegate: Provider<NotificationCenterDelegate>

  lateinit var tileEventAnalyticsManager: Provider<TileEventAnalyticsManager>

  lateinit var lostTileManager: Provider<LostTileManager>

  lateinit var androidUtils: Provider<AndroidUtils>

  lateinit var soundManager: Provider<SoundManager>

  lateinit var screenStateDelegate: Provider<ScreenStateDelegate>

  lateinit var userAppDataManager: Provider<UserAppDataManager>

  lateinit var locationHistoryFeatureManager: Provider<LocationHistoryFeatureManager>

  lateinit var ringNotifier: Provider<RingNotifier>

  lateinit var promoCardApi: Provider<PromoCardApi>

  lateinit var authenticationManager: Provider<AuthenticationManager>

  lateinit var tileBleClient: Provider<TileBleClientImpl>

  lateinit var locationPermissionsRequestManager:
      Provider<LocationPermissionsRequestManager>

  lateinit var subscriptionDelegate: Provider<SubscriptionDelegate>

  lateinit var ringTileHelper: Provider<RingTileHelper>

  lateinit var tileRingManager: Provider<TileRingManager>

  lateinit var toaCommunicationManager: Provider<ToaCommunicationManager>

  lateinit var toaAlertManager: Provider<ToaAlertManager>

  lateinit var tilesManager: Provider<TilesManager>

  lateinit var bleThreadManager: Provider<BleThreadManager>

  lateinit var dwellLogger: Provider<DwellLogger>

  lateinit var debugOptionsFeatureManager: Provider<DebugOptionsFeatureManager>

  lateinit var lirLauncher: Provider<LirLauncher>

  lateinit var nuxLauncher: Provider<NuxLauncher>

  lateinit var deepLinkDispatcher: Provider<DeepLinkDispatcher>

  lateinit var testLoggingManager: Provider<TestLoggingManager>

  lateinit var branchManager: Provider<BranchManager>

  lateinit var nodeCache: Provider<NodeCache>

  lateinit var updateManager: Provider<UpdateManager>

  lateinit var lirFeatureManager: Provider<LirFeatureManager>

  lateinit var logoutManager: Provider<LogoutManager>

  lateinit var communityInfoManager: Provider<CommunityInfoManager>

  lateinit var legalComplianceManager: Provider<LegalComplianceManager>

  lateinit var timeToRingTracker: Provider<TimeToRingTracker>

  lateinit var lirClaimApi: Provider<LirClaimApiImpl>

  lateinit var notificationsManager: Provider<NotificationsManager>

  lateinit var lirClaimApiAdapter: Provider<LirClaimApiAdapter>

  lateinit var locationResultHelper: Provider<LocationUpdateReceiver.LocationResultHelper>

  lateinit var appPoliciesManager: Provider<AppPoliciesManager>

  lateinit var lirCoverageEligibilityApi: Provider<LirCoverageEligibilityApi>

  lateinit var purchaseLauncher: Provider<PurchaseLauncher>

  lateinit var loggingManager: Provider<LoggingManager>

  lateinit var trueWirelessAssemblyHelper: Provider<TrueWirelessAssemblyHelper>

  lateinit var lirInsuranceTosApi:
      Provider<LirInsuranceTosApiImpl>

  lateinit var leftBehindNotificationHelper: Provider<LeftBehindNotificationHelper>

  lateinit var tileRingDelegate: Provider<TileRingDelegate>

  lateinit var lastLocationPersistor: Provider<LastLocationPersistor>

  lateinit var headsetInUseManager: Provider<HeadsetInUseManager>

  lateinit var bluetoothAdapterHelper: Provider<BluetoothAdapterHelper>

  lateinit var shippingAddressOptInManager: Provider<ShippingAddressOptInManager>

  lateinit var bleAccessHelper: Provider<BleAccessHelper>

  lateinit var tileStateProvider: Provider<TileStateProviderImpl>

  lateinit var remoteLogging: Provider<RemoteLogging>

  lateinit var tileStateManagerFactory: Provider<TileStateManagerFactory>

  lateinit var tileEventManager: Provider<TileEventManager>

  lateinit var nodeRepository: Provider<NodeRepository>

  lateinit var nodeHelper: Provider<NodeHelper>

  lateinit var networkManager: Provider<NetworkManager>

  lateinit var featureCatalogManager: Provider<FeatureCatalogManager>

  lateinit var accountApi: Provider<AccountApiImpl>

  lateinit var betaFeatureManager: Provider<BetaFeatureManager>

  lateinit var lirManager: Provider<LirManagerImpl>

  lateinit var accountManager: Provider<AccountManager>

  lateinit var pelteDorLauncher: Provider<PelteDorLauncher>

  lateinit var soundProvider: Provider<SoundProvider>

  /**
   * There is one of these per activity being injected. It pairs the activity with the singleton
   * component, and it holds the providers that belong to the activity level rather than the app
   * level.
   */
  class ActivityCImpl : TileApplication_HiltComponents.ActivityC()
      {
    // Every singleton-level value below is read through this reference. It must be assigned before
    // any inject method runs, because a lateinit read before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var singletonComponent: DaggerTileApplication_HiltComponents_SingletonC

    // Every inject method's parameter is also named activity and shadows this property. Inside
    // those methods, activity always means the argument being injected, never this field.
    lateinit var activity: Activity

    lateinit var subscriptionUiHelper: Provider<SubscriptionUiHelper>

    lateinit var appRaterV2AppData: Provider<AppRaterV2AppData>

    lateinit var appRaterV2Manager: Provider<AppRaterV2Manager>

    lateinit var contactSupportBySmsFeatureManager: Provider<ContactSupportBySmsFeatureManager>

    lateinit var findUxFeatureManager: Provider<FindUxFeatureManager>

    lateinit var deviceResetNavigator: Provider<DeviceResetNavigator>

    lateinit var shippingAddressBannerRetriever: Provider<ShippingAddressBannerRetriever>

    lateinit var shippingAddressPismoBannerRetriever:
        Provider<ShippingAddressPismoBannerRetriever>


    override fun injectLeftHomeWithoutXFeedbackActivity(activity: LeftHomeWithoutXFeedbackActivity) {
      activity.branchManager = singletonComponent.branchManager.get()
      activity.locationPermissionsRequestManager =
          singletonComponent.locationPermissionsRequestManager.get()
      activity.locationSystemPermissionHelper = createLocationSystemPermissionHelper()
      createAndroidSystemPermissionHelper()
      activity.loggingManager = singletonComponent.loggingManager.get()
      activity.testLoggingManager = singletonComponent.testLoggingManager.get()
      activity.androidUtils = singletonComponent.androidUtils.get()
      activity.tileToastManager = singletonComponent.tileToastManager.get()
      activity.logoutManager = DoubleCheck.lazy(singletonComponent.logoutManager)
      activity.notificationsManager = singletonComponent.notificationsManager.get()
      activity.updateManager = singletonComponent.updateManager.get()
      activity.executor2 = singletonComponent.executor2.get()
      activity.accountManager = singletonComponent.accountManager.get()
      activity.betaFeatureManager = singletonComponent.betaFeatureManager.get()
      activity.networkManager = singletonComponent.networkManager.get()
      activity.headsetInUseManager = singletonComponent.headsetInUseManager.get()
      activity.locationHistoryFeatureManager = singletonComponent.locationHistoryFeatureManager.get()
      activity.subscriptionDelegate = singletonComponent.subscriptionDelegate.get()
      activity.subscriptionUiHelper = subscriptionUiHelper.get()
      activity.dwellLogger = singletonComponent.dwellLogger.get()
      activity.nodeCache = singletonComponent.nodeCache.get()
      activity.purchaseLauncher = singletonComponent.purchaseLauncher.get()
      activity.deepLinkDispatcher = singletonComponent.deepLinkDispatcher.get()
      activity.authenticationManager = singletonComponent.authenticationManager.get()
      activity.smartAlertReportIssueNavController = smartAlertReportIssueNavController.get()
      activity.leftBehindLauncher = singletonComponent.leftBehindLauncher.get()
    }





    // This is the smallest shared block: eleven assignments ending with executor2.
    // injectWebActivity, injectTileRingtoneActivity and injectNuxEmailConfirmationActivity repeat
    // exactly this block before their own fields.
    override fun injectBaseActivity(activity: BaseActivity) {
      activity.branchManager = singletonComponent.branchManager.get()
      activity.locationPermissionsRequestManager =
          singletonComponent.locationPermissionsRequestManager.get()
      activity.locationSystemPermissionHelper = createLocationSystemPermissionHelper()
      createAndroidSystemPermissionHelper()
      activity.loggingManager = singletonComponent.loggingManager.get()
      activity.testLoggingManager = singletonComponent.testLoggingManager.get()
      activity.androidUtils = singletonComponent.androidUtils.get()
      activity.tileToastManager = singletonComponent.tileToastManager.get()
      activity.logoutManager = DoubleCheck.lazy(singletonComponent.logoutManager)
      activity.notificationsManager = singletonComponent.notificationsManager.get()
      activity.updateManager = singletonComponent.updateManager.get()
      activity.executor2 = singletonComponent.executor2.get()
    }

    override fun injectTileRingtoneActivity(activity: TileRingtoneActivity) {
      activity.branchManager = singletonComponent.branchManager.get()
      activity.locationPermissionsRequestManager =
          singletonComponent.locationPermissionsRequestManager.get()
      activity.locationSystemPermissionHelper = createLocationSystemPermissionHelper()
      createAndroidSystemPermissionHelper()
      activity.loggingManager = singletonComponent.loggingManager.get()
      activity.testLoggingManager = singletonComponent.testLoggingManager.get()
      activity.androidUtils = singletonComponent.androidUtils.get()
      activity.tileToastManager = singletonComponent.tileToastManager.get()
      activity.logoutManager = DoubleCheck.lazy(singletonComponent.logoutManager)
      activity.notificationsManager = singletonComponent.notificationsManager.get()
      activity.updateManager = singletonComponent.updateManager.get()
      activity.executor2 = singletonComponent.executor2.get()
      activity.updatingTileSongManager = singletonComponent.updatingTileSongManagerProvider.get()
      activity.focusEventBus = singletonComponent.focusEventBus.get()
    }




    // This implements Provider<T> over the components it is given. singletonComponent,
    // activityCImpl and providerId are kept as properties. activityRetainedComponent has no val,
    // so it is a plain constructor parameter, visible only during construction.
    class SwitchingProvider<T>(
      val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC,

      activityRetainedComponent: ActivityRetainedCImpl,

      val activityCImpl: ActivityCImpl,

      val providerId: Int
    ) : Provider<T>
  }
}
