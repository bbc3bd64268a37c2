/*
 * Wires the application's singleton-scoped dependency graph for Hilt by extending the generated
 * SingletonC base and exposing itself as singletonComponent, so nested pieces can reach app-wide
 * bindings. Bindings are handed out as javax.inject Provider objects, each kept in a lateinit
 * field that has to be assigned before anything reads it. The nested ActivityCImpl holds an
 * activity-level view of the graph, with a back-reference to this component and the Activity it
 * serves. Its SwitchingProvider ties one Provider<T> to that component pair and an integer
 * providerId.
 */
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
   * Always the same object as this component. Kotlin runs property initializers in declaration
   * order, so this value is already set when any later initializer or the constructor body runs.
   */
  public val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC =
      this@DaggerTileApplication_HiltComponents_SingletonC

  /**
   * Non-null but unset when the component is constructed, so it must be assigned before its first
   * read; a read before that throws UninitializedPropertyAccessException. Each get() on the
   * Provider yields a LirClaimApiAdapter. Whether repeated calls share one instance depends on how
   * the assigned Provider was built, not on this field.
   */
  lateinit var lirClaimApiAdapter: Provider<LirClaimApiAdapter>

  /**
   * Declared as a nested class rather than an inner one, so an ActivityCImpl carries no hidden
   * link to a SingletonC instance. Its implicit constructor takes no arguments, which is why the
   * outer component and the Activity arrive through the lateinit fields below and must be set
   * after construction.
   */
  class ActivityCImpl : TileApplication_HiltComponents.ActivityC()
      {
    // Explicit back-reference to the owning singleton component. It stands in for the outer
    // reference that a nested class does not get. It must be assigned before anything in this
    // activity component reads it, or the read throws UninitializedPropertyAccessException.
    lateinit var singletonComponent: DaggerTileApplication_HiltComponents_SingletonC

    // The Activity this component serves. It holds one Activity at a time and starts unset, so it
    // follows the same assign-before-read rule as the back-reference above.
    lateinit var activity: Activity

    // A javax.inject Provider whose result type comes only from the type argument chosen at
    // construction. The integer providerId is the value that tells two instances of the same
    // component pair apart. singletonComponent and activityCImpl are declared with val and kept as
    // properties. activityRetainedComponent is a plain constructor parameter and is not stored on
    // the instance.
    class SwitchingProvider<T>(
      val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC,

      activityRetainedComponent: ActivityRetainedCImpl,

      val activityCImpl: ActivityCImpl,

      val providerId: Int
    ) : Provider<T>
  }
}
