package com.garnoto.tile

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.os.Handler
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.garnoto.tile.activities.SignedInBaseActivity
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.banners.BannerManager
import com.garnoto.tile.banners.BannerManagerImpl
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressLirBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressPismoBannerRetriever
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.di.modules.NodeIdProvider
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.FindUxFeatureManager
import com.garnoto.tile.featureflags.di.FeatureManagerInjector
import com.garnoto.tile.featureflags.ui.FeatureFlagActivity
import com.garnoto.tile.featureflags.ui.FeatureFlagDataAdapter_Factory
import com.garnoto.tile.featureflags.ui.FeatureFlagPresenter_Factory
import com.garnoto.tile.fragments.MainFragmentStates
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper
import com.garnoto.tile.lir.DcsSource
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirNavigator
import com.garnoto.tile.lir.StartFlow
import com.garnoto.tile.lir.di.LirMetaDataProvider
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryHeimdall
import com.garnoto.tile.locationhistory.LocationHistoryHelper
import com.garnoto.tile.locationhistory.clustering.TileClusterManager
import com.garnoto.tile.locationhistory.view.HistoryDirector
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.TestLoggingManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.UpdateManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.nux.NuxNavFeatureManager
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyCompatibleDeviceFragmentFactory
import com.garnoto.tile.nux.postactivation.NuxPostActivationManager
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.peltedor.DetailsTipsLauncher
import com.garnoto.tile.peltedor.DetailsTipsStateDelegate
import com.garnoto.tile.peltedor.PelteDorSharedPrefs
import com.garnoto.tile.peltedor.ObjectDetailsActivityPresenter
import com.garnoto.tile.peltedor.SmartAlertsUIHelper
import com.garnoto.tile.powersaver.PowerSaverFeatureManager
import com.garnoto.tile.premium.FreeBatteryFeatureManager
import com.garnoto.tile.premium.purchase.PurchaseScreenFeatureManager
import com.garnoto.tile.premium.screenb.BatteryReplacementHelper
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.pushnotification.DeepLinkDispatcher
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsNavigator
import com.garnoto.tile.reset.DeviceResetNavigator
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.share.ShareLaunchHelper
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionUiHelper
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.transfertile.NativeTransferTileActivityImpl
import com.garnoto.tile.transfertile.NativeTransferTilePresenter
import com.garnoto.tile.userappdata.data.LocationHistoryNewLabelHelper
import com.garnoto.tile.utils.SynchronousHandler
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.brinotia.ui.ScanAndScanNavigator
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.changeemail.presentation.ChangeEmailNavigator
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.permissions.AndroidSystemPermissionHelper
import com.pelsaza.core.permissions.LocationSystemPermissionHelper
import com.pelsaza.core.permissions.NuxPermissionsNavigator
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import io.objectbox.BoxStore
import io.reactivex.subjects.BehaviorSubject
import java.util.Objects
import java.util.Random
import javax.inject.Provider

/**
 * Application-wide component. Every Provider field below is lateinit, so each must be assigned
 * before the first get() or a member that reads it; an early read throws
 * UninitializedPropertyAccessException instead of returning null.
 */
class DaggerTileApplication_HiltComponents_SingletonC(
    @JvmField val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {
    lateinit var locationHistoryFeatureManager: Provider<LocationHistoryFeatureManager>
    lateinit var authenticationManager: Provider<AuthenticationManager>
    lateinit var locationPermissionsRequestManager: Provider<LocationPermissionsRequestManager>
    lateinit var subscriptionDelegate: Provider<SubscriptionDelegate>
    lateinit var powerSaverFeatureManager: Provider<PowerSaverFeatureManager>
    lateinit var geocoder: Provider<Geocoder>
    lateinit var tilesManager: Provider<TilesManager>
    lateinit var locationParamsFeatureManager: Provider<LocationParamsFeatureManager>
    lateinit var dwellLogger: Provider<DwellLogger>
    lateinit var debugOptionsFeatureManager: Provider<DebugOptionsFeatureManager>
    lateinit var purchaseScreenFeatureManager: Provider<PurchaseScreenFeatureManager>
    lateinit var connectionLogicFeatureManager: Provider<ConnectionLogicFeatureManager>
    lateinit var brinoTiaFeatureManager: Provider<BrinoTiaFeatureManager>
    lateinit var deepLinkDispatcher: Provider<DeepLinkDispatcher>
    lateinit var testLoggingManager: Provider<TestLoggingManager>
    lateinit var branchManager: Provider<BranchManager>
    lateinit var nodeCache: Provider<NodeCache>
    lateinit var updateManager: Provider<UpdateManager>
    lateinit var lirFeatureManager: Provider<LirFeatureManager>
    lateinit var replacementsFeatureManager: Provider<ReplacementsFeatureManager>
    lateinit var productCatalogFeatureManager: Provider<ProductCatalogFeatureManager>
    lateinit var leftBehindHeimdall: Provider<LeftBehindHeimdall>
    lateinit var bleUtils: Provider<BleUtils>
    lateinit var leftBehindEligibleTileProvider: Provider<LeftBehindEligibleTileProvider>
    lateinit var leftBehindSetupNotifier: Provider<LeftBehindSetupNotifier>
    /**
     * Child components reach application-wide bindings through this reference, so activity,
     * fragment and view model scopes all resolve against the same singleton providers.
     */
    @JvmField
    val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this
    lateinit var context: Provider<Context>
    lateinit var sharedPreferences: Provider<SharedPreferences>
    lateinit var gson: Provider<Gson>
    lateinit var systemClockWrapper: Provider<SystemClockWrapper>
    lateinit var tileClockManager: Provider<TileClockManager>
    lateinit var apiEndpointRepository: Provider<ApiEndpointRepositoryImpl>
    lateinit var appStateTracker: Provider<AppStateTracker>
    lateinit var tileAppInfo: Provider<TileAppInfo>
    lateinit var random: Provider<Random>
    lateinit var deviceUUIDManager: Provider<DeviceUUIDManager>
    lateinit var logInLogOutListeners: Provider<LogInLogOutListeners>
    lateinit var tilesApi: Provider<TilesApiImpl>
    lateinit var mqttClientFactory: Provider<MqttClientFactory>
    lateinit var mqttManager: Provider<MqttManager>
    lateinit var mqttDelegate: Provider<MqttDelegate>
    lateinit var groupsApi: Provider<GroupsApi>
    lateinit var boxStore: Provider<BoxStore>
    lateinit var groupDb: Provider<ObjectBoxGroupDb>
    lateinit var tileSchedulers: Provider<TileSchedulersImpl>
    lateinit var tileFirmwareDb: Provider<ObjectBoxTileFirmwareDb>
    lateinit var tileDb: Provider<ObjectBoxTileDb>
    lateinit var userNodeRelationDb: Provider<ObjectBoxUserNodeRelationDb>
    lateinit var userDb: Provider<ObjectBoxUserDb>
    lateinit var trueWirelessPersistor: Provider<TrueWirelessPersistor>
    lateinit var tilesListeners: Provider<TilesListeners>
    lateinit var downloadDelegate: Provider<DownloadDelegate>
    lateinit var mateTofuSignatureVerification: Provider<MateTofuSignatureVerification>
    lateinit var tofuSignatureVerificationManager: Provider<TofuSignatureVerificationManager>
    /**
     * Two separate Handler bindings exist. handler and secondHandler are not interchangeable, and
     * the consumers built from each must keep using the one they were wired with.
     */
    lateinit var handler: Provider<Handler>
    lateinit var remoteRingCmdHelper: Provider<RemoteRingCmdHelper>
    lateinit var secondHandler: Provider<Handler>
    lateinit var tileTriggerManager: Provider<TileTriggerManager>
    lateinit var lastVisibleLocationTracker: Provider<LastVisibleLocationTracker>

    /**
     * Per-activity component. It keeps both parent components so activity-scoped bindings can
     * depend on retained and application-wide ones, and it wraps exactly one Activity instance.
     */
    class ActivityCImpl(
        @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
        @JvmField val activityRetainedC: ActivityRetainedCImpl,
        @JvmField val activity: Activity
    ) : TileApplication_HiltComponents.ActivityC() {
        // Self-reference handed to child builders such as FragmentCBuilder, so fragments resolve
        // activity-scoped bindings against this same activity component.
        @JvmField
        val activityC: ActivityCImpl = this
        lateinit var sharedPreferences: Provider<SharedPreferences>
        lateinit var subscriptionUiHelper: Provider<SubscriptionUiHelper>
        lateinit var freeBatteryFeatureManager: Provider<FreeBatteryFeatureManager>
        lateinit var nuxNavFeatureManager: Provider<NuxNavFeatureManager>
        lateinit var findUxFeatureManager: Provider<FindUxFeatureManager>
        lateinit var lirNavigator: Provider<LirNavigator>
        lateinit var locationHistoryHeimdall: Provider<LocationHistoryHeimdall>
        lateinit var locationHistoryHelper: Provider<LocationHistoryHelper>
        lateinit var tileClusterManager: Provider<TileClusterManager>
        lateinit var historyDirector: Provider<HistoryDirector>
        lateinit var locationHistoryNewLabelHelper: Provider<LocationHistoryNewLabelHelper>
        lateinit var synchronousHandler: Provider<SynchronousHandler>
        lateinit var nuxPostActivationManager: Provider<NuxPostActivationManager>
        lateinit var nuxPermissionsNavigator: Provider<NuxPermissionsNavigator>
        lateinit var turnKeyCompatibleDeviceFragmentFactory: Provider<TurnKeyCompatibleDeviceFragmentFactory>
        // A second SharedPreferences binding, distinct from sharedPreferences. The permission
        // helpers below read only sharedPreferences, so moving them to this one would change which
        // preferences store they use.
        lateinit var secondSharedPreferences: Provider<SharedPreferences>
        lateinit var pelteDorSharedPrefs: Provider<PelteDorSharedPrefs>
        lateinit var smartAlertsUIHelper: Provider<SmartAlertsUIHelper>
        lateinit var detailsTipsLauncher: Provider<DetailsTipsLauncher>
        lateinit var shareLaunchHelper: Provider<ShareLaunchHelper>
        lateinit var objectDetailsActivityPresenter: Provider<ObjectDetailsActivityPresenter>
        // As an RxJava BehaviorSubject, this replays the latest Tile to each new subscriber, so
        // late subscribers in this activity still see the current value.
        lateinit var tileSubject: Provider<BehaviorSubject<Tile>>
        lateinit var replacementsNavigator: Provider<ReplacementsNavigator>
        lateinit var deviceResetNavigator: Provider<DeviceResetNavigator>
        lateinit var nativeTransferTilePresenter: Provider<NativeTransferTilePresenter>
        lateinit var scanAndScanNavigator: Provider<ScanAndScanNavigator>
        lateinit var changeEmailNavigator: Provider<ChangeEmailNavigator>
        lateinit var bannerManagerImpl: Provider<BannerManagerImpl>
        lateinit var shippingAddressBannerRetriever: Provider<ShippingAddressBannerRetriever>
        lateinit var shippingAddressPismoBannerRetriever: Provider<ShippingAddressPismoBannerRetriever>
        lateinit var shippingAddressLirBannerRetriever: Provider<ShippingAddressLirBannerRetriever>
        lateinit var mainFragmentStates: Provider<MainFragmentStates>
        lateinit var nuxActivationPresenter: Provider<NuxActivationPresenter>
        lateinit var batteryReplacementHelper: Provider<BatteryReplacementHelper>

        // Static accessors into one component's fields. Most return the Provider itself rather
        // than an instance, so the caller decides when, and how often, get() runs.
        companion object {
            @JvmStatic
            fun mainFragmentStatesProvider(impl: ActivityCImpl): Provider<MainFragmentStates> {
                return impl.mainFragmentStates
            }

            @JvmStatic
            fun tileSubjectProvider(impl: ActivityCImpl): Provider<BehaviorSubject<Tile>> {
                return impl.tileSubject
            }

            @JvmStatic
            fun pelteDorSharedPrefsProvider(impl: ActivityCImpl): Provider<PelteDorSharedPrefs> {
                return impl.pelteDorSharedPrefs
            }

            @JvmStatic
            fun activityOf(impl: ActivityCImpl): Activity {
                return impl.activity
            }

            @JvmStatic
            fun nuxActivationPresenterProvider(impl: ActivityCImpl): Provider<NuxActivationPresenter> {
                return impl.nuxActivationPresenter
            }

            @JvmStatic
            fun findUxFeatureManagerProvider(impl: ActivityCImpl): Provider<FindUxFeatureManager> {
                return impl.findUxFeatureManager
            }

            @JvmStatic
            fun smartAlertsUIHelperProvider(impl: ActivityCImpl): Provider<SmartAlertsUIHelper> {
                return impl.smartAlertsUIHelper
            }

            // The DetailsTipsLauncher instance is returned as the DetailsTipsStateDelegate, so the
            // launcher type must keep implementing that interface for this to compile.
            @JvmStatic
            fun detailsTipsStateDelegate(impl: ActivityCImpl): DetailsTipsStateDelegate {
                val launcher = impl.detailsTipsLauncher.get()
                return launcher
            }

            @JvmStatic
            fun batteryReplacementHelperProvider(impl: ActivityCImpl): Provider<BatteryReplacementHelper> {
                return impl.batteryReplacementHelper
            }

            @JvmStatic
            fun deviceResetNavigatorProvider(impl: ActivityCImpl): Provider<DeviceResetNavigator> {
                return impl.deviceResetNavigator
            }

            @JvmStatic
            fun lirNavigatorProvider(impl: ActivityCImpl): Provider<LirNavigator> {
                return impl.lirNavigator
            }

            // Falls back to Ods when the activity does not provide LIR metadata.
            @JvmStatic
            fun dcsSource(impl: ActivityCImpl): DcsSource {
                val activity = impl.activity
                val provider: LirMetaDataProvider? = if (activity is LirMetaDataProvider) activity else null
                // The elvis also covers an activity that implements LirMetaDataProvider but
                // returns null, so both cases yield Ods and requireNonNull below sees a value.
                val source = provider?.getDcsSource() ?: DcsSource.Ods
                Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method")
                return source
            }

            // Falls back to Basic when the activity does not provide LIR metadata.
            @JvmStatic
            fun startFlow(impl: ActivityCImpl): StartFlow {
                val activity = impl.activity
                val provider: LirMetaDataProvider? = if (activity is LirMetaDataProvider) activity else null
                // As with dcsSource, a null from getStartFlow() also falls back to Basic, not only
                // an activity without LIR metadata.
                val flow = provider?.getStartFlow() ?: StartFlow.Basic
                Objects.requireNonNull(flow, "Cannot return null from a non-@Nullable @Provides method")
                return flow
            }

            // Builds a new helper on every call rather than caching one. All of its dependencies
            // come from the application-wide component, not from this activity.
            @JvmStatic
            fun smartAlertsOnByDefaultHelper(impl: ActivityCImpl): SmartAlertsOnByDefaultHelper {
                return SmartAlertsOnByDefaultHelper(
                    impl.singletonC.sharedPreferences.get(),
                    impl.singletonC.leftBehindEligibleTileProvider.get(),
                    impl.singletonC.nodeCache.get(),
                    impl.singletonC.leftBehindHeimdall.get(),
                    DaggerTileApplication_HiltComponents_SingletonC.createNodeShareHelper(impl.singletonC)
                )
            }

            @JvmStatic
            fun historyDirectorProvider(impl: ActivityCImpl): Provider<HistoryDirector> {
                return impl.historyDirector
            }

            @JvmStatic
            fun locationHistoryHelperProvider(impl: ActivityCImpl): Provider<LocationHistoryHelper> {
                return impl.locationHistoryHelper
            }

            // Null when the activity does not implement NodeIdProvider, or when its getNodeId()
            // returns null.
            @JvmStatic
            fun nodeIdOf(impl: ActivityCImpl): String? {
                return impl.nodeId()
            }

            @JvmStatic
            fun freeBatteryFeatureManagerProvider(impl: ActivityCImpl): Provider<FreeBatteryFeatureManager> {
                return impl.freeBatteryFeatureManager
            }

            // The BannerManagerImpl instance is returned under the BannerManager interface, so
            // callers never see the implementation type.
            @JvmStatic
            fun bannerManager(impl: ActivityCImpl): BannerManager {
                val bannerManager = impl.bannerManagerImpl.get()
                return bannerManager
            }
        }


        // This activity receives a shorter set than SignedInBaseActivity: no account, subscription
        // or deep-link fields. It does receive BLE access, LIR and NUX permission dependencies.
        override fun injectNuxBrandSelectActivity(activity: NuxBrandSelectActivity) {
            activity.branchManager = singletonC.branchManager.get()
            activity.locationPermissionsRequestManager = singletonC.locationPermissionsRequestManager.get()
            activity.locationSystemPermissionHelper = locationSystemPermissionHelper()
            androidSystemPermissionHelper()
            activity.loggingManager = singletonC.loggingManager.get()
            activity.testLoggingManager = singletonC.testLoggingManager.get()
            activity.androidUtils = singletonC.androidUtils.get()
            activity.tileToastManager = singletonC.tileToastManager.get()
            activity.logoutManager = DoubleCheck.lazy(singletonC.logoutManager)
            activity.notificationsManager = singletonC.notificationsManager.get()
            activity.updateManager = singletonC.updateManager.get()
            activity.appRaterV2AppData = singletonC.appRaterV2AppData.get()
            activity.bleAccessHelper = singletonC.bleAccessHelper.get()
            activity.turnKeyCompatibleDeviceFragmentFactory = turnKeyCompatibleDeviceFragmentFactory.get()
            activity.lirManager = singletonC.lirManager.get()
            activity.nuxPermissionsLauncher = singletonC.nuxPermissionsLauncher.get()
            activity.authenticationManager = singletonC.authenticationManager.get()
            // The product catalog comes from a method on the application-wide component, not from
            // a Provider field.
            activity.productCatalog = singletonC.getProductCatalog()
        }


        // Builds a new helper on every call. It reads sharedPreferences, not
        // secondSharedPreferences.
        fun androidSystemPermissionHelper(): AndroidSystemPermissionHelper {
            return AndroidSystemPermissionHelper(sharedPreferences.get())
        }

        // Builds a new helper on every call. The cast requires the notificationsManager binding to
        // implement NotificationsDelegate; otherwise it throws ClassCastException at injection
        // time.
        fun locationSystemPermissionHelper(): LocationSystemPermissionHelper {
            return LocationSystemPermissionHelper(
                sharedPreferences.get(), singletonC.bleAccessHelper.get(),
                singletonC.analyticsLocationPermissionHelper.get(),
                singletonC.notificationsManager.get() as NotificationsDelegate, singletonC.context.get()
            )
        }

        // Same lookup as the companion's nodeIdOf. The activity itself is the source of the id,
        // and a non-implementing activity yields null.
        fun nodeId(): String? {
            val activity = this.activity
            val provider: NodeIdProvider? = if (activity is NodeIdProvider) activity else null
            return provider?.getNodeId()
        }

        // The set lists the fully qualified names of the view models that Hilt's factory builds
        // through ViewModelCBuilder. A class renamed or moved without updating its string here is
        // no longer built by this factory.
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule)
            val set: ImmutableSet<String> = ImmutableSet.of(
                "com.pelsaza.changeemail.presentation.viewmodels.ConfirmEmailViewModel",
                "com.pelsaza.changeemail.presentation.viewmodels.EmailChangeViewModel",
                "com.pelsaza.brinotia.ui.image.ScanAndSecureImageGalleryViewModel",
                "com.pelsaza.brinotia.ui.results.ScanAndSecureResultViewModel",
                "com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForQrViewModel"
            )
            // The view model builder gets only the singleton and retained components, not this
            // activity component. View models can outlive the activity, so they cannot depend on
            // activity-scoped bindings.
            val builder = ViewModelCBuilder(singletonC, activityRetainedC)
            return DefaultViewModelFactories.InternalFactoryFactory(application, set, builder)
        }


    }
}
