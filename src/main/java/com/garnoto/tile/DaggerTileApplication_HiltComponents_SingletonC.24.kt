/*
 * Wires the application's dependency graph. The singleton component holds app-wide state and
 * contains a per-Activity component whose constructor creates cached providers for its bindings.
 * Each provider is a SwitchingProvider that receives the singleton, activity-retained and activity
 * components plus an integer id, so when an instance is requested it can reach bindings from any
 * of those three scopes. Wrapping each provider in SingleCheck or DoubleCheck makes the first
 * instance created the one returned from then on. An activity component can only be constructed
 * from an existing singleton component and retained component.
 */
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
   * Self-reference, so nested components and providers can be given one stable pointer to the root
   * graph; it is the same object as this.
   */
  val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Declared lateinit, so reading it before it is assigned throws
   * UninitializedPropertyAccessException; it must be set before any code reads it.
   */
  lateinit var applicationContextModule: ApplicationContextModule

  /**
   * Child component tied to one Activity; it reaches wider-scoped bindings through its two parent
   * references.
   */
  class ActivityCImpl : TileApplication_HiltComponents.ActivityC {
    val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC

    /**
     * Parent scope whose bindings are retained across Activity configuration changes; it is passed
     * to every provider this component creates.
     */
    val activityRetainedComponent: ActivityRetainedCImpl

    /**
     * Set by its property initializer, which Kotlin runs before the secondary constructor body, so
     * it already refers to this object when the constructor passes it to the SwitchingProviders.
     */
    val activityComponent: ActivityCImpl = this

    /**
     * The Activity this component was created for, held for as long as the component lives.
     */
    val activity: Activity

    /**
     * Assigned in the constructor, so it is set before any caller can use the component.
     */
    lateinit var freeBatteryFeatureManager: Provider<FreeBatteryFeatureManager>

    /**
     * The three arguments form the scope chain used by every provider created below; each provider
     * is wrapped so its binding is requested only when get() is first called.
     */
    constructor(
      singletonComponent: DaggerTileApplication_HiltComponents_SingletonC,
      activityRetainedComponent: ActivityRetainedCImpl,
      activity: Activity
    ) {
      this.singletonComponent = singletonComponent
      this.activityRetainedComponent = activityRetainedComponent
      this.activity = activity
      // SingleCheck keeps the value from the first get() without locking; id 6 tells the
      // SwitchingProvider which binding to construct.
      freeBatteryFeatureManager = SingleCheck.provider(SwitchingProvider<FreeBatteryFeatureManager>(singletonComponent, activityRetainedComponent, activityComponent, 6))
      // The Activity is wrapped as a Provider that always returns this same instance.
      this.activity2 = InstanceFactory.create(activity)
      locationHistoryNewLabelHelper = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 23))
      turnKeyCompatibleDeviceFragmentFactory = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 27))
      // Ids do not need to follow assignment order (30 is wired before 29) because each provider
      // only stores its id and builds its binding when asked.
      detailsSharedPreferences = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 30))
      pelteDorSharedPrefs = SingleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 29))
      // DoubleCheck locks on the first get(), so only one instance is created even when threads
      // race; it is the wrapper Dagger uses for scoped bindings, unlike SingleCheck above.
      shippingAddressLirBannerRetriever = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 43))
      // Same DoubleCheck caching as the previous line, selecting the binding with id 68.
      batteryReplacementHelper = DoubleCheck.provider(SwitchingProvider(singletonComponent, activityRetainedComponent, activityComponent, 68))
    }
  }
}
