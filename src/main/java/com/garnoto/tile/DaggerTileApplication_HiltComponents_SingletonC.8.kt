/*
 * Holds part of the app-wide Hilt singleton component: two provider fields for a locate view-model
 * factory and a claim API adapter, and static helpers that reach the component's members through a
 * component passed in as an argument. Both provider fields are lateinit, so they must be assigned
 * before anything reads them. The receiver helper passes injection to an instance method and
 * returns the same receiver it was given. The deferred-provider helper hands back the component's
 * leftBehindManager field typed only as a nullable Provider of unknown element type, so the caller
 * has to cast it to use it.
 */
package com.garnoto.tile

import android.os.Handler
import android.os.HandlerThread

import com.google.android.gms.location.FusedLocationProviderClient
import com.squareup.picasso.Picasso
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.apppolicies.api.AppPoliciesApiImpl
import com.garnoto.tile.appstate.AppStateLogger
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.BleThreadManager
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.connect.ActivateTileConnectionManager
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.featureflags.SoftBankFeatureManager
import com.garnoto.tile.feedback.FeedbackManager
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.homescreen.promocard.PromoCardApiService
import com.garnoto.tile.leftbehind.common.LeftBehindAlerter
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.lir.net.LirClaimApiAdapter
import com.garnoto.tile.lir.net.LirClaimApiImpl
import com.garnoto.tile.lir.net.LirCoverageApiImpl
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi
import com.garnoto.tile.lir.net.LirInsuranceTosApiImpl
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.LoggingManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TilesRenewalManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notification.BluetoothNotificationManager
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.permissions.MetadataApi
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.phonebattery.BatteryStatusManager
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.restartblestack.RestartBleManager
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.SubscriptionFactory
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.toa.ToaAlertManager
import com.garnoto.tile.trackers.TileBluetoothStateTracker
import com.pelsaza.android.ar.LocateViewModelImpl
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSubscriptionFeatureCatalogDb
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.android.network.ApiEndpoints
import com.pelsaza.android.network.NetworkListeners
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification

import dagger.internal.DoubleCheck

import io.objectbox.BoxStore
import java.util.Objects

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Extends the abstract SingletonC nested in TileApplication_HiltComponents, so an instance can be
 * passed anywhere that base type is expected; the companion helpers below take an instance of this
 * exact subclass.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  /**
   * Kept as a Provider rather than a built factory, so no factory is made until get() is called;
   * reading the field before it is assigned throws UninitializedPropertyAccessException under
   * Kotlin's lateinit rules.
   */
  lateinit var locateViewModelFactory: Provider<LocateViewModelImpl.Factory>
  /**
   * Follows the same lateinit rule as the field above: it has no default value, and any read
   * before assignment throws rather than returning null.
   */
  lateinit var lirClaimApiAdapter: Provider<LirClaimApiAdapter>

  companion object {

    @JvmStatic
    fun injectNotificationActionReceiver(c: DaggerTileApplication_HiltComponents_SingletonC,
        instance: NotificationActionReceiver): NotificationActionReceiver {
      // Fields are set in place on the receiver passed in; the method creates no new receiver and
      // replaces nothing, so the caller's reference stays valid.
      c.injectNotificationActionReceiver2(instance)
      // Returning the argument lets the call serve as an expression: a receiver r goes in and the
      // same r comes out with its injected fields set, so callers can inject and use it in one
      // step.
      return instance
    }

    // The nullable star-projected return type tells the caller neither the element type nor that a
    // value exists, so it must null-check and cast before calling get(). The field is read on
    // every call, so the result reflects whatever leftBehindManager holds at that moment.
    @JvmStatic
    fun getDeferredProvider9(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.leftBehindManager

  }
}
