/*
 * Wires dependencies into fragments. The singleton component sits at the top, and its nested
 * FragmentCImpl is built from that singleton, an activity-retained component and an activity
 * component. When one of its inject methods is called, it fills the fragment's fields. Each inject
 * method takes values from javax.inject Provider fields, held either by the fragment component
 * itself or by the activity or singleton component, and writes them straight into the fragment's
 * properties. The Provider fields are lateinit, so they have to be assigned before any inject
 * method that reads them runs. SwitchingProvider is a Provider tied to an integer id.
 */
package com.garnoto.tile

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.gson.Gson
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.batteryoptin.ShippingAddressOptInFragment
import com.garnoto.tile.batteryoptin.ShippingAddressOptInPresenter
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.billing.v2.BillingManager
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.fragments.NotificationCenterFragment
import com.garnoto.tile.fragments.ReportIssueHighLevelCategoriesFragment
import com.garnoto.tile.fragments.UpdatingCustomSongFragment
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.homescreen.v2.HomeNodeStateFactory
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.leftywithoutx.ui.DefaultOnEligibleTilesAdapter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTilesFragment
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationPresenter
import com.garnoto.tile.lir.LirArchetypePresenter
import com.garnoto.tile.lir.LirCancelledPresenter
import com.garnoto.tile.lir.LirCoverageDetailsPresenter
import com.garnoto.tile.lir.LirEmailConfirmationPresenter
import com.garnoto.tile.lir.LirErrorFragment
import com.garnoto.tile.lir.LirErrorPresenter
import com.garnoto.tile.lir.LirLegalPresenter
import com.garnoto.tile.lir.LirPostClaimFragment
import com.garnoto.tile.lir.LirPostClaimPresenter
import com.garnoto.tile.lir.LirRegistrationPresenter
import com.garnoto.tile.lir.LirReimburseMePresenter2
import com.garnoto.tile.lir.LirSevenDaysPresenter
import com.garnoto.tile.lir.LirWhatHappenedPresenter
import com.garnoto.tile.lir.basic.BasicProtectLegalFragment
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.locationhistory.view.stepthrough.StepThroughFragment
import com.garnoto.tile.locationhistory.view.stepthrough.StepThroughPresenter
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.GiftRecipientManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.nux.activation.turnkey.ProductGroupCompatibilityHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDeviceFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationStickerEducationFragment
import com.garnoto.tile.nux.product.NuxBrandSelectFragment
import com.garnoto.tile.nux.product.NuxBrandSelectListAdapter
import com.garnoto.tile.peltedor.DetailsBannerControllerFragment
import com.garnoto.tile.peltedor.DetailsTipsFragmentPresenter
import com.garnoto.tile.premium.intropurchase.IntroPurchasePresenter
import com.garnoto.tile.premium.postpremium.PostPremiumAllSetPresenter
import com.garnoto.tile.premium.protect.PremiumLegalFragment
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.premium.protect.ProtectLegalPresenter
import com.garnoto.tile.premium.protect.PurchasePresenter
import com.garnoto.tile.premium.screenb.PurchaseFragmentB
import com.garnoto.tile.premium.screenb.PurchaseFragmentB_MembersInjector
import com.garnoto.tile.premium.screenb.PurchaseScreenBListener
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacetile.ReplaceTileSelectionFragment
import com.garnoto.tile.replacetile.ReplaceTileSelectionPresenter
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.searchaddress.SearchAddressDataModelImpl
import com.garnoto.tile.searchaddress.fragments.SearchAddressFragment
import com.garnoto.tile.searchaddress.presenters.SearchAddressPresenter
import com.garnoto.tile.share.ContactLoader
import com.garnoto.tile.share.ShareNodeFragment
import com.garnoto.tile.share.ShareNodePresenter
import com.garnoto.tile.subscription.SubscriptionLogger
import com.garnoto.tile.subscription.api.SubscriptionApi
import com.garnoto.tile.subscription.api.SubscriptionApiService
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.TileCookieManager
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.brinotia.ui.intro.ScanAndSecureIntroFragment
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.camera.CameraClientImp
import com.pelsaza.camera.QrScanFragment
import com.pelsaza.core.permissions.fragments.bluetooth.NuxBluetoothPermissionFragment
import com.pelsaza.core.permissions.fragments.bluetooth.NuxBluetoothPermissionPresenter
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import com.pelsaza.utils.common.FileUtils
import java.util.Random
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Top of the component chain. It is handed to each FragmentCImpl and SwitchingProvider as
 * singletonComponent, and that is where injectQrScanFragment gets its Context provider.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

  /**
   * Refers back to this same object, under the same name that the nested classes use for their
   * constructor parameter.
   */
  val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Fragment-level component that keeps the three enclosing components it is created with.
   * Injection reads synchronousHandler from activityComponent and context from singletonComponent,
   * while presenters come from this class's own provider fields.
   */
  class FragmentCImpl(
    val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC,
    val activityRetainedComponent: ActivityRetainedCImpl,
    val activityComponent: ActivityCImpl,
  ) : TileApplication_HiltComponents.FragmentC() {

    /**
     * Self-reference of the fragment component, matching the fragmentCImpl parameter that
     * SwitchingProvider takes.
     */
    val fragmentCImpl: FragmentCImpl = this

    /**
     * None of these provider fields is assigned in the constructor, so reading one before it is
     * set throws UninitializedPropertyAccessException rather than yielding null.
     */
    lateinit var shippingAddressOptInPresenter: Provider<ShippingAddressOptInPresenter>

    /**
     * Typed as Provider<*>, so whatever get() returns from it can only be used as Any? unless
     * cast.
     */
    lateinit var provider1: Provider<*>

    lateinit var provider2: Provider<*>

    lateinit var lirArchetypePresenter: Provider<LirArchetypePresenter>

    lateinit var lirCancelledPresenter: Provider<LirCancelledPresenter>

    lateinit var lirCoverageDetailsPresenter: Provider<LirCoverageDetailsPresenter>

    lateinit var lirEmailConfirmationPresenter: Provider<LirEmailConfirmationPresenter>

    /**
     * Read by injectLirErrorFragment to fill the fragment's presenter.
     */
    lateinit var lirErrorPresenter: Provider<LirErrorPresenter>

    lateinit var lirLegalPresenter: Provider<LirLegalPresenter>

    lateinit var lirRegistrationPresenter: Provider<LirRegistrationPresenter>

    lateinit var lirReimburseMePresenter: Provider<LirReimburseMePresenter2>

    lateinit var lirSevenDaysPresenter: Provider<LirSevenDaysPresenter>

    lateinit var lirWhatHappenedPresenter: Provider<LirWhatHappenedPresenter>

    /**
     * Read by injectStepThroughFragment to fill the fragment's presenter.
     */
    lateinit var stepThroughPresenter: Provider<StepThroughPresenter>

    lateinit var fileUtils: Provider<FileUtils>

    lateinit var postPremiumAllSetPresenter: Provider<PostPremiumAllSetPresenter>

    lateinit var deferredProvider: Provider<*>

    /**
     * Sets the handler first, then the presenter. Both values come from a get() call made at
     * injection time, so the fragment stores whatever instance each provider returns at that
     * moment, not the provider itself.
     */
    override fun injectShippingAddressOptInFragment(fragment: ShippingAddressOptInFragment) {
      fragment.synchronousHandler = activityComponent.synchronousHandler.get()
      fragment.presenter = shippingAddressOptInPresenter.get()
    }

    /**
     * Same shape as the shipping-address injection: the handler comes from the activity component
     * and the presenter from lirErrorPresenter. Every fragment injected through one activity
     * component therefore reads the same synchronousHandler provider.
     */
    override fun injectLirErrorFragment(fragment: LirErrorFragment) {
      fragment.synchronousHandler = activityComponent.synchronousHandler.get()
      fragment.presenter = lirErrorPresenter.get()
    }

    /**
     * Builds a new CameraClientImp on every call, passing it the Context obtained from the
     * singleton component. Unlike the other inject methods, it reads no provider field of this
     * class.
     */
    override fun injectQrScanFragment(fragment: QrScanFragment) {
      fragment.cameraClient = CameraClientImp(singletonComponent.context.get())
    }

    /**
     * Handler from the activity component, presenter from stepThroughPresenter. The call throws if
     * that lateinit field has not yet been assigned.
     */
    override fun injectStepThroughFragment(fragment: StepThroughFragment) {
      fragment.synchronousHandler = activityComponent.synchronousHandler.get()
      fragment.presenter = stepThroughPresenter.get()
    }

    /**
     * Provider that carries an integer id together with the components it was created from. The
     * activity-retained component is taken as a plain constructor parameter and is not kept as a
     * property.
     */
    class SwitchingProvider<T>(
      val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC,
      activityRetainedComponent: ActivityRetainedCImpl,
      val activityCImpl: ActivityCImpl,
      val fragmentCImpl: FragmentCImpl,
      val id: Int,
    ) : Provider<T> {
      /**
       * No id is matched here: every call, for any id value, ends in the AssertionError below,
       * with the id appended to the message. For example, id 7 gives "Impossible integer switch
       * case: 7".
       */
      override fun `get`(): T {
        throw AssertionError("Impossible integer switch case: " + id)
      }
    }
  }
}
