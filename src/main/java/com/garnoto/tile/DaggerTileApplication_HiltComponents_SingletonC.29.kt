package com.garnoto.tile

import android.app.usage.UsageStatsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInPresenter
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.developer.DebugOptionsPresenter
import com.garnoto.tile.findyourphone.ChangeTileRingtonePresenter
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.managers.TilesRenewalBannerManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.DisplayUtils
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationButtonDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationPostActionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.TileCookieManager
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import io.objectbox.BoxStore
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Hilt singleton component for the application. Each dependency is held as a Provider field so
 * consumers can defer creation and the wrapper can decide whether instances are shared.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {
  /**
   * Every lateinit field here must be assigned before anything reads it. A read before assignment
   * throws UninitializedPropertyAccessException instead of returning null.
   */
  lateinit var retrofitProvider: Provider<Retrofit>

  lateinit var authenticationManagerProvider: Provider<AuthenticationManager>

  lateinit var tilesManagerProvider: Provider<TilesManager>

  lateinit var nodeCacheProvider: Provider<NodeCache>

  lateinit var remoteRingSubscriptionManagerProvider: Provider<RemoteRingSubscriptionManager>

  lateinit var appPoliciesManagerProvider: Provider<AppPoliciesManager>

  lateinit var nodeRepositoryProvider: Provider<NodeRepository>

  lateinit var networkManagerProvider: Provider<NetworkManager>

  /**
   * This property and initializer run in declaration order, so code declared below it may read
   * singletonCImpl. Code declared above it would see it unset.
   */
  val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC = this

  val applicationContextModule: ApplicationContextModule

  lateinit var contextProvider: Provider<Context>

  lateinit var sharedPreferencesProvider: Provider<SharedPreferences>

  lateinit var gsonProvider: Provider<Gson>

  lateinit var systemClockWrapperProvider: Provider<SystemClockWrapper>

  lateinit var executorProvider: Provider<Executor>

  lateinit var tileClockChangeNotifierProvider: Provider<TileClockChangeNotifier>

  lateinit var timestampResolverProvider: Provider<TimestampResolver>

  lateinit var tileClockManagerProvider: Provider<TileClockManager>

  lateinit var persistenceManagerProvider: Provider<PersistenceManager>

  lateinit var tileCookieManagerProvider: Provider<TileCookieManager>

  lateinit var apiEndpointRepositoryImplProvider: Provider<ApiEndpointRepositoryImpl>

  lateinit var bluetoothAdapterProvider: Provider<BluetoothAdapter>

  lateinit var appStateTrackerProvider: Provider<AppStateTracker>

  lateinit var tileWorkManagerProvider: Provider<TileWorkManager>

  lateinit var usageStatsManagerProvider: Provider<UsageStatsManager>

  lateinit var appTargetSdkHelperProvider: Provider<AppTargetSdkHelper>

  lateinit var tileAppInfoProvider: Provider<TileAppInfo>

  lateinit var tileAppDelegateProvider: Provider<TileAppDelegate>

  lateinit var authenticationApiImplProvider: Provider<AuthenticationApiImpl>

  lateinit var bleInfoManagerProvider: Provider<BleInfoManager>

  lateinit var fileUtilsManagerProvider: Provider<FileUtilsManager>

  lateinit var randomProvider: Provider<Random>

  lateinit var deviceUUIDManagerProvider: Provider<DeviceUUIDManager>

  lateinit var logInLogOutListenersProvider: Provider<LogInLogOutListeners>

  lateinit var tilesApiImplProvider: Provider<TilesApiImpl>

  lateinit var mqttClientFactoryProvider: Provider<MqttClientFactory>

  lateinit var mqttManagerProvider: Provider<MqttManager>

  lateinit var mqttDelegateProvider: Provider<MqttDelegate>

  lateinit var groupsApiProvider: Provider<GroupsApi>

  lateinit var boxStoreProvider: Provider<BoxStore>

  lateinit var objectBoxGroupDbProvider: Provider<ObjectBoxGroupDb>

  lateinit var tileSchedulersImplProvider: Provider<TileSchedulersImpl>

  lateinit var objectBoxTileFirmwareDbProvider: Provider<ObjectBoxTileFirmwareDb>

  lateinit var objectBoxTileDbProvider: Provider<ObjectBoxTileDb>

  lateinit var objectBoxUserNodeRelationDbProvider: Provider<ObjectBoxUserNodeRelationDb>

  lateinit var objectBoxUserDbProvider: Provider<ObjectBoxUserDb>

  lateinit var trueWirelessPersistorProvider: Provider<TrueWirelessPersistor>

  lateinit var tilesListenersProvider: Provider<TilesListeners>

  lateinit var downloadDelegateProvider: Provider<DownloadDelegate>

  lateinit var mateTofuSignatureVerificationProvider: Provider<MateTofuSignatureVerification>

  lateinit var tofuSignatureVerificationManagerProvider:
      Provider<TofuSignatureVerificationManager>

  /**
   * Two fields share the type Provider<Handler>, this one and threadHandlerProvider. Callers must
   * pick the field by name, because the type alone does not say which Handler is meant.
   */
  lateinit var handlerProvider: Provider<Handler>

  lateinit var remoteRingCmdHelperProvider: Provider<RemoteRingCmdHelper>

  lateinit var objectBoxAdvertisedAuthDataDbProvider: Provider<ObjectBoxAdvertisedAuthDataDb>

  lateinit var objectBoxAuthTripletDbProvider: Provider<ObjectBoxAuthTripletDb>

  lateinit var objectBoxTileDeviceDbProvider: Provider<ObjectBoxTileDeviceDb>

  lateinit var tileDeviceCacheProvider: Provider<TileDeviceCache>

  lateinit var modifiedFeatureFlagDataStoreProvider: Provider<ModifiedFeatureFlagDataStore>

  lateinit var serverFeatureFlagDataStoreProvider: Provider<ServerFeatureFlagDataStore>

  lateinit var defaultFeatureFlagDataStoreProvider: Provider<DefaultFeatureFlagDataStore>

  lateinit var featureFlagUpdaterProvider: Provider<FeatureFlagUpdater>

  /**
   * Kept beside threadHandlerProvider, which holds the other Provider<Handler>. Changing which
   * HandlerThread is provided may change where work posted through that handler runs.
   */
  lateinit var handlerThreadProvider: Provider<HandlerThread>

  /**
   * Distinct from handlerProvider even though the type is the same. Swapping the two fields would
   * hand consumers a Handler bound to a different thread.
   */
  lateinit var threadHandlerProvider: Provider<Handler>

  lateinit var featureStoreManagerProvider: Provider<FeatureStoreManager>

  lateinit var featureFlagManagerProvider: Provider<FeatureFlagManager>

  lateinit var proximityMeterFeatureManagerProvider: Provider<ProximityMeterFeatureManager>

  lateinit var nonConnectableTileHelperProvider: Provider<NonConnectableTileHelper>

  lateinit var scanEventBusProvider: Provider<ScanEventBus>

  lateinit var bluetoothLeAdvertiserProviderProvider: Provider<BluetoothLeAdvertiserProvider>

  lateinit var bleAdvertiserTrackerProvider: Provider<BleAdvertiserTracker>

  lateinit var tileTriggerAdvertiserProvider: Provider<TileTriggerAdvertiser>

  lateinit var tileTriggerPacketFactoryProvider: Provider<TileTriggerPacketFactory>

  lateinit var tileTriggerManagerProvider: Provider<TileTriggerManager>

  lateinit var objectBoxTileLocationDbProvider: Provider<ObjectBoxTileLocationDb>

  lateinit var tileStatesApiProvider: Provider<TileStatesApi>

  lateinit var lastVisibleLocationTrackerProvider: Provider<LastVisibleLocationTracker>

  lateinit var tileLocationRepositoryImplProvider: Provider<TileLocationRepositoryImpl>

  lateinit var tileToastManagerProvider: Provider<TileToastManager>

  lateinit var objectBoxNotificationTemplateDbProvider: Provider<ObjectBoxNotificationTemplateDb>

  lateinit var notificationsApiServiceProvider: Provider<NotificationsApiService>

  lateinit var displayUtilsProvider: Provider<DisplayUtils>

  lateinit var notificationsApiProvider: Provider<NotificationsApi>

  lateinit var moshiProvider: Provider<Moshi>

  lateinit var notificationBuilderProvider: Provider<NotificationBuilder>

  lateinit var objectBoxNotificationIconDbProvider: Provider<ObjectBoxNotificationIconDb>

  lateinit var objectBoxNotificationPostActionDbProvider:
      Provider<ObjectBoxNotificationPostActionDb>

  lateinit var objectBoxNotificationButtonDbProvider: Provider<ObjectBoxNotificationButtonDb>

  lateinit var objectBoxNotificationContentDataDbProvider:
      Provider<ObjectBoxNotificationContentDataDb>

  /**
   * Component for one Fragment. It receives its parent components explicitly, and every provider
   * below is built in its init. Any instance a provider caches therefore lives exactly as long as
   * this FragmentCImpl, and another fragment's component builds its own.
   */
  class FragmentCImpl(
    applicationCImpl: DaggerTileApplication_HiltComponents_SingletonC,
    activityRetainedCImpl: DaggerTileApplication_HiltComponents_SingletonC.ActivityRetainedCImpl,
    activityCImpl: DaggerTileApplication_HiltComponents_SingletonC.ActivityCImpl,
    fragment: Fragment
  ) : TileApplication_HiltComponents.FragmentC() {
    // Assigned from the constructor parameter of the same name in init. Inside init the bare name
    // refers to the parameter, so this. is needed to reach the property.
    val applicationCImpl: DaggerTileApplication_HiltComponents_SingletonC

    val activityRetainedCImpl: DaggerTileApplication_HiltComponents_SingletonC.ActivityRetainedCImpl

    val activityCImpl: DaggerTileApplication_HiltComponents_SingletonC.ActivityCImpl

    // The fragment this component serves. It is passed in rather than looked up, so a
    // FragmentCImpl never switches to another fragment.
    val fragment: Fragment

    // Must stay declared above init. Property initializers and init blocks run top to bottom, so
    // if this were moved below, init would pass an unset reference to every SwitchingProvider.
    val fragmentCImpl: DaggerTileApplication_HiltComponents_SingletonC.FragmentCImpl = this

    // Each provider var is assigned once in init and not reassigned anywhere in this class.
    var providesRenewalBannerManagerProvider: Provider<TilesRenewalBannerManager>

    var providesShippingAddressOptInPresenterProvider: Provider<ShippingAddressOptInPresenter>

    var getFragmentActivityProvider: Provider<FragmentActivity>

    var providesDebugOptionsPresenterProvider: Provider<DebugOptionsPresenter>

    var providesChangeTileRingtonePresenterProvider:
        Provider<ChangeTileRingtonePresenter>

    // Scoped bindings are wrapped in DoubleCheck, reusable ones in SingleCheck.
    init {
      // The SwitchingProviders below are given the constructor parameters directly, not these
      // properties. Their construction does not depend on these four assignments having run first.
      this.applicationCImpl = applicationCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
      this.fragment = fragment
      // SingleCheck caches the first result and returns it afterwards. Two threads racing on the
      // first get() may each build an instance, but only one is kept. Id 1 is set up before id 0.
      this.providesRenewalBannerManagerProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 1))
      this.providesShippingAddressOptInPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 2))
      // Id 4 is assigned before id 3. Throughout this block, ids follow a different sequence from
      // the assignment order, and each id is used exactly once.
      this.getFragmentActivityProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 4))
      this.providesDebugOptionsPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 3))
      // Ids 5 and 6 follow in order here. The next out-of-order pair is 8 before 7.
      this.providesChangeTileRingtonePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 5))
      this.providesUpdateTileNamePropertyProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 6))
      // Id 8 is set before id 7, below. The id passed, not the position in this list, selects
      // which binding the SwitchingProvider produces.
      this.provideTrustedPlacesManagerProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 8))
      this.homePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 7))
      this.leftYConfigureTrustedPlaceAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 9))
      this.configureTrustedPlacePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 10))
      this.leftYConfigureTileAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 11))
      this.provideNewFamilyPagerAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 12))
      this.provideNewFamilyPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 13))
      this.separationAlertConfigurationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 14))
      this.lirArchetypePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 15))
      this.lirCancelledPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 16))
      this.lirCoverageDetailsPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 17))
      this.lirEmailConfirmationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 18))
      this.lirErrorPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 19))
      // The legal adapter is wrapped in SingleCheck, while the legal presenters around it use
      // DoubleCheck. Only the DoubleCheck ones promise a single instance under concurrent first
      // access.
      this.protectLegalAdapterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 20))
      // Id 22 comes before id 21. Reusing or renumbering an id would make two fields produce the
      // same binding.
      this.protectNavigatorProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 22))
      this.lirLegalPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 21))
      this.lirPostClaimPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 23))
      this.lirRegistrationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 24))
      this.lirReimburseMePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 25))
      this.reimburseMePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 26))
      this.lirSevenDaysPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 27))
      this.lirWhatHappenedPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 28))
      this.basicLegalPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 29))
      this.lirBasicReimburseMePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 30))
      this.lirInEligibleRegistrationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 31))
      this.activationEducationAdapterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 32))
      this.activationEducationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 33))
      this.activatedTilesAdapterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 34))
      this.turnKeySingleActivationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 35))
      // Unlike the neighbouring turn-key presenters, this one is wrapped in SingleCheck. A racing
      // first access may construct it more than once, though only one instance is cached.
      this.turnKeyActivatedPresenterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 36))
      this.turnKeyMultipleActivationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 37))
      // This adapter uses DoubleCheck, while the activation adapters above use SingleCheck. Moving
      // a binding between the two changes whether concurrent first calls can build duplicates.
      this.getNuxVideoAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 38))
      this.provideNuxVideoPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 39))
      this.turnKeyScanningForDevicePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 40))
      this.turnKeySingleCompatibleDevicePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 41))
      this.providesTurnOnActivationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 42))
      this.commonVideoControllerProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 43))
      this.turnKeyVerifyProductPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 44))
      this.nuxEmailConfirmationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 45))
      this.nuxLogInChangeEmailPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 46))
      this.nuxIntroNavigatorProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 47))
      this.nuxPostActivationAddTileNamePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 50))
      // Id 52 is assigned before id 51, the presenter just below.
      this.nuxPostActivationNonRingableTilePresenterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 52))
      this.nuxPostActivationChooseArchetypePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 51))
      this.nuxPostActivationReverseRingEducationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 53))
      this.nuxPostActivationReverseRingAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 54))
      this.nuxPostActivationReverseRingPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 55))
      this.nuxPostActivationRingTilePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 56))
      this.nuxBrandSelectPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 57))
      this.repairPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 59))
      // Ids run 61, 62, then 60 across these three assignments. All three are DoubleCheck, so each
      // yields one instance per fragment component.
      this.detailsFindPresenterFactoryProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 61))
      this.detailsFypPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 62))
      this.newLerPostClaimPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 60))
      this.detailsFypTileListPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 63))
      this.detailsMainPresenterFactoryProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 64))
      // This is the only details presenter here wrapped in SingleCheck. Its siblings use
      // DoubleCheck.
      this.detailsMainTilePresenterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 65))
      this.detailsMainPhonePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 66))
      this.detailsOptionsPresenterFactoryProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 67))
      this.detailsTipsFragmentPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 68))
      this.protectUpsellAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 69))
      this.defaultOnEligibleTilesAdapterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 70))
      // Id 72 is assigned before id 71, the intro purchase presenter below.
      this.postPremiumAllSetPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 72))
      this.introPurchasePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 71))
      this.protectLegalPresenterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 73))
      // Id 74 is scoped with DoubleCheck like the purchase presenters around it. All
      // fragment-level users of this field within one FragmentCImpl share the same instance.
      this.deferredProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 74))
      this.signUpPremiumNavigatorProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 75))
      this.purchasePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 76))
      // Id 78 is set before id 77. The reset adapters and presenters in this group mostly use
      // SingleCheck, and only the product selection adapter and the intro presenter use
      // DoubleCheck.
      this.resetDevicesPresenterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 78))
      this.productSelectionAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 77))
      this.resetDevicesAdapterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 79))
      this.resetDonePresenterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 80))
      this.resetIntroAdapterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 81))
      // Ids 0 to 82 each appear exactly once in this block. A binding added here needs an id not
      // already taken, or it will alias an existing field.
      this.resetIntroPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 82))
    }
  }
}
