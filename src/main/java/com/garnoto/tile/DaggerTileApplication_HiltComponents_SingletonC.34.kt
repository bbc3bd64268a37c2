/*
 * Wires up app objects through a singleton-level component and a fragment-level component whose
 * SwitchingProvider builds objects on request. A caller holds a SwitchingProvider tied to an
 * integer id; each get() call runs a `when` on that id and builds one object. Its arguments come
 * from singletonComponent for app-wide services, from activityCImpl for values tied to the current
 * activity, and from fragmentCImpl for fragment-level helpers. The `when` keeps nothing between
 * calls, so calling get() again builds the object again unless a wrapper such as the imported
 * DoubleCheck stores the first result. The lateinit fields must be assigned before anything reads
 * them.
 */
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
import com.garnoto.tile.lir.LirCancelledPresenter
import com.garnoto.tile.lir.LirEmailConfirmationPresenter
import com.garnoto.tile.lir.LirErrorPresenter
import com.garnoto.tile.lir.LirLegalPresenter
import com.garnoto.tile.lir.LirPostClaimPresenter
import com.garnoto.tile.lir.LirReimburseMePresenter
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
 * Root component for the app: it extends the SingletonC contract and keeps the provider fields
 * that lower-level components and SwitchingProvider branches read through singletonComponent.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  /**
   * Points back at this instance, so code written against singletonComponent works the same way
   * from the root and from nested components.
   */
  val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Lateinit module instance. Reading it before assignment throws
   * UninitializedPropertyAccessException, so it must be set while the component is built, before
   * any binding uses it.
   */
  lateinit var applicationContextModule: ApplicationContextModule

  lateinit var appLifecycleObjectsProvider: Provider<@JvmSuppressWildcards List<AppLifecycleObject>>

  /**
   * Provider of the factory, not of the view model, so callers can create view models with
   * arguments known only at runtime.
   */
  lateinit var tile2dFindViewModelFactory: Provider<Tile2dFindViewModelImpl.Factory>

  /**
   * Like the other lateinit Provider fields, reading this before assignment throws instead of
   * yielding null.
   */
  lateinit var test2dFindViewModel: Provider<Test2dFindViewModel>

  /**
   * Lateinit provider, assigned during component setup and only read afterwards.
   */
  lateinit var findFragmentDebugControlsHelper: Provider<FindFragmentDebugControlsHelper>

  /**
   * Held at singleton level, so every consumer that reads it gets whatever this one provider
   * returns.
   */
  lateinit var lirClaimApiAdapter: Provider<LirClaimApiAdapter>

  /**
   * Fragment-level component: its SwitchingProvider mixes singleton services with values from the
   * hosting activity's component and with fragment-level helpers.
   */
  class FragmentCImpl : TileApplication_HiltComponents.FragmentC() {

    // Builds the fragment-scoped binding selected by id.
    class SwitchingProvider<T> : Provider<T> {
      /**
       * The `as T` casts are unchecked because T is erased. If a provider's T does not match what
       * its id builds, the ClassCastException appears where the caller uses the value, not here.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = when (id) {
        // Ids are sparse (1, 2, 4, 12, 13, ...). Any id without a branch reaches the else and
        // throws AssertionError carrying that id; for example, id 3 throws AssertionError(3). This
        // banner manager uses only singleton services, and its persistence delegate comes from a
        // direct method call instead of a Provider.get().
        1 -> TilesRenewalBannerManager(singletonComponent.getTilesRenewalManagerProvider.get(),
            singletonComponent.tileClockManagerProvider.get(),
            singletonComponent.getPersistenceDelegate(),
            singletonComponent.getTileEventAnalyticsManagerProvider.get(),
            singletonComponent.getNuxLauncherProvider.get()) as T
        // Built from four singleton services, with the Context taken from the provider returned by
        // getContext_Provider().
        2 -> ShippingAddressOptInPresenter(singletonComponent.getContext_Provider().get(),
            singletonComponent.getShippingAddressOptInManagerProvider.get(),
            singletonComponent.getTileSchedulersProvider.get(),
            singletonComponent.getSubscriptionDelegateProvider.get()) as T
        // Gets the FragmentActivity from the activity component's activity(), so the result
        // depends on the activity that hosts this fragment component.
        4 -> ActivityModule_ProvideFragmentActivityFactory.a(activityCImpl.activity())
            as T
            as T
        // The map argument is made by calling createTileDraggableMapWithReverseGeocoder() on the
        // fragment component each time this branch runs. The trusted place manager is read through
        // the same provider as branch 13.
        12 -> LeftYTrustedPlacePresenter_Factory.newInstance(singletonComponent.trustedPlaceManagerProvider.get(),
            fragmentCImpl.createTileDraggableMapWithReverseGeocoder(), singletonComponent.executorProviderProvider.get(),
            singletonComponent.getHandlerProvider.get()) as T
        // Shares trustedPlaceManagerProvider and getHandlerProvider with branch 12, so the adapter
        // and the presenter receive whatever those singleton providers return.
        13 -> TrustedPlaceListAdapter_Factory.newInstance(singletonComponent.getContext_Provider().get(),
            singletonComponent.getHandlerProvider.get(), singletonComponent.trustedPlaceManagerProvider.get(),
            singletonComponent.leftBehindLoggerProvider.get()) as T
        // Node id, DCS source and start flow are read from the activity component when get() runs.
        // The presenter therefore reflects the activity's state at construction, not later
        // changes.
        16 -> LirCancelledPresenter(singletonComponent.getContext_Provider().get(),
            activityCImpl.lirNavigatorProvider.get(), singletonComponent.getLirManagerImplProvider.get(),
            singletonComponent.provideNodeCacheProvider.get(), activityCImpl.getNodeIdFromActivity(),
            activityCImpl.getDcsSource(), singletonComponent.bleAccessHelperProvider.get(),
            singletonComponent.getReplacementsLauncherProvider.get(), activityCImpl.startFlow(),
            singletonComponent.getLocalizationUtilsProvider.get()) as T
        // Takes the persistence delegate by direct call, like branch 1, while the LIR manager and
        // subscription delegate come from singleton providers.
        18 -> LirEmailConfirmationPresenter(activityCImpl.lirNavigatorProvider.get(),
            activityCImpl.getNodeIdFromActivity(), singletonComponent.getPersistenceDelegate(),
            singletonComponent.getLirManagerImplProvider.get(),
            singletonComponent.getSubscriptionDelegateProvider.get()) as T
        // The smallest LIR screen here: just the activity's navigator, its start flow and
        // localization utilities.
        19 -> LirErrorPresenter(activityCImpl.lirNavigatorProvider.get(), activityCImpl.startFlow(),
            singletonComponent.getLocalizationUtilsProvider.get()) as T
        // Legal adapter and SKU helper come from fragment-level providers, so this presenter
        // receives what those fragment providers return instead of objects built inline here.
        21 -> LirLegalPresenter(singletonComponent.getContext_Provider().get(),
            fragmentCImpl.protectLegalAdapterProvider.get(), fragmentCImpl.skuHelperProvider.get(),
            singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            activityCImpl.lirNavigatorProvider.get()) as T
        // Builds the SKU helper through its factory's newInstance with context, subscription,
        // feature and billing services.
        22 -> SkuHelper_Factory.newInstance(singletonComponent.getContext_Provider().get(),
            singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.getSubscriptionFeatureManagerProvider.get(),
            singletonComponent.getBillingDelegateProvider.get()) as T
        // Localization comes from singletonComponent.localizationUtils, a different field from
        // getLocalizationUtilsProvider used by branches 16 and 19. Changes to the localization
        // source need to cover both fields.
        26 -> LirReimburseMePresenter(activityCImpl.lirNavigatorProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            activityCImpl.getNodeIdFromActivity(), singletonComponent.localizationUtils.get(),
            singletonComponent.tileClockManagerProvider.get(), singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.featureCatalogDelegateProvider.get(), singletonComponent.provideNodeCacheProvider.get(),
            singletonComponent.getHandlerProvider.get()) as T
        // Uses the clock manager and start flow along with the usual LIR navigator, manager,
        // schedulers and activity node id.
        27 -> LirSevenDaysPresenter(activityCImpl.lirNavigatorProvider.get(),
            singletonComponent.getLirManagerImplProvider.get(), singletonComponent.getTileSchedulersProvider.get(),
            activityCImpl.getNodeIdFromActivity(), singletonComponent.tileClockManagerProvider.get(),
            activityCImpl.startFlow(), singletonComponent.getSubscriptionDelegateProvider.get()) as T
        // Same LIR base as 27 plus lirFeatureManagerProvider; the clock manager is not passed.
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
        // History director and location history helper come from the activity, so every
        // step-through screen in one activity draws on the same activity-level providers.
        32 -> StepThroughPresenter_Factory.newInstance(activityCImpl.historyDirectorProvider.get(),
            singletonComponent.getGeocoderManagerProvider.get(), singletonComponent.getDateFormatterProvider.get(),
            singletonComponent.getHandlerProvider.get(), activityCImpl.locationHistoryHelperProvider.get()) as T
        // Product catalog comes from provideProductCatalog() called directly each time, while the
        // activation presenter comes from the activity's provider.
        37 -> TurnKeyProductMismatchPresenter(activityCImpl.nuxActivationPresenterProvider.get(),
            singletonComponent.getMediaAssetUrlHelperProvider.get(),
            singletonComponent.provideProductCatalog(),
            singletonComponent.executorProviderProvider.get(), singletonComponent.getHandlerProvider.get()) as T
        // Shares nuxActivationPresenterProvider with branch 37, so both turn-key screens receive
        // whatever the activity's provider returns. BLE connection and access helpers come from
        // the singleton.
        38 -> TurnKeyScanningForDevicePresenter(activityCImpl.nuxActivationPresenterProvider.get(),
            singletonComponent.provideProductCatalog(),
            singletonComponent.getBleConnectionChangedManagerProvider.get(),
            singletonComponent.bleAccessHelperProvider.get(), singletonComponent.getHandlerProvider.get(),
            singletonComponent.getDebugOptionsFeatureManagerProvider.get(),
            singletonComponent.provideNodeCacheProvider.get()) as T
        // Has no dependencies, so every get() on this id gives a new, unconfigured navigator.
        45 -> NuxIntroNavigator() as T
        // Built without arguments; as with 45, any sharing between callers must come from a
        // wrapping provider.
        65 -> FileUtils() as T
        // Reads the SKU helper through the same fragment provider as branch 21, together with
        // billing, subscription and two logging services.
        67 -> IntroPurchasePresenter_Factory.newInstance(singletonComponent.getSubscriptionDelegateProvider.get(),
            singletonComponent.getBillingDelegateProvider.get(), fragmentCImpl.skuHelperProvider.get(),
            singletonComponent.providePurchaseAnalyticsLogger.get(),
            singletonComponent.getSubscriptionLoggerProvider.get()) as T
        // Depends only on the subscription delegate.
        68 -> PostPremiumAllSetPresenter(singletonComponent.getSubscriptionDelegateProvider.get()) as T
        // Builds the geo data client from the app Context through the module's static provide
        // method. This is the last branch; anything else falls to the else and throws.
        79 -> GoogleSdkModule_ProvideGeoDataClientFactory.provideGeoDataClient(singletonComponent.getContext_Provider().get())
            as T
        else -> throw AssertionError(id)
      }
    }
  }
}
