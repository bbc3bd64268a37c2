/*
 * Keeps, on a subclass of TileApplication_HiltComponents.SingletonC, javax.inject.Provider fields
 * for the 2D find and locate view-model factories, the coverage and claim API adapters, a
 * debug-controls helper, UWB clients, a connection manager and the push notification manager. It
 * stores providers rather than the dependencies themselves, so a consumer reads a field and then
 * calls get(), and that provider decides when and how often an instance is built. Every field is a
 * lateinit var with no initializer, so it must be assigned before its first read. Two fields are
 * star-projected, so their get() results are typed Any? and need a cast.
 */
package com.garnoto.tile;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.os.PowerManager;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.api.AccountApiImpl;
import com.garnoto.tile.applifecycle.AppLifecycleObject;
import com.garnoto.tile.applifecycle.AppLifecycleTracker;
import com.garnoto.tile.apppolicies.AppPoliciesJob;
import com.garnoto.tile.apppolicies.AppPoliciesListeners;
import com.garnoto.tile.apppolicies.AppPoliciesManager;
import com.garnoto.tile.apppolicies.api.AppPoliciesApiImpl;
import com.garnoto.tile.appstate.AppStateLogger;
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob;
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager;
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager;
import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.billing.v2.BillingManager;
import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.TofuController;
import com.garnoto.tile.ble.gatt.TileConnectionClient;
import com.garnoto.tile.ble.gatt.TileGattManager;
import com.garnoto.tile.ble.scan.ScanManager;
import com.garnoto.tile.community.info.CommunityInfoManager;
import com.garnoto.tile.connect.ActivateTileConnectionManager
import com.garnoto.tile.connect.ConnectableTiles;
import com.garnoto.tile.connect.ConnectionPriorities;
import com.garnoto.tile.connect.FocusEventBus;
import com.garnoto.tile.connect.TileConnectionManager;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApiService;
import com.garnoto.tile.fabric.CrashlyticsManager;
import com.garnoto.tile.featureflags.ChangeEmailFeatureManager;
import com.garnoto.tile.featureflags.GattRefreshFeatureManager;
import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.featureflags.KillSwitchFeatureManager;
import com.garnoto.tile.featureflags.PismoVolumeFeatureManager;
import com.garnoto.tile.featureflags.SoftBankFeatureManager;
import com.garnoto.tile.feedback.FeedbackManager;
import com.garnoto.tile.gdpr.LegalComplianceManager;
import com.garnoto.tile.gdpr.api.GdprApiImpl;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter;
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter;
import com.garnoto.tile.leftbehind.common.LeftBehindAlerter;
import com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener;
import com.garnoto.tile.leftbehind.common.LeftBehindDisqualifier;
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.leftbehind.common.LeftBehindManager;
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper;
import com.garnoto.tile.leftbehind.common.LeftBehindScanner;
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager;
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier;
import com.garnoto.tile.leftbehind.common.LeftBehindTriggerHelper;
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob;
import com.garnoto.tile.leftbehind.common.SmartAlertTriggerManager;
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository;
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager;
import com.garnoto.tile.lir.LirManagerImpl;
import com.garnoto.tile.lir.net.LirClaimApiAdapter;
import com.garnoto.tile.lir.net.LirClaimApiImpl;
import com.garnoto.tile.lir.net.LirCoverageApiAdapter;
import com.garnoto.tile.lir.net.LirCoverageApiImpl;
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi;
import com.garnoto.tile.lir.net.LirCoverageStatusApi;
import com.garnoto.tile.lir.net.LirInsuranceTosApiImpl;
import com.garnoto.tile.location.LastLocationPersistor;
import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.garnoto.tile.locationhistory.view.map.HistoryMapStates;
import com.garnoto.tile.logs.LogoutTrackerImpl;
import com.garnoto.tile.managers.AccountManager;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.NotificationInfoManager;
import com.garnoto.tile.managers.NotificationsManager;
import com.garnoto.tile.managers.TilesRenewalManager;
import com.garnoto.tile.managers.TilesRenewalObserver;
import com.garnoto.tile.notification.BluetoothNotificationManager;
import com.garnoto.tile.notification.PendingIntentFactory;
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVideoControllerDelegate;
import com.garnoto.tile.permissions.MetadataApi;
import com.garnoto.tile.permissions.PermissionsLogger;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.productcatalog.CustomizableSongManager;
import com.garnoto.tile.productcatalog.DefaultAssetManager;
import com.garnoto.tile.productcatalog.ProductCatalogManager;
import com.garnoto.tile.proximitymeter.ProximityStateProvider;
import com.garnoto.tile.pushnotification.BrazeCustomAttributesHelper;
import com.garnoto.tile.pushnotification.BrazeFeatureManager;
import com.garnoto.tile.pushnotification.BrazeSdkManager;
import com.garnoto.tile.receivers.BluetoothStateReceiver;
import com.garnoto.tile.remotering.VoiceAssistantRingTracker;
import com.garnoto.tile.replacements.net.SeamlessLoginApi;
import com.garnoto.tile.reset.DeviceResetLauncher;
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate;
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate;
import com.garnoto.tile.restartblestack.RestartBleManager;
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager;
import com.garnoto.tile.reversering.ReverseRingManager;
import com.garnoto.tile.reversering.ReverseRingRestartAlarm;
import com.garnoto.tile.reversering.ReverseRingScanManager;
import com.garnoto.tile.reversering.ReverseRingScannerImpl;
import com.garnoto.tile.rssi.AdvertisementRssiProvider;
import com.garnoto.tile.rssi.RssiCalibrator;
import com.garnoto.tile.rssi.RssiFeatureManager;
import com.garnoto.tile.share.ContactLoader;
import com.garnoto.tile.smarthome.SmartHomeManager;
import com.garnoto.tile.smarthome.api.OauthStatusApi;
import com.garnoto.tile.subscription.FeatureCatalogManager;
import com.garnoto.tile.subscription.SubscriptionFactory;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.subscription.SubscriptionLogger;
import com.garnoto.tile.subscription.api.SubscriptionApi;
import com.garnoto.tile.subscription.api.SubscriptionApiService;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiledevice.TileDeviceNotifier;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCacheImpl;
import com.garnoto.tile.tiles.truewireless.NodeHelper;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper;
import com.garnoto.tile.tilestate.TileEventManager;
import com.garnoto.tile.tilestate.TileStateManagerFactory;
import com.garnoto.tile.tilestate.TileStateProviderImpl;
import com.garnoto.tile.toa.TofuFileManager;
import com.garnoto.tile.toa.UpdatingTileSongManager;
import com.garnoto.tile.trackers.FindTileRingTrackerImpl;
import com.garnoto.tile.trackers.TileBluetoothStateTracker;
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker;
import com.garnoto.tile.trackers.TimeToRingTracker;
import com.garnoto.tile.transfertile.api.NativeTransferTileApiImpl;
import com.garnoto.tile.userappdata.api.UserAppDataApiService;
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData;
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData;
import com.garnoto.tile.utils.DateFormatter;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.ar.FindFragmentDebugControlsHelper;
import com.pelsaza.android.ar.LocateViewModelImpl;
import com.pelsaza.android.ar.Test2dFindViewModel;
import com.pelsaza.android.ar.Tile2dFindViewModelImpl;
import com.pelsaza.android.billing.BillingClientWrapper;
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver;
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory;
import com.pelsaza.android.ble.privatetileid.PrivateIdV0;
import com.pelsaza.android.ble.privatetileid.PrivateIdV2;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.data.db.ProductCatalogDbImpl;
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxMotionEventDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxSubscriptionFeatureCatalogDb;
import com.pelsaza.android.data.objectbox.db.ObjectBoxTilePurchaseRepository;
import com.pelsaza.android.location.update.LocationUpdateReceiver;
import com.pelsaza.android.network.NetworkErrorHandler;
import com.pelsaza.android.network.NetworkListeners;
import com.pelsaza.android.network.NetworkManager;
import com.pelsaza.android.uwb.TileUwbClient;
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper;
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper;
import com.pelsaza.core.permissions.location.AnalyticsLocationPermissionHelper;
import com.pelsaza.core.shipping.address.ShippingAddressApi;
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider;
import com.pelsaza.core.shipping.address.ShippingAddressVerifier;
import com.pelsaza.productcatalog.ProductCatalogListeners;
import com.pelsaza.utils.common.TileHandler;
import com.pelsaza.utils.common.UuidFactoryImpl;
import com.pelsaza.utils.coroutines.SerialCoroutineLauncher;
import com.pelsaza.utils.coroutines.TileCoroutines;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.SocialLoginApiImpl
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.BleThreadManager
import com.garnoto.tile.ble.BleUwbSetupClientImpl
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.community.info.api.CommunityInfoApi
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.disassociation.api.TileDisassociationApi
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardValidator
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory
import com.garnoto.tile.lir.LirBackgroundActionJob
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.location.update.LocationUpdateManager
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.garnoto.tile.locationupdate.TileLocationRecorderImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGateImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.LostModeMessageManager
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.managers.ScreenshotManager
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.managers.UpdateManager
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncherImpl
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.garnoto.tile.powersaver.PowerSaverFeatureManager
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.premium.purchase.PurchaseScreenFeatureManager
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.garnoto.tile.pushnotification.DeepLinkDispatcher
import com.garnoto.tile.pushnotification.FetchEndpointHelper
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.PushNotificationManager
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.remotering.RemoteControlManager
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.toa.ToaAlertManager
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.userappdata.UserAppDataManager
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.android.ar.TileFindClientFactory
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.scan.ScanLogger
import com.pelsaza.android.ble.scan.client.ScanClientImpl
import com.pelsaza.android.ble.scan.scanner.BluetoothScannerImpl
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.pelsaza.android.network.TileRequestInterceptor
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.brinotia.BrinoTiaManagerImpl
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.brinotia.report.BrinoTiaReportGenerator
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProviderImpl
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.auth.TileAuthClientImpl
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.toa.processor.TileCryptoManager
import com.pelsaza.toa.tofu.ToaCommunicationManager
import java.util.concurrent.Executor
import javax.inject.Provider
import okhttp3.OkHttpClient
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.RegisterClientApi
import com.pelsaza.auth.api.SignUpApi

/**
 * The private constructor with an empty parameter list means only code inside this class can
 * create an instance, and because Kotlin classes are final by default, nothing can subclass it to
 * get around that. The supertype call with empty parentheses requires SingletonC to be open or
 * abstract and to offer a no-argument constructor. No state is passed in at construction, so every
 * field below starts unassigned and depends on a later write.
 */
class DaggerTileApplication_HiltComponents_SingletonC private constructor(
 
): TileApplication_HiltComponents.SingletonC() {


  /**
   * Holds a provider whose get() returns the nested Tile2dFindViewModelImpl.Factory, not a
   * Tile2dFindViewModelImpl, so a consumer that wants the view model needs a second step through
   * that factory. Reading this field before it is assigned throws
   * UninitializedPropertyAccessException rather than returning null, because a lateinit property
   * cannot have a nullable type.
   */
  lateinit var tile2dFindViewModelFactoryProvider: Provider<Tile2dFindViewModelImpl.Factory>

  /**
   * Typed on Test2dFindViewModel itself, so a single get() call yields the view model with no
   * factory in between, unlike the field above. Under the javax.inject contract, the Provider
   * assigned here decides whether two get() calls return the same object or two distinct ones.
   * This declaration does not settle it, so code that compares or caches instances should assume
   * neither.
   */
  lateinit var test2dFindViewModelProvider: Provider<Test2dFindViewModel>

  /**
   * Provides a LirCoverageApiAdapter and is paired with lirClaimApiAdapterProvider further down.
   * The two fields are independent, so assigning one leaves the other unassigned. Because the
   * field is a public var, a later reassignment swaps the provider only for reads made after it.
   * An adapter already obtained through get() stays whatever it was when it was fetched.
   */
  lateinit var lirCoverageApiAdapterProvider: Provider<LirCoverageApiAdapter>

  /**
   * Declared lateinit on a non-null Provider type, like every field here. Code in the same class
   * or file can test ::findFragmentDebugControlsHelperProvider.isInitialized to check for
   * assignment without triggering the exception that a plain read raises.
   */
  lateinit var findFragmentDebugControlsHelperProvider: Provider<FindFragmentDebugControlsHelper>

  /**
   * The type argument is the concrete WebLauncherImpl rather than an abstraction, so anything read
   * from this field is bound to that implementation class. Moving to a different launcher type
   * requires changing this declaration and every consumer that relies on the Impl type.
   */
  lateinit var webLauncherImplProvider: Provider<WebLauncherImpl>

  /**
   * Has the same two-step shape as tile2dFindViewModelFactoryProvider: get() produces a
   * LocateViewModelImpl.Factory, and the view model comes from that factory, not from this
   * provider. Holding the provider instead of the factory lets the factory itself be built on
   * first get(), if the assigned provider creates instances on demand.
   */
  lateinit var locateViewModelFactoryProvider: Provider<LocateViewModelImpl.Factory>

  /**
   * The claim-side counterpart to lirCoverageApiAdapterProvider. A caller that needs both adapters
   * must call get() on each field separately, since neither provider can be reached through the
   * other.
   */
  lateinit var lirClaimApiAdapterProvider: Provider<LirClaimApiAdapter>

  /**
   * A consumer that keeps the result of get() holds that ActivateTileConnectionManager even after
   * this field is reassigned. A consumer that calls get() on each use picks up whichever provider
   * is current at that moment, so the two styles can end up with different managers.
   */
  lateinit var activateTileConnectionManagerProvider: Provider<ActivateTileConnectionManager>

  // Declared without a type argument.
  lateinit var rawTypeProvider: Provider<*>

  /**
   * Carries a full type argument, unlike rawTypeProvider above and rawTypeProvider2 below, so
   * get() is typed TileUwbClient and needs no cast. It is separate from the nearbyTileUwbClient
   * field further down, which is declared over NearbyTileUwbClient, and assigning one does not
   * assign the other.
   */
  lateinit var tileUwbClientProvider: Provider<TileUwbClient>

  // Declared without a type argument.
  lateinit var rawTypeProvider2: Provider<*>

  /**
   * Although its name lacks the Provider suffix, this field is a Provider, so
   * bleUwbSetupClient.get() is needed to reach a BleUwbSetupClientImpl. Calling that class's
   * members on the field itself will not compile. As with webLauncherImplProvider, the type
   * argument is the concrete Impl class rather than an abstraction.
   */
  lateinit var bleUwbSetupClient: Provider<BleUwbSetupClientImpl>


  /**
   * The type here is itself named "Provider", so get() returns a TileAppTileInfoProvider, a second
   * layer, not the info directly. The same holds for tileFindProvider (307),
   * smartAlertTileProvider (375), nodeStateProvider (391), brinoTiaLocationStateProvider
   * (421), brinoTiaWorkerProvider (435) and firebaseTokenProvider (533).
   */

  lateinit var nearbyTileUwbClient: Provider<NearbyTileUwbClient>

  /**
   * Has two levels of indirection: this field is a Provider, its get() returns a
   * TileFindClientFactory, and a client comes from that factory. Like bleUwbSetupClient and
   * nearbyTileUwbClient, the name omits the Provider suffix, so the name alone does not show that
   * get() must come first.
   */
  lateinit var tileFindClientFactory: Provider<TileFindClientFactory>

  /**
   * The last field of the class and, like the rest, declared without an initializer. Reading
   * pushNotificationManagerProvider before it is set throws UninitializedPropertyAccessException.
   * Assigning a new provider later affects only get() calls made after that assignment.
   */
  lateinit var pushNotificationManagerProvider: Provider<PushNotificationManager>



}
