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
 * Holds one Provider per binding of the application component. Every field starts null and is
 * assigned outside this class body. Until then the plain accessors below return null, and those
 * that call get() through !! throw NullPointerException.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  lateinit var ringNotifier: Provider<RingNotifier>
  lateinit var tileBleClient: Provider<TileBleClientImpl>
  lateinit var ringTileHelper: Provider<RingTileHelper>
  lateinit var fusedLocationProviderClient: Provider<FusedLocationProviderClient>
  lateinit var geocoderManager: Provider<GeocoderManager>
  lateinit var toaAlertManager: Provider<ToaAlertManager>
  lateinit var bleThreadManager: Provider<BleThreadManager>
  lateinit var bleControlStatusManager: Provider<BleControlStatusManager>
  lateinit var regionIdentifierManager: Provider<RegionIdentifierManager>
  lateinit var objectBoxArchetypeDb: Provider<ObjectBoxArchetypeDb>
  lateinit var disassociationManager: Provider<DisassociationManager>
  lateinit var permissionLoggingJobScheduler: Provider<PermissionLoggingJob.Scheduler>
  lateinit var bleControlManager: Provider<BleControlManager>
  lateinit var objectBoxPrivateIdHashMappingDb: Provider<ObjectBoxPrivateIdHashMappingDbImpl>
  lateinit var reverseRingListeners: Provider<ReverseRingListeners>
  lateinit var appStateTrackerDelegate: Provider<AppStateTrackerDelegate>
  lateinit var facebookManager: Provider<FacebookManager>
  /**
   * Two separate OkHttpClient bindings share this type: okHttpClient here and asyncOkHttpClient
   * below. Only the field tells them apart, so getOkHttpClientProvider and
   * getOkHttpClient2Provider must each keep pointing at their own field.
   */
  lateinit var okHttpClient: Provider<OkHttpClient>
  lateinit var logoutManager: Provider<LogoutManager>
  lateinit var picasso: Provider<Picasso>
  lateinit var networkListeners: Provider<NetworkListeners>
  /**
   * There are four Retrofit providers of the same type: retrofit2, retrofit22, retrofit3 and
   * retrofit4. getRetrofitProvider2 returns retrofit2, while getRetrofit2Provider returns
   * retrofit22. The accessor name alone does not say which instance a caller gets.
   */
  lateinit var locateViewModelFactory: Provider<LocateViewModelImpl.Factory>
  lateinit var lirClaimApiAdapter: Provider<LirClaimApiAdapter>
  lateinit var locationResultHelper: Provider<LocationUpdateReceiver.LocationResultHelper>
  lateinit var softBankFeatureManager: Provider<SoftBankFeatureManager>
  lateinit var tileBluetoothStateTracker: Provider<TileBluetoothStateTracker>
  lateinit var purchaseLauncher: Provider<PurchaseLauncher>
  lateinit var reverseRingScanManager: Provider<ReverseRingScanManager>
  lateinit var subscriptionFeatureManager: Provider<SubscriptionFeatureManager>
  lateinit var handlerThread: Provider<HandlerThread>
  lateinit var reverseRingManager: Provider<ReverseRingManager>
  lateinit var loggedExceptionDelegate: Provider<LoggedExceptionDelegate>
  lateinit var objectBoxCoverageLevelDb: Provider<ObjectBoxCoverageLevelDb>
  lateinit var restartProcessingQueueFeatureManager: Provider<RestartProcessingQueueFeatureManager>
  lateinit var feedbackManager: Provider<FeedbackManager>
  lateinit var appPoliciesListeners: Provider<AppPoliciesListeners>
  lateinit var metadataApi: Provider<MetadataApi>
  lateinit var appStateLogger: Provider<AppStateLogger>
  lateinit var analyticsBluetoothPermissionHelper: Provider<AnalyticsBluetoothPermissionHelper>
  lateinit var tileConnectionChangedListeners: Provider<TileConnectionChangedListeners>
  lateinit var networkManager: Provider<NetworkManager>
  lateinit var contactTheOwnerManager: Provider<ContactTheOwnerManager>
  lateinit var promoCardApiService: Provider<PromoCardApiService>
  lateinit var apiEndpointRepository: Provider<ApiEndpointRepositoryImpl>
  lateinit var tileAppInfo: Provider<TileAppInfo>
  /**
   * createMediaAssetDb reads this with get(), so it must be assigned before any media asset db is
   * created.
   */
  lateinit var boxStore: Provider<BoxStore>
  lateinit var mateTofuSignatureVerification: Provider<MateTofuSignatureVerification>
  lateinit var handler: Provider<Handler>
  lateinit var featureStoreManager: Provider<FeatureStoreManager>
  lateinit var featureFlagManager: Provider<FeatureFlagManager>
  lateinit var proximityMeterFeatureManager: Provider<ProximityMeterFeatureManager>
  lateinit var nonConnectableTileHelper: Provider<NonConnectableTileHelper>
  lateinit var scanEventBus: Provider<ScanEventBus>
  lateinit var bluetoothLeAdvertiserProvider: Provider<BluetoothLeAdvertiserProvider>
  lateinit var tileLocationRepository: Provider<TileLocationRepositoryImpl>
  lateinit var notificationCenterDelegate: Provider<NotificationCenterDelegate>
  lateinit var batteryStatusManager: Provider<BatteryStatusManager>

  companion object {
    @JvmStatic
    fun getTileBleClientProvider(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<TileBleClientImpl>? = c.tileBleClient

    @JvmStatic
    fun getFacebookManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<FacebookManager>? = c.facebookManager

    @JvmStatic
    fun getGeocoderManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<GeocoderManager>? = c.geocoderManager

    /**
     * Returns retrofit2. getRetrofit2Provider below returns a different field.
     */
    @JvmStatic
    fun getRetrofitProvider2(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<Retrofit>? = c.retrofit2

    @JvmStatic
    fun getTileConnectionChangedListenersProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<TileConnectionChangedListeners>? = c.tileConnectionChangedListeners

    @JvmStatic
    fun getFusedLocationClientProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<FusedLocationProviderClient>? = c.fusedLocationProviderClient

    /**
     * Resolves the appPoliciesManager binding now and returns it typed as AppPoliciesDelegate.
     * There are two separate failures. !! throws NullPointerException when the provider field was
     * never set. requireNonNull throws NullPointerException with the given message when the
     * provider yields null. Every call invokes get() again.
     */
    @JvmStatic
    fun getAppPoliciesDelegate(c: DaggerTileApplication_HiltComponents_SingletonC):
        AppPoliciesDelegate = Objects.requireNonNull(c.appPoliciesManager!!.get(), "Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    fun getFeedbackManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<FeedbackManager>? = c.feedbackManager

    /**
     * Only one Handler binding is stored. The 2 in the name does not select a second field.
     */
    @JvmStatic
    fun getHandlerProvider2(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<Handler>? =
        c.handler

    @JvmStatic
    fun getAppStateTrackerDelegateProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<AppStateTrackerDelegate>? = c.appStateTrackerDelegate

    /**
     * Returns retrofit22, not retrofit2, so it is not interchangeable with getRetrofitProvider2.
     */
    @JvmStatic
    fun getRetrofit2Provider(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<Retrofit>?
        = c.retrofit22

    @JvmStatic
    fun getBleControlManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<BleControlManager>? = c.bleControlManager

    @JvmStatic
    fun getBatteryRecoveryDbProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<ObjectBoxBatteryRecoveryDb>? = c.objectBoxBatteryRecoveryDb

    @JvmStatic
    fun getRegionIdentifierManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<RegionIdentifierManager>? = c.regionIdentifierManager

    @JvmStatic
    fun getNotificationCenterDelegateProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<NotificationCenterDelegate>? = c.notificationCenterDelegate

    @JvmStatic
    fun getTileAppInfoProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<TileAppInfo>? = c.tileAppInfo

    @JvmStatic
    fun getAppPoliciesManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<AppPoliciesManager>? = c.appPoliciesManager

    @JvmStatic
    fun getRetrofit3Provider(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<Retrofit>?
        = c.retrofit3

    @JvmStatic
    fun getBleControlStatusManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<BleControlStatusManager>? = c.bleControlStatusManager

    @JvmStatic
    fun getPicassoProvider(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<Picasso>? =
        c.picasso

    @JvmStatic
    fun getBatteryRecoveryJobSchedulerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<BatteryRecoveryJob.Scheduler>? = c.batteryRecoveryJobScheduler

    @JvmStatic
    fun getTileLocationRepositoryProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<TileLocationRepositoryImpl>? = c.tileLocationRepository

    @JvmStatic
    fun getTilesRenewalManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<TilesRenewalManager>? = c.tilesRenewalManager

    @JvmStatic
    fun getAppStateLoggerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<AppStateLogger>? = c.appStateLogger

    @JvmStatic
    fun getRetrofit4Provider(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<Retrofit>?
        = c.retrofit4

    @JvmStatic
    fun getRingTileHelperProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<RingTileHelper>? = c.ringTileHelper

    @JvmStatic
    fun getOkHttpClientProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<OkHttpClient>? = c.okHttpClient

    /**
     * Fills in the dependencies of a receiver that already exists, then returns that same object
     * so the call can be chained. No new receiver is created.
     */
    @JvmStatic
    fun injectNotificationActionReceiver(c: DaggerTileApplication_HiltComponents_SingletonC,
        instance: NotificationActionReceiver): NotificationActionReceiver {
      c.injectNotificationActionReceiver2(instance)
      return instance
    }

    @JvmStatic
    fun getDisassociationManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<DisassociationManager>? = c.disassociationManager

    @JvmStatic
    fun getContactTheOwnerManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<ContactTheOwnerManager>? = c.contactTheOwnerManager

    @JvmStatic
    fun getReverseRingListenersProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<ReverseRingListeners>? = c.reverseRingListeners

    @JvmStatic
    fun getBatteryStatusManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<BatteryStatusManager>? = c.batteryStatusManager

    @JvmStatic
    fun getNetworkListenersProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<NetworkListeners>? = c.networkListeners

    @JvmStatic
    fun getToaAlertManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<ToaAlertManager>? = c.toaAlertManager

    @JvmStatic
    fun getLirCoverageApiProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<LirCoverageApiImpl>? = c.lirCoverageApi

    @JvmStatic
    fun getPermissionLoggingSchedulerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<PermissionLoggingJob.Scheduler>? = c.permissionLoggingJobScheduler

    @JvmStatic
    fun getBluetoothAdapterHelperProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<BluetoothAdapterHelper>? = c.bluetoothAdapterHelper

    @JvmStatic
    fun getNetworkManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<NetworkManager>? = c.networkManager

    @JvmStatic
    fun getRingNotifierProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<RingNotifier>? = c.ringNotifier

    @JvmStatic
    fun getBluetoothNotificationManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<BluetoothNotificationManager>? = c.bluetoothNotificationManager

    /**
     * Returns asyncOkHttpClient, not okHttpClient, even though the name pairs with
     * getOkHttpClientProvider.
     */
    @JvmStatic
    fun getOkHttpClient2Provider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<OkHttpClient>? = c.asyncOkHttpClient

    @JvmStatic
    fun getBleThreadManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<BleThreadManager>? = c.bleThreadManager

    @JvmStatic
    fun getLirClaimApiProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<LirClaimApiImpl>? = c.lirClaimApi

    @JvmStatic
    fun getPrivateIdHashMappingDbProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<ObjectBoxPrivateIdHashMappingDbImpl>? = c.objectBoxPrivateIdHashMappingDb

    @JvmStatic
    fun getBleConnectionChangedManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<BleConnectionChangedManager>? = c.bleConnectionChangedManager

    /**
     * Creates a new ApiEndpoints on each call. The endpoint repository is resolved immediately
     * through get(), so apiEndpointRepository must be assigned first. The logoutManager provider
     * is passed to DoubleCheck.a instead of being read with get() on this line.
     */
    @JvmStatic
    fun createApiEndpoints(c: DaggerTileApplication_HiltComponents_SingletonC): ApiEndpoints
        = ApiEndpoints(c.apiEndpointRepository!!.get(), DoubleCheck.lazy(c.logoutManager))

    /**
     * From here most accessors return Provider<*>, so the element type is lost. Callers have to
     * cast to the type they expect. An unchecked cast of the Provider itself does not fail here;
     * it fails later, where the value is first used as that type.
     */
    @JvmStatic
    fun getScanClientProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.scanClientImpl

    @JvmStatic
    fun getBluetoothStateReceiverProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.bluetoothStateReceiver

    @JvmStatic
    fun getTileRequestInterceptorProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.tileRequestInterceptor

    @JvmStatic
    fun getTileRingManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.tileRingManager

    @JvmStatic
    fun getTileStateProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.tileStateProvider

    @JvmStatic
    fun getPrivateIdHashMappingJobSchedulerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.privateIdHashMappingComputationJobScheduler

    @JvmStatic
    fun getReplacementsManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.replacementsManager

    /**
     * The getDeferredProviderN names do not name their binding, and the numbers follow no order of
     * the fields. This one returns autoFixRestartFeatureManager, getDeferredProvider5 returns
     * persistenceManager, and getDeferredProvider7 returns tileAppDelegate. Check the field before
     * relying on a number.
     */
    @JvmStatic
    fun getDeferredProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.autoFixRestartFeatureManager

    @JvmStatic
    fun getFindTileRingTrackerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.findTileRingTracker

    @JvmStatic
    fun getDeferredProvider2(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.brazeSdkManager

    @JvmStatic
    fun getNetworkErrorHandlerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.networkErrorHandler

    @JvmStatic
    fun getToaCommunicationManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.toaCommunicationManager

    @JvmStatic
    fun getHashJobLoggingPersistorProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.hashJobLoggingPersistor

    @JvmStatic
    fun getReplacementsLauncherProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.replacementsLauncher

    @JvmStatic
    fun getJapanUxFeatureManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.japanUxFeatureManager

    @JvmStatic
    fun getFocusEventBusProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.focusEventBus

    @JvmStatic
    fun getDeferredProvider3(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.crashlyticsManager

    @JvmStatic
    fun getDeferredProvider4(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.tileCookieManager

    @JvmStatic
    fun getProductCatalogApiProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.productCatalogApi

    /**
     * Unlike its neighbours this one keeps its element type, so callers get a RestartBleManager
     * from get() without a cast.
     */
    @JvmStatic
    fun getRestartBleManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<RestartBleManager>? = c.restartBleManager

    @JvmStatic
    fun getSubscriptionFeatureManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<SubscriptionFeatureManager>? = c.subscriptionFeatureManager

    @JvmStatic
    fun getProductCatalogManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.productCatalogManager

    @JvmStatic
    fun getDataSaverStateReceiverProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.dataSaverStateReceiver

    @JvmStatic
    fun getDeferredProvider5(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.persistenceManager

    @JvmStatic
    fun getDeferredProvider6(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.tileConnectionClient

    @JvmStatic
    fun getLocationListenersProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.locationListeners

    @JvmStatic
    fun getDeferredProvider7(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.tileAppDelegate

    @JvmStatic
    fun getLegalComplianceManagerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.legalComplianceManager

    @JvmStatic
    fun getDbHelperProvider(c: DaggerTileApplication_HiltComponents_SingletonC): Provider<*>? =
        c.dbHelper

    @JvmStatic
    fun getBluetoothScannerProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.bluetoothScannerImpl

    @JvmStatic
    fun getDeferredProvider8(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.serverFeatureFlagDataStore

    /**
     * Follows the same pattern as getAppPoliciesDelegate. nodeShareHelperImpl is resolved now and
     * returned as the NodeShareHelper interface. !! fails on an unset field, and requireNonNull
     * fails on a null result, each with NullPointerException.
     */
    @JvmStatic
    fun createNodeShareHelper(c: DaggerTileApplication_HiltComponents_SingletonC): NodeShareHelper =
        Objects.requireNonNull(c.nodeShareHelperImpl!!.get(), "Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    fun getProductCatalogDbProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.productCatalogDb

    @JvmStatic
    fun getDeferredProvider9(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.leftBehindManager

    @JvmStatic
    fun getProximityStateProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.proximityStateProvider

    @JvmStatic
    fun getGeoUtilsProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.geoUtils

    @JvmStatic
    fun getScanConfigurationFactoryProvider(c: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<*>? = c.scanConfigurationFactory
  }
}
