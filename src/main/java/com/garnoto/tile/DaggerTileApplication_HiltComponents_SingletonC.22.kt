package com.garnoto.tile

import android.app.Activity
import android.app.usage.UsageStatsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.apprater.AppRaterV2Manager
import com.garnoto.tile.banners.BannerManagerImpl
import com.garnoto.tile.banners.bannerretrievers.BluetoothOffBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.BluetoothRestartBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.DataSaverBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.GiftRecipientBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.LocationBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressLirBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressPismoBannerRetriever
import com.garnoto.tile.dialogs.CommunityFindDialog
import com.garnoto.tile.featureflags.CareLinkFeatureManager
import com.garnoto.tile.featureflags.FindUxFeatureManager
import com.garnoto.tile.featureflags.NuxChangeEmailFeatureManager
import com.garnoto.tile.fragments.MainFragmentStates
import com.garnoto.tile.fragments.NotificationCenterPresenter
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXNavController
import com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavController
import com.garnoto.tile.lir.LirErrorViewMixin
import com.garnoto.tile.lir.LirNavigator
import com.garnoto.tile.lir.LirPresenter
import com.garnoto.tile.locationhistory.LocationHistoryHeimdall
import com.garnoto.tile.locationhistory.LocationHistoryHelper
import com.garnoto.tile.locationhistory.clustering.TileClusterManager
import com.garnoto.tile.locationhistory.view.HistoryDirector
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notificationcenter.ActionManager
import com.garnoto.tile.notificationcenter.NotificationListAdapter
import com.garnoto.tile.nux.NuxNavFeatureManager
import com.garnoto.tile.nux.activation.turnkey.TurnKeyCompatibleDeviceFragmentFactory
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForQrViewModel
import com.garnoto.tile.nux.postactivation.NuxPostActivationManager
import com.garnoto.tile.peltedor.DetailsTipsLauncher
import com.garnoto.tile.peltedor.PelteDorSharedPrefs
import com.garnoto.tile.peltedor.ObjectDetailsActivityPresenter
import com.garnoto.tile.peltedor.SmartAlertsUIHelper
import com.garnoto.tile.premium.FreeBatteryFeatureManager
import com.garnoto.tile.premium.postpremium.PostPremiumLauncher
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.replacements.ReplacementsNavigator
import com.garnoto.tile.reset.DeviceResetNavigator
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.share.ShareLaunchHelper
import com.garnoto.tile.subscription.SubscriptionUiHelper
import com.garnoto.tile.support.ContactSupportBySmsFeatureManager
import com.garnoto.tile.support.SupportLauncher
import com.garnoto.tile.tag.TagApi
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.transfertile.NativeTransferTilePresenter
import com.garnoto.tile.userappdata.data.AppRaterV2AppData
import com.garnoto.tile.userappdata.data.LocationHistoryNewLabelHelper
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.SynchronousHandler
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.TileCookieManager
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.brinotia.BrinoTiaFeatures
import com.pelsaza.brinotia.BrinoTiaManager
import com.pelsaza.brinotia.ui.ScanAndScanNavigator
import com.pelsaza.brinotia.ui.image.ScanAndSecureImageGalleryViewModel
import com.pelsaza.brinotia.ui.results.ScanAndSecureExporter
import com.pelsaza.brinotia.ui.results.ScanAndSecureResultViewModel
import com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningViewModel
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.changeemail.api.EmailChangeApi
import com.pelsaza.changeemail.data.datasources.EmailRemoteDataSource
import com.pelsaza.changeemail.data.repositories.EmailRepository
import com.pelsaza.changeemail.presentation.ChangeEmailNavigator
import com.pelsaza.changeemail.presentation.viewmodels.ConfirmEmailViewModel
import com.pelsaza.changeemail.presentation.viewmodels.EmailChangeViewModel
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.connection.ble.BleConnectionDelegate
import com.pelsaza.core.connection.location.LocationConnectionChangedDelegate
import com.pelsaza.core.location.utils.LocationAccessHelper
import com.pelsaza.core.permissions.NuxPermissionsNavigator
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.MembersInjector
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import io.objectbox.BoxStore
import io.reactivex.subjects.BehaviorSubject
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider

/**
 * This is the root component. The constructor is private, and the application context module is
 * kept as a field for the bindings that need the application Context.
 */
class DaggerTileApplication_HiltComponents_SingletonC private constructor(
  @JvmField val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {
  /**
   * Each lateinit provider throws UninitializedPropertyAccessException if it is read before it is
   * assigned.
   */
  lateinit var authenticationManagerProvider: Provider<AuthenticationManager>

  lateinit var tilesManagerProvider: Provider<TilesManager>

  lateinit var nodeCacheProvider: Provider<NodeCache>

  lateinit var remoteRingSubscriptionManagerProvider: Provider<RemoteRingSubscriptionManager>

  lateinit var appPoliciesManagerProvider: Provider<AppPoliciesManager>

  lateinit var internalNetworkManagerProvider: Provider<NetworkManager>

  /**
   * singletonC points back at this instance and is handed to every nested component, so their
   * bindings resolve shared objects from one root.
   */
  @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

  lateinit var applicationContextProvider: Provider<Context>

  lateinit var sharedPreferencesProvider: Provider<SharedPreferences>

  lateinit var gsonProvider: Provider<Gson>

  lateinit var systemClockWrapperProvider: Provider<SystemClockWrapper>

  lateinit var executorProvider: Provider<Executor>

  lateinit var tileClockChangeNotifierProvider: Provider<TileClockChangeNotifier>

  lateinit var timestampResolverProvider: Provider<TimestampResolver>

  lateinit var tileClockManagerProvider: Provider<TileClockManager>

  lateinit var providePersistenceManagerProvider: Provider<PersistenceManager>

  lateinit var providesTileCookieManagerProvider: Provider<TileCookieManager>

  lateinit var apiEndpointRepositoryProvider: Provider<ApiEndpointRepositoryImpl>

  lateinit var bluetoothAdapterProvider: Provider<BluetoothAdapter>

  lateinit var appStateTrackerProvider: Provider<AppStateTracker>

  lateinit var tileWorkManagerProvider: Provider<TileWorkManager>

  lateinit var usageStatsManagerProvider: Provider<UsageStatsManager>

  lateinit var appTargetSdkHelperProvider: Provider<AppTargetSdkHelper>

  lateinit var tileAppInfoProvider: Provider<TileAppInfo>

  lateinit var tileAppDelegateProvider: Provider<TileAppDelegate>

  lateinit var authenticationApiImplProvider: Provider<AuthenticationApiImpl>

  lateinit var bleInfoManagerProvider: Provider<BleInfoManager>

  lateinit var fileUtilsManagerProvider: Provider<FileUtilsManager>

  lateinit var randomProvider: Provider<Random>

  lateinit var deviceUUIDManagerProvider: Provider<DeviceUUIDManager>

  lateinit var logInLogOutListenersProvider: Provider<LogInLogOutListeners>

  lateinit var tilesApiImplProvider: Provider<TilesApiImpl>

  lateinit var mqttClientFactoryProvider: Provider<MqttClientFactory>

  lateinit var mqttManagerProvider: Provider<MqttManager>

  lateinit var mqttDelegateProvider: Provider<MqttDelegate>

  lateinit var groupsApiProvider: Provider<GroupsApi>

  lateinit var boxStoreProvider: Provider<BoxStore>

  lateinit var objectBoxGroupDbProvider: Provider<ObjectBoxGroupDb>

  lateinit var tileSchedulersImplProvider: Provider<TileSchedulersImpl>

  lateinit var objectBoxTileFirmwareDbProvider: Provider<ObjectBoxTileFirmwareDb>

  lateinit var objectBoxTileDbProvider: Provider<ObjectBoxTileDb>

  lateinit var objectBoxUserNodeRelationDbProvider: Provider<ObjectBoxUserNodeRelationDb>

  lateinit var objectBoxUserDbProvider: Provider<ObjectBoxUserDb>

  lateinit var trueWirelessPersistorProvider: Provider<TrueWirelessPersistor>

  lateinit var tilesListenersProvider: Provider<TilesListeners>

  lateinit var downloadDelegateProvider: Provider<DownloadDelegate>

  lateinit var mateTofuSignatureVerificationProvider: Provider<MateTofuSignatureVerification>

  lateinit var tofuSignatureVerificationManagerProvider: Provider<TofuSignatureVerificationManager>

  /**
   * Two separate Handler bindings exist: handlerProvider and threadHandlerProvider. They are not
   * interchangeable, and the latter sits beside the HandlerThread binding.
   */
  lateinit var handlerProvider: Provider<Handler>

  lateinit var remoteRingCmdHelperProvider: Provider<RemoteRingCmdHelper>

  lateinit var objectBoxAdvertisedAuthDataDbProvider: Provider<ObjectBoxAdvertisedAuthDataDb>

  lateinit var objectBoxAuthTripletDbProvider: Provider<ObjectBoxAuthTripletDb>

  lateinit var objectBoxTileDeviceDbProvider: Provider<ObjectBoxTileDeviceDb>

  lateinit var tileDeviceCacheProvider: Provider<TileDeviceCache>

  lateinit var modifiedFeatureFlagDataStoreProvider: Provider<ModifiedFeatureFlagDataStore>

  lateinit var serverFeatureFlagDataStoreProvider: Provider<ServerFeatureFlagDataStore>

  lateinit var defaultFeatureFlagDataStoreProvider: Provider<DefaultFeatureFlagDataStore>

  lateinit var featureFlagUpdaterProvider: Provider<FeatureFlagUpdater>

  lateinit var handlerThreadProvider: Provider<HandlerThread>

  lateinit var threadHandlerProvider: Provider<Handler>

  /**
   * One instance serves the ViewModels built with the given SavedStateHandle, and it reaches
   * singletons through singletonC.
   */
  class ViewModelCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    handle: SavedStateHandle
  ) : TileApplication_HiltComponents.ViewModelC() {
    @JvmField val viewModelCImpl: ViewModelCImpl = this

    @JvmField var confirmEmailViewModelProvider: Provider<ConfirmEmailViewModel>

    @JvmField var emailChangeViewModelProvider: Provider<EmailChangeViewModel>

    @JvmField var scanAndSecureImageGalleryViewModelProvider: Provider<ScanAndSecureImageGalleryViewModel>

    @JvmField var scanAndSecureExporterProvider: Provider<ScanAndSecureExporter>

    @JvmField var scanAndSecureResultViewModelProvider: Provider<ScanAndSecureResultViewModel>

    @JvmField var locationAccessHelperProvider: Provider<LocationAccessHelper>

    @JvmField var turnKeyScanningForQrViewModelProvider: Provider<TurnKeyScanningForQrViewModel>

    init {
      // The ViewModel providers are not wrapped, so each get() builds a new ViewModel. Ids here
      // must match the when branches in SwitchingProvider.get(), 0 to 7.
      confirmEmailViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, this, 0)
      emailChangeViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, this, 1)
      scanAndSecureImageGalleryViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, this, 2)
      // The exporter and LocationAccessHelper go through SingleCheck, so each ViewModelCImpl keeps
      // one instance of each, and ViewModels 3 and 5 built from it share them. SingleCheck
      // memoizes without a lock, so a concurrent first get() may build more than one.
      scanAndSecureExporterProvider = SingleCheck.provider(
          SwitchingProvider<ScanAndSecureExporter>(singletonC, activityRetainedCImpl, this, 4))
      // Ids 3 and 5 read scanAndSecureExporterProvider and locationAccessHelperProvider through
      // viewModelCImpl when get() runs. Both must be assigned before any ViewModel provider is
      // called, not necessarily before this line.
      scanAndSecureResultViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, this, 3)
      locationAccessHelperProvider = SingleCheck.provider(
          SwitchingProvider<LocationAccessHelper>(singletonC, activityRetainedCImpl, this, 6))
      scanAndSecureScanningViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, this, 5)
      turnKeyScanningForQrViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, this, 7)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
      // The expected size is six because only ViewModels are registered. The exporter and
      // LocationAccessHelper are dependencies and stay out of the map. Putting the same key twice
      // makes build() throw IllegalArgumentException.
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(6)
      // Each key is the ViewModel's fully qualified class name, which is what the lookup matches
      // on. Moving or renaming a ViewModel class means changing its key here.
      builder.put("com.pelsaza.changeemail.presentation.viewmodels.ConfirmEmailViewModel", confirmEmailViewModelProvider)
      builder.put("com.pelsaza.changeemail.presentation.viewmodels.EmailChangeViewModel", emailChangeViewModelProvider)
      builder.put("com.pelsaza.brinotia.ui.image.ScanAndSecureImageGalleryViewModel",
          scanAndSecureImageGalleryViewModelProvider)
      builder.put("com.pelsaza.brinotia.ui.results.ScanAndSecureResultViewModel",
          scanAndSecureResultViewModelProvider)
      builder.put("com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForQrViewModel",
          turnKeyScanningForQrViewModelProvider)
      // Entries were put as Provider<*>, so this unchecked cast relies on every value above
      // producing a ViewModel subclass.
      return builder.build() as Map<String, Provider<ViewModel>>
    }

    class SwitchingProvider<T>(
      @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
      activityRetainedCImpl: ActivityRetainedCImpl,
      @JvmField val viewModelCImpl: ViewModelCImpl,
      @JvmField val id: Int
    ) : Provider<T> {
      // Creates the binding selected by id.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Any id outside 0 to 7 ends in the else branch and throws an AssertionError carrying that
        // id.
        when (this.id) {
          0 -> {
            // Ids 0 and 1 each build their own EmailRemoteDataSource and EmailRepository on every
            // call, so the two email ViewModels never share a repository.
            val api: EmailChangeApi = singletonC.emailChangeApiProvider.get()
            val source = EmailRemoteDataSource(api)
            val repository = EmailRepository(source)
            return ConfirmEmailViewModel(repository) as T
          }
          1 -> {
            val api: EmailChangeApi = singletonC.emailChangeApiProvider.get()
            val source = EmailRemoteDataSource(api)
            val repository = EmailRepository(source)
            val delegate: PersistenceDelegate = singletonC.getPersistenceDelegate()
            return EmailChangeViewModel(repository, delegate) as T
          }
          2 -> {
            val catalog: ProductCatalog = singletonC.getProductCatalog()
            val helper: MediaAssetUrlHelper = singletonC.mediaAssetUrlHelperProvider.get()
            return ScanAndSecureImageGalleryViewModel(catalog, helper) as T
          }
          3 -> {
            val manager: BrinoTiaManager = singletonC.brinoTiaManagerProvider.get()
            // The exporter comes from the ViewModelCImpl's memoized provider, not a new instance,
            // so it is shared with any other result ViewModel built by this component.
            val exporter: ScanAndSecureExporter = viewModelCImpl.scanAndSecureExporterProvider.get()
            return ScanAndSecureResultViewModel(manager, exporter) as T
          }
          4 -> {
            val context: Context = singletonC.applicationContextProvider.get()
            return ScanAndSecureExporter(context) as T
          }
          6 -> {
            val context: Context = singletonC.applicationContextProvider.get()
            return LocationAccessHelper(context) as T
          }
          7 -> {
            val api: TagApi = singletonC.tagApiProvider.get()
            // The TilesManager singleton is supplied as the TilesDelegate, so TilesManager must
            // keep implementing that interface.
            val delegate: TilesDelegate = singletonC.tilesManagerProvider.get()
            val catalog: ProductCatalog = singletonC.getProductCatalog()
            return TurnKeyScanningForQrViewModel(api, delegate, catalog) as T
          }
          else -> {
            // The id is copied so the error message reports the value that selected no binding.
            val id = this.id
            throw AssertionError(id)
          }
        }
      }
    }
  }

  class ActivityCImpl {

    /**
     * This is distinct from the singleton's sharedPreferencesProvider and from
     * detailsSharedPreferencesProvider below. The three are separate bindings and must not be
     * swapped.
     */
    lateinit var sharedPreferencesProvider: Provider<SharedPreferences>

    lateinit var subscriptionUiHelperProvider: Provider<SubscriptionUiHelper>

    lateinit var appRaterV2AppDataProvider: Provider<AppRaterV2AppData>

    lateinit var appRaterV2ManagerProvider: Provider<AppRaterV2Manager>

    lateinit var communityFindDialogProvider: Provider<CommunityFindDialog>

    lateinit var webCheckoutFeatureManagerProvider: Provider<WebCheckoutFeatureManager>

    lateinit var freeBatteryFeatureManagerProvider: Provider<FreeBatteryFeatureManager>

    lateinit var careLinkFeatureManagerProvider: Provider<CareLinkFeatureManager>

    lateinit var nuxChangeEmailFeatureManagerProvider: Provider<NuxChangeEmailFeatureManager>

    lateinit var nuxNavFeatureManagerProvider: Provider<NuxNavFeatureManager>

    lateinit var contactSupportBySmsFeatureManagerProvider: Provider<ContactSupportBySmsFeatureManager>

    lateinit var findUxFeatureManagerProvider: Provider<FindUxFeatureManager>

    lateinit var smartAlertReportIssueNavControllerProvider: Provider<SmartAlertReportIssueNavController>

    lateinit var leftYWithoutXNavControllerProvider: Provider<LeftYWithoutXNavController>

    lateinit var separationAlertNavControllerProvider: Provider<SeparationAlertNavController>

    lateinit var lirNavigatorProvider: Provider<LirNavigator>

    lateinit var lirPresenterProvider: Provider<LirPresenter>

    lateinit var supportLauncherProvider: Provider<SupportLauncher>

    lateinit var postPremiumLauncherProvider: Provider<PostPremiumLauncher>

    lateinit var activityProvider: Provider<Activity>

    /**
     * This yields a MembersInjector, which fills fields of an existing LirErrorViewMixin instead
     * of constructing one.
     */
    lateinit var lirErrorViewMixinMembersInjectorProvider: Provider<MembersInjector<LirErrorViewMixin>>

    lateinit var locationHistoryHeimdallProvider: Provider<LocationHistoryHeimdall>

    lateinit var locationHistoryHelperProvider: Provider<LocationHistoryHelper>

    lateinit var tileClusterManagerProvider: Provider<TileClusterManager>

    lateinit var historyDirectorProvider: Provider<HistoryDirector>

    lateinit var locationHistoryNewLabelHelperProvider: Provider<LocationHistoryNewLabelHelper>

    lateinit var synchronousHandlerProvider: Provider<SynchronousHandler>

    lateinit var nuxPostActivationManagerProvider: Provider<NuxPostActivationManager>

    lateinit var nuxPermissionsNavigatorProvider: Provider<NuxPermissionsNavigator>

    lateinit var turnKeyCompatibleDeviceFragmentFactoryProvider: Provider<TurnKeyCompatibleDeviceFragmentFactory>

    lateinit var detailsSharedPreferencesProvider: Provider<SharedPreferences>

    lateinit var pelteDorSharedPrefsProvider: Provider<PelteDorSharedPrefs>

    lateinit var smartAlertsUIHelperProvider: Provider<SmartAlertsUIHelper>

    lateinit var detailsTipsLauncherProvider: Provider<DetailsTipsLauncher>

    lateinit var shareLaunchHelperProvider: Provider<ShareLaunchHelper>

    lateinit var objectDetailsActivityPresenterProvider: Provider<ObjectDetailsActivityPresenter>

    /**
     * A BehaviorSubject replays its latest Tile to each new subscriber, so late subscribers still
     * receive the current value.
     */
    lateinit var tileSubjectProvider: Provider<BehaviorSubject<Tile>>

    lateinit var replacementsNavigatorProvider: Provider<ReplacementsNavigator>

    lateinit var deviceResetNavigatorProvider: Provider<DeviceResetNavigator>

    lateinit var nativeTransferTilePresenterProvider: Provider<NativeTransferTilePresenter>

    lateinit var scanAndScanNavigatorProvider: Provider<ScanAndScanNavigator>

    lateinit var changeEmailNavigatorProvider: Provider<ChangeEmailNavigator>

    lateinit var bannerManagerImplProvider: Provider<BannerManagerImpl>

    lateinit var shippingAddressBannerRetrieverProvider: Provider<ShippingAddressBannerRetriever>

    lateinit var shippingAddressPismoBannerRetrieverProvider: Provider<ShippingAddressPismoBannerRetriever>

    lateinit var shippingAddressLirBannerRetrieverProvider: Provider<ShippingAddressLirBannerRetriever>

    lateinit var locationBannerRetrieverProvider: Provider<LocationBannerRetriever>

    lateinit var bluetoothOffBannerRetrieverProvider: Provider<BluetoothOffBannerRetriever>

    lateinit var bluetoothRestartBannerRetrieverProvider: Provider<BluetoothRestartBannerRetriever>

    lateinit var dataSaverBannerRetrieverProvider: Provider<DataSaverBannerRetriever>

    lateinit var giftRecipientBannerRetrieverProvider: Provider<GiftRecipientBannerRetriever>


    lateinit var notificationListAdapterProvider: Provider<NotificationListAdapter>

    lateinit var fragmentActivityProvider: Provider<FragmentActivity>

    lateinit var actionManagerProvider: Provider<ActionManager>

    lateinit var notificationCenterPresenterProvider: Provider<NotificationCenterPresenter>

    lateinit var mainFragmentStatesProvider: Provider<MainFragmentStates>
  }
}
