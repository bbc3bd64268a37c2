/*
 * Builds the application-wide dependency component and, nested inside it, a fragment-level
 * component that fills in fragment fields when each fragment is injected. The fragment component
 * is created with references to the singleton, activity-retained and activity components, and
 * reads provider objects from them. Each inject method follows the same order: it first sets the
 * base synchronous handler, then the presenter, then any extra fields the fragment needs.
 * Presenters are either built fresh inside the inject call or taken from lateinit provider fields,
 * which must be assigned before the inject method that reads them runs.
 */
package com.garnoto.tile

import com.garnoto.tile.fragments.BaseFragment_MembersInjector
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.banners.BannerControllerFragment
import com.garnoto.tile.batteryoptin.ShippingAddressOptInPresenter
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.common.CommonVideoController
import com.garnoto.tile.contacttheowner.ContactTheOwnerContactFragment
import com.garnoto.tile.contacttheowner.ContactTheOwnerContactPresenter
import com.garnoto.tile.developer.DebugOptionsFragment
import com.garnoto.tile.developer.DebugOptionsPresenter
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager
import com.garnoto.tile.featureflags.SoftBankFeatureManager
import com.garnoto.tile.findyourphone.ChangeTileRingtonePresenter
import com.garnoto.tile.fragments.HiddenNodesFragment
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.hiddentile.HiddenNodesPresenter
import com.garnoto.tile.homescreen.v2.HomeFragment
import com.garnoto.tile.homescreen.v2.HomePresenter
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceFragment_MembersInjector
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceListFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceListFragment_MembersInjector
import com.garnoto.tile.lir.LirCancelledPresenter
import com.garnoto.tile.lir.LirEmailConfirmationPresenter
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.lir.LirLegalPresenter
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.lir.LirPostClaimPresenter
import com.garnoto.tile.lir.LirProtectStartFragment
import com.garnoto.tile.lir.LirRegistrationPresenter
import com.garnoto.tile.lir.LirReimburseMeFragment
import com.garnoto.tile.lir.LirReimburseMePresenter
import com.garnoto.tile.lir.LirReimburseMePresenter2
import com.garnoto.tile.lir.LirStartFragment
import com.garnoto.tile.lir.LirWhatHappenedPresenter
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.locationhistory.view.stepthrough.StepThroughPresenter
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.GiftRecipientManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.nux.activation.turnkey.ProductGroupCompatibilityHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivationTroubleshootFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivationTroubleshootPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductPresenter
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationPresenter
import com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailFragment
import com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailFragment2
import com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailPresenter2
import com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypeFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTileFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTilePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTilePresenter
import com.garnoto.tile.nux.product.NuxBrandSelectPresenter
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsPresenter
import com.garnoto.tile.peltedor.DetailsFindPresenterFactory
import com.garnoto.tile.peltedor.DetailsFypPresenter
import com.garnoto.tile.peltedor.DetailsOptionsFragment
import com.garnoto.tile.peltedor.DetailsTipsForFindingFragment
import com.garnoto.tile.premium.BatteryModal
import com.garnoto.tile.premium.postpremium.PostPremiumStartFragment
import com.garnoto.tile.premium.postpremium.PostPremiumStartPresenter
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.smarthome.ui.SmartHomeListFragment
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.support.InAppHelpFragment
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.transfertile.NativeTransferTileEndFragment
import com.garnoto.tile.utils.AndroidUtils
import com.garnoto.tile.utils.HtmlClickableUtil
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.brinotia.ui.results.ScanAndSecureResultFragment
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.changeemail.presentation.fragments.ConfirmPasswordFragment
import com.pelsaza.core.permissions.fragments.location.NuxLocationForegroundOnlyPermissionFragment
import com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionFragment
import com.pelsaza.core.permissions.fragments.locationerror.NuxLocationErrorFragment
import com.pelsaza.core.permissions.fragments.locationerror.NuxLocationErrorPresenter
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.internal.DoubleCheck
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider

/**
 * Top-level component for the whole application. Fragment components keep a reference to it as
 * singletonC and call get() on its providers, such as tileSchedulers, lirManager and nodeCache,
 * whenever a fragment is injected.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

    /**
     * Always holds this same instance, so code that is given the component can read it through a
     * named field instead of this.
     */
    val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC = this

    // Fragment-scoped component: fills each fragment's fields from the singleton and activity components.
    class FragmentCImpl(
        val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedComponent: ActivityRetainedCImpl,
        val activityComponent: ActivityCImpl
    ) : TileApplication_HiltComponents.FragmentC() {

        /**
         * Self-reference, always equal to this, in the same form as singletonComponent on the
         * outer class.
         */
        val fragmentCImpl: FragmentCImpl = this

        /**
         * Provider fields declared lateinit have no value when the object is built; reading any of
         * them before it is assigned throws UninitializedPropertyAccessException rather than
         * returning null.
         */
        lateinit var shippingAddressOptInPresenter: Provider<ShippingAddressOptInPresenter>
        /**
         * Star-projected, so get() on this provider and the next one returns an untyped value that
         * callers would have to cast before using it as a specific dependency.
         */
        lateinit var trustedPlaceDependency: Provider<*>
        lateinit var trustedPlaceListDependency: Provider<*>
        lateinit var lirCancelledPresenter: Provider<LirCancelledPresenter>
        lateinit var lirEmailConfirmationPresenter: Provider<LirEmailConfirmationPresenter>
        lateinit var lirLegalPresenter: Provider<LirLegalPresenter>
        lateinit var lirRegistrationPresenter: Provider<LirRegistrationPresenter>
        lateinit var lirReimburseMePresenter2: Provider<LirReimburseMePresenter2>
        /**
         * Read by injectLirReimburseMeFragment, so it must be assigned before any
         * LirReimburseMeFragment is injected. Each get() call returns whatever this provider
         * produces, which may or may not be a new presenter.
         */
        lateinit var lirReimburseMePresenter: Provider<LirReimburseMePresenter>
        lateinit var lirWhatHappenedPresenter: Provider<LirWhatHappenedPresenter>
        lateinit var stepThroughPresenter: Provider<StepThroughPresenter>

        /**
         * The simplest inject method. It sets only the synchronous handler that every fragment
         * here receives, and adds no presenter or other fields.
         */
        override fun injectNativeTransferTileEndFragment(fragment: NativeTransferTileEndFragment) {
            // get() runs on every injection, so a fragment that is injected again is given
            // whatever the activity's provider returns at that moment.
            BaseFragment_MembersInjector.injectSynchronousHandler(fragment, activityComponent.synchronousHandlerProvider.get())
        }

        /**
         * Sets three fields, in order: the base handler, a presenter, and a dependency scoped to
         * the activity.
         */
        override fun injectNuxLogInChangeEmailFragment2(fragment: NuxLogInChangeEmailFragment2) {
            BaseFragment_MembersInjector.injectSynchronousHandler(fragment, activityComponent.synchronousHandlerProvider.get())
            // A new presenter is built on every injection, so two fragment instances never share
            // one. Its only constructor argument comes from the singleton's login and change-email
            // dependency provider.
            fragment.presenter = NuxLogInChangeEmailPresenter2(singletonC.logInChangeEmailDependency.get())
            // Taken from the activity component rather than the singleton, so this value belongs
            // to the hosting activity's component instance.
            fragment.changeEmailActivityDependency = activityComponent.changeEmailActivityDependency.get()
        }

        override fun injectPostPremiumStartFragment(fragment: PostPremiumStartFragment) {
            BaseFragment_MembersInjector.injectSynchronousHandler(fragment, activityComponent.synchronousHandlerProvider.get())
            // The presenter is built fresh on each injection from five arguments. Four come from
            // singleton providers, while the LIR presenter dependency is made by
            // ActivityCImpl.createLirPresenterDependency with the current activity component
            // passed in. Changing the constructor order here must match
            // PostPremiumStartPresenter's parameter order.
            fragment.presenter = PostPremiumStartPresenter(singletonC.tileSchedulers.get(), singletonC.lirManager.get(),
                ActivityCImpl.createLirPresenterDependency(activityComponent), singletonC.nodeCache.get(), singletonC.subscriptionDelegate.get())
            // Assigned after the presenter, and drawn from the singleton, so the fragment receives
            // its launcher separately from the presenter.
            fragment.lirLauncher = singletonC.lirLauncher.get()
        }

        /**
         * Unlike the other inject methods, this one takes its presenter from a lateinit field
         * instead of calling a constructor. If lirReimburseMePresenter has not been set, injection
         * fails at that step, after the handler is already assigned.
         */
        override fun injectLirReimburseMeFragment(fragment: LirReimburseMeFragment) {
            BaseFragment_MembersInjector.injectSynchronousHandler(fragment, activityComponent.synchronousHandlerProvider.get())
            // The field must have been assigned before this runs, or the lateinit read throws.
            fragment.presenter = lirReimburseMePresenter.get()
            // Reached through a static accessor on the outer component class that takes the
            // singleton instance as its argument. The value assigned to tileAppDelegate is
            // whatever that TileAppInfo provider returns.
            fragment.tileAppDelegate = DaggerTileApplication_HiltComponents_SingletonC.getTileAppInfoProvider(singletonC).get()
            // This is the only injector object passed to a fragment here. It comes from the
            // activity component, so the fragment receives the injector itself, and any injection
            // of the error view is left to the fragment.
            fragment.lirErrorViewInjector = activityComponent.lirErrorViewMixinMembersInjectorProvider.get()
        }

    }
}
