/*
 * Dagger/Hilt singleton component for the application, holding the application-context module and
 * a nested activity-level component. The root passes itself as singletonC into each ActivityCImpl,
 * which also keeps its activity-retained parent and the Activity it serves. ActivityCImpl exposes
 * bindings through lateinit Provider fields and static companion accessors that take the component
 * as an argument. It derives an optional node id by checking whether its Activity implements
 * NodeIdProvider. Its view-model factory is built from the Application taken from the singleton's
 * module, a set of one view-model class name, and a builder over the singleton and
 * activity-retained components.
 */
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
 * Root component. Its only state is the application-context module, and the activity component's
 * view-model factory reads the Application back out of that module through
 * ApplicationContextModule_ProvideApplicationFactory.
 */
class DaggerTileApplication_HiltComponents_SingletonC(
    @JvmField val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {
    /**
     * Self-reference that lets this component be handed around as singletonC in the same way that
     * ActivityCImpl exposes itself as activityC.
     */
    @JvmField
    val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

    /**
     * Activity-level component that keeps both of its parents, the singleton and the
     * activity-retained component, because getHiltInternalFactoryFactory needs both to create the
     * view-model builder. The Activity reference is needed for nodeId().
     */
    class ActivityCImpl(
        @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
        @JvmField val activityRetainedC: ActivityRetainedCImpl,
        @JvmField val activity: Activity
    ) : TileApplication_HiltComponents.ActivityC() {
        /**
         * Self-reference that mirrors singletonC on the root, so this component can be passed on
         * as activityC.
         */
        @JvmField
        val activityC: ActivityCImpl = this
        /**
         * These providers are lateinit, so reading any of them before it has been assigned throws
         * UninitializedPropertyAccessException. That applies to a direct read and to a read
         * through the companion accessors.
         */
        lateinit var freeBatteryFeatureManager: Provider<FreeBatteryFeatureManager>
        lateinit var locationHistoryNewLabelHelper: Provider<LocationHistoryNewLabelHelper>
        lateinit var turnKeyCompatibleDeviceFragmentFactory: Provider<TurnKeyCompatibleDeviceFragmentFactory>
        lateinit var pelteDorSharedPrefs: Provider<PelteDorSharedPrefs>
        lateinit var shippingAddressLirBannerRetriever: Provider<ShippingAddressLirBannerRetriever>
        lateinit var batteryReplacementHelper: Provider<BatteryReplacementHelper>

        /**
         * Static entry points that take the component explicitly. The accessors whose names end in
         * Provider return the Provider itself, so the caller decides when to call get().
         * detailsTipsStateDelegate and bannerManager resolve their instance at once.
         */
        companion object {

            // Returns the lateinit provider without resolving it, so no PelteDorSharedPrefs
            // instance is created by this call.
            @JvmStatic
            fun pelteDorSharedPrefsProvider(impl: ActivityCImpl): Provider<PelteDorSharedPrefs> {
                return impl.pelteDorSharedPrefs
            }

            // Resolves the launcher binding and returns it typed as DetailsTipsStateDelegate, so
            // the DetailsTipsLauncher instance serves wherever the delegate type is requested.
            // Each call invokes get() once on the underlying provider.
            @JvmStatic
            fun detailsTipsStateDelegate(impl: ActivityCImpl): DetailsTipsStateDelegate {
                val launcher = impl.detailsTipsLauncher.get()
                return launcher
            }

            // Hands back the provider unresolved. A caller that never calls get() never creates a
            // BatteryReplacementHelper.
            @JvmStatic
            fun batteryReplacementHelperProvider(impl: ActivityCImpl): Provider<BatteryReplacementHelper> {
                return impl.batteryReplacementHelper
            }

            // Forwards to nodeId(), so the result is null whenever the Activity is not a
            // NodeIdProvider.
            @JvmStatic
            fun nodeIdOf(impl: ActivityCImpl): String? {
                return impl.nodeId()
            }

            // Same pattern as the other Provider accessors: the Provider is returned as is and
            // get() is left to the caller.
            @JvmStatic
            fun freeBatteryFeatureManagerProvider(impl: ActivityCImpl): Provider<FreeBatteryFeatureManager> {
                return impl.freeBatteryFeatureManager
            }

            // Resolves BannerManagerImpl and returns it as the BannerManager type, so callers of
            // this accessor see only that type.
            @JvmStatic
            fun bannerManager(impl: ActivityCImpl): BannerManager {
                val bannerManager = impl.bannerManagerImpl.get()
                return bannerManager
            }
        }

        /**
         * Uses a type check rather than a cast, so any Activity can host this component. For
         * example, an activity implementing NodeIdProvider whose getNodeId() gives "abc" yields
         * "abc". A plain Activity yields null without throwing, and a NodeIdProvider that returns
         * null also yields null.
         */
        fun nodeId(): String? {
            val activity = this.activity
            val provider: NodeIdProvider? = if (activity is NodeIdProvider) activity else null
            return provider?.getNodeId()
        }

        // The main file's getHiltInternalFactoryFactory holds the other names; this one waits for its class.
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            // The Application comes from the singleton's ApplicationContextModule, not from the
            // Activity, so the factory is tied to the application context.
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule)
            // The set holds exactly one view-model class name. Hilt's factory builds view models
            // named in this set through the builder below and leaves any other view model to the
            // default factory.
            val set: ImmutableSet<String> = ImmutableSet.of(
                "com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForQrViewModel"
            )
            // A new ViewModelCBuilder is created on each call and wired to the singleton and
            // activity-retained components. View models built through it therefore draw bindings
            // from those scopes and not from this activity component.
            val builder = ViewModelCBuilder(singletonC, activityRetainedC)
            return DefaultViewModelFactories.InternalFactoryFactory(application, set, builder)
        }

    }
}
