/*
 * Builds the app's objects for dependency injection. The singleton component holds app-wide
 * provider fields, and the activity component's SwitchingProvider builds activity-level objects
 * when asked. Each get() call branches on providerIndex, reads every constructor argument from a
 * singleton-level field (singletonComponent) or an activity-level field (activityCImpl), then
 * calls a constructor or static factory and returns the result cast to T. Provider fields that
 * get() reads, such as the lateinit one below, must be assigned before the first call that needs
 * them.
 */
package com.garnoto.tile

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.apprater.AppRaterV2Manager
import com.garnoto.tile.appstate.AppStateLogger
import com.garnoto.tile.banners.BannerManagerImpl
import com.garnoto.tile.banners.bannerretrievers.BluetoothOffBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.BluetoothRestartBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.DataSaverBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.GiftRecipientBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.LocationBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ReplaceBatteryBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ReplaceTileBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressLirBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressPismoBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.TwhActivateEarbudBannerRetriever
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.connect.ActivateTileConnectionManager
import com.garnoto.tile.connect.FocusEventBus
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.dialogs.CommunityFindDialog
import com.garnoto.tile.featureflags.CareLinkFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.FindUxFeatureManager
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.featureflags.NuxChangeEmailFeatureManager
import com.garnoto.tile.fragments.MainFragmentStates
import com.garnoto.tile.fragments.NotificationCenterPresenter
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.homescreen.v2.AddATileAdapter
import com.garnoto.tile.homescreen.v2.HomeNodeAdapter
import com.garnoto.tile.homescreen.v2.info.HomeCardAdapter
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXNavController
import com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavController
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.lir.LirNavigator
import com.garnoto.tile.lir.LirPresenter
import com.garnoto.tile.lir.LirProtectPresenter
import com.garnoto.tile.lir.LirStartPresenter
import com.garnoto.tile.lir.basic.LirBasicPresenter
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryHeimdall
import com.garnoto.tile.locationhistory.LocationHistoryHelper
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.clustering.ClusterAlgorithm_Factory
import com.garnoto.tile.locationhistory.clustering.ClusterStrategyV1
import com.garnoto.tile.locationhistory.clustering.NoClusterStrategy
import com.garnoto.tile.locationhistory.clustering.TileClusterManager_Factory
import com.garnoto.tile.locationhistory.v2.cluster.GeoClusterProvider
import com.garnoto.tile.locationhistory.v2.cluster.MotionClusterProvider
import com.garnoto.tile.locationhistory.v2.view.HistoryMapPresenterImpl
import com.garnoto.tile.locationhistory.view.HistoryDirector
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.notificationcenter.ActionManager
import com.garnoto.tile.notificationcenter.NotificationListAdapter
import com.garnoto.tile.nux.NuxNavFeatureManager
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyCompatibleDeviceFragmentFactory
import com.garnoto.tile.nux.postactivation.NuxPostActivationManager
import com.garnoto.tile.peltedor.DetailsTipsLauncher
import com.garnoto.tile.peltedor.PelteDorSharedPrefsImpl
import com.garnoto.tile.peltedor.ObjectDetailsActivityPresenter
import com.garnoto.tile.peltedor.SmartAlertsUIHelper
import com.garnoto.tile.premium.FreeBatteryFeatureManager
import com.garnoto.tile.premium.postpremium.PostPremiumLauncher
import com.garnoto.tile.premium.screenb.BatteryReplacementHelper
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.reset.DeviceResetNavigator
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.restartblestack.RestartBleManager
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.share.ShareLaunchHelper
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFactory
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.subscription.SubscriptionUiHelper
import com.garnoto.tile.subscription.api.SubscriptionApi
import com.garnoto.tile.support.ContactSupportBySmsFeatureManager
import com.garnoto.tile.support.SupportLauncher
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.transfertile.NativeTransferTilePresenter
import com.garnoto.tile.transfertile.api.NativeTransferTileApiImpl
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.data.AppRaterV2AppData
import com.garnoto.tile.userappdata.data.LocationHistoryNewLabelHelper
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import com.garnoto.tile.utils.DataSaverUtils
import com.garnoto.tile.utils.DateFormatter
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.utils.SynchronousHandler
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMotionEventDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.brinotia.ui.ScanAndScanNavigator
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.changeemail.presentation.ChangeEmailNavigator
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import com.pelsaza.core.permissions.NuxPermissionsNavigator
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import io.objectbox.BoxStore
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.Objects
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider

/*
 * Generated Hilt singleton component: the provider fields of the singleton component,
 * and the nested activity component with its switching provider, which creates the
 * objects that an activity needs, picked by providerIndex.
 */
class DaggerTileApplication_HiltComponents_SingletonC private constructor(val applicationContextModule: ApplicationContextModule): TileApplication_HiltComponents.SingletonC() {

    /**
     * Provider for the tile connection manager, declared lateinit, so it has no value when the
     * component is constructed. Reading it before it is assigned throws
     * UninitializedPropertyAccessException, so it must be set before any provider that depends on
     * it runs.
     */
    lateinit var activateTileConnectionManager: Provider<ActivateTileConnectionManager>
    /**
     * Points back at this same instance, so nested components and providers can reach the
     * singleton's provider fields through one named reference instead of an outer-class this.
     */
    val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

    /**
     * Activity-level component with a private constructor, so instances come only from code inside
     * this class. Its providers combine the activity's own fields with the singleton's fields.
     */
    class ActivityCImpl private constructor(): TileApplication_HiltComponents.ActivityC() {

        /**
         * One provider class serves many unrelated types. It does not hold a fixed object type.
         * Instead, the index it carries picks which object get() builds, so each distinct type
         * needs its own index value.
         */
        class SwitchingProvider<T>(): Provider<T> {

          /**
           * Each branch returns its object through an unchecked cast to T. Generics are erased at
           * runtime, so the cast checks nothing here. If an index is paired with the wrong T, a
           * ClassCastException appears only later, where the caller uses the value.
           */
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
            // Dispatch on the index. For example, index 23 builds a LocationHistoryNewLabelHelper
            // from the user app data manager and the location history feature manager. An index
            // not listed here, such as 5, reaches the else branch and throws AssertionError(5) at
            // get() time, not when the provider is created.
            when (providerIndex) {

              // Index 6: a feature manager that needs only app-wide state.
              6 -> {
                var featureFlagManager1 = singletonComponent.featureFlagManager.get()
                var defaultFeatureFlagDataStore1 = singletonComponent.defaultFeatureFlagDataStore.get()
                // Both arguments come from singleton-level providers, so this object does not
                // depend on any activity field.
                return FreeBatteryFeatureManager(featureFlagManager1, defaultFeatureFlagDataStore1) as T
              }

              // Index 20: assembles the tile cluster manager. It needs both singleton fields and
              // one activity field, the location history helper.
              20 -> {
                var objectBoxTileLocationDb = singletonComponent.objectBoxTileLocationDb.get()
                var locationHistoryFeatureManager = activityCImpl.singletonComponent.locationHistoryFeatureManager.get()
                // The cluster algorithm is built right here from the feature manager through its
                // static factory, instead of being read from a provider field.
                var clusterAlgorithm = ClusterAlgorithm_Factory.newInstance(locationHistoryFeatureManager)
                // The executor comes straight from the core module's static provide method, not
                // from a field of this component.
                var singleThreadExecutor1 = CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()
                var nodeCache3 = singletonComponent.nodeCache.get()
                var dateFormatter = singletonComponent.dateFormatter.get()
                var locationHistoryFeatureManager1 = singletonComponent.locationHistoryFeatureManager.get()
                // The clustering flag is read once, each time this case runs, and it decides which
                // strategy object is passed in. If isClusteringEnabled() returns true, the result
                // is ClusterStrategyV1(dateFormatter, feature manager); if it returns false, the
                // result is a NoClusterStrategy that takes no arguments.
                var clusterStrategy = if (locationHistoryFeatureManager1.isClusteringEnabled()) ClusterStrategyV1(dateFormatter, locationHistoryFeatureManager1) else NoClusterStrategy()
                // This helper is read from the activity component, not the singleton, so this case
                // can only run inside an activity component.
                var locationHistoryHelper = activityCImpl.locationHistoryHelper.get()
                var tileLocationRepository = singletonComponent.tileLocationRepository.get()
                // Arguments are passed by position, so their order must match the parameter order
                // of the factory's newInstance.
                return TileClusterManager_Factory.newInstance(objectBoxTileLocationDb, clusterAlgorithm, singleThreadExecutor1, nodeCache3, clusterStrategy, locationHistoryHelper, tileLocationRepository) as T
              }

              // Index 23: a label helper built from app data and the location history flags.
              23 -> {
                var userAppDataManager1 = singletonComponent.userAppDataManager.get()
                var locationHistoryFeatureManager4 = singletonComponent.locationHistoryFeatureManager.get()
                return LocationHistoryNewLabelHelper(userAppDataManager1, locationHistoryFeatureManager4) as T
              }

              // Index 27: fragment factory for turnkey-compatible devices.
              27 -> {
                // The catalog is obtained by calling a method on the singleton component, not by
                // reading one of its provider fields.
                var productCatalog1 = singletonComponent.productCatalog()
                return TurnKeyCompatibleDeviceFragmentFactory(productCatalog1) as T
              }

              // Index 29: wraps the activity-level shared preferences in the details preferences
              // implementation.
              29 -> {
                // The preferences come from the activity component, so this object is built from
                // that activity's provider and not from an app-wide field.
                var pelteDorSharedPrefsElement = activityCImpl.detailsSharedPreferences.get()
                return PelteDorSharedPrefsImpl(pelteDorSharedPrefsElement) as T
              }

              // Index 43: banner retriever whose only dependency is the replacements manager.
              43 -> {
                var replacementsManager3 = singletonComponent.replacementsManager.get()
                return ShippingAddressLirBannerRetriever(replacementsManager3) as T
              }

              // Index 52: returns the activity that this component belongs to, passed through the
              // activity module's provide method instead of a newly built object.
              52 -> {
                var activity7 = activityCImpl.activity
                return ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activity7) as T
              }

              // Index 68: battery replacement helper that combines the region identifier with the
              // subscription and Japan UX feature managers.
              68 -> {
                var regionIdentifierManager = singletonComponent.regionIdentifierManager.get()
                var subscriptionFeatureManager3 = singletonComponent.subscriptionFeatureManager.get()
                var japanUxFeatureManager2 = singletonComponent.japanUxFeatureManager.get()
                // All three dependencies are singleton-level, so no activity field is read for
                // this index.
                return BatteryReplacementHelper(regionIdentifierManager, subscriptionFeatureManager3, japanUxFeatureManager2) as T
              }

              else -> throw AssertionError(providerIndex)
            }
          }
        }
    }
}
