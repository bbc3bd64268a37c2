/*
 * Wires app dependencies into Android fragments through two component classes: a singleton-level
 * component and a fragment-level component nested inside it. The fragment component keeps
 * references to its singleton, activity-retained and activity parents and to the fragment it
 * serves. Its inject methods take singleton-wide objects through singletonC, activity-wide objects
 * through activityCImpl, and fragment-local objects from its own providers, then assign them to
 * fields on the fragment. Static companion helpers let outside code reach the fragment component's
 * providers, and the one shown lateinit provider must be assigned before its accessor is used.
 */
package com.garnoto.tile

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.contacttheowner.ContactTheOwnerStartFragment
import com.garnoto.tile.contacttheowner.ContactTheOwnerStartPresenter
import com.garnoto.tile.developer.DebugOptionsPresenter
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.findyourphone.ChangeTileRingtonePresenter
import com.garnoto.tile.fragments.ReportIssueFragment
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.homescreen.v2.HomeAdapterWrapper
import com.garnoto.tile.homescreen.v2.HomeNodeStateFactory
import com.garnoto.tile.homescreen.v2.HomePresenter
import com.garnoto.tile.homescreen.v2.info.HomeCardProvider
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTileToTrustedPlaceAdapter
import com.garnoto.tile.lir.LirReimburseMePresenter2
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetFragmentV1
import com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetPresenterV1
import com.garnoto.tile.locationhistory.view.list.HistoryAdapterV1
import com.garnoto.tile.locationhistory.view.map.HistoryMapFragmentV1
import com.garnoto.tile.locationhistory.view.map.MapPresenterV1
import com.garnoto.tile.locationhistory.view.stepthrough.StepThroughPresenter
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.managers.TilesRenewalBannerManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.nux.activation.turnkey.ProductGroupCompatibilityHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForQrFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductPresenter
import com.garnoto.tile.nux.intro.NuxIntroFragment
import com.garnoto.tile.nux.intro.NuxIntroPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNamePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypePresenter
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsPresenter
import com.garnoto.tile.peltedor.DetailsFindPresenterFactory
import com.garnoto.tile.peltedor.DetailsFypPresenter
import com.garnoto.tile.peltedor.DetailsMainPhonePresenter
import com.garnoto.tile.peltedor.DetailsMainTilePresenter
import com.garnoto.tile.peltedor.DetailsTipsFragment
import com.garnoto.tile.peltedor.DetailsTipsFragmentPresenter
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.premium.WelcomeToPremiumFragment
import com.garnoto.tile.premium.protect.PremiumUpgradeRequestPresenter
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.premium.protect.PurchasePresenter
import com.garnoto.tile.premium.screenb.HeaderItem
import com.garnoto.tile.premium.screenb.PremiumHeaderItem
import com.garnoto.tile.premium.screenb.PurchaseMvpB.Presenter
import com.garnoto.tile.premium.welcome.WelcomeToPremiumPresenter
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.reset.DeviceResetManager
import com.garnoto.tile.reset.ResetDevicesFragment
import com.garnoto.tile.reset.TileDisownApi
import com.garnoto.tile.reversering.ReverseRingHelper
import com.garnoto.tile.searchaddress.TileDraggableMapWithReverseGeocoder
import com.garnoto.tile.share.NodeSubscribersFragment
import com.garnoto.tile.share.NodeSubscribersPresenter
import com.garnoto.tile.subscription.PostTilePurchaseJob
import com.garnoto.tile.subscription.PurchaseApiHelper
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.transfertile.NativeTransferTileStartFragment
import com.garnoto.tile.utils.BgQueue
import com.garnoto.tile.utils.UiQueue
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.android.network.TileCookieManager
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.camera.CameraClientImp
import com.pelsaza.changeemail.presentation.fragments.ConfirmEmailAddressFragment
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import com.pelsaza.core.find.DcsOdsFindButtonTrackerImpl
import com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionAPI30Fragment
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.utils.android.TileSchedulersImpl
import com.pelsaza.utils.coroutines.SerialCoroutineLauncher
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Random
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Root component built from the ApplicationContextModule. It supplies the application-wide
 * providers, such as provideContextProvider, debugOptionsFeatureManager and picassoDiskBacked,
 * that the nested fragment component reads through its singletonC reference.
 */
class DaggerTileApplication_HiltComponents_SingletonC(
  val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {

  /**
   * Points back at this same object, so code in this class reads singleton providers through the
   * same singletonC name that the nested component uses.
   */
  val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * One fragment component per fragment instance. Objects obtained from singletonC or
   * activityCImpl come from the parent components, while providers declared here are local to this
   * fragment component.
   */
  class FragmentCImpl(
    val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
    val fragment: Fragment
  ) : TileApplication_HiltComponents.FragmentC() {

    /**
     * Self-reference that mirrors singletonC one level down, giving this component a named handle
     * to itself.
     */
    val fragmentCImpl: FragmentCImpl = this
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     * accessTilesRenewalBannerManager depends on it having been assigned first.
     */
    lateinit var tilesRenewalBannerManager: Provider<TilesRenewalBannerManager>
    lateinit var lirReimburseMePresenter2: Provider<LirReimburseMePresenter2>
    lateinit var stepThroughPresenter: Provider<StepThroughPresenter>
    /**
     * Star-projected type, so a get() call on it returns an untyped value that the caller has to
     * cast.
     */
    lateinit var untypedProvider: Provider<*>

    // Static accessors and factories used from the other component parts.
    companion object {

      // Returns the provider itself rather than calling get(). The caller decides when to create
      // an instance and how many times. Every accessHomeNodeStateFactory-style helper below works
      // the same way, except createHeaderItem and accessPurchaseMvpBPresenter.
      @JvmStatic
      fun accessHomeNodeStateFactory(impl: FragmentCImpl): Provider<*> {
        return impl.homeNodeStateFactory
      }

      @JvmStatic
      fun accessProtectLegalAdapter(impl: FragmentCImpl): Provider<*> {
        return impl.protectLegalAdapter
      }

      @JvmStatic
      fun accessSkuHelper(impl: FragmentCImpl): Provider<*> {
        return impl.skuHelper
      }

      @JvmStatic
      fun accessProductGroupCompatibilityHelper(impl: FragmentCImpl): Provider<*> {
        return impl.productGroupCompatibilityHelper
      }

      @JvmStatic
      fun accessReverseRingHelper(impl: FragmentCImpl): Provider<*> {
        return impl.reverseRingHelper
      }

      @JvmStatic
      fun accessDetailsMainTilePresenter(impl: FragmentCImpl): Provider<*> {
        return impl.detailsMainTilePresenter
      }

      @JvmStatic
      fun accessDetailsMainPhonePresenter(impl: FragmentCImpl): Provider<*> {
        return impl.detailsMainPhonePresenter
      }

      // The impl argument is ignored. Each call builds a new PremiumHeaderItem and returns it as a
      // HeaderItem, so calling it twice gives two separate objects.
      @JvmStatic
      fun createHeaderItem(impl: FragmentCImpl): HeaderItem {
        return PremiumHeaderItem()
      }

      // Unlike the provider accessors, this one calls get() at once and returns the resulting
      // instance. The assignment shows that PurchasePresenter is usable as a
      // PurchaseMvpB.Presenter. Whether repeated calls return the same presenter depends on how
      // purchasePresenter is scoped.
      @JvmStatic
      fun accessPurchaseMvpBPresenter(impl: FragmentCImpl): Presenter {
        val presenter: PurchasePresenter = impl.purchasePresenter.get()
        return presenter
      }

      // Reads the lateinit tilesRenewalBannerManager field, so it throws if that field has not
      // been assigned on impl yet.
      @JvmStatic
      fun accessTilesRenewalBannerManager(impl: FragmentCImpl): Provider<*> {
        return impl.tilesRenewalBannerManager
      }

      @JvmStatic
      fun accessFragmentActivity(impl: FragmentCImpl): Provider<*> {
        return impl.fragmentActivity
      }

    }

    /**
     * Builds a new CameraClientImp on every injection, passing it the Context from the singleton's
     * provideContextProvider. The feature manager, by contrast, comes from a singleton-level
     * provider.
     */
    override fun injectTurnKeyScanningForQrFragment(fragment: TurnKeyScanningForQrFragment) {
      fragment.cameraClient = CameraClientImp(singletonC.provideContextProvider.get())
      fragment.debugOptionsFeatureManager = singletonC.debugOptionsFeatureManager.get()
    }

    /**
     * Combines three levels: a handler from the activity component, feature managers and the app
     * policies delegate from the singleton, and the navigator from this fragment component's own
     * provider.
     */
    override fun injectNuxIntroFragment(fragment: NuxIntroFragment) {
      fragment.synchronousHandler = activityCImpl.synchronousHandler.get()
      fragment.debugOptionsFeatureManager = singletonC.debugOptionsFeatureManager.get()
      fragment.brinoTiaFeatureManager = singletonC.brinoTiaFeatureManager.get()
      // The delegate comes from a static helper on the outer component that receives the singleton
      // instance, not from a provider field on this component.
      fragment.appPoliciesDelegate = DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegate(
        singletonC
      )
      fragment.webCheckoutFeatureManager = activityCImpl.webCheckoutFeatureManager.get()
      // nuxIntroNavigator.get() runs twice, once here and once for the presenter below. The
      // fragment and its presenter share a single navigator only if that provider returns the same
      // instance on every call.
      fragment.nuxIntroNavigator = nuxIntroNavigator.get()
      // A new NuxIntroPresenter is built on each injection instead of being taken from a provider.
      fragment.presenter = NuxIntroPresenter(nuxIntroNavigator.get())
    }

    /**
     * The presenter comes from this fragment component's own provider. Picasso comes from the
     * singleton's disk-backed provider, so fragments injected through it can share the same cached
     * loader.
     */
    override fun injectTurnKeyProductMismatchFragment(fragment: TurnKeyProductMismatchFragment) {
      fragment.presenter = turnKeyProductMismatchPresenter.get()
      fragment.picasso = singletonC.picassoDiskBacked.get()
    }
  }
}
