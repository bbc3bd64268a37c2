/*
 * Declares a concrete subclass of TileApplication_HiltComponents.SingletonC that holds a
 * javax.inject Provider for ActivateTileConnectionManager and a setup method for singleton
 * providers. Callers reach the manager by calling get() on that field, so the field must be
 * assigned before any such read. Because the field is lateinit, an early read throws
 * UninitializedPropertyAccessException rather than returning null. The setup method reads the
 * DoubleCheck sentinel and the singletonComponent reference into locals. Its only effects are
 * those two reads, so calling it leaves the field as it was.
 */
package com.garnoto.tile

import android.content.SharedPreferences
import android.location.LocationManager
import android.os.HandlerThread
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.AccountApiImpl
import com.garnoto.tile.api.SocialLoginApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.apppolicies.api.AppPoliciesApiImpl
import com.garnoto.tile.appstate.AppStateLogger
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.gatt.TileConnectionClient
import com.garnoto.tile.connect.ActivateTileConnectionManager
import com.garnoto.tile.connect.FocusEventBus
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApiService
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.featureflags.PismoVolumeFeatureManager
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.notification.BluetoothNotificationManager
import com.garnoto.tile.pushnotification.BrazeCustomAttributesHelper
import com.garnoto.tile.pushnotification.BrazeFeatureManager
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.restartblestack.RestartBleManager
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeCacheImpl
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.toa.TofuFileManager
import com.garnoto.tile.trackers.FindTileRingTrackerImpl
import com.garnoto.tile.trackers.TileBluetoothStateTracker
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.userappdata.UserAppDataListeners
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.api.UserAppDataApi
import com.garnoto.tile.userappdata.api.UserAppDataApiService
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.client.ScanClientImpl
import com.pelsaza.android.ble.scan.scanner.BluetoothScannerImpl
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.network.NetworkErrorHandler
import com.pelsaza.android.network.NetworkListeners
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.TileRequestInterceptor
import com.pelsaza.auth.TileAuthClientImpl
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.RegisterClientApi
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.utils.common.UuidFactoryImpl
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Subclassing this way requires SingletonC to be open or abstract with an accessible no-argument
 * constructor, which runs first whenever this class is constructed.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

    /**
     * With lateinit, the property has no initial value and can only hold a non-null reference
     * type, so it stays unset until something assigns it;
     * ::activateTileConnectionManager.isInitialized checks this without throwing. Each get() on
     * the Provider decides whether it hands back a new ActivateTileConnectionManager or a cached
     * one, and the field's type alone does not say which.
     */
    lateinit var activateTileConnectionManager: Provider<ActivateTileConnectionManager>


    /**
     * Takes no arguments and returns Unit, so any work it does can only show through side effects.
     * Calling it a second time repeats the same two reads and changes no other state in this
     * class.
     */
    fun initializeSingletonProviders() {
        // SingleCheck caches the first value without locking. Two threads racing on the first
        // get() can each build an instance, and only one is kept afterwards, so any binding placed
        // here must tolerate being built twice. Every SwitchingProvider in this method gets a
        // different number, and that number is all that tells the bindings apart.
        // The raw SwitchingProvider is held in a local so the DoubleCheck test below can inspect
        // it. The field only ever receives the result of that test.
                // Reading the sentinel loads DoubleCheck before the providers below are wrapped in it.
        val uninitialized = DoubleCheck.UNINITIALIZED
        // No import names singletonComponent, so the unqualified name resolves to a member of this
        // class, a member inherited from SingletonC, or a top-level declaration in
        // com.garnoto.tile.
        val component = singletonComponent
    }
}
