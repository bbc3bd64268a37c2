/*
 * Builds objects for the application-wide scope: the component stores providers in fields that are
 * assigned after construction, and a nested switching provider turns a numeric `id` into one
 * object-building branch. When a binding is asked for, `provide200To299` matches `id` in a `when`
 * expression. Id 200 yields the result of `TileThreadFactory.create("tile-ble")`, and any other id
 * raises an `AssertionError`. Both provider fields are `lateinit`, so each must be assigned before
 * it is read, or Kotlin throws `UninitializedPropertyAccessException`.
 */
package com.garnoto.tile

import com.garnoto.tile.replacements.FreeBatteryManager
import com.garnoto.tile.premium.FreeBatteryRemovalFeatureManager
import com.pelsaza.featureflags.flags.TileRingFeatureManager
import com.garnoto.tile.featureflags.TofuReconnectFeatureManager
import com.garnoto.tile.diagnostics.TileDiagnosticsFeatureManager
import io.reactivex.Observable
import com.pelsaza.android.ble.scan.ScanEvent
import com.garnoto.tile.featureflags.BluetoothScanFeatureManager
import com.pelsaza.android.data.objectbox.DbBrowser
import android.os.HandlerThread
import android.content.SharedPreferences
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.AccountApiImpl_Factory
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.SocialLoginApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.garnoto.tile.appstate.AppStateLogger
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.BleThreadManager
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.ble.gatt.TileConnectionClient
import com.garnoto.tile.ble.gatt.TileGattManager
import com.garnoto.tile.connect.ActivateTileConnectionManager
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.connect.FocusEventBus
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApi
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApiService
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.di.modules.ApiModule_ProvideContactTheOwnerApiServiceFactory
import com.garnoto.tile.di.modules.ApiModule_ProvideTrustedPlaceServiceFactory
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.disassociation.api.TileDisassociationApi
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.GattRefreshFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.featureflags.PismoVolumeFeatureManager
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.homescreen.BetaFeatureManager
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.notification.BluetoothNotificationJob_Scheduler_Factory
import com.garnoto.tile.notification.BluetoothNotificationManager_Factory
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.partnerdevicesble.bose.BosePartnerDevice
import com.garnoto.tile.pushnotification.BrazeCustomAttributesHelper
import com.garnoto.tile.pushnotification.BrazeFeatureManager
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.garnoto.tile.pushnotification.PushNotificationModule_ProvideBrazeSharedPrefsFactory
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.replacements.net.SeamlessLoginApi
import com.garnoto.tile.restartblestack.RestartBleManager_Factory
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager
import com.garnoto.tile.restartblestack.RestartProcessingQueue_Factory
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.toa.TofuFileManager
import com.garnoto.tile.trackers.FindTileRingTrackerImpl
import com.garnoto.tile.trackers.TileBluetoothStateTracker
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.userappdata.UserAppDataListeners
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.api.UserAppDataApiService
import com.garnoto.tile.userappdata.api.UserAppDataApi_Factory
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.garnoto.tile.utils.DataSaverUtils
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTrustedPlaceDb
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.network.NetworkErrorHandler
import com.pelsaza.android.network.NetworkListeners
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.Retrofit2Module
import com.pelsaza.android.network.Retrofit2Module_ProvideAsyncRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideLocationRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideS3LogRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideS3OkHttp3ClientFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideShortTimeoutOkHttp3ClientFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideShortTimeoutRetrofitFactory
import com.pelsaza.android.network.TileRequestInterceptor
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.auth.TileAuthClientImpl
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.RegisterClientApi
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import com.pelsaza.core.thread.TileThreadFactory
import com.pelsaza.toa.processor.TileCryptoManager
import com.pelsaza.utils.common.TileHandler
import com.pelsaza.utils.common.TileHandlerImpl
import com.pelsaza.utils.common.UuidFactoryImpl

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck

import java.util.LinkedList
import java.util.Objects

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

// Dagger component for the application singleton scope: the singleton provider fields and the
// switching provider that builds singleton bindings by id.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

    /**
     * Typed as `Provider<*>`, so `get()` on this field returns `Any?` and every reader must cast
     * to the concrete type. Nothing in the declaration ties the stored provider to what the field
     * name suggests, so a wrong assignment shows up only at the reader's cast.
     */
    lateinit var bluetoothNotificationSupport: Provider<*>

    /**
     * Uses the same star-projected `Provider<*>` pattern as the field above, so it can hold a
     * provider of any element type. Because it is a `lateinit var` and not a `val`, it can be
     * reassigned after its first assignment. Readers then see whichever provider was stored last.
     */
    lateinit var rawBindingProvider: Provider<*>

    /**
     * One class serves many bindings by branching on `id`, instead of using a separate class per
     * binding. `T` is fixed by whoever creates the instance. This is a nested class, not an
     * `inner` one, so its code cannot reach the outer component's fields without an explicit
     * reference.
     */
    class SwitchingProvider<T> : Provider<T> {
        // Builds the binding for provider ids 200 through 299.
        fun provide200To299(): T {
            // Type erasure means the `as T` cast does no runtime check inside this method. For
            // example, a `SwitchingProvider<String>` with id 200 returns the `TileThreadFactory`
            // result without error here. It then fails with `ClassCastException` only where the
            // caller uses that result as a `String`. Keeping each id paired with the right `T` is
            // the caller's job.
            @Suppress("UNCHECKED_CAST")
            return when (id) {
            // This branch calls `TileThreadFactory.create` again on every call with id 200, and
            // nothing in this method caches the result. Any sharing of one instance has to come
            // from whatever wraps this provider. Every other id, including 201 to 299 despite the
            // method's range, reaches the `else` branch. For example, id 250 throws an
            // `AssertionError` whose message is "250", because the id object is turned into its
            // string form.
            200 -> TileThreadFactory.create("tile-ble") as T
            else -> throw AssertionError(id)
            }
        }
    }
}
