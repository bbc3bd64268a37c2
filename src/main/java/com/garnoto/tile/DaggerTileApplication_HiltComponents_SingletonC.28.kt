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
 * Root holder of application-wide providers. The private constructor means only code inside this
 * class can create an instance. Every field is lateinit, so each one must be assigned before its
 * first read. Reading an unassigned field throws UninitializedPropertyAccessException rather than
 * returning null. Fields hold Provider wrappers instead of the objects themselves, so nothing is
 * built until get() is called.
 */
class DaggerTileApplication_HiltComponents_SingletonC private constructor() : TileApplication_HiltComponents.SingletonC() {
    /**
     * These fields are public vars, so anything with a reference can replace a provider. Code that
     * already read the old provider keeps using it, and only later reads see the new one.
     */
    lateinit var retrofit: Provider<Retrofit>

    lateinit var authenticationManager: Provider<AuthenticationManager>

    lateinit var tilesManager: Provider<TilesManager>

    lateinit var nodeCache: Provider<NodeCache>

    lateinit var remoteRingSubscriptionManager: Provider<RemoteRingSubscriptionManager>

    lateinit var appPoliciesManager: Provider<AppPoliciesManager>

    lateinit var nodeRepository: Provider<NodeRepository>

    lateinit var networkManager: Provider<NetworkManager>

    /**
     * systemClockWrapper, executor, clockChangeNotifier, timestampResolver and tileClockManager
     * are separate providers. Assigning one does not assign the others, and each must be set on
     * its own before it is read.
     */
    lateinit var systemClockWrapper: Provider<SystemClockWrapper>

    lateinit var executor: Provider<Executor>

    lateinit var clockChangeNotifier: Provider<TileClockChangeNotifier>

    lateinit var timestampResolver: Provider<TimestampResolver>

    lateinit var tileClockManager: Provider<TileClockManager>

    lateinit var persistenceManager: Provider<PersistenceManager>

    lateinit var tileCookieManager: Provider<TileCookieManager>

    lateinit var apiEndpointRepository: Provider<ApiEndpointRepositoryImpl>

    lateinit var bluetoothAdapter: Provider<BluetoothAdapter>

    lateinit var appStateTracker: Provider<AppStateTracker>

    lateinit var tileWorkManager: Provider<TileWorkManager>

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
     * This is one of two Provider<Handler> fields; backgroundHandler is the other. Since the types
     * match, swapping the two would still compile, and only the field name tells them apart.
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
     * Holding the HandlerThread provider is separate from holding a Handler. A Handler obtained
     * elsewhere is not tied to this thread just because both fields exist here.
     */
    lateinit var handlerThread: Provider<HandlerThread>

    /**
     * This has the same type as handler above, so take care to use the intended field.
     */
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

    lateinit var tileToastManager: Provider<TileToastManager>

    lateinit var notificationsApiService: Provider<NotificationsApiService>

    lateinit var displayUtils: Provider<DisplayUtils>

    lateinit var notificationsApi: Provider<NotificationsApi>

    /**
     * This is held at the application level, so every fragment holder reaches this same field
     * through its singletonComponent reference.
     */
    lateinit var moshi: Provider<Moshi>

    lateinit var notificationBuilder: Provider<NotificationBuilder>

    lateinit var notificationIconDb: Provider<ObjectBoxNotificationIconDb>

    lateinit var objectBoxNotificationPostActionDb: Provider<ObjectBoxNotificationPostActionDb>

    lateinit var objectBoxNotificationButtonDb: Provider<ObjectBoxNotificationButtonDb>

    lateinit var objectBoxNotificationContentDataDb: Provider<ObjectBoxNotificationContentDataDb>

    /**
     * Per-fragment holder. It is a nested class, not an inner one, so it has no implicit reference
     * to the enclosing instance. Application-wide fields are reached only through
     * singletonComponent. The four constructor references stay alive as long as this object does,
     * and that includes the Fragment. Its lateinit fields belong to this instance only, so two
     * fragments each get their own set of providers.
     */
    class FragmentCImpl(
        val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedComponent: ActivityRetainedCImpl,
        val activityComponent: ActivityCImpl,
        val fragment: Fragment
    ) : TileApplication_HiltComponents.FragmentC() {
        // This refers to this same instance, not a copy. It is assigned at construction, unlike
        // the lateinit fields, so it can be read before any provider is assigned.
        val fragmentCImpl: FragmentCImpl = this

        lateinit var tilesRenewalBannerManager: Provider<TilesRenewalBannerManager>


        lateinit var shippingAddressOptInPresenter: Provider<ShippingAddressOptInPresenter>

        // This is scoped to this holder, so each FragmentCImpl keeps its own FragmentActivity
        // provider, separate from any other fragment's.
        lateinit var fragmentActivity: Provider<FragmentActivity>

        lateinit var debugOptionsPresenter: Provider<DebugOptionsPresenter>

        lateinit var changeTileRingtonePresenter: Provider<ChangeTileRingtonePresenter>

        lateinit var giftRecipientManager: Provider<GiftRecipientManager>

        lateinit var homeNodeStateFactory: Provider<HomeNodeStateFactory>

        lateinit var homePresenter: Provider<HomePresenter>

        // The declaration is split across two lines only because of the long type argument; the
        // field is an ordinary lateinit Provider.
        lateinit var leftYConfigureTrustedPlaceAdapter:
            Provider<LeftYWithoutXConfigureTileToTrustedPlaceAdapter>

        lateinit var configureTrustedPlacePresenter:
            Provider<ConfigureTrustedPlacePresenter>

        // LeftYWithoutXConfigureTileAdapter is a different type from the
        // LeftYWithoutXConfigureTileToTrustedPlaceAdapter held above. The two fields cannot be
        // used in place of each other.
        lateinit var leftYConfigureTileAdapter: Provider<LeftYWithoutXConfigureTileAdapter>

        // Raw provider; its provided type is not visible here.
        lateinit var untypedProvider: Provider<*>

        // Raw provider; its provided type is not visible here.
        lateinit var otherUntypedProvider: Provider<*>

        lateinit var separationAlertConfigurationPresenter:
            Provider<SeparationAlertConfigurationPresenter>

        lateinit var lirArchetypePresenter: Provider<LirArchetypePresenter>

        lateinit var lirCancelledPresenter: Provider<LirCancelledPresenter>

        lateinit var lirCoverageDetailsPresenter: Provider<LirCoverageDetailsPresenter>

        lateinit var lirEmailConfirmationPresenter: Provider<LirEmailConfirmationPresenter>

        lateinit var lirErrorPresenter: Provider<LirErrorPresenter>

        lateinit var protectLegalAdapter: Provider<ProtectLegalAdapter>

        lateinit var skuHelper: Provider<SkuHelper>

        lateinit var lirLegalPresenter: Provider<LirLegalPresenter>

        lateinit var lirPostClaimPresenter: Provider<LirPostClaimPresenter>

        lateinit var lirRegistrationPresenter: Provider<LirRegistrationPresenter>

        // LirReimburseMePresenter2 and LirReimburseMePresenter are distinct types held in separate
        // fields. Assigning one leaves the other unassigned.
        lateinit var lirReimburseMePresenter2: Provider<LirReimburseMePresenter2>

        lateinit var lirReimburseMePresenter: Provider<LirReimburseMePresenter>

        lateinit var lirSevenDaysPresenter: Provider<LirSevenDaysPresenter>

        lateinit var lirWhatHappenedPresenter: Provider<LirWhatHappenedPresenter>

        lateinit var basicLegalPresenter: Provider<BasicLegalPresenter>

        // LirBasicReimburseMePresenter is a third reimburse presenter type with its own field,
        // separate from the two above.
        lateinit var lirBasicReimburseMePresenter: Provider<LirBasicReimburseMePresenter>

        lateinit var lirInEligibleRegistrationPresenter:
            Provider<LirInEligibleRegistrationPresenter>

        lateinit var stepThroughPresenter: Provider<StepThroughPresenter>

        lateinit var activationEducationPresenter: Provider<ActivationEducationPresenter>

        lateinit var htmlClickableUtil: Provider<HtmlClickableUtil>

        lateinit var turnKeyActivatedPresenter: Provider<TurnKeyActivatedPresenter>

        lateinit var productGroupCompatibilityHelper:
            Provider<ProductGroupCompatibilityHelper>

        lateinit var turnKeyProductMismatchPresenter:
            Provider<TurnKeyProductMismatchPresenter>

        lateinit var turnKeyScanningForDevicePresenter:
            Provider<TurnKeyScanningForDevicePresenter>

        lateinit var turnKeySingleCompatibleDevicePresenter:
            Provider<TurnKeySingleCompatibleDevicePresenter>

        lateinit var turnKeyTurnOnActivationPresenter:
            Provider<TurnKeyTurnOnActivationPresenter>

        lateinit var commonVideoController: Provider<CommonVideoController>

        lateinit var turnKeyVerifyProductPresenter:
            Provider<TurnKeyVerifyProductPresenter>

        lateinit var nuxEmailConfirmationPresenter: Provider<NuxEmailConfirmationPresenter>

        lateinit var nuxLogInChangeEmailPresenter: Provider<NuxLogInChangeEmailPresenter>

        lateinit var nuxIntroNavigator: Provider<NuxIntroNavigator>

        lateinit var nuxLogInEnterCredsPresenter: Provider<NuxLogInEnterCredsPresenter>

        lateinit var nuxLogInForgotPasswordPresenter:
            Provider<NuxLogInForgotPasswordPresenter>

        lateinit var nuxPostActivationAddTileNamePresenter:
            Provider<NuxPostActivationAddTileNamePresenter>

        lateinit var nuxPostActivationChooseArchetypePresenter:
            Provider<NuxPostActivationChooseArchetypePresenter>

        lateinit var nuxPostActivationNonRingableTilePresenter:
            Provider<NuxPostActivationNonRingableTilePresenter>

        lateinit var reverseRingHelper: Provider<ReverseRingHelper>

        lateinit var nuxPostActivationReverseRingEducationPresenter:
            Provider<NuxPostActivationReverseRingEducationPresenter>

        lateinit var nuxPostActivationReverseRingPresenter:
            Provider<NuxPostActivationReverseRingPresenter>

        lateinit var nuxPostActivationRingTilePresenter:
            Provider<NuxPostActivationRingTilePresenter>

        lateinit var nuxBrandSelectPresenter: Provider<NuxBrandSelectPresenter>

        lateinit var nuxSignUpEnterCredsPresenter: Provider<NuxSignUpEnterCredsPresenter>

        lateinit var detailsFindPresenterFactory: Provider<DetailsFindPresenterFactory>

        lateinit var detailsFypPresenter: Provider<DetailsFypPresenter>

        lateinit var detailsFypTileListPresenter: Provider<DetailsFypTileListPresenter>

        lateinit var detailsMainTilePresenter: Provider<DetailsMainTilePresenter>

        lateinit var detailsMainPhonePresenter: Provider<DetailsMainPhonePresenter>

        lateinit var detailsMainPresenterFactory: Provider<DetailsMainPresenterFactory>

        lateinit var detailsOptionsPresenterFactory: Provider<DetailsOptionsPresenterFactory>

        lateinit var detailsTipsFragmentPresenter: Provider<DetailsTipsFragmentPresenter>

        lateinit var fileUtils: Provider<FileUtils>

        lateinit var defaultOnEligibleTilesAdapter: Provider<DefaultOnEligibleTilesAdapter>

        lateinit var introPurchasePresenter: Provider<IntroPurchasePresenter>

        lateinit var postPremiumAllSetPresenter: Provider<PostPremiumAllSetPresenter>

        lateinit var protectLegalPresenter: Provider<ProtectLegalPresenter>

        lateinit var premiumUpgradeRequestPresenter:
            Provider<PremiumUpgradeRequestPresenter>

        lateinit var purchasePresenter: Provider<PurchasePresenter>

        // With the star projection, get() returns Any?, so any caller must cast the result. A
        // wrong cast fails only at run time, with ClassCastException.
        lateinit var deferredProvider: Provider<*>

        lateinit var purchaseScreenBListener: Provider<PurchaseScreenBListener>

        // ResetDevicesPresenter and ResetDevicesAdapter are separate providers of different types.
        // Assigning the presenter does not assign the adapter.
        lateinit var resetDevicesPresenter: Provider<ResetDevicesPresenter>

        lateinit var resetDevicesAdapter: Provider<ResetDevicesAdapter>

        lateinit var resetDonePresenter: Provider<ResetDonePresenter>

        lateinit var tileDisownApi: Provider<TileDisownApi>

        lateinit var resetIntroPresenter: Provider<ResetIntroPresenter>

        // GeoDataClient is held per fragment holder, so each FragmentCImpl keeps its own provider
        // field for it rather than sharing an application-wide one.
        lateinit var geoDataClient: Provider<GeoDataClient>

        lateinit var smartHomeDetailPresenter: Provider<SmartHomeDetailPresenter>

        lateinit var smartHomeHubListAdapter: Provider<SmartHomeHubListAdapter>

        lateinit var tilesMapPresenter: Provider<TilesMapPresenter>
    }
}
