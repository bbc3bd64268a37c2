/*
 * Injects dependencies into fragments through a two-level object graph: an application-wide
 * component built around an ApplicationContextModule, and a nested per-fragment component that
 * holds references to that component, to an activity component and to its host Fragment. Each
 * inject method takes a fragment that already exists and sets its fields one by one by calling
 * get() on javax.inject Provider instances. It picks each provider from the fragment level, the
 * activity level (activityC) or the application level (singletonC). The methods return nothing:
 * their whole effect is the change to the fragment passed in, so a fragment's injected fields are
 * usable only after its inject method has returned.
 */
package com.garnoto.tile

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler

import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.garnoto.tile.analytics.PayloadManager
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.analytics.dcs.DcsLogManagerProvider
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.common.CommonVideoController
import com.garnoto.tile.factories.FileObserverFactory
import com.garnoto.tile.findyourphone.ChangeTileRingtoneDoneFragment
import com.garnoto.tile.findyourphone.ChangeTileRingtonePresenter
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.fragments.TileArchetypeListFragment
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTileToTrustedPlaceFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTrustedPlaceFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTrustedPlacePresenter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.DefaultOnEligibleTilesAdapter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTileToTrustedPlaceAdapter
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationFragment
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionsFragment
import com.garnoto.tile.lir.LirErrorPresenter
import com.garnoto.tile.lir.LirLegalFragment
import com.garnoto.tile.lir.LirLegalPresenter
import com.garnoto.tile.lir.LirReimburseMePresenter2
import com.garnoto.tile.lir.LirWhatHappenedFragment
import com.garnoto.tile.lir.LirWhatHappenedPresenter
import com.garnoto.tile.lir.LirInEligibleRegistrationFragment
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.v2.view.HistoryMapFragment
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.GiftRecipientManager
import com.garnoto.tile.nux.activation.turnkey.ActivationEducationFragment
import com.garnoto.tile.nux.activation.turnkey.ActivationEducationPresenter
import com.garnoto.tile.nux.activation.turnkey.ProductGroupCompatibilityHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDeviceFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductPresenter
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationPresenter
import com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailPresenter
import com.garnoto.tile.nux.intro.NuxIntroNavigator
import com.garnoto.tile.nux.login.NuxLogInEnterCredsPresenter
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNameFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNamePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingEducationFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingEducationPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTileFragment
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsPresenter
import com.garnoto.tile.peltedor.DetailsFindFragment
import com.garnoto.tile.peltedor.DetailsFypFragment
import com.garnoto.tile.peltedor.DetailsFypPresenter
import com.garnoto.tile.peltedor.DetailsFypTileListFragment
import com.garnoto.tile.peltedor.DetailsFypTileListPresenter
import com.garnoto.tile.peltedor.DetailsMainFragment
import com.garnoto.tile.peltedor.DetailsMainPresenterFactory
import com.garnoto.tile.phonebattery.BatteryStatusManager
import com.garnoto.tile.phonebattery.BatteryStatusReceiver
import com.garnoto.tile.premium.SmartAlertSetUpFragment
import com.garnoto.tile.premium.SmartAlertSetUpPresenter
import com.garnoto.tile.premium.intropurchase.IntroPurchaseFragment
import com.garnoto.tile.premium.postpremium.PostPremiumAllSetFragment
import com.garnoto.tile.premium.protect.PremiumUpgradeRequestFragment
import com.garnoto.tile.premium.protect.PremiumUpgradeRequestPresenter
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilesmap.TilesMapFragment
import com.garnoto.tile.utils.HtmlClickableUtil
import com.garnoto.tile.utils.UiQueue
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Random
import java.util.concurrent.Executor

import javax.inject.Provider

/**
 * The constructor is private, so only code inside this class, including its nested classes, can
 * create an instance. The ApplicationContextModule is kept as a val for as long as the component
 * lives.
 */
class DaggerTileApplication_HiltComponents_SingletonC private constructor(
  val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {
  /**
   * A reference to this component under the name singletonC, the same name FragmentCImpl uses for
   * its outer component. Code at either level therefore reads application bindings the same way,
   * as singletonC.executorProvider.
   */
  val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Component scoped to one fragment. Its constructor ties it to exactly one application
   * component, one ActivityCImpl and one hostFragment. Lookups it cannot satisfy from its own
   * provider fields go up through activityC or singletonC.
   */
  class FragmentCImpl(
    val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    val activityC: ActivityCImpl,
    val hostFragment: Fragment
  ) : TileApplication_HiltComponents.FragmentC() {
    /**
     * A reference to this component under the name fragmentC, matching singletonC at the outer
     * level.
     */
    val fragmentC: FragmentCImpl = this
    /**
     * These provider fields are lateinit. Reading one before it is assigned throws
     * UninitializedPropertyAccessException, so each provider that an inject method reads must be
     * set before that method is called.
     */
    lateinit var lirErrorPresenterProvider: Provider<LirErrorPresenter>
    lateinit var lirLegalPresenterProvider: Provider<LirLegalPresenter>
    lateinit var lirReimburseMePresenter2Provider: Provider<LirReimburseMePresenter2>
    lateinit var lirWhatHappenedPresenterProvider: Provider<LirWhatHappenedPresenter>
    lateinit var turnKeyScanningForDevicePresenterProvider: Provider<TurnKeyScanningForDevicePresenter>
    lateinit var nuxIntroNavigatorProvider: Provider<NuxIntroNavigator>

    /**
     * Fills the fragment from all three levels. activityHelper comes from the activity component,
     * presenter from this fragment component, and executor from the application component.
     */
    override fun injectTurnKeyScanningForDeviceFragment(fragment: TurnKeyScanningForDeviceFragment) {
      fragment.activityHelper = activityC.activityHelperProvider.get()
      fragment.presenter = turnKeyScanningForDevicePresenterProvider.get()
      // The executor provider belongs to singletonC, so every fragment component built on the same
      // application component reads the same Provider object. Whether get() returns one shared
      // Executor or a new one depends on that provider's binding.
      fragment.executor = singletonC.executorProvider.get()
    }

    /**
     * The adapter and presenter both come from fragment-level providers, while activityHelper
     * comes from the activity level. Assignments run in the order written. If a get() throws, for
     * example on a lateinit provider that has not been assigned, the fields after it stay unset
     * and the exception leaves this method.
     */
    override fun injectLirLegalFragment(fragment: LirLegalFragment) {
      fragment.activityHelper = activityC.activityHelperProvider.get()
      // protectLegalAdapterProvider is read from this fragment component, not from activityC or
      // singletonC.
      fragment.adapter = protectLegalAdapterProvider.get()
      fragment.presenter = lirLegalPresenterProvider.get()
    }

    /**
     * Sets the presenter from the fragment level. Both activityHelper and lirNavigator come from
     * activityC, so fragments injected under the same activity component read the same navigator
     * provider.
     */
    override fun injectLirWhatHappenedFragment(fragment: LirWhatHappenedFragment) {
      fragment.activityHelper = activityC.activityHelperProvider.get()
      fragment.presenter = lirWhatHappenedPresenterProvider.get()
      // lirNavigator is looked up one level up, on the activity component rather than on this
      // fragment component.
      fragment.lirNavigator = activityC.lirNavigatorProvider.get()
    }

    /**
     * Sets only two fields: activityHelper from the activity component and presenter from
     * postPremiumAllSetPresenterProvider on this fragment component. No application-level binding
     * is read here.
     */
    override fun injectPostPremiumAllSetFragment(fragment: PostPremiumAllSetFragment) {
      fragment.activityHelper = activityC.activityHelperProvider.get()
      fragment.presenter = postPremiumAllSetPresenterProvider.get()
    }

  }
}
