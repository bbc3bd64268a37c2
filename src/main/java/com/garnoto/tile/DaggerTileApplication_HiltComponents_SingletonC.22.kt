/*
 * Builds the application-wide Hilt dependency graph and two nested scopes that draw on it: one for
 * view models and one for activities. When Hilt needs a view model, it asks ViewModelCImpl for
 * getHiltViewModelMap and looks up a provider by fully qualified class name. Calling get() on that
 * provider runs SwitchingProvider, which picks a constructor by integer id and pulls each
 * dependency from the singleton's own providers or getters. ViewModelCImpl must assign its
 * providers in init before the map is read, because the map holds those provider objects directly.
 * ActivityCImpl only holds lateinit provider slots that have to be set before use.
 */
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
 * The singleton component keeps the ApplicationContextModule it was built with, and nested scopes
 * reach back to it for shared bindings such as the application Context.
 */
class DaggerTileApplication_HiltComponents_SingletonC private constructor(
  @JvmField val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {

  /**
   * Nested components and every SwitchingProvider receive this reference so they can call back
   * into the singleton graph, for example applicationContextProvider, tagApiProvider,
   * tilesManagerProvider and getProductCatalog.
   */
  @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Each instance backs one view model's scope. It combines the singleton graph with the
   * activity-retained scope, and any caching it does lasts only as long as this instance.
   */
  class ViewModelCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    handle: SavedStateHandle
  ) : TileApplication_HiltComponents.ViewModelC() {
    /**
     * A self-reference that is handed to SwitchingProvider so a provider can find the component it
     * belongs to.
     */
    @JvmField val viewModelCImpl: ViewModelCImpl = this

    @JvmField var confirmEmailViewModelProvider: Provider<ConfirmEmailViewModel>

    @JvmField var emailChangeViewModelProvider: Provider<EmailChangeViewModel>

    @JvmField var scanAndSecureImageGalleryViewModelProvider: Provider<ScanAndSecureImageGalleryViewModel>

    @JvmField var scanAndSecureExporterProvider: Provider<ScanAndSecureExporter>

    @JvmField var scanAndSecureResultViewModelProvider: Provider<ScanAndSecureResultViewModel>

    /**
     * Assigned through SingleCheck, so the first get() builds a LocationAccessHelper and every
     * later get() on this ViewModelCImpl returns that same object. The cache has no locking,
     * unlike DoubleCheck.
     */
    @JvmField var locationAccessHelperProvider: Provider<LocationAccessHelper>

    /**
     * This provider has no caching wrapper, so each get() runs SwitchingProvider case 7 again and
     * builds a new TurnKeyScanningForQrViewModel.
     */
    @JvmField var turnKeyScanningForQrViewModelProvider: Provider<TurnKeyScanningForQrViewModel>

    init {
      // Ids 6 and 7 must match the when branches in SwitchingProvider.get. If an id here drifts
      // from those branches, the first get() either builds the wrong type, which fails on the
      // unchecked cast at use, or throws AssertionError.
      locationAccessHelperProvider = SingleCheck.provider(
          SwitchingProvider<LocationAccessHelper>(singletonC, activityRetainedCImpl, this, 6))
      turnKeyScanningForQrViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, this, 7)
    }

    // The main file's getHiltViewModelMap holds the other entries; this one waits for its class.
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
      // The expected size of 6 only presizes the builder. The map's keys are class-name strings,
      // and Guava's build() throws IllegalArgumentException if the same key is put twice.
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(6)
      // The key is the view model's fully qualified class name, so a lookup with any other
      // spelling finds no provider.
      builder.put("com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForQrViewModel",
          turnKeyScanningForQrViewModelProvider)
      // The cast is unchecked and holds only while every value put into the builder provides a
      // ViewModel subtype.
      return builder.build() as Map<String, Provider<ViewModel>>
    }

    /**
     * One class serves several bindings by switching on id, so each binding needs only an integer
     * rather than its own provider class. The id is fixed at construction and never changes.
     */
    class SwitchingProvider<T>(
      @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
      activityRetainedCImpl: ActivityRetainedCImpl,
      @JvmField val viewModelCImpl: ViewModelCImpl,
      @JvmField val id: Int
    ) : Provider<T> {
      // Creates the binding selected by id.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Every call re-evaluates the branch and builds a fresh object. Any reuse comes only from
        // a wrapper such as SingleCheck around this provider.
        when (this.id) {
          6 -> {
            // The application Context comes from the singleton graph, so the helper never holds an
            // activity Context. Because of the SingleCheck wrapper in init, this branch runs once
            // per ViewModelCImpl.
            val context: Context = singletonC.applicationContextProvider.get()
            return LocationAccessHelper(context) as T
          }
          7 -> {
            // Dependencies resolve in this order: TagApi first, then the object from
            // tilesManagerProvider typed as a TilesDelegate, then the ProductCatalog. The catalog
            // comes from a getter method rather than a Provider field.
            val api: TagApi = singletonC.tagApiProvider.get()
            val delegate: TilesDelegate = singletonC.tilesManagerProvider.get()
            val catalog: ProductCatalog = singletonC.getProductCatalog()
            return TurnKeyScanningForQrViewModel(api, delegate, catalog) as T
          }
          else -> {
            // The id is copied out before throwing, so the error message is just the number. A
            // provider built with id 8, for instance, fails with AssertionError("8") on its first
            // get().
            val id = this.id
            throw AssertionError(id)
          }
        }
      }
    }
  }

  /**
   * Holds activity-scope providers as lateinit fields. None is set in this class, so they must be
   * assigned from outside before any read.
   */
  class ActivityCImpl {

    /**
     * Reading any of these fields before assignment throws UninitializedPropertyAccessException
     * rather than returning null.
     */
    lateinit var freeBatteryFeatureManagerProvider: Provider<FreeBatteryFeatureManager>

    lateinit var locationHistoryNewLabelHelperProvider: Provider<LocationHistoryNewLabelHelper>

    lateinit var turnKeyCompatibleDeviceFragmentFactoryProvider: Provider<TurnKeyCompatibleDeviceFragmentFactory>

    lateinit var pelteDorSharedPrefsProvider: Provider<PelteDorSharedPrefs>

    lateinit var shippingAddressLirBannerRetrieverProvider: Provider<ShippingAddressLirBannerRetriever>

  }
}
