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
import com.garnoto.tile.replacements.ReplacementsNavigator
import com.garnoto.tile.replacements.ShippingAddressPresenterImpl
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
     * Every lateinit provider must be assigned before the first get() that reaches it. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataSaverStatusChangedManager: Provider<DataSaverStatusChangedManager>
    lateinit var userAppDataManager: Provider<UserAppDataManager>
    lateinit var locationHistoryFeatureManager: Provider<LocationHistoryFeatureManager>
    lateinit var locationHistoryManager: Provider<LocationHistoryManager>
    lateinit var promoCardApi: Provider<PromoCardApi>
    lateinit var authenticationManager: Provider<AuthenticationManager>
    lateinit var tileBleClient: Provider<TileBleClientImpl>
    lateinit var promoViewPresenter: Provider<PromoViewPresenter>
    lateinit var subscriptionDelegate: Provider<SubscriptionDelegate>
    lateinit var geoUtils: Provider<GeoUtils>
    lateinit var geocoderManager: Provider<GeocoderManager>
    lateinit var tilesManager: Provider<TilesManager>
    lateinit var trustedPlaceManager: Provider<TrustedPlaceManager>
    lateinit var debugOptionsFeatureManager: Provider<DebugOptionsFeatureManager>
    lateinit var regionIdentifierManager: Provider<RegionIdentifierManager>
    lateinit var leftBehindLogger: Provider<LeftBehindLogger>
    lateinit var batteryRecoveryManager: Provider<BatteryRecoveryManager>
    lateinit var permissionItemFactory: Provider<PermissionItemFactory>
    lateinit var objectBoxAssemblyDb: Provider<ObjectBoxAssemblyDb>
    lateinit var replacementsLauncher: Provider<ReplacementsLauncher>
    lateinit var scanLogger: Provider<ScanLogger>
    lateinit var reverseRingListeners: Provider<ReverseRingListeners>
    lateinit var nodeCache: Provider<NodeCache>
    lateinit var lirFeatureManager: Provider<LirFeatureManager>
    lateinit var batteryShipmentApi: Provider<BatteryShipmentApi>
    lateinit var remoteRingSubscriptionManager: Provider<RemoteRingSubscriptionManager>
    lateinit var replacementsManager: Provider<ReplacementsManagerImpl>
    lateinit var localizationUtils: Provider<LocalizationUtils>
    lateinit var picassoDiskBacked: Provider<PicassoDiskBacked>
    lateinit var locationConnectionChangedManager: Provider<LocationConnectionChangedManager>
    lateinit var dateFormatter: Provider<DateFormatter>
    lateinit var japanUxFeatureManager: Provider<JapanUxFeatureManager>
    lateinit var leftBehindHeimdall: Provider<LeftBehindHeimdall>
    lateinit var nativeTransferTileApi: Provider<NativeTransferTileApiImpl>
    lateinit var pendingIntentFactory: Provider<PendingIntentFactory>
    lateinit var activateTileConnectionManager: Provider<ActivateTileConnectionManager>
    lateinit var infoFindCardPresenter: Provider<InfoFindCardPresenter>
    lateinit var subscriptionFeatureManager: Provider<SubscriptionFeatureManager>
    lateinit var trueWirelessAssemblyHelper: Provider<TrueWirelessAssemblyHelper>
    lateinit var lirRegistrationTileCardPresenter: Provider<LirRegistrationTileCardPresenter>
    lateinit var leftBehindNotificationHelper: Provider<LeftBehindNotificationHelper>
    lateinit var scanManager: Provider<ScanManager>
    lateinit var objectBoxMotionEventDb: Provider<ObjectBoxMotionEventDb>
    lateinit var bleConnectionChangedManager: Provider<BleConnectionChangedManager>
    lateinit var subscriptionFactory: Provider<SubscriptionFactory>
    lateinit var lastLocationPersistor: Provider<LastLocationPersistor>
    lateinit var restartBleManager: Provider<RestartBleManager>
    lateinit var appStateLogger: Provider<AppStateLogger>
    lateinit var leftBehindSessionManager: Provider<LeftBehindSessionManager>
    lateinit var shippingAddressApi: Provider<ShippingAddressApi>
    lateinit var focusEventBus: Provider<FocusEventBus>
    lateinit var bluetoothAdapterHelper: Provider<BluetoothAdapterHelper>
    lateinit var leftBehindEligibleTileProvider: Provider<LeftBehindEligibleTileProvider>
    lateinit var bleAccessHelper: Provider<BleAccessHelper>
    lateinit var subscriptionApi: Provider<SubscriptionApi>
    lateinit var separationAlertsAppData: Provider<SeparationAlertsAppData>
    lateinit var remoteLogging: Provider<RemoteLogging>
    lateinit var leftBehindSetupNotifier: Provider<LeftBehindSetupNotifier>
    lateinit var nodeRepository: Provider<NodeRepository>
    lateinit var lirManager: Provider<LirManagerImpl>
    lateinit var contactTheOwnerManager: Provider<ContactTheOwnerManager>
    /**
     * A reference to this same component, kept for code that needs the concrete singleton type.
     */
    val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this
    lateinit var context: Provider<Context>
    lateinit var sharedPreferences2: Provider<SharedPreferences>
    lateinit var executor2: Provider<Executor>
    lateinit var clockChangeNotifier: Provider<TileClockChangeNotifier>
    lateinit var tileClockManager: Provider<TileClockManager>
    lateinit var apiEndpointRepository: Provider<ApiEndpointRepositoryImpl>
    lateinit var usageStatsManager: Provider<UsageStatsManager>
    lateinit var tileAppInfo: Provider<TileAppInfo>
    lateinit var fileUtilsManager: Provider<FileUtilsManager>
    lateinit var random: Provider<Random>
    lateinit var deviceUuidManager: Provider<DeviceUUIDManager>
    lateinit var logInLogOutListeners: Provider<LogInLogOutListeners>
    lateinit var tilesApi: Provider<TilesApiImpl>
    lateinit var mqttClientFactory: Provider<MqttClientFactory>
    lateinit var groupsApi: Provider<GroupsApi>
    lateinit var boxStore: Provider<BoxStore>
    lateinit var objectBoxGroupDb: Provider<ObjectBoxGroupDb>
    lateinit var tileSchedulers: Provider<TileSchedulersImpl>
    lateinit var objectBoxTileDb: Provider<ObjectBoxTileDb>
    lateinit var objectBoxUserNodeRelationDb: Provider<ObjectBoxUserNodeRelationDb>
    lateinit var objectBoxUserDb: Provider<ObjectBoxUserDb>
    lateinit var downloadDelegate: Provider<DownloadDelegate>
    lateinit var tofuSignatureVerificationManager: Provider<TofuSignatureVerificationManager>
    lateinit var handler: Provider<Handler>
    lateinit var remoteRingCmdHelper: Provider<RemoteRingCmdHelper>
    lateinit var tileDeviceCache: Provider<TileDeviceCache>
    lateinit var defaultFeatureFlagDataStore: Provider<DefaultFeatureFlagDataStore>
    lateinit var featureFlagUpdater: Provider<FeatureFlagUpdater>
    lateinit var featureFlagManager: Provider<FeatureFlagManager>
    lateinit var bleAdvertiserTracker: Provider<BleAdvertiserTracker>
    lateinit var tileTriggerAdvertiser: Provider<TileTriggerAdvertiser>
    lateinit var objectBoxTileLocationDb: Provider<ObjectBoxTileLocationDb>
    lateinit var tileLocationRepository: Provider<TileLocationRepositoryImpl>
    lateinit var notificationCenterDelegate: Provider<NotificationCenterDelegate>

    /**
     * The activity-scoped component. Its bindings combine singleton providers with per-activity
     * values such as the activity and the node id read from it.
     */
    class ActivityCImpl private constructor(): TileApplication_HiltComponents.ActivityC() {

        // One provider class serves all activity bindings, with the branch picked by
        // providerIndex.
        class SwitchingProvider<T>(): Provider<T> {

          /**
           * Every branch casts a concrete object to T unchecked. The index must be paired with the
           * matching type, because a mismatch surfaces only later, as a ClassCastException where
           * the caller uses the value.
           */
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
            // Each index builds one binding of the activity component, and every call to get()
            // runs its branch again; this method keeps no instance of its own. An index with no
            // branch throws AssertionError, so the indices handed to SwitchingProvider must stay
            // in step with this when.
            when (providerIndex) {




              4 -> {
                // This is the activity itself, not the singleton Context that other branches use.
                var activity = activityCImpl.activity
                return CommunityFindDialog(activity) as T
              }

              5 -> {
                // The feature managers at indexes 5 to 11 each get the same singleton flag manager
                // and default flag data store. Index 10 also takes the subscription feature
                // manager.
                var featureFlagManager = singletonComponent.featureFlagManager.get()
                var defaultFeatureFlagDataStore = singletonComponent.defaultFeatureFlagDataStore.get()
                return WebCheckoutFeatureManager(featureFlagManager, defaultFeatureFlagDataStore) as T
              }

              6 -> {
                var featureFlagManager1 = singletonComponent.featureFlagManager.get()
                var defaultFeatureFlagDataStore1 = singletonComponent.defaultFeatureFlagDataStore.get()
                return FreeBatteryFeatureManager(featureFlagManager1, defaultFeatureFlagDataStore1) as T
              }

              7 -> {
                var featureFlagManager2 = singletonComponent.featureFlagManager.get()
                var defaultFeatureFlagDataStore2 = singletonComponent.defaultFeatureFlagDataStore.get()
                return CareLinkFeatureManager(featureFlagManager2, defaultFeatureFlagDataStore2) as T
              }

              8 -> {
                var featureFlagManager3 = singletonComponent.featureFlagManager.get()
                var defaultFeatureFlagDataStore3 = singletonComponent.defaultFeatureFlagDataStore.get()
                return NuxChangeEmailFeatureManager(featureFlagManager3, defaultFeatureFlagDataStore3) as T
              }


              10 -> {
                var featureFlagManager5 = singletonComponent.featureFlagManager.get()
                var defaultFeatureFlagDataStore5 = singletonComponent.defaultFeatureFlagDataStore.get()
                var subscriptionFeatureManager1 = singletonComponent.subscriptionFeatureManager.get()
                return ContactSupportBySmsFeatureManager(featureFlagManager5, defaultFeatureFlagDataStore5, subscriptionFeatureManager1) as T
              }

              11 -> {
                var featureFlagManager6 = singletonComponent.featureFlagManager.get()
                var defaultFeatureFlagDataStore6 = singletonComponent.defaultFeatureFlagDataStore.get()
                return FindUxFeatureManager(featureFlagManager6, defaultFeatureFlagDataStore6) as T
              }

              12 -> {
                // Despite the local name, this is the singleton component's Context provider, not
                // the current activity.
                var activity1 = singletonComponent.context.get()
                var leftBehindLogger = singletonComponent.leftBehindLogger.get()
                var scanLogger = singletonComponent.scanLogger.get()
                return SmartAlertReportIssueNavController(activity1, leftBehindLogger, scanLogger) as T
              }

              13 -> {
                var leftBehindEligibleTileProvider = singletonComponent.leftBehindEligibleTileProvider.get()
                return LeftYWithoutXNavController(leftBehindEligibleTileProvider) as T
              }

              14 -> {
                var separationAlertsAppData = singletonComponent.separationAlertsAppData.get()
                // The smart-alert repository comes from a static helper on the singleton component
                // rather than a provider field.
                var smartAlertRepository = DaggerTileApplication_HiltComponents_SingletonC.getSmartAlertRepository(singletonComponent)
                var trustedPlaceManager = singletonComponent.trustedPlaceManager.get()
                var leftBehindEligibleTileProvider1 = singletonComponent.leftBehindEligibleTileProvider.get()
                var nodeCache = singletonComponent.nodeCache.get()
                var executor = singletonComponent.executor2.get()
                var handler = singletonComponent.handler.get()
                var permissionItemFactory = singletonComponent.permissionItemFactory.get()
                return SeparationAlertNavController(separationAlertsAppData, smartAlertRepository, trustedPlaceManager, leftBehindEligibleTileProvider1, nodeCache, executor, handler, permissionItemFactory) as T
              }





              19 -> {
                var nodeCache2 = singletonComponent.nodeCache.get()
                var tileClusterManager = activityCImpl.tileClusterManager.get()
                // The single-thread executor comes straight from the core module factory call
                // instead of a field of this component.
                var singleThreadExecutor = CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()
                var executor1 = singletonComponent.executor2.get()
                return HistoryDirector(nodeCache2, tileClusterManager, singleThreadExecutor, executor1) as T
              }

              20 -> {
                var objectBoxTileLocationDb = singletonComponent.objectBoxTileLocationDb.get()
                // This reaches the same singleton provider as
                // singletonComponent.locationHistoryFeatureManager. ClusterAlgorithm is built
                // directly with newInstance rather than through a provider field.
                var locationHistoryFeatureManager = activityCImpl.singletonComponent.locationHistoryFeatureManager.get()
                var clusterAlgorithm = ClusterAlgorithm_Factory.newInstance(locationHistoryFeatureManager)
                // Same direct factory call as in index 19, not a shared provider field.
                var singleThreadExecutor1 = CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()
                var nodeCache3 = singletonComponent.nodeCache.get()
                var dateFormatter = singletonComponent.dateFormatter.get()
                var locationHistoryFeatureManager1 = singletonComponent.locationHistoryFeatureManager.get()
                // The strategy is fixed when the cluster manager is created. If clustering is
                // turned on or off afterwards, the change does not reach a manager already built.
                var clusterStrategy = if (locationHistoryFeatureManager1.isClusteringEnabled()) ClusterStrategyV1(dateFormatter, locationHistoryFeatureManager1) else NoClusterStrategy()
                var locationHistoryHelper = activityCImpl.locationHistoryHelper.get()
                var tileLocationRepository = singletonComponent.tileLocationRepository.get()
                return TileClusterManager_Factory.newInstance(objectBoxTileLocationDb, clusterAlgorithm, singleThreadExecutor1, nodeCache3, clusterStrategy, locationHistoryHelper, tileLocationRepository) as T
              }

              21 -> {
                var locationHistoryHeimdall = activityCImpl.locationHistoryHeimdall.get()
                var geoUtils = singletonComponent.geoUtils.get()
                // The node-share helper is produced by a factory method on the singleton
                // component, not a provider field.
                var nodeShareHelper = DaggerTileApplication_HiltComponents_SingletonC.createNodeShareHelper(singletonComponent)
                var locationHistoryFeatureManager2 = singletonComponent.locationHistoryFeatureManager.get()
                return LocationHistoryHelper(locationHistoryHeimdall, geoUtils, nodeShareHelper, locationHistoryFeatureManager2) as T
              }

              22 -> {
                var locationHistoryFeatureManager3 = singletonComponent.locationHistoryFeatureManager.get()
                var subscriptionFeatureManager2 = singletonComponent.subscriptionFeatureManager.get()
                var japanUxFeatureManager1 = singletonComponent.japanUxFeatureManager.get()
                var subscriptionDelegate1 = singletonComponent.subscriptionDelegate.get()
                return LocationHistoryHeimdall(locationHistoryFeatureManager3, subscriptionFeatureManager2, japanUxFeatureManager1, subscriptionDelegate1) as T
              }

              23 -> {
                var userAppDataManager1 = singletonComponent.userAppDataManager.get()
                var locationHistoryFeatureManager4 = singletonComponent.locationHistoryFeatureManager.get()
                return LocationHistoryNewLabelHelper(userAppDataManager1, locationHistoryFeatureManager4) as T
              }

              24 -> {
                // The product catalog comes from a method on the singleton component, not from a
                // Provider field.
                var productCatalog = singletonComponent.productCatalog()
                var persistenceDelegate1 = singletonComponent.persistenceDelegate()
                var executor2 = singletonComponent.executor2.get()
                var tilesManager = singletonComponent.tilesManager.get()
                var nodeCache4 = singletonComponent.nodeCache.get()
                var reverseRingListeners = singletonComponent.reverseRingListeners.get()
                // The activity component's handler from index 25, bound to the main looper.
                var synchronousHandler = activityCImpl.synchronousHandler.get()
                var trueWirelessAssemblyHelper = singletonComponent.trueWirelessAssemblyHelper.get()
                var lirManager2 = singletonComponent.lirManager.get()
                var tileSchedulers = singletonComponent.tileSchedulers.get()
                var subscriptionDelegate2 = singletonComponent.subscriptionDelegate.get()
                return NuxPostActivationManager(productCatalog, persistenceDelegate1, executor2, tilesManager, nodeCache4, reverseRingListeners, synchronousHandler, trueWirelessAssemblyHelper, lirManager2, tileSchedulers, subscriptionDelegate2) as T
              }


              26 -> {
                var activity3 = singletonComponent.context.get()
                var bluetoothAdapterHelper = singletonComponent.bluetoothAdapterHelper.get()
                return NuxPermissionsNavigator(activity3, bluetoothAdapterHelper) as T
              }

              27 -> {
                var productCatalog1 = singletonComponent.productCatalog()
                return TurnKeyCompatibleDeviceFragmentFactory(productCatalog1) as T
              }


              29 -> {
                // These are the preferences built by index 30, not the default app preferences of
                // index 0.
                var pelteDorSharedPrefsElement = activityCImpl.detailsSharedPreferences.get()
                return PelteDorSharedPrefsImpl(pelteDorSharedPrefsElement) as T
              }

              30 -> {
                var activity4 = singletonComponent.context.get()
                // A separate private file just for object details. Unlike index 0, no null check
                // wraps this return.
                return activity4.getSharedPreferences("com.pelsaza.peltedor.shared.prefs", Context.MODE_PRIVATE) as T
              }





              35 -> {
                var nodeId3 = activityCImpl.getNodeIdFromActivityInstance()
                // The navigator is bound to the node id of the current activity.
                var replacementsManager = singletonComponent.replacementsManager.get()
                return ReplacementsNavigator(nodeId3, replacementsManager) as T
              }

              37 -> {
                var context1 = singletonComponent.context.get()
                var nativeTransferTileApi = singletonComponent.nativeTransferTileApi.get()
                var authenticationManager1 = singletonComponent.authenticationManager.get()
                return NativeTransferTilePresenter(context1, nativeTransferTileApi, authenticationManager1) as T
              }

              38 -> {
                // Built with no dependencies; a new object on every call.
                return ScanAndScanNavigator() as T
              }

              39 -> {
                return ChangeEmailNavigator() as T
              }

              41 -> {
                var replacementsManager1 = singletonComponent.replacementsManager.get()
                return ShippingAddressBannerRetriever(replacementsManager1) as T
              }

              42 -> {
                // The three shipping-address retrievers at indexes 41 to 43 each get the same
                // singleton replacements manager.
                var replacementsManager2 = singletonComponent.replacementsManager.get()
                return ShippingAddressPismoBannerRetriever(replacementsManager2) as T
              }

              43 -> {
                var replacementsManager3 = singletonComponent.replacementsManager.get()
                return ShippingAddressLirBannerRetriever(replacementsManager3) as T
              }

              44 -> {
                var context2 = singletonComponent.context.get()
                return LocationBannerRetriever(context2) as T
              }

              45 -> {
                var bleAccessHelper = singletonComponent.bleAccessHelper.get()
                return BluetoothOffBannerRetriever(bleAccessHelper) as T
              }

              46 -> {
                var persistenceDelegate2 = singletonComponent.persistenceDelegate()
                var autoFixRestartFeatureManager = singletonComponent.autoFixRestartFeatureManager.get()
                // The autoFixRestartFeatureManager is read from the singleton component's provider
                // field.
                return BluetoothRestartBannerRetriever(persistenceDelegate2, autoFixRestartFeatureManager) as T
              }

              47 -> {
                var activity5 = singletonComponent.context.get()
                // A new DataSaverUtils is made on each call instead of being injected.
                var dataSaverUtils = DataSaverUtils()
                return DataSaverBannerRetriever(activity5, dataSaverUtils) as T
              }

              48 -> {
                var persistenceDelegate3 = singletonComponent.persistenceDelegate()
                var tileClockManager3 = singletonComponent.tileClockManager.get()
                return GiftRecipientBannerRetriever(persistenceDelegate3, tileClockManager3) as T
              }

              50 -> {
                var picassoDiskBacked = singletonComponent.picassoDiskBacked.get()
                var tileClockManager4 = singletonComponent.tileClockManager.get()
                return NotificationListAdapter(picassoDiskBacked, tileClockManager4) as T
              }

              51 -> {
                // The FragmentActivity comes from the activity component's provider, which is
                // backed by index 52.
                var fragmentActivity = activityCImpl.fragmentActivityProvider.get()
                var tileSchedulers1 = singletonComponent.tileSchedulers.get()
                var notificationCenterDelegate = singletonComponent.notificationCenterDelegate.get()
                var productCatalog3 = singletonComponent.productCatalog()
                // ActionManager comes through the activity component's provider (index 53).
                var objectActionManager = activityCImpl.actionManager.get()
                return NotificationCenterPresenter(fragmentActivity, tileSchedulers1, notificationCenterDelegate, productCatalog3, objectActionManager) as T
              }

              52 -> {
                var activity7 = activityCImpl.activity
                // This adapts the current activity through Hilt's activity module. Index 51
                // reaches it only through activityCImpl.fragmentActivityProvider.
                return ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activity7) as T
              }

              53 -> {
                var notificationCenterDelegate1 = singletonComponent.notificationCenterDelegate.get()
                var persistenceDelegate4 = singletonComponent.persistenceDelegate()
                var leftBehindNotificationHelper = singletonComponent.leftBehindNotificationHelper.get()
                return ActionManager(notificationCenterDelegate1, persistenceDelegate4, leftBehindNotificationHelper) as T
              }

              54 -> {
                // Built with no dependencies; a new object on every call.
                return MainFragmentStates() as T
              }

              55 -> {
                var geocoderManager = singletonComponent.geocoderManager.get()
                var geoUtils1 = singletonComponent.geoUtils.get()
                var nodeRepository = singletonComponent.nodeRepository.get()
                // Same direct factory call for a single-thread executor as indexes 19 and 20.
                var singleThreadExecutor2 = CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()
                var contactTheOwnerManager = singletonComponent.contactTheOwnerManager.get()
                return HomeNodeAdapter(geocoderManager, geoUtils1, nodeRepository, singleThreadExecutor2, contactTheOwnerManager) as T
              }

              56 -> {
                // Built with no dependencies; a new object on every call.
                return AddATileAdapter() as T
              }

              57 -> {
                var promoViewPresenter = singletonComponent.promoViewPresenter.get()
                var infoFindCardPresenter = singletonComponent.infoFindCardPresenter.get()
                var lirRegistrationTileCardPresenter = singletonComponent.lirRegistrationTileCardPresenter.get()
                // The home card adapter takes three presenters, each resolved from a singleton
                // provider.
                return HomeCardAdapter(promoViewPresenter, infoFindCardPresenter, lirRegistrationTileCardPresenter) as T
              }

              58 -> {
                // The LIR presenters at indexes 16, 58, 59 and 60 all take the navigator from the
                // same activity provider.
                var lirNavigator = activityCImpl.lirNavigator.get()
                var dcsSource1 = ActivityCImpl.dcsSource(activityCImpl)
                var startFlow1 = ActivityCImpl.startFlow(activityCImpl)
                var lirManager3 = singletonComponent.lirManager.get()
                // The node id is read from the activity instance each time a presenter is built.
                var nodeIdFromActivityInstance = activityCImpl.getNodeIdFromActivityInstance()
                var lirFeatureManager1 = singletonComponent.lirFeatureManager.get()
                return LirProtectPresenter(lirNavigator, dcsSource1, startFlow1, lirManager3, nodeIdFromActivityInstance, lirFeatureManager1) as T
              }

              59 -> {
                var lirNavigator1 = activityCImpl.lirNavigator.get()
                var lirManager4 = singletonComponent.lirManager.get()
                var nodeIdFromActivityInstance1 = activityCImpl.getNodeIdFromActivityInstance()
                var tileSchedulers2 = singletonComponent.tileSchedulers.get()
                var startFlow2 = ActivityCImpl.startFlow(activityCImpl)
                var subscriptionDelegate5 = singletonComponent.subscriptionDelegate.get()
                return LirStartPresenter(lirNavigator1, lirManager4, nodeIdFromActivityInstance1, tileSchedulers2, startFlow2, subscriptionDelegate5) as T
              }

              60 -> {
                var lirNavigator2 = activityCImpl.lirNavigator.get()
                var lirManager5 = singletonComponent.lirManager.get()
                var nodeIdFromActivityInstance2 = activityCImpl.getNodeIdFromActivityInstance()
                return LirBasicPresenter(lirNavigator2, lirManager5, nodeIdFromActivityInstance2) as T
              }




              64 -> {
                var context3 = singletonComponent.context.get()
                var tilesApi = singletonComponent.tilesApi.get()
                var productCatalog4 = singletonComponent.productCatalog()
                var tilesManager3 = singletonComponent.tilesManager.get()
                var nodeCache9 = singletonComponent.nodeCache.get()
                var tileBleClientImpl = singletonComponent.tileBleClient.get()
                var activateTileConnectionManager = singletonComponent.activateTileConnectionManager.get()
                var scanManager = singletonComponent.scanManager.get()
                var remoteRingSubscriptionManager = singletonComponent.remoteRingSubscriptionManager.get()
                var handler2 = singletonComponent.handler.get()
                var tileEventAnalyticsManager1 = singletonComponent.tileEventAnalyticsManager.get()
                var remoteLogging = singletonComponent.remoteLogging.get()
                var executor5 = singletonComponent.executor2.get()
                var trueWirelessAssemblyHelper1 = singletonComponent.trueWirelessAssemblyHelper.get()
                var objectBoxAssemblyDb = singletonComponent.objectBoxAssemblyDb.get()
                var batteryRecoveryManager = singletonComponent.batteryRecoveryManager.get()
                // Activation touches many singletons; every dependency is resolved here before the
                // presenter exists, so a failing provider stops the build before construction
                // starts.
                return NuxActivationPresenter(context3, tilesApi, productCatalog4, tilesManager3, nodeCache9, tileBleClientImpl, activateTileConnectionManager, scanManager, remoteRingSubscriptionManager, handler2, tileEventAnalyticsManager1, remoteLogging, executor5, trueWirelessAssemblyHelper1, objectBoxAssemblyDb, batteryRecoveryManager) as T
              }

              65 -> {
                var nodeId4 = activityCImpl.getNodeIdFromActivityInstance()
                var replacementsManager4 = singletonComponent.replacementsManager.get()
                // The replacement retrievers at indexes 65 and 66 are bound to the activity's node
                // id.
                return ReplaceTileBannerRetriever(nodeId4, replacementsManager4) as T
              }

              66 -> {
                var nodeId5 = activityCImpl.getNodeIdFromActivityInstance()
                var replacementsManager5 = singletonComponent.replacementsManager.get()
                return ReplaceBatteryBannerRetriever(nodeId5, replacementsManager5) as T
              }

              67 -> {
                // The subject is shared with index 61 through the activity provider, so this
                // banner and the history map see the same tile stream.
                var tileBehaviorSubject3 = activityCImpl.tileBehaviorSubject.get()
                var trueWirelessAssemblyHelper2 = singletonComponent.trueWirelessAssemblyHelper.get()
                return TwhActivateEarbudBannerRetriever(tileBehaviorSubject3, trueWirelessAssemblyHelper2) as T
              }

              68 -> {
                var regionIdentifierManager = singletonComponent.regionIdentifierManager.get()
                var subscriptionFeatureManager3 = singletonComponent.subscriptionFeatureManager.get()
                var japanUxFeatureManager2 = singletonComponent.japanUxFeatureManager.get()
                return BatteryReplacementHelper(regionIdentifierManager, subscriptionFeatureManager3, japanUxFeatureManager2) as T
              }

              69 -> {
                var replacementsNavigator = activityCImpl.replacementsNavigator.get()
                var replacementsManager6 = singletonComponent.replacementsManager.get()
                var activity6 = singletonComponent.context.get()
                var batteryShipmentApi = singletonComponent.batteryShipmentApi.get()
                var tileSchedulers4 = singletonComponent.tileSchedulers.get()
                // The navigator comes from the activity component (index 35), so it carries the
                // same node id as the activity.
                return ShippingAddressPresenterImpl(replacementsNavigator, replacementsManager6, activity6, batteryShipmentApi, tileSchedulers4) as T
              }

              else -> throw AssertionError(providerIndex)
            }
          }
        }
    }
}
