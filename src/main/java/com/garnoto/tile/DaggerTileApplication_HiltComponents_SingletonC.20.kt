/*
 * Holds Dagger provider fields for the AR and UWB clients, plus a generic SwitchingProvider that
 * turns an integer binding id into a constructed object. Each SwitchingProvider carries one id,
 * and get300To399 matches that id to build TileFindClientFactory, BleUwbSetupClientImpl or
 * NearbyTileUwbClient. Each dependency is pulled from singletonComponent through helper accessors.
 * All three cases request the ArFeatureManager binding, and the TileFindClientFactory case also
 * consumes the BLE UWB setup client binding. Dependencies wrapped in DoubleCheck.lazy are built
 * only when the factory first asks for them, so constructing the factory does not construct them.
 */
package com.garnoto.tile

import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.utils.common.LocaleWrapperImpl
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.data.objectbox.ObjectBoxDbTxHelper
import io.reactivex.Observable
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.ble.scan.ScanEvent
import com.google.android.gms.location.FusedLocationProviderClient
import com.squareup.picasso.Picasso
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.ar.ArFeatureManager
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInModule_ProvidesAddressDoctorEndpointFactory
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.connect.ConnectableTiles
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.connect.ConnectionPriorities
import com.garnoto.tile.connect.TileConnectionManager
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.di.modules.BaseTileModule_ProvideAlarmManagerFactory
import com.garnoto.tile.di.modules.UserModule_ProvideFirebaseMessagingFactory
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.garnoto.tile.featureflags.ChangeEmailFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl_Factory
import com.garnoto.tile.leftbehind.common.LeftBehindAlerter
import com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener
import com.garnoto.tile.leftbehind.common.LeftBehindDisqualifier
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindManager
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.leftbehind.common.LeftBehindScanner
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.common.SmartAlertTriggerManager
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.listeners.LocaleChangeListeners
import com.garnoto.tile.location.LocationModule_ProvideFusedLocationProviderClientFactory
import com.garnoto.tile.location.LocationModule_ProvideGeofencingClientFactory
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.state.LocationStateReceiver_Factory
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.garnoto.tile.locationhistory.api.LocationHistoryApi_Factory
import com.garnoto.tile.locationupdate.TileLocationRecorderImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGateImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.locationupdate.api.BatchUpdateApi
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AccountManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.nodestate.NodeStateComparator
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notification.LocationPermissionsRequestManager_Factory
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.privatetileid.HashJobLoggingPersistor
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver_Factory
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.reversering.ReverseRingScannerImpl
import com.garnoto.tile.rssi.RssiFeatureManager
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.smarthome.api.OauthStatusApi
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiledevice.TileDeviceNotifier
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.privatetileid.PrivateIdV0
import com.pelsaza.android.ble.privatetileid.PrivateIdV2
import com.pelsaza.android.ble.scan.scanner.BluetoothScannerImpl
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.ble.utils.BleUtils_Factory
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.db.ProductCatalogDbImpl
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.brinotia.BrinoTiaManagerImpl
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.brinotia.report.BrinoTiaReportGenerator
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProviderImpl
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import com.pelsaza.core.di.CoreModule_Companion_ProvideAltWorkThreadPoolExecutorFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideScheduledExecutorServiceFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.pelsaza.core.shipping.address.ShippingAddressVerifier
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.productcatalog.ProductCatalogListeners
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import dagger.internal.DoubleCheck
import javax.inject.Provider
import okhttp3.OkHttpClient

// The component's provider fields for one band of bindings, plus a switch
// that builds each provided object.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

  /**
   * Provider for the BLE UWB setup client. Because it is lateinit, reading it before the component
   * assigns it throws UninitializedPropertyAccessException instead of yielding null, so assignment
   * must happen before any dependent binding is resolved.
   */
  lateinit var bleUwbSetupClientImpl: Provider<BleUwbSetupClientImpl>

  /**
   * Provider typed for the nearby UWB client, the same type that case 397 constructs. Like the
   * other lateinit fields, it must be assigned before first read.
   */
  lateinit var nearbyTileUwbClient: Provider<NearbyTileUwbClient>

  /**
   * Provider typed for TileFindClientFactory, the type that case 390 constructs. Consumers calling
   * get on it receive whatever that provider yields; this declaration does not fix whether the
   * instance is shared.
   */
  lateinit var tileFindClientFactory: Provider<TileFindClientFactory>

  /**
   * Supplies the whole list of app lifecycle objects in one get call. Consumers receive the
   * collection as a unit rather than injecting each element separately.
   */
  lateinit var appLifecycleObjects: Provider<List<AppLifecycleObject>>

  /**
   * Dispatches on a fixed integer instead of defining one Provider class per binding. T is
   * whatever type the caller expects for its id, and nothing checks that pairing at compile time,
   * so each id must only ever be paired with the type its branch constructs.
   */
  class SwitchingProvider<T> : Provider<T> {
    // @JvmField exposes id as a plain Java field with no getter. Since it is a val, an instance
    // keeps the same id for its whole life and so always routes to the same branch.
    @JvmField
    val id: Int

    // Builds the object bound to [id], for ids 300 through 399.
    fun get300To399(): T {
      // Only ids 390, 392 and 397 have branches here. Every other value, including the remaining
      // numbers inside 300 to 399, falls to else and throws AssertionError with the id as its
      // message, so adding a binding in this band needs a new branch.
      when (id) {


        // Example: a SwitchingProvider with id 390 returns a TileFindClientFactory. The AR feature
        // manager is fetched at once. The fake setup client, schedulers, tile info provider and
        // nearby UWB client are each wrapped by DoubleCheck.lazy, so each is built on its first
        // access and that same Lazy returns the cached value afterwards.
        390 -> {
          // The cast to T is unchecked because of erasure, so it never fails on this line. If an
          // id is paired with the wrong expected type, the ClassCastException appears later where
          // the caller uses the result. The arguments are listed in the order the constructor
          // declares them.
          return TileFindClientFactory(arFeatureManagerProviderOf(singletonComponent).get(),
              provideBleUwbSetupClientImpl(singletonComponent),
              DoubleCheck.lazy(provideFakeBleUwbSetupClient(singletonComponent)),
              DoubleCheck.lazy(getTileSchedulers(singletonComponent)),
              DoubleCheck.lazy(getTileAppTileInfoProvider(singletonComponent)),
              DoubleCheck.lazy(provideNearbyTileUwbClient(singletonComponent))) as T
        }

        // With id 392, this builds the BLE UWB setup client from the BLE client, event bus,
        // ObjectBox tile device database and AR feature manager. All four are obtained eagerly
        // through get, so every one of those bindings is resolved before the constructor runs.
        392 -> {
          // Each get goes through the component's provider for that binding. Whether an argument
          // is a shared instance or a fresh one therefore depends on how that provider is scoped,
          // not on this branch.
          return BleUwbSetupClientImpl(getTileBleClientProvider(singletonComponent).get(),
              tileEventBusProviderOf(singletonComponent).get(),
              getObjectBoxTileDeviceDbProvider(singletonComponent).get(),
              arFeatureManagerProviderOf(singletonComponent).get()) as T
        }

        // With id 397, only an Android context and the AR feature manager are requested, so this
        // case asks for no BLE, event bus or database bindings directly.
        397 -> {
          // Both dependencies are resolved eagerly in argument order. If either provider throws,
          // the exception leaves get300To399 unchanged and no client is returned to the caller.
          return NearbyTileUwbClient(getContextProvider(singletonComponent).get(),
              arFeatureManagerProviderOf(singletonComponent).get()) as T
        }

        else -> throw AssertionError(id)
      }
    }
  }
}
