/*
 * Holds Dagger Provider handles for the UWB setup client, the nearby UWB client and the
 * find-client factory, and fills them when initialize() runs. Each handle is a SwitchingProvider
 * built from singletonC and an integer key. Only the factory's handle is also wrapped by dagger's
 * SingleCheck, so its first produced instance is kept and reused. All handles are lateinit
 * properties, so initialize() has to run before any of them is read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.garnoto.tile

import com.garnoto.tile.ble.TofuEventNotifier
import com.pelsaza.core.permissions.location.LocationPermissionNotifier
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier
import com.garnoto.tile.tag.TagManagerImpl
import com.garnoto.tile.notification.NearbyDevicePermissionRequestManager
import com.garnoto.tile.ble.TileEventAnalyticsTracker
import android.app.AlarmManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.firebase.messaging.FirebaseMessaging
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.connect.ConnectableTiles
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.leftbehind.common.LeftBehindAlerter
import com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener
import com.garnoto.tile.leftbehind.common.LeftBehindDisqualifier
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.leftbehind.common.LeftBehindScanner
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.leftbehind.common.SmartAlertTriggerManager
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.garnoto.tile.locationupdate.api.BatchUpdateApi
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.privatetileid.HashJobLoggingPersistor
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.reversering.ReverseRingScannerImpl
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.smarthome.api.OauthStatusApi
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.privatetileid.PrivateIdV0
import com.pelsaza.android.ble.privatetileid.PrivateIdV2
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.db.ProductCatalogDbImpl
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.pelsaza.core.shipping.address.ShippingAddressVerifier
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.productcatalog.ProductCatalogListeners
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider

/**
 * Subclasses TileApplication_HiltComponents.SingletonC and keeps its provider handles as public
 * mutable lateinit properties, so any caller reads the same Provider object until initialize() or
 * other code reassigns it.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

  /**
   * initialize() puts no SingleCheck or DoubleCheck wrapper around this handle, unlike
   * tileFindClientFactory, so whether repeated get() calls share an instance depends only on the
   * SwitchingProvider for key 392.
   */
  lateinit var bleUwbSetupClient: Provider<BleUwbSetupClientImpl>

  /**
   * Assigned from key 397 with no caching wrapper added here; like the setup client handle, any
   * reuse of instances is up to SwitchingProvider itself.
   */
  lateinit var nearbyTileUwbClient: Provider<NearbyTileUwbClient>

  /**
   * Holds the SingleCheck wrapper, not the raw SwitchingProvider, so the first factory obtained
   * through get() is stored and returned by later get() calls. SingleCheck does no locking, so
   * threads that call get() for the first time at once may each build a factory.
   */
  lateinit var tileFindClientFactory: Provider<TileFindClientFactory>

  // Builds the providers for binding ids 294 to 404; scoped bindings are wrapped in
  // DoubleCheck (thread-safe) or SingleCheck (single-threaded) caching providers.
  lateinit var localeManager: Provider<LocaleManager>
  /**
   * Declared lateinit but not assigned in initialize(), so reading it before some other assignment
   * throws UninitializedPropertyAccessException.
   */
  lateinit var arFeatureManager: Provider<ArFeatureManager>

  /**
   * Reassigns all three handles on every call. A second call installs a fresh SingleCheck wrapper,
   * so a factory cached by the earlier wrapper is no longer returned through
   * tileFindClientFactory, though holders of the old Provider still see it.
   */
  fun initialize() {
    // The integer passed with singletonC is the only argument that differs between these
    // providers, so swapping 392, 397 or 390 changes which handle is tied to which key.
    bleUwbSetupClient = SwitchingProvider(singletonC, 392)
    nearbyTileUwbClient = SwitchingProvider(singletonC, 397)
    // SingleCheck.provider receives the raw SwitchingProvider for key 390 and returns the caching
    // Provider; the raw provider is kept in no field, so every read of this handle goes through
    // the cache.
    tileFindClientFactory = SingleCheck.provider(SwitchingProvider(singletonC, 390))
  }
}
