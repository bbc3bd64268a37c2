/*
 * Holds part of the app-wide Dagger Hilt singleton component. It keeps provider fields for the UWB
 * setup client, the nearby UWB client and the find-client factory, and offers static accessors
 * that read other provider fields from a given component instance. The three provider fields are
 * lateinit, so they must be assigned before any binding that depends on them is requested, and
 * reading one earlier throws UninitializedPropertyAccessException. The companion accessors do no
 * work of their own: each takes a component and returns one of its provider fields, so callers get
 * a Provider and decide when to call get().
 */
package com.garnoto.tile

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.location.Geocoder
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

import com.google.android.gms.location.FusedLocationProviderClient
import com.squareup.moshi.Moshi
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.community.info.CommunityInfoManager
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.NotificationChannelFactory
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.TileNearbyManager
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertsLogger
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.premium.purchase.PurchaseScreenFeatureManager
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.smarthome.api.OauthStatusApi
import com.garnoto.tile.smarthome.model.SmartHomeFactory
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionLogger
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.DateFormatter
import com.garnoto.tile.utils.DisplayUtils
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.pelsaza.core.shipping.address.ShippingAddressVerifier
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.flags.AppUpdateFeatureManager
import com.pelsaza.toa.tofu.ToaCommunicationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import javax.inject.Provider

import retrofit2.Retrofit

/*
 * Dagger singleton component of the application: holds the providers of the app-wide bindings.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  /**
   * Provider for BleUwbSetupClientImpl. It is lateinit because it is assigned after the object is
   * built rather than at its declaration, so any get() chain that reaches it before assignment
   * fails with UninitializedPropertyAccessException.
   */
  lateinit var bleUwbSetupClientImplProvider: Provider<BleUwbSetupClientImpl>
  /**
   * Provider for NearbyTileUwbClient. Like the field above, it is non-null once set, so callers
   * need no null check, but nothing may read it before it has been assigned.
   */
  lateinit var nearbyTileUwbClientProvider: Provider<NearbyTileUwbClient>
  /**
   * Provider for TileFindClientFactory. Holding a Provider instead of the factory itself lets a
   * consumer put off obtaining the factory until it calls get(). Whether get() builds a new object
   * or returns a cached one depends on how the binding is scoped.
   */
  lateinit var tileFindClientFactoryProvider: Provider<TileFindClientFactory>

  // Static accessors for the component's providers and bindings.
  companion object {

    // @JvmStatic emits a real static method on the component class as well as the companion
    // method, so Java code can call
    // DaggerTileApplication_HiltComponents_SingletonC.getTileAuthClientImplProvider(component)
    // without going through Companion. The method returns the component's field unchanged, and its
    // return type is inferred from that field, so changing the field's type changes this signature
    // too.
    @JvmStatic
    fun getTileAuthClientImplProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.tileAuthClientImplProvider

    // Same pattern for the smart-alert listeners provider. The component to read from is passed in
    // explicitly because a companion function has no instance of its own. Nothing is cached here:
    // two calls with the same component return the same field value, and a call with a different
    // component returns that component's provider.
    @JvmStatic
    fun getSmartAlertListenersProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.smartAlertListenersProvider

    // Returns the smart-alert session factory provider of the given component. The accessor holds
    // no state between calls and only reads the field, so the result is whatever the field holds
    // at the moment of the call.
    @JvmStatic
    fun getSmartAlertSessionFactoryProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.smartAlertSessionFactoryProvider

  }
}
