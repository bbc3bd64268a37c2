/*
 * Exposes a singleton component's dependency providers through static accessors. Each accessor
 * takes a component instance and returns one of its stored members unchanged, so callers receive a
 * Provider to call get() on later rather than an object that is already built. The lateinit fields
 * have no initializer here, so whatever sets up the component must assign them before any accessor
 * runs. Reading one earlier throws UninitializedPropertyAccessException. The accessors keep no
 * state of their own and touch only the instance passed in.
 */
package com.garnoto.tile

import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import com.google.android.gms.location.GeofencingClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.garnoto.tile.analytics.dcs.DcsFeatureManager
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesApiImpl
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.connect.TileConnectionManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.garnoto.tile.homescreen.promocard.PromoCardValidator
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.lir.TilePhotoUpdaterImpl
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationupdate.TileLocationRecorder
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGate
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.FileCachingTask
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.HeadsetInUseManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.managers.TilesRenewalObserver
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.replacements.ReplacementsSharedPrefs
import com.garnoto.tile.replacements.ReplacementsSharedPrefsImpl
import com.garnoto.tile.responsibilities.FileCachingDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.utils.AndroidUtils
import com.garnoto.tile.utils.JobSchedulerUtils
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.RangeDataWriterHelper
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.location.LocationClientFeatures
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProviderImpl
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.auth.TileAuthClientImpl
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import com.pelsaza.toa.processor.TileCryptoManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider

// Hilt singleton component: holds the injected provider fields and static accessors that
// return those providers or build dependencies from them.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

  /**
   * Held as a Provider rather than an instance, so a BleUwbSetupClientImpl is obtained only when a
   * caller invokes get(). Whether each get() returns the same object depends on the binding behind
   * it.
   */
  lateinit var bleUwbSetupClient: Provider<BleUwbSetupClientImpl>

  /**
   * Read back by provideNearbyTileUwbClient, so it must be assigned before that accessor is
   * called.
   */
  lateinit var nearbyTileUwbClient: Provider<NearbyTileUwbClient>

  /**
   * Returned as is by provideTileFindClientFactory. A caller that already holds the returned
   * Provider keeps it even if this field is later reassigned; only a fresh accessor call sees the
   * new value.
   */
  lateinit var tileFindClientFactory: Provider<TileFindClientFactory>

  lateinit var partnerDevices: Provider<@JvmSuppressWildcards List<PartnerDevice>>

  /**
   * Unlike the other fields, this is a module object rather than a Provider, so
   * provideApplicationContextModule hands back the module itself.
   */
  lateinit var applicationContextModule: ApplicationContextModule

  companion object {

    /**
     * Returns the component's module field, and throws if that field was never assigned.
     */
    @JvmStatic
    public fun provideApplicationContextModule(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): ApplicationContextModule =
        singletonComponent.applicationContextModule

    /**
     * The return type is Provider<*>, so callers lose the element type: whatever get() returns
     * must be cast back to TileFindClientFactory before use.
     */
    @JvmStatic
    public fun provideTileFindClientFactory(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileFindClientFactory

    /**
     * The method name and the field name differ here: this reads bleUwbSetupClient. Calling get()
     * on the result yields a BleUwbSetupClientImpl, which the caller sees only as Any?.
     */
    @JvmStatic
    public fun provideBleUwbSetupClientImpl(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.bleUwbSetupClient

    /**
     * Returns the stored Provider without calling get(), so this call by itself creates no
     * NearbyTileUwbClient.
     */
    @JvmStatic
    public fun provideNearbyTileUwbClient(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.nearbyTileUwbClient

    /**
     * Reads the passed component's tileConnectionManager member and adds no checks of its own, so
     * any failure in reading that member surfaces directly to the caller.
     */
    @JvmStatic
    public fun provideTileConnectionManager(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.tileConnectionManager

    /**
     * Nothing is cached in the companion, so two different components passed in each yield their
     * own lirCoverageApiAdapter provider.
     */
    @JvmStatic
    public fun provideLirCoverageApiAdapter(singletonComponent:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonComponent.lirCoverageApiAdapter

  }
}
