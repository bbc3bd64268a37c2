package com.garnoto.tile

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.garnoto.tile.appstate.TileAppStateListener
import com.garnoto.tile.batteryoptin.ShippingAddressOptInPresenter
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.billing.SkuHelper_Factory
import com.garnoto.tile.billing.v2.BillingManager
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.common.CommonVideoController
import com.garnoto.tile.developer.DebugOptionsPresenter
import com.garnoto.tile.di.modules.GoogleSdkModule_ProvideGeoDataClientFactory
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.SoftBankFeatureManager
import com.garnoto.tile.findyourphone.ChangeTileRingtonePresenter
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.homescreen.v2.HomeNodeStateFactory
import com.garnoto.tile.homescreen.v2.HomePresenter
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTrustedPlacePresenter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.DefaultOnEligibleTilesAdapter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYTrustedPlacePresenter_Factory
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTileAdapter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTileToTrustedPlaceAdapter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.TrustedPlaceListAdapter_Factory
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertAdapter
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationPresenter
import com.garnoto.tile.lir.LirArchetypePresenter
import com.garnoto.tile.lir.LirCancelledPresenter
import com.garnoto.tile.lir.LirCoverageDetailsPresenter
import com.garnoto.tile.lir.LirEmailConfirmationPresenter
import com.garnoto.tile.lir.LirErrorPresenter
import com.garnoto.tile.lir.LirLegalPresenter
import com.garnoto.tile.lir.LirPostClaimPresenter
import com.garnoto.tile.lir.LirRegistrationPresenter
import com.garnoto.tile.lir.LirReimburseMePresenter
import com.garnoto.tile.lir.LirReimburseMePresenter2
import com.garnoto.tile.lir.LirSevenDaysPresenter
import com.garnoto.tile.lir.LirWhatHappenedPresenter
import com.garnoto.tile.lir.basic.BasicLegalPresenter
import com.garnoto.tile.lir.basic.LirBasicReimburseMePresenter
import com.garnoto.tile.lir.basic.LirInEligibleRegistrationPresenter
import com.garnoto.tile.lir.net.LirClaimApiAdapter
import com.garnoto.tile.lir.net.LirCoverageStatusApi
import com.garnoto.tile.listeners.LocaleChangeListeners
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.view.stepthrough.StepThroughPresenter_Factory
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGateImpl
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.GiftRecipientManager
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.LoggingManager
import com.garnoto.tile.managers.NotificationInfoManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.TilesRenewalBannerManager
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.nux.activation.turnkey.ActivationEducationPresenter
import com.garnoto.tile.nux.activation.turnkey.ProductGroupCompatibilityHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductPresenter
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationPresenter
import com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailPresenter
import com.garnoto.tile.nux.intro.NuxIntroNavigator
import com.garnoto.tile.nux.login.NuxLogInEnterCredsPresenter
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNamePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTilePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingEducationPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTilePresenter
import com.garnoto.tile.nux.product.NuxBrandSelectPresenter
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsPresenter
import com.garnoto.tile.peltedor.DetailsFindPresenterFactory
import com.garnoto.tile.peltedor.DetailsFypPresenter
import com.garnoto.tile.peltedor.DetailsFypTileListPresenter
import com.garnoto.tile.peltedor.DetailsMainPhonePresenter
import com.garnoto.tile.peltedor.DetailsMainPresenterFactory
import com.garnoto.tile.peltedor.DetailsMainTilePresenter
import com.garnoto.tile.peltedor.DetailsOptionsPresenterFactory
import com.garnoto.tile.peltedor.DetailsTipsFragmentPresenter
import com.garnoto.tile.premium.intropurchase.IntroPurchasePresenter_Factory
import com.garnoto.tile.premium.postpremium.PostPremiumAllSetPresenter
import com.garnoto.tile.premium.protect.PremiumUpgradeRequestPresenter
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.premium.protect.ProtectLegalPresenter
import com.garnoto.tile.premium.protect.PurchasePresenter
import com.garnoto.tile.premium.screenb.PurchaseAdapterB_Factory
import com.garnoto.tile.premium.screenb.PurchaseScreenBListener
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.proximitymeter.ProximityStateProvider
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.reset.ResetDevicesAdapter
import com.garnoto.tile.reset.ResetDevicesPresenter
import com.garnoto.tile.reset.ResetDonePresenter
import com.garnoto.tile.reset.ResetIntroPresenter
import com.garnoto.tile.reset.TileDisownApi
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate
import com.garnoto.tile.reversering.ReverseRingHelper
import com.garnoto.tile.rssi.AdvertisementRssiProvider
import com.garnoto.tile.rssi.RssiCalibrator
import com.garnoto.tile.smarthome.ui.SmartHomeDetailPresenter
import com.garnoto.tile.smarthome.ui.SmartHomeHubListAdapter
import com.garnoto.tile.subscription.PostTilePurchaseJob
import com.garnoto.tile.subscription.PurchaseApiHelper
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFactory
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.subscription.SubscriptionLogger
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.subscription.api.SubscriptionApi
import com.garnoto.tile.subscription.api.SubscriptionApiService
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.tilesmap.TilesMapPresenter
import com.garnoto.tile.tilestate.TileEventManager
import com.garnoto.tile.utils.HtmlClickableUtil
import com.pelsaza.android.ar.FindFragmentDebugControlsHelper
import com.pelsaza.android.ar.Test2dFindViewModel
import com.pelsaza.android.ar.Tile2dFindViewModelImpl
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSubscriptionFeatureCatalogDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTilePurchaseRepository
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.utils.android.TileSchedulersImpl
import com.pelsaza.utils.common.FileUtils
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import io.objectbox.BoxStore
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Application-wide component that holds one Provider per singleton binding. Every lateinit field
 * must be assigned before it is first read. In Kotlin, reading one early throws
 * UninitializedPropertyAccessException, not a null, so assignment must finish before any binding
 * is requested.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  /**
   * Holds a reference to this component, so code that resolves singleton bindings reaches the same
   * component instance.
   */
  val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC = this

  lateinit var applicationContextModule: ApplicationContextModule

  lateinit var sharedPreferences: Provider<SharedPreferences>

  lateinit var retrofit: Provider<Retrofit>

  lateinit var keyStore: Provider<KeyStoreImpl>

  lateinit var tileAccountManager: Provider<TileAccountManager>

  lateinit var locationHistoryManager: Provider<LocationHistoryManager>

  lateinit var authenticationManager: Provider<AuthenticationManager>

  lateinit var subscriptionManager: Provider<SubscriptionManager>

  lateinit var subscriptionDelegate: Provider<SubscriptionDelegate>

  lateinit var geocoder: Provider<Geocoder>

  lateinit var geoUtils: Provider<GeoUtils>

  lateinit var geocoderManager: Provider<GeocoderManager>

  lateinit var tileDiagnosticJobScheduler: Provider<TileDiagnosticJob.Scheduler>

  lateinit var tilesManager: Provider<TilesManager>

  lateinit var locationParamsFeatureManager: Provider<LocationParamsFeatureManager>

  lateinit var locationListeners: Provider<LocationListeners>

  lateinit var debugOptionsFeatureManager: Provider<DebugOptionsFeatureManager>

  lateinit var regionIdentifierManager: Provider<RegionIdentifierManager>

  lateinit var objectBoxArchetypeDb: Provider<ObjectBoxArchetypeDb>

  lateinit var objectBoxArchetypeGroupDb: Provider<ObjectBoxArchetypeGroupDb>

  lateinit var smartAlertSessionFactory: Provider<SmartAlertSessionFactory>

  lateinit var batchUpdateJobScheduler: Provider<BatchUpdateJob.Scheduler>

  lateinit var tileAppStateListener: Provider<TileAppStateListener>

  lateinit var tileLocationUpdateFeatureGate: Provider<TileLocationUpdateFeatureGateImpl>

  lateinit var appStateTrackerDelegate: Provider<AppStateTrackerDelegate>

  lateinit var productCatalogFeatureManager: Provider<ProductCatalogFeatureManager>

  lateinit var tileScanProcessor: Provider<TileScanProcessor>

  lateinit var appLifecycleObjectsProvider: Provider<@JvmSuppressWildcards List<AppLifecycleObject>>

  lateinit var userTileHelper: Provider<UserTileHelper>

  lateinit var appLifecycleTracker: Provider<AppLifecycleTracker>

  lateinit var logoutTracker: Provider<LogoutTrackerImpl>

  lateinit var rssiCalibrator: Provider<RssiCalibrator>

  lateinit var advertisementRssiProvider: Provider<AdvertisementRssiProvider>

  lateinit var proximityStateProvider: Provider<ProximityStateProvider>

  lateinit var lirCoverageStatusApi: Provider<LirCoverageStatusApi>

  lateinit var tile2dFindViewModelFactory: Provider<Tile2dFindViewModelImpl.Factory>

  lateinit var test2dFindViewModel: Provider<Test2dFindViewModel>

  lateinit var findFragmentDebugControlsHelper: Provider<FindFragmentDebugControlsHelper>

  lateinit var pendingIntentFactory: Provider<PendingIntentFactory>

  lateinit var notificationsManager: Provider<NotificationsManager>

  lateinit var lirClaimApiAdapter: Provider<LirClaimApiAdapter>

  lateinit var smartAlertNotificationJobScheduler: Provider<SmartAlertNotificationJob.Scheduler>

  lateinit var locationResultHelper: Provider<LocationUpdateReceiver.LocationResultHelper>

  lateinit var softBankFeatureManager: Provider<SoftBankFeatureManager>

  lateinit var loggingManager: Provider<LoggingManager>

  lateinit var subscriptionFeatureManager: Provider<SubscriptionFeatureManager>

  lateinit var loggedExceptionDelegate: Provider<LoggedExceptionDelegate>

  lateinit var objectBoxCoverageLevelDb: Provider<ObjectBoxCoverageLevelDb>

  lateinit var objectBoxSubscriptionFeatureCatalogDb: Provider<ObjectBoxSubscriptionFeatureCatalogDb>

  lateinit var subscriptionFactory: Provider<SubscriptionFactory>

  lateinit var analyticsBluetoothPermissionHelper: Provider<AnalyticsBluetoothPermissionHelper>

  lateinit var subscriptionListeners: Provider<SubscriptionListeners>

  lateinit var objectBoxTilePurchaseRepository: Provider<ObjectBoxTilePurchaseRepository>

  lateinit var notificationManager: Provider<NotificationManager>

  lateinit var subscriptionApiService: Provider<SubscriptionApiService>

  lateinit var notificationInfoManager: Provider<NotificationInfoManager>

  lateinit var subscriptionApi: Provider<SubscriptionApi>

  lateinit var remoteLogging: Provider<RemoteLogging>

  lateinit var leftBehindSetupNotifier: Provider<LeftBehindSetupNotifier>

  lateinit var subscriptionLogger: Provider<SubscriptionLogger>

  lateinit var tileEventManager: Provider<TileEventManager>

  lateinit var nodeRepository: Provider<NodeRepository>

  lateinit var billingClientWrapper: Provider<BillingClientWrapper>

  lateinit var voiceAssistantRingTracker: Provider<VoiceAssistantRingTracker>

  lateinit var billingManager: Provider<BillingManager>

  lateinit var crashlyticsManager: Provider<CrashlyticsManager>

  lateinit var billingDelegate: Provider<BillingDelegate>

  lateinit var purchaseApiHelperProvider: Provider<PurchaseApiHelper>

  lateinit var localeChangeListenersProvider: Provider<LocaleChangeListeners>

  lateinit var postTilePurchaseJobScheduler: Provider<PostTilePurchaseJob.Scheduler>

  lateinit var localeManager: Provider<LocaleManager>

  lateinit var context: Provider<Context>

  lateinit var tilesApi: Provider<TilesApiImpl>

  lateinit var mqttClientFactory: Provider<MqttClientFactory>

  lateinit var mqttManager: Provider<MqttManager>

  lateinit var mqttDelegate: Provider<MqttDelegate>

  lateinit var groupsApi: Provider<GroupsApi>

  lateinit var boxStore: Provider<BoxStore>

  lateinit var objectBoxGroupDb: Provider<ObjectBoxGroupDb>

  lateinit var tileSchedulers: Provider<TileSchedulersImpl>

  lateinit var objectBoxTileFirmwareDb: Provider<ObjectBoxTileFirmwareDb>

  lateinit var objectBoxTileDb: Provider<ObjectBoxTileDb>

  lateinit var objectBoxUserNodeRelationDb: Provider<ObjectBoxUserNodeRelationDb>

  lateinit var trueWirelessPersistor: Provider<TrueWirelessPersistor>

  lateinit var tilesListeners: Provider<TilesListeners>

  lateinit var downloadDelegate: Provider<DownloadDelegate>

  lateinit var mateTofuSignatureVerification: Provider<MateTofuSignatureVerification>

  lateinit var featureStoreManager: Provider<FeatureStoreManager>

  lateinit var proximityMeterFeatureManager: Provider<ProximityMeterFeatureManager>

  lateinit var scanEventBus: Provider<ScanEventBus>

  lateinit var tileTriggerAdvertiser: Provider<TileTriggerAdvertiser>

  lateinit var tileTriggerPacketFactory: Provider<TileTriggerPacketFactory>

  lateinit var tileTriggerManager: Provider<TileTriggerManager>

  /**
   * Per-fragment component. Its bindings draw from three levels: singletonComponent for
   * application-wide objects, activityCImpl for the hosting activity, and fragmentCImpl for this
   * fragment.
   */
  class FragmentCImpl : TileApplication_HiltComponents.FragmentC() {

    // Builds the fragment-scoped binding selected by id.
    class SwitchingProvider<T> : Provider<T> {
      /**
       * Every branch casts its result to T without a runtime check, because T is erased. An id
       * must only be paired with a Provider whose T is the type built for that id. A wrong pairing
       * does not fail here; it fails later with a ClassCastException where the caller uses the
       * value. Any id outside 0 to 82 reaches the last branch and throws AssertionError(id), so -1
       * or 83 both throw. A new binding needs its own branch and the next unused id.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = when (id) {
        1 -> TilesRenewalBannerManager(singletonComponent.getTilesRenewalManagerProvider.get(),
            singletonComponent.tileClockManagerProvider.get(),
            singletonComponent.getPersistenceDelegate(),
            singletonComponent.getTileEventAnalyticsManagerProvider.get(),
            singletonComponent.getNuxLauncherProvider.get()) as T
        2 -> ShippingAddressOptInPresenter(singletonComponent.getContext_Provider().get(),
            singletonComponent.getShippingAddressOptInManagerProvider.get(),
            singletonComponent.getTileSchedulersProvider.get(),
            singletonComponent.getSubscriptionDelegateProvider.get()) as T
        // Has twenty dependencies from all three levels: the activity from the fragment's own
        // provider, object-details shared prefs from the activity component, and the rest from the
        // singleton. The replacements shared prefs come from a direct method call, not a Provider.
        3 -> DebugOptionsPresenter(fragmentCImpl.getFragmentActivityProvider.get(),
            singletonComponent.restartBleManagerProvider.get(),
            activityCImpl.pelteDorSharedPrefsProvider.get(),
            singletonComponent.provideProductCatalogPersistor.get(),
            singletonComponent.getTileSchedulersProvider.get(),
            singletonComponent.provideBatchUpdateJobSchedulerProvider.get(),
            singletonComponent.getHandlerProvider.get(),
            singletonComponent.provideReplacementsSharedPrefs(),
            singletonComponent.getShippingAddressOptInManagerProvider.get(),
            singletonComponent.provideObjectBoxNotificationDbProvider.get(),
            singletonComponent.getObjectBoxTileDeviceDbProvider.get(),
            singletonComponent.trustedPlaceManagerProvider.get(),
            singletonComponent.provideGeofenceTriggerManagerProvider.get(),
            singletonComponent.leftBehindSetupNotifierProvider.get(),
            singletonComponent.getSubscriptionFeatureManagerProvider.get(),
            singletonComponent.getDebugOptionsFeatureManagerProvider.get(),
            singletonComponent.getBillingDelegateProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(),
            singletonComponent.executorProviderProvider.get(),
            singletonComponent.getNodeRepositoryProvider.get()) as T
        // Supplies the FragmentActivity from the enclosing activity component. Branch 3 reads it
        // back through getFragmentActivityProvider, so the debug presenter can only be built while
        // an activity hosts the fragment.
        4 -> ActivityModule_ProvideFragmentActivityFactory.a(activityCImpl.activity())
            as T
        // The node id is read from the hosting activity when get() runs for this id. A presenter
        // built here receives the id the activity reports at that moment.
        5 -> ChangeTileRingtonePresenter(singletonComponent.updatingTileSongManagerProvider.get(),
            singletonComponent.getTileStateManagerFactoryProvider.get(), activityCImpl.getNodeIdFromActivity(),
            singletonComponent.getTilesManagerProvider.get(),
            singletonComponent.defaultAssetManagerProvider.get(),
            singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.timeToRingTrackerProvider.get(),
            singletonComponent.getTileSchedulersProvider.get()) as T
        6 -> GiftRecipientManager(singletonComponent.getAccountManagerProvider.get(),
            singletonComponent.createNodeShareHelper(),
            singletonComponent.getPersistenceDelegate(),
            singletonComponent.tileClockManagerProvider.get(),
            singletonComponent.provideNodeCacheProvider.get()) as T
        // The adapter wrapper and card provider come from fragment-level create methods, which are
        // called again on every get() for this id. The node state factory comes through a fragment
        // provider; HomeNodeStateFactory is the type built at 8.
        7 -> HomePresenter(fragmentCImpl.createHomeAdapterWrapper(),
            singletonComponent.getNodeStateProviderProvider.get(),
            singletonComponent.getTileSchedulersProvider.get(),
            fragmentCImpl.getHomeNodeStateFactoryProvider.get(),
            singletonComponent.getTileRingDelegateProvider.get(),
            fragmentCImpl.createHomeCardProvider(),
            singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(),
            singletonComponent.regionIdentifierManagerProvider.get(),
            singletonComponent.executorProviderProvider.get(),
            singletonComponent.nodeHelperProvider.get(),
            singletonComponent.lirFeatureManagerProvider.get(),
            singletonComponent.batteryRecoveryManagerProvider.get()) as T
        8 -> HomeNodeStateFactory(singletonComponent.getContext_Provider().get(),
            singletonComponent.nodeHelperProvider.get(),
            singletonComponent.nodeIconHelperProvider.get(),
            singletonComponent.provideLeftBehindHeimdallProvider.get(),
            singletonComponent.leftBehindEligibleTileProvider.get(),
            singletonComponent.createNodeShareHelper(),
            singletonComponent.tileClockManagerProvider.get(),
            singletonComponent.bleAccessHelperProvider.get(),
            singletonComponent.updatingTileSongManagerProvider.get(),
            singletonComponent.getTilesManagerProvider.get(),
            singletonComponent.tileAppDelegateProvider.get(),
            singletonComponent.getPersistenceDelegate(),
            singletonComponent.getReplacementsLauncherProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(),
            singletonComponent.trueWirelessAssemblyHelperProvider.get(),
            singletonComponent.proximityMeterFeatureManagerProvider.get(),
            singletonComponent.connectionLogicFeatureManagerProvider.get()) as T
        9 -> LeftYWithoutXConfigureTileToTrustedPlaceAdapter(singletonComponent.leftBehindEligibleTileProvider.get(),
            singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.trustedPlaceManagerProvider.get(),
            singletonComponent.executorProviderProvider.get(),
            singletonComponent.getHandlerProvider.get()) as T
        10 -> ConfigureTrustedPlacePresenter(singletonComponent.getContext_Provider().get(),
            singletonComponent.trustedPlaceManagerProvider.get(),
            singletonComponent.leftBehindEligibleTileProvider.get()) as T
        11 -> LeftYWithoutXConfigureTileAdapter(singletonComponent.leftBehindEligibleTileProvider.get())
            as T
        // The draggable map with reverse geocoder comes from a fragment-level create method,
        // called on every build. Trusted place manager, executor and handler come from the
        // singleton.
        12 -> LeftYTrustedPlacePresenter_Factory.newInstance(singletonComponent.trustedPlaceManagerProvider.get(),
            fragmentCImpl.createTileDraggableMapWithReverseGeocoder(), singletonComponent.executorProviderProvider.get(),
            singletonComponent.getHandlerProvider.get()) as T
        13 -> TrustedPlaceListAdapter_Factory.newInstance(singletonComponent.getContext_Provider().get(),
            singletonComponent.getHandlerProvider.get(), singletonComponent.trustedPlaceManagerProvider.get(),
            singletonComponent.leftBehindLoggerProvider.get()) as T
        // SeparationAlertAdapter is constructed inline with no arguments, so every presenter built
        // here gets an adapter of its own. The smart alert repository comes from a method call,
        // not a Provider.
        14 -> SeparationAlertConfigurationPresenter(singletonComponent.getContext_Provider().get(),
            singletonComponent.provideNodeCacheProvider.get(), SeparationAlertAdapter(),
            singletonComponent.executorProviderProvider.get(), singletonComponent.getSmartAlertRepository(),
            singletonComponent.trustedPlaceManagerProvider.get(), singletonComponent.getHandlerProvider.get()) as T
        // startFlow() and the node-independent LIR navigator are read from the activity component
        // when this id is resolved, so the presenter depends on the activity's launch state.
        15 -> LirArchetypePresenter(activityCImpl.lirNavigatorProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), activityCImpl.startFlow(),
            singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.lirFeatureManagerProvider.get(),
            singletonComponent.getTileSchedulersProvider.get(), singletonComponent.getNodeRepositoryProvider.get(),
            singletonComponent.getTileLocationRepositoryProvider.get(), singletonComponent.tileClockManagerProvider.get()) as T
        // Reads both the node id and the DCS source from the hosting activity at build time,
        // together with startFlow().
        16 -> LirCancelledPresenter(singletonComponent.getContext_Provider().get(),
            activityCImpl.lirNavigatorProvider.get(), singletonComponent.getLirManagerImplProvider.get(),
            singletonComponent.provideNodeCacheProvider.get(), activityCImpl.getNodeIdFromActivity(),
            activityCImpl.getDcsSource(), singletonComponent.bleAccessHelperProvider.get(),
            singletonComponent.getReplacementsLauncherProvider.get(), activityCImpl.startFlow(),
            singletonComponent.getLocalizationUtilsProvider.get()) as T
        17 -> LirCoverageDetailsPresenter(activityCImpl.lirNavigatorProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(),
            singletonComponent.getSubscriptionDelegateProvider.get(), singletonComponent.featureCatalogDelegateProvider.get(),
            singletonComponent.getNodeRepositoryProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            singletonComponent.getBillingDelegateProvider.get(),
            singletonComponent.provideNodeCacheProvider.get(), singletonComponent.getHandlerProvider.get(),
            singletonComponent.getDebugOptionsFeatureManagerProvider.get(),
            singletonComponent.getPersistenceDelegate(),
            singletonComponent.getFacebookManagerProvider.get(),
            singletonComponent.getAuthenticationManagerProvider.get(),
            singletonComponent.changeEmailFeatureManagerProvider.get(),
            singletonComponent.getAccountManagerProvider.get()) as T
        18 -> LirEmailConfirmationPresenter(activityCImpl.lirNavigatorProvider.get(),
            activityCImpl.getNodeIdFromActivity(), singletonComponent.getPersistenceDelegate(),
            singletonComponent.getLirManagerImplProvider.get(),
            singletonComponent.getSubscriptionDelegateProvider.get()) as T
        19 -> LirErrorPresenter(activityCImpl.lirNavigatorProvider.get(), activityCImpl.startFlow(),
            singletonComponent.getLocalizationUtilsProvider.get()) as T
        // No-argument adapter. Branches 21, 29 and 69 take a ProtectLegalAdapter through
        // fragmentCImpl.protectLegalAdapterProvider.
        20 -> ProtectLegalAdapter() as T
        // Uses the fragment-level legal adapter and SKU helper providers; ProtectLegalAdapter and
        // SkuHelper are the types built at 20 and 22.
        21 -> LirLegalPresenter(singletonComponent.getContext_Provider().get(),
            fragmentCImpl.protectLegalAdapterProvider.get(), fragmentCImpl.skuHelperProvider.get(),
            singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            activityCImpl.lirNavigatorProvider.get()) as T
        // SkuHelper needs the subscription delegate, subscription feature manager and billing
        // delegate. Branches 21, 29, 67, 69, 71 and 72 take it through
        // fragmentCImpl.skuHelperProvider.
        22 -> SkuHelper_Factory.newInstance(singletonComponent.getContext_Provider().get(),
            singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.getSubscriptionFeatureManagerProvider.get(),
            singletonComponent.getBillingDelegateProvider.get()) as T
        23 -> LirPostClaimPresenter(activityCImpl.lirNavigatorProvider.get(),
            activityCImpl.getNodeIdFromActivity(), activityCImpl.startFlow()) as T
        // The only LIR presenter here that takes the singleton SharedPreferences directly, besides
        // 29.
        24 -> LirRegistrationPresenter(singletonComponent.getContext_Provider().get(),
            activityCImpl.lirNavigatorProvider.get(), singletonComponent.getLirManagerImplProvider.get(),
            activityCImpl.startFlow(), singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.featureCatalogDelegateProvider.get(), singletonComponent.provideSharedPreferencesProvider.get(),
            singletonComponent.tileClockManagerProvider.get(),
            singletonComponent.getTileSchedulersProvider.get(),
            singletonComponent.getBillingDelegateProvider.get(),
            singletonComponent.getDebugOptionsFeatureManagerProvider.get()) as T
        // Differs from 26 in its dependencies. It adds localization, clock, subscription, feature
        // catalog, node cache and handler, and it has no node repository.
        25 -> LirReimburseMePresenter2(activityCImpl.lirNavigatorProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            activityCImpl.getNodeIdFromActivity(), singletonComponent.getLocalizationUtilsProvider.get(),
            singletonComponent.tileClockManagerProvider.get(), singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.featureCatalogDelegateProvider.get(), singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.getHandlerProvider.get()) as T
        // Takes the node repository, which 25 does not. Keep the two branches apart when changing
        // either presenter.
        26 -> LirReimburseMePresenter(activityCImpl.lirNavigatorProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            activityCImpl.getNodeIdFromActivity(), singletonComponent.localizationUtils.get(),
            singletonComponent.tileClockManagerProvider.get(), singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.featureCatalogDelegateProvider.get(), singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.getHandlerProvider.get()) as T
        27 -> LirSevenDaysPresenter(activityCImpl.lirNavigatorProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            activityCImpl.getNodeIdFromActivity(), singletonComponent.tileClockManagerProvider.get(),
            activityCImpl.startFlow(), singletonComponent.getSubscriptionDelegateProvider.get()) as T
        28 -> LirWhatHappenedPresenter(activityCImpl.lirNavigatorProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            activityCImpl.getNodeIdFromActivity(), activityCImpl.startFlow(),
            singletonComponent.lirFeatureManagerProvider.get(),
            singletonComponent.getSubscriptionDelegateProvider.get()) as T
        // Shares the legal adapter and SKU helper providers with 21 and 69, and additionally reads
        // the node id from the activity.
        // Needs nothing from the singleton, only the activity's LIR navigator and node id.
        31 -> LirInEligibleRegistrationPresenter(activityCImpl.lirNavigatorProvider.get(),
            activityCImpl.getNodeIdFromActivity()) as T
        // The history director and location history helper come from the activity component. The
        // geocoder manager, date formatter and handler come from the singleton.
        32 -> StepThroughPresenter_Factory.newInstance(activityCImpl.historyDirectorProvider.get(),
            singletonComponent.getGeocoderManagerProvider.get(), singletonComponent.getDateFormatterProvider.get(),
            singletonComponent.getHandlerProvider.get(), activityCImpl.locationHistoryHelperProvider.get()) as T
        33 -> ActivationEducationPresenter(singletonComponent.getContext_Provider().get(),
            singletonComponent.provideProductCatalog(),
            singletonComponent.executorProviderProvider.get()) as T
        34 -> HtmlClickableUtil() as T
        35 -> TurnKeyActivatedPresenter(singletonComponent.getMediaAssetUrlHelperProvider.get(),
            singletonComponent.getTilesManagerProvider.get(),
            singletonComponent.provideProductCatalog(),
            singletonComponent.trueWirelessAssemblyHelperProvider.get(),
            singletonComponent.executorProviderProvider.get(), singletonComponent.getHandlerProvider.get()) as T
        // Branch 39 takes ProductGroupCompatibilityHelper through
        // fragmentCImpl.productGroupCompatibilityHelperProvider.
        36 -> ProductGroupCompatibilityHelper(singletonComponent.getTileAppInfoProvider.get()) as T
        // Draws the NUX activation presenter from the activity component, as do 38 and 42, so
        // these fragments depend on an activation activity.
        37 -> TurnKeyProductMismatchPresenter(activityCImpl.nuxActivationPresenterProvider.get(),
            singletonComponent.getMediaAssetUrlHelperProvider.get(),
            singletonComponent.provideProductCatalog(),
            singletonComponent.executorProviderProvider.get(), singletonComponent.getHandlerProvider.get()) as T
        38 -> TurnKeyScanningForDevicePresenter(activityCImpl.nuxActivationPresenterProvider.get(),
            singletonComponent.provideProductCatalog(),
            singletonComponent.getBleConnectionChangedManagerProvider.get(),
            singletonComponent.bleAccessHelperProvider.get(), singletonComponent.getHandlerProvider.get(),
            singletonComponent.getDebugOptionsFeatureManagerProvider.get(),
            singletonComponent.provideNodeCacheProvider.get()) as T
        // Needs the compatibility helper built at 36 through the fragment provider, plus product
        // catalog listeners and the disk-backed Picasso instance.
        39 -> TurnKeySingleCompatibleDevicePresenter(singletonComponent.provideProductCatalog(),
            singletonComponent.provideProductCatalogListenersProvider.get(),
            singletonComponent.getPicassoDiskBackedProvider.get(),
            singletonComponent.getMediaAssetUrlHelperProvider.get(),
            fragmentCImpl.productGroupCompatibilityHelperProvider.get(),
            singletonComponent.getHandlerProvider.get(), singletonComponent.executorProviderProvider.get()) as T
        40 -> TurnKeyTurnOnActivationPresenter(singletonComponent.getMediaAssetUrlHelperProvider.get(),
            singletonComponent.provideProductCatalog(),
            singletonComponent.executorProviderProvider.get()) as T
        41 -> CommonVideoController(singletonComponent.getContext_Provider().get(),
            singletonComponent.getHandlerProvider.get()) as T
        42 -> TurnKeyVerifyProductPresenter(singletonComponent.getContext_Provider().get(),
            activityCImpl.nuxActivationPresenterProvider.get(),
            singletonComponent.getMediaAssetUrlHelperProvider.get(),
            singletonComponent.provideProductCatalog(),
            singletonComponent.executorProviderProvider.get(), singletonComponent.getHandlerProvider.get()) as T
        43 -> NuxEmailConfirmationPresenter(singletonComponent.getAccountManagerProvider.get(),
            singletonComponent.getAuthenticationManagerProvider.get()) as T
        44 -> NuxLogInChangeEmailPresenter(singletonComponent.getAccountManagerProvider.get()) as T
        45 -> NuxIntroNavigator() as T
        48 -> NuxPostActivationAddTileNamePresenter(singletonComponent.provideProductCatalog(),
            singletonComponent.getTilesManagerProvider.get(), singletonComponent.getArchetypeDbProvider.get(),
            singletonComponent.executorProviderProvider.get()) as T
        49 -> NuxPostActivationChooseArchetypePresenter(singletonComponent.provideProductCatalog(),
            singletonComponent.getTilesManagerProvider.get(), singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.executorProviderProvider.get(), singletonComponent.getHandlerProvider.get()) as T
        50 -> NuxPostActivationNonRingableTilePresenter(singletonComponent.getContext_Provider().get(),
            singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.provideProductCatalog(), singletonComponent.executorProviderProvider.get(),
            singletonComponent.getHandlerProvider.get()) as T
        // Takes ReverseRingHelper through fragmentCImpl.reverseRingHelperProvider, the type built
        // at 52.
        51 -> NuxPostActivationReverseRingEducationPresenter(singletonComponent.provideProductCatalog(),
            singletonComponent.getTilesManagerProvider.get(), singletonComponent.getPicassoDiskBackedProvider.get(),
            singletonComponent.getMediaAssetUrlHelperProvider.get(),
            fragmentCImpl.reverseRingHelperProvider.get()) as T
        // ReverseRingHelper is also reached through the fragment provider by 51, 58, 59 and 63.
        52 -> ReverseRingHelper(singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.provideProductCatalog(), singletonComponent.createNodeShareHelper(),
            singletonComponent.getNodeRepositoryProvider.get()) as T
        53 -> NuxPostActivationReverseRingPresenter(singletonComponent.provideProductCatalog(),
            singletonComponent.getPicassoDiskBackedProvider.get(), singletonComponent.getTilesManagerProvider.get(),
            singletonComponent.getMediaAssetUrlHelperProvider.get(),
            singletonComponent.reverseRingListenersProvider.get(), singletonComponent.ringNotifierProvider.get()) as T
        // Has sixteen singleton dependencies, including the scan client, focus event bus and tile
        // device cache. None come from the activity or fragment.
        54 -> NuxPostActivationRingTilePresenter(singletonComponent.getContext_Provider().get(),
            singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.getTilesManagerProvider.get(), singletonComponent.getTileRingDelegateProvider.get(),
            singletonComponent.scanClientProvider.get(), singletonComponent.getTilesListenersProvider.get(),
            singletonComponent.nodeIconHelperProvider.get(), singletonComponent.provideProductCatalog(),
            singletonComponent.executorProviderProvider.get(), singletonComponent.bleAccessHelperProvider.get(),
            singletonComponent.getHandlerProvider.get(), singletonComponent.tileClockManagerProvider.get(),
            singletonComponent.trueWirelessAssemblyHelperProvider.get(),
            singletonComponent.findTileRingTrackerProvider.get(),
            singletonComponent.focusEventBusProvider.get(),
            singletonComponent.tileDeviceCacheProvider.get()) as T
        55 -> NuxBrandSelectPresenter(singletonComponent.provideProductCatalog(),
            singletonComponent.productCatalogManagerProvider.get(),
            singletonComponent.provideProductCatalogListenersProvider.get(),
            singletonComponent.getHandlerProvider.get(), singletonComponent.executorProviderProvider.get()) as T
        // Combines the activity's tile subject, find UX feature manager and node id with singleton
        // ring, proximity and connection bindings.
        57 -> DetailsFindPresenterFactory(singletonComponent.getTilesManagerProvider.get(),
            singletonComponent.getTileRingDelegateProvider.get(), singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.getHandlerProvider.get(), singletonComponent.getTilesListenersProvider.get(),
            singletonComponent.executorProviderProvider.get(), singletonComponent.timeToRingTrackerProvider.get(),
            singletonComponent.getTileStateManagerFactoryProvider.get(), activityCImpl.tileSubjectProvider.get(),
            activityCImpl.getNodeIdFromActivity(), singletonComponent.getTileSchedulersProvider.get(),
            singletonComponent.getProximityStateProviderProvider.get(),
            singletonComponent.getTileConnectionChangedListenersProvider.get(),
            singletonComponent.proximityMeterFeatureManagerProvider.get(),
            singletonComponent.nonConnectableTileHelperProvider.get(),
            singletonComponent.getObjectBoxTileDeviceDbProvider.get(),
            activityCImpl.findUxFeatureManagerProvider.get()) as T
        59 -> DetailsFypTileListPresenter(fragmentCImpl.reverseRingHelperProvider.get(),
            activityCImpl.getNodeIdFromActivity(), singletonComponent.executorProviderProvider.get(),
            singletonComponent.getHandlerProvider.get()) as T
        // The tile and phone presenter providers are passed through DoubleCheck.a, not resolved
        // with get() like every other argument. The factory therefore receives providers rather
        // than instances, and this branch calls get() on neither of them. The same two presenter
        // types are built at 61 and 62.
        60 -> DetailsMainPresenterFactory(activityCImpl.getNodeIdFromActivity(),
            DoubleCheck.lazy(fragmentCImpl.detailsMainTilePresenterProvider),
            DoubleCheck.lazy(fragmentCImpl.detailsMainPhonePresenterProvider),
            singletonComponent.provideNodeCacheProvider.get()) as T
        // The find button tracker comes from a fragment-level create method that runs on every
        // build of this presenter.
        61 -> DetailsMainTilePresenter(activityCImpl.getNodeIdFromActivity(),
            activityCImpl.tileSubjectProvider.get(), singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.defaultAssetManagerProvider.get(),
            singletonComponent.getTileLocationRepositoryProvider.get(),
            singletonComponent.executorProviderProvider.get(),
            singletonComponent.timeToRingTrackerProvider.get(), singletonComponent.getTilesListenersProvider.get(),
            singletonComponent.getHandlerProvider.get(), singletonComponent.nodeIconHelperProvider.get(),
            singletonComponent.getTileStateManagerFactoryProvider.get(),
            singletonComponent.getTileSchedulersProvider.get(), singletonComponent.provideProductCatalog(),
            singletonComponent.getTileRingDelegateProvider.get(), singletonComponent.getTileEventBusProvider.get(),
            singletonComponent.getDebugOptionsFeatureManagerProvider.get(),
            singletonComponent.arFeatureManagerProvider.get(), singletonComponent.tileUwbClientProvider.get(),
            fragmentCImpl.createDcsOdsFindButtonTracker()) as T
        // Unlike 61, it takes the persistence delegate and has no ring delegate, event bus, AR or
        // UWB dependencies.
        62 -> DetailsMainPhonePresenter(activityCImpl.getNodeIdFromActivity(),
            activityCImpl.tileSubjectProvider.get(), singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.getPersistenceDelegate(),
            singletonComponent.defaultAssetManagerProvider.get(),
            singletonComponent.getTileLocationRepositoryProvider.get(),
            singletonComponent.getTilesListenersProvider.get(), singletonComponent.executorProviderProvider.get(),
            singletonComponent.getHandlerProvider.get(), singletonComponent.nodeIconHelperProvider.get(),
            singletonComponent.getTileStateManagerFactoryProvider.get(),
            singletonComponent.getTileSchedulersProvider.get()) as T
        // Reads the activity's smart alerts UI helper, tile subject and node id. The reverse ring
        // helper comes through the fragment provider.
        63 -> DetailsOptionsPresenterFactory(activityCImpl.getNodeIdFromActivity(),
            singletonComponent.lostTileManagerProvider.get(), singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.getTileLocationRepositoryProvider.get(),
            singletonComponent.tileClockManagerProvider.get(),
            singletonComponent.getGeocoderManagerProvider.get(), singletonComponent.getGeoUtilsProvider.get(),
            singletonComponent.getHandlerProvider.get(), singletonComponent.leftBehindManagerProvider.get(),
            singletonComponent.provideProductCatalog(),
            singletonComponent.customizableSongManagerProvider.get(),
            fragmentCImpl.reverseRingHelperProvider.get(), singletonComponent.executorProviderProvider.get(),
            singletonComponent.createNodeShareHelper(), activityCImpl.smartAlertsUIHelperProvider.get(),
            singletonComponent.lirFeatureManagerProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getNodeRepositoryProvider.get(),
            singletonComponent.getTileSchedulersProvider.get(),
            singletonComponent.getTileStateManagerFactoryProvider.get(),
            activityCImpl.tileSubjectProvider.get(), singletonComponent.arFeatureManagerProvider.get(),
            singletonComponent.tileDeviceCacheProvider.get()) as T
        // The tips state delegate comes from an activity method call, not a Provider.
        64 -> DetailsTipsFragmentPresenter(activityCImpl.getNodeIdFromActivity(),
            activityCImpl.getDetailsTipsStateDelegate()) as T
        65 -> FileUtils() as T
        66 -> DefaultOnEligibleTilesAdapter(singletonComponent.leftBehindEligibleTileProvider.get()) as T
        // Takes the same fragment-level SkuHelper provider as the purchase screens at 71 and 72.
        67 -> IntroPurchasePresenter_Factory.newInstance(singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.getBillingDelegateProvider.get(), fragmentCImpl.skuHelperProvider.get(),
            singletonComponent.providePurchaseAnalyticsLogger.get(),
            singletonComponent.getSubscriptionLoggerProvider.get()) as T
        68 -> PostPremiumAllSetPresenter(singletonComponent.getSubscriptionDelegateProvider.get()) as T
        69 -> ProtectLegalPresenter(singletonComponent.getContext_Provider().get(),
            fragmentCImpl.protectLegalAdapterProvider.get(), fragmentCImpl.skuHelperProvider.get(),
            singletonComponent.getBillingDelegateProvider.get(),
            singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.getSubscriptionFeatureManagerProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            singletonComponent.tileWebUrlProvider()) as T
        70 -> PremiumUpgradeRequestPresenter(singletonComponent.getAuthenticationManagerProvider.get(),
            singletonComponent.getFeedbackManagerProvider.get()) as T
        // Branch 77 takes the device reset navigator from the activity component.
        // The device reset manager comes from a fragment-level create method, called on every
        // build.
        77 -> ResetIntroPresenter(activityCImpl.deviceResetNavigatorProvider.get(),
            fragmentCImpl.createDeviceResetManager(), singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.tileDeviceCacheProvider.get(), singletonComponent.getHandlerProvider.get(),
            singletonComponent.getTileEventAnalyticsManagerProvider.get(),
            singletonComponent.focusEventBusProvider.get()) as T
        78 -> TileDisownApi(singletonComponent.getAuthenticationManagerProvider.get(),
            singletonComponent.getNetworkManagerProvider.get(), singletonComponent.tileClockManagerProvider.get()) as T
        // Builds the geo data client from the singleton context on every resolve of this id.
        79 -> GoogleSdkModule_ProvideGeoDataClientFactory.provideGeoDataClient(singletonComponent.getContext_Provider().get())
            as T
        80 -> SmartHomeDetailPresenter(singletonComponent.getSmartHomeManagerProvider.get(),
            singletonComponent.getTileSchedulersProvider.get()) as T
        81 -> SmartHomeHubListAdapter(singletonComponent.getSmartHomeManagerProvider.get(),
            singletonComponent.getTileSchedulersProvider.get()) as T
        // The main fragment states come from the activity component; the other dependencies come
        // from the singleton.
        82 -> TilesMapPresenter(singletonComponent.getNodeRepositoryProvider.get(),
            singletonComponent.getObjectBoxTileLocationDbProvider.get(),
            singletonComponent.provideNodeCacheProvider.get(), activityCImpl.getMainFragmentStatesProvider.get(),
            singletonComponent.getTileEventAnalyticsManagerProvider.get(),
            singletonComponent.getCommunityInfoManagerProvider.get(),
            singletonComponent.getTileLocationRepositoryProvider.get(),
            singletonComponent.getAppPoliciesDelegate()) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
