/*
 * Wires application-wide objects by holding lateinit Provider fields on a component object and
 * exposing them through static companion functions that take that component as an explicit
 * argument. Each accessor either returns a stored Provider untouched, so the caller decides when
 * get() runs, or calls get() itself and builds a new object from the result. Every field must be
 * assigned before any accessor reads it. Otherwise Kotlin throws
 * UninitializedPropertyAccessException rather than returning null.
 */
package com.garnoto.tile

import android.app.AlarmManager
import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.garnoto.tile.analytics.PayloadManager
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.garnoto.tile.apppolicies.api.AppPoliciesApiImpl
import com.garnoto.tile.ar.ArFeatureManager
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.connect.ActivateTileConnectionManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.leftbehind.common.LeftBehindAlerter
import com.garnoto.tile.leftbehind.common.LeftBehindDisqualifier
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindScanner
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.lir.net.LirClaimApiAdapter
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi
import com.garnoto.tile.lir.net.LirInsuranceTosApiImpl
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AccountManager
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.rssi.RssiCalibrator
import com.garnoto.tile.rssi.RssiFeatureManager
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper
import com.garnoto.tile.toa.TofuFileManager
import com.garnoto.tile.trackers.TimeToRingTracker
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.ui.dbgoverlay.DebugOverlayStateFlowImpl
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.data.db.ProductCatalogDbImpl
import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.location.update.LocationUpdateLogger
import com.pelsaza.android.location.update.TileLocationUpdateClient
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.pelsaza.android.network.NetworkErrorHandler
import com.pelsaza.android.network.NetworkListeners
import com.pelsaza.android.network.TileRequestInterceptor
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.productcatalog.ProductCatalogListeners
import dagger.internal.DoubleCheck
import io.objectbox.BoxStore
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Extends TileApplication_HiltComponents.SingletonC and keeps its Provider fields public. The
 * companion functions read them straight from the instance they are passed.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

  /**
   * Yields a List<AppLifecycleObject> on get(). Being lateinit, it has no default, and reading it
   * before assignment throws instead of producing an empty list.
   */
  public lateinit var provideAppLifecycleObjectsProvider: Provider<List<AppLifecycleObject>>

  /**
   * Handed out unchanged by getLirClaimApiAdapterProvider. No LirClaimApiAdapter is built until a
   * caller invokes get() on the returned provider.
   */
  public lateinit var provideLirClaimApiAdapterProvider: Provider<LirClaimApiAdapter>

  /**
   * Handed out unchanged by getActivateTileConnectionManagerProvider. It is exposed as a Provider
   * so callers can defer or repeat get().
   */
  public lateinit var provideActivateTileConnectionManagerProvider: Provider<ActivateTileConnectionManager>

  // Static accessors through which generated factories reach this component's bindings.
  public companion object {

    // Returns the field itself, not provider.get(). The adapter is resolved lazily on the caller's
    // side, and an unassigned field fails here with UninitializedPropertyAccessException.
    @JvmStatic
    public fun getLirClaimApiAdapterProvider(
      singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    ): Provider<LirClaimApiAdapter> = singletonC.provideLirClaimApiAdapterProvider

    // Calls get() on the AR feature manager provider each time it runs and wraps the result in a
    // fresh DebugOverlayStateFlowImpl. Two calls therefore give two distinct overlay objects.
    // Whether they share one ArFeatureManager depends on how that provider caches.
    @JvmStatic
    public fun createDebugOverlayStateFlow(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): DebugOverlayStateFlowImpl =
        DebugOverlayStateFlowImpl(singletonC.provideArFeatureManagerProvider.get())

    // Same pattern as the LIR claim accessor: the stored provider is passed through, and the
    // connection manager is only produced when the caller calls get().
    @JvmStatic
    public fun getActivateTileConnectionManagerProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC):
        Provider<ActivateTileConnectionManager> =
        singletonC.provideActivateTileConnectionManagerProvider

    // The star-projected return type means get() on the result is typed as Any?. A caller must
    // cast it to the concrete database type, and a wrong cast fails only at run time with
    // ClassCastException.
    @JvmStatic
    public fun getObjectBoxMinorLineDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideObjectBoxMinorLineDbProvider

    // Like the minor-line accessor, this returns Provider<*>, so callers receive an untyped value
    // from get() and must cast it themselves.
    @JvmStatic
    public fun getObjectBoxTileFirmwareDbProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.provideObjectBoxTileFirmwareDbProvider

    // Injects the receiver's members and hands the same instance back.
    @JvmStatic
    public fun injectLocationStateReceiver(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC, locationStateReceiver: LocationStateReceiver):
        LocationStateReceiver {
      // Delegates to the component's own injectLocationStateReceiver2, which works on the receiver
      // passed in. The object is filled in place rather than replaced by a new one.
      singletonC.injectLocationStateReceiver2(locationStateReceiver)
      // Hands back the very reference that was passed in, so a caller can inject and keep using
      // the receiver in one expression without holding a separate variable.
      return locationStateReceiver
    }

  }
}
