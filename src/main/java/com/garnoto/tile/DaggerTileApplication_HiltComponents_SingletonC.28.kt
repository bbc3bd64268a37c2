/*
 * Declares a singleton-level component class that code outside its body cannot construct, and
 * nests FragmentCImpl inside it as the component for a single fragment. A FragmentCImpl is built
 * with links to the singleton, activity-retained and activity components and to its Fragment, and
 * it keeps them for its whole life. Its remaining state is a set of javax.inject Provider fields,
 * all declared lateinit, and none of them gets a value in the constructor. Each one must be
 * assigned before it is first read, or Kotlin throws UninitializedPropertyAccessException. A
 * consumer gets an object by calling get() on the matching Provider, so nothing is built until
 * that call.
 */
package com.garnoto.tile

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.HandlerThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.places.compat.GeoDataClient
import com.squareup.moshi.Moshi
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInPresenter
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.common.CommonVideoController
import com.garnoto.tile.developer.DebugOptionsPresenter
import com.garnoto.tile.findyourphone.ChangeTileRingtonePresenter
import com.garnoto.tile.homescreen.v2.HomeNodeStateFactory
import com.garnoto.tile.homescreen.v2.HomePresenter
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTrustedPlacePresenter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.DefaultOnEligibleTilesAdapter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTileAdapter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTileToTrustedPlaceAdapter
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationPresenter
import com.garnoto.tile.lir.LirArchetypePresenter
import com.garnoto.tile.lir.LirCancelledPresenter
import com.garnoto.tile.lir.LirCoverageDetailsPresenter
import com.garnoto.tile.lir.LirEmailConfirmationPresenter
import com.garnoto.tile.lir.LirErrorPresenter
import com.garnoto.tile.lir.LirLegalPresenter
import com.garnoto.tile.lir.LirPostClaimPresenter
import com.garnoto.tile.lir.LirRegistrationPresenter
import com.garnoto.tile.lir.LirReimburseMePresenter
import com.garnoto.tile.lir.LirReimburseMePresenter2
import com.garnoto.tile.lir.LirSevenDaysPresenter
import com.garnoto.tile.lir.LirWhatHappenedPresenter
import com.garnoto.tile.lir.basic.BasicLegalPresenter
import com.garnoto.tile.lir.basic.LirBasicReimburseMePresenter
import com.garnoto.tile.lir.basic.LirInEligibleRegistrationPresenter
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.locationhistory.view.stepthrough.StepThroughPresenter
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.GiftRecipientManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.managers.TilesRenewalBannerManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.nux.activation.turnkey.ActivationEducationPresenter
import com.garnoto.tile.nux.activation.turnkey.ProductGroupCompatibilityHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductPresenter
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationPresenter
import com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailPresenter
import com.garnoto.tile.nux.intro.NuxIntroNavigator
import com.garnoto.tile.nux.login.NuxLogInEnterCredsPresenter
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNamePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTilePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingEducationPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTilePresenter
import com.garnoto.tile.nux.product.NuxBrandSelectPresenter
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsPresenter
import com.garnoto.tile.peltedor.DetailsFindPresenterFactory
import com.garnoto.tile.peltedor.DetailsFypPresenter
import com.garnoto.tile.peltedor.DetailsFypTileListPresenter
import com.garnoto.tile.peltedor.DetailsMainPhonePresenter
import com.garnoto.tile.peltedor.DetailsMainPresenterFactory
import com.garnoto.tile.peltedor.DetailsMainTilePresenter
import com.garnoto.tile.peltedor.DetailsOptionsPresenterFactory
import com.garnoto.tile.peltedor.DetailsTipsFragmentPresenter
import com.garnoto.tile.premium.intropurchase.IntroPurchasePresenter
import com.garnoto.tile.premium.postpremium.PostPremiumAllSetPresenter
import com.garnoto.tile.premium.protect.PremiumUpgradeRequestPresenter
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.premium.protect.ProtectLegalPresenter
import com.garnoto.tile.premium.protect.PurchasePresenter
import com.garnoto.tile.premium.screenb.PurchaseScreenBListener
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.reset.ResetDevicesAdapter
import com.garnoto.tile.reset.ResetDevicesPresenter
import com.garnoto.tile.reset.ResetDonePresenter
import com.garnoto.tile.reset.ResetIntroPresenter
import com.garnoto.tile.reset.TileDisownApi
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.reversering.ReverseRingHelper
import com.garnoto.tile.smarthome.ui.SmartHomeDetailPresenter
import com.garnoto.tile.smarthome.ui.SmartHomeHubListAdapter
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.tilesmap.TilesMapPresenter
import com.garnoto.tile.utils.DisplayUtils
import com.garnoto.tile.utils.HtmlClickableUtil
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
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationPostActionDb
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
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import com.pelsaza.utils.common.FileUtils
import io.objectbox.BoxStore
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The private constructor keeps creation inside this class body. The only member shown is the
 * nested FragmentCImpl. It is declared without the inner modifier, so it holds no hidden reference
 * to an enclosing instance and receives the singleton explicitly through its singletonComponent
 * parameter instead.
 */
class DaggerTileApplication_HiltComponents_SingletonC private constructor() : TileApplication_HiltComponents.SingletonC() {

    /**
     * Each constructor parameter is a read-only val, so a fragment component stays bound to one
     * singleton, one activity-retained component, one activity component and one Fragment. The
     * parameters follow the scope chain from widest to narrowest, which lets code working at
     * fragment level reach bindings of every enclosing scope.
     */
    class FragmentCImpl(
        val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedComponent: ActivityRetainedCImpl,
        val activityComponent: ActivityCImpl,
        val fragment: Fragment
    ) : TileApplication_HiltComponents.FragmentC() {
        /**
         * This always refers to the same object as this. It is assigned during construction, ahead
         * of every lateinit field, so unlike those fields it can never be read uninitialized.
         */
        val fragmentCImpl: FragmentCImpl = this

        /**
         * Calling get() here yields a TilesRenewalBannerManager. Whether repeated calls share one
         * instance depends on how the provider behind this field is bound, which this class does
         * not decide.
         */
        lateinit var tilesRenewalBannerManager: Provider<TilesRenewalBannerManager>

        /**
         * This field is a lateinit holder like the others. Calling get() before the field is
         * assigned fails with UninitializedPropertyAccessException, not with a null result.
         */
        lateinit var shippingAddressOptInPresenter: Provider<ShippingAddressOptInPresenter>

        // Raw provider; its provided type is not visible here.
        lateinit var untypedProvider: Provider<*>

        // Raw provider; its provided type is not visible here.
        lateinit var otherUntypedProvider: Provider<*>

        /**
         * This field starts the run of LIR presenter providers that continues through
         * lirInEligibleRegistrationPresenter. Each field stores only a factory handle, so holding
         * a FragmentCImpl does not create any of these presenters.
         */
        lateinit var lirArchetypePresenter: Provider<LirArchetypePresenter>

        lateinit var lirCancelledPresenter: Provider<LirCancelledPresenter>

        lateinit var lirCoverageDetailsPresenter: Provider<LirCoverageDetailsPresenter>

        lateinit var lirEmailConfirmationPresenter: Provider<LirEmailConfirmationPresenter>

        lateinit var lirErrorPresenter: Provider<LirErrorPresenter>

        lateinit var lirLegalPresenter: Provider<LirLegalPresenter>

        lateinit var lirRegistrationPresenter: Provider<LirRegistrationPresenter>

        /**
         * This field and the next one have different types, LirReimburseMePresenter2 and
         * LirReimburseMePresenter. Swapping their assignments would not compile, but a caller that
         * reads the wrong field gets a different presenter.
         */
        lateinit var lirReimburseMePresenter2: Provider<LirReimburseMePresenter2>

        lateinit var lirReimburseMePresenter: Provider<LirReimburseMePresenter>

        lateinit var lirSevenDaysPresenter: Provider<LirSevenDaysPresenter>

        lateinit var lirWhatHappenedPresenter: Provider<LirWhatHappenedPresenter>

        /**
         * The type continues on the following line. Apart from that line break, this field works
         * exactly like the other presenter providers.
         */
        lateinit var lirInEligibleRegistrationPresenter:
            Provider<LirInEligibleRegistrationPresenter>

        /**
         * This provider supplies the StepThroughPresenter from the
         * locationhistory.view.stepthrough package. Like the other fields, it has to be assigned
         * before any use.
         */
        lateinit var stepThroughPresenter: Provider<StepThroughPresenter>

        /**
         * This field and the next one are the TurnKey activation presenter providers held at
         * fragment level. Any other TurnKey presenter is reached through some other path.
         */
        lateinit var turnKeyProductMismatchPresenter:
            Provider<TurnKeyProductMismatchPresenter>

        lateinit var turnKeyScanningForDevicePresenter:
            Provider<TurnKeyScanningForDevicePresenter>

        /**
         * This provider supplies a NuxIntroNavigator, not a presenter. It still follows the same
         * rule as the other fields: assign it before it is read, then obtain the object through
         * get().
         */
        lateinit var nuxIntroNavigator: Provider<NuxIntroNavigator>

        /**
         * The type here is FileUtils from com.pelsaza.utils.common. It is not the imported
         * FileUtilsManager, so a caller that needs the manager cannot use this field.
         */
        lateinit var fileUtils: Provider<FileUtils>

        /**
         * This provider supplies the PostPremiumAllSetPresenter. It is the only premium-flow
         * presenter held as a field on this component.
         */
        lateinit var postPremiumAllSetPresenter: Provider<PostPremiumAllSetPresenter>

        /**
         * This field is star-projected like the two untyped providers above it. As a result, get()
         * returns Any?, and each caller has to cast the result to the type it expects, which fails
         * at runtime if the types do not match.
         */
        lateinit var deferredProvider: Provider<*>

    }
}
