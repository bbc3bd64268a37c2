package com.garnoto.tile

import android.app.Activity
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.time.DateProvider
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import java.util.Objects

import android.content.SharedPreferences
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.locationupdate.api.BatchUpdateApi
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.managers.TestLoggingManager
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.powersaver.PowerSaverChangeListeners
import com.garnoto.tile.powersaver.PowerSaverPersistManager
import com.garnoto.tile.privatetileid.HashJobLoggingPersistor
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import javax.inject.Provider
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.garnoto.tile.managers.AuthenticationManager
import com.pelsaza.android.data.sharedprefs.CookieDelegate
import com.pelsaza.android.network.Retrofit2Module_ProvideTileCookieManagerFactory
import com.pelsaza.android.network.TileCookieManager
import com.garnoto.tile.di.modules.ApiModule_ProvideNotificationsApiServiceFactory
import com.pelsaza.android.network.NetworkManager
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.di.modules.HandlerModule_ProvideGenericHandlerRunningInBackgroundFactory
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.FileUtilsManager_Factory
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.BleInfoManager_Factory
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.di.modules.TargetHelperModule_ProvideAppTargetSdkHelperFactory
import android.app.usage.UsageStatsManager
import com.garnoto.tile.di.modules.UserModule_ProvideUsageStatsManagerFactory
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import io.objectbox.BoxStore
import com.pelsaza.android.data.objectbox.`ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory`
import com.garnoto.tile.di.modules.BaseTileModule_ProvideSharedPreferencesFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import android.content.Context
import com.pelsaza.android.data.objectbox.`ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory`
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.garnoto.tile.di.modules.BaseTileModule_ProvideDownloadDelegateFactory
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.di.modules.HandlerModule_ProvideSingleHandlerThreadFactory
import android.os.HandlerThread
import android.os.Handler
import com.garnoto.tile.di.modules.HandlerModule_ProvideUiHandlerFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideRandomFactory
import java.util.Random
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.di.CoreModule_Companion_ProvideProcessLifecycleFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideBluetoothAdaptorFactory
import android.bluetooth.BluetoothAdapter
import com.google.gson.Gson
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.utils.android.TileSchedulersImpl
import java.util.concurrent.Executor
import dagger.internal.SingleCheck
import com.garnoto.tile.di.modules.BaseTileModule_ProvideGsonFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideWorkThreadPoolExecutorFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// Singleton component holding one provider per dependency it supplies: the application's
// managers, clients, stores and API services.
public class DaggerTileApplication_HiltComponents_SingletonC private constructor(
  @JvmField val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {

  /**
   * singletonC points back at this instance and is handed to every nested component, so their
   * bindings resolve shared objects from one root.
   */
  @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Every field below is lateinit. Reading one before it has been assigned throws
   * UninitializedPropertyAccessException, so the component must be fully wired before any caller
   * uses its providers. Each field holds a Provider rather than the object itself, so nothing is
   * built until get() is called.
   */
  lateinit var sharedPreferences: Provider<SharedPreferences>

  lateinit var userAppDataFactory: Provider<UserAppDataFactory>

  /**
   * Retrofit, OkHttpClient (541), Executor (315) and SharedPreferences (195) each appear once and
   * are told apart only by type. This component therefore holds a single binding for each, and a
   * second variant of any of them would need its own field.
   */
  lateinit var retrofit: Provider<Retrofit>

  lateinit var screenStateDelegate: Provider<ScreenStateDelegate>

  lateinit var objectBoxBrowser: Provider<ObjectBoxBrowser>

  lateinit var geocoder: Provider<Geocoder>

  lateinit var fusedLocationProviderClient: Provider<FusedLocationProviderClient>

  /**
   * Here the "Provider" suffix belongs only to the field name, and the type is
   * Provider<PowerSaverPersistManager>. get() yields the manager directly, which is unlike the
   * fields listed at 265. powerSaverChangeListenersProvider (295) and
   * pushNotificationManagerProvider (339) follow the same pattern.
   */
  lateinit var powerSaverPersistManagerProvider: Provider<PowerSaverPersistManager>

  lateinit var geoUtils: Provider<GeoUtils>

  lateinit var objectBoxDiagnosticDb: Provider<ObjectBoxDiagnosticDb>

  lateinit var powerSaverChangeListenersProvider: Provider<PowerSaverChangeListeners>

  lateinit var tileFindProvider: Provider<TileFindProviderImpl>

  lateinit var tileAppUwbManager: Provider<TileAppUwbManager>

  lateinit var objectBoxBatteryRecoveryDb: Provider<ObjectBoxBatteryRecoveryDb>

  lateinit var batchUpdateApi: Provider<BatchUpdateApi>

  lateinit var objectBoxArchetypeDb: Provider<ObjectBoxArchetypeDb>

  /**
   * Typed to the BatchUpdateReporter type rather than its Impl, unlike the field at 365. Callers
   * that depend on the abstraction should read this one.
   */
  lateinit var batchUpdateReporter: Provider<BatchUpdateReporter>

  lateinit var objectBoxArchetypeGroupDb: Provider<ObjectBoxArchetypeGroupDb>

  lateinit var objectBoxAssemblyDb: Provider<ObjectBoxAssemblyDb>

  lateinit var sessionRepository: Provider<SessionRepository>

  lateinit var objectBoxBrandDb: Provider<ObjectBoxBrandDb>

  lateinit var dwellRepository: Provider<DwellRepository>

  lateinit var objectBoxCapabilityDb: Provider<ObjectBoxCapabilityDb>

  lateinit var geofencingClient: Provider<GeofencingClient>

  /**
   * One get() returns the whole List<PartnerDevice>, so callers receive every partner device at
   * once. The list may hold any number of entries, including none, so code iterating it must not
   * assume a first element.
   */
  lateinit var partnerDevices: Provider<List<PartnerDevice>>

  lateinit var geofenceNotifier: Provider<GeofenceNotifier>

  lateinit var objectBoxPrivateIdHashMappingDb: Provider<ObjectBoxPrivateIdHashMappingDbImpl>

  lateinit var testLoggingManager: Provider<TestLoggingManager>

  /**
   * The cache and the device list at 455 are held by independent providers. Assigning one does not
   * set the other.
   */
  lateinit var partnerScannedDevicesCache: Provider<PartnerScannedDevicesCache>

  lateinit var hashJobLoggingPersistor: Provider<HashJobLoggingPersistor>

  lateinit var objectBoxMinorLineDb: Provider<ObjectBoxMinorLineDb>

  lateinit var reverseRingListeners: Provider<ReverseRingListeners>

  lateinit var appUpdateManager: Provider<AppUpdateManager>

  lateinit var nodeCache: Provider<NodeCache>

  /**
   * Like the field at 243, this is typed to the concrete NodeShareHelperImpl, so a different
   * implementation needs a change to this declaration.
   */
  lateinit var nodeShareHelperImpl: Provider<NodeShareHelperImpl>

  /**
   * FirebaseMessaging, FusedLocationProviderClient (277), GeofencingClient (445), AppUpdateManager
   * (507) and Geocoder (269) are library types. They are held behind providers like the app's own
   * classes, so they can be supplied by assigning the field instead of being fetched where they
   * are used.
   */
  lateinit var firebaseMessaging: Provider<FirebaseMessaging>

  lateinit var productCatalogPersistor: Provider<ProductCatalogPersistor>

  lateinit var firebaseTokenProvider: Provider<FirebaseTokenProvider>

  /**
   * Retrofit (209) and the OkHttpClient here have separate providers. Nothing in this class ties
   * the client that Retrofit uses to this one.
   */
  lateinit var okHttpClient: Provider<OkHttpClient>

  lateinit var picasso: Provider<Picasso>

  lateinit var appStateTrackerDelegateProvider: Provider<AppStateTrackerDelegate>

  lateinit var appLifecycleTrackerProvider: Provider<AppLifecycleTracker>

  lateinit var dcsSessionsTrackerProvider: Provider<DcsSessionsTracker>

  lateinit var dateProvider: Provider<DateProvider>

  public lateinit var provideGsonProvider: Provider<Gson>

  public lateinit var systemClockWrapperProvider: Provider<SystemClockWrapper>

  /**
   * Two fields share the type Provider<Executor>: this one and backgroundExecutorProvider. Only
   * the field name and the SwitchingProvider id tell them apart.
   */
  public lateinit var provideExecutorProvider: Provider<Executor>

  public lateinit var tileClockChangeNotifierProvider: Provider<TileClockChangeNotifier>

  public lateinit var timestampResolverProvider: Provider<TimestampResolver>

  public lateinit var logInLogOutListenersProvider: Provider<LogInLogOutListeners>

  public lateinit var tileSchedulersImplProvider: Provider<TileSchedulersImpl>

  public lateinit var bluetoothAdapterProvider: Provider<BluetoothAdapter>

  public lateinit var appStateTrackerProvider: Provider<AppStateTracker>

  public lateinit var randomProvider: Provider<Random>

  /**
   * This is one of two Provider<Handler> fields; the other is backgroundHandlerProvider. The
   * compiler cannot catch a mix-up between them.
   */
  public lateinit var handlerProvider: Provider<Handler>

  /**
   * Creating a HandlerThread creates a separate thread object. Keeping it under DoubleCheck means
   * a race on first use still yields only one.
   */
  public lateinit var handlerThreadProvider: Provider<HandlerThread>

  public lateinit var downloadDelegateProvider: Provider<DownloadDelegate>

  public lateinit var featureFlagUpdaterProvider: Provider<FeatureFlagUpdater>

  public lateinit var provideContextProvider: Provider<Context>

  public lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

  /**
   * The BoxStore is shared by every ObjectBox*Db provider. ObjectBox refuses to open a second
   * BoxStore on a directory that already has one open, so this field relies on DoubleCheck to keep
   * exactly one instance.
   */
  public lateinit var provideBoxStoreProvider: Provider<BoxStore>

  public lateinit var apiEndpointRepositoryProvider: Provider<ApiEndpointRepositoryImpl>

  public lateinit var usageStatsManagerProvider: Provider<UsageStatsManager>

  public lateinit var appTargetSdkHelperProvider: Provider<AppTargetSdkHelper>

  public lateinit var bleInfoManagerProvider: Provider<BleInfoManager>

  public lateinit var fileUtilsManagerProvider: Provider<FileUtilsManager>

  public lateinit var trueWirelessPersistorProvider: Provider<TrueWirelessPersistor>

  public lateinit var backgroundHandlerProvider: Provider<Handler>

  public lateinit var tileToastManagerProvider: Provider<TileToastManager>

  public lateinit var notificationsApiServiceProvider: Provider<NotificationsApiService>

  public lateinit var tileCookieManagerProvider: Provider<TileCookieManager>

  public lateinit var objectBoxGroupDbProvider: Provider<ObjectBoxGroupDb>

  public lateinit var objectBoxUserNodeRelationDbProvider: Provider<ObjectBoxUserNodeRelationDb>

  public lateinit var objectBoxUserDbProvider: Provider<ObjectBoxUserDb>

  lateinit var mateTofuSignatureVerificationProvider: Provider<MateTofuSignatureVerification>

  lateinit var objectBoxAdvertisedAuthDataDbProvider: Provider<ObjectBoxAdvertisedAuthDataDb>

  public lateinit var objectBoxAuthTripletDbProvider: Provider<ObjectBoxAuthTripletDb>

  lateinit var modifiedFeatureFlagDataStoreProvider: Provider<ModifiedFeatureFlagDataStore>

  lateinit var serverFeatureFlagDataStoreProvider: Provider<ServerFeatureFlagDataStore>

  lateinit var defaultFeatureFlagDataStoreProvider: Provider<DefaultFeatureFlagDataStore>

  lateinit var bluetoothLeAdvertiserProviderProvider: Provider<BluetoothLeAdvertiserProvider>

  lateinit var objectBoxNotificationTemplateDbProvider: Provider<ObjectBoxNotificationTemplateDb>

  init {
    this.provideGsonProvider = SingleCheck.provider(SwitchingProvider<Gson>(singletonC, 6))
    this.systemClockWrapperProvider = SingleCheck.provider(SwitchingProvider<SystemClockWrapper>(singletonC,
        8))
    this.provideExecutorProvider = DoubleCheck.provider(SwitchingProvider<Executor>(singletonC,
        10))
    this.tileClockChangeNotifierProvider = DoubleCheck.provider(SwitchingProvider<TileClockChangeNotifier>(singletonC,
        9))
    this.timestampResolverProvider = SingleCheck.provider(SwitchingProvider<TimestampResolver>(singletonC,
        11))
    this.logInLogOutListenersProvider =
        DoubleCheck.provider(SwitchingProvider<LogInLogOutListeners>(singletonC, 38))
    this.tileSchedulersImplProvider =
        SingleCheck.provider(SwitchingProvider<TileSchedulersImpl>(singletonC, 52))
    this.dcsSessionsTrackerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 122))
    this.bluetoothAdapterProvider = SingleCheck.provider(SwitchingProvider<BluetoothAdapter>(singletonC,
        23))
    this.appStateTrackerProvider = DoubleCheck.provider(SwitchingProvider<AppStateTracker>(singletonC,
        25))
    this.randomProvider = SingleCheck.provider(SwitchingProvider<Random>(singletonC, 37))
    // Example: handlerProvider uses id 66 and backgroundHandlerProvider uses id 80. Both are
    // Provider<Handler>, so exchanging 66 and 80 still compiles and silently hands each caller the
    // other Handler.
    this.handlerProvider = SingleCheck.provider(SwitchingProvider<Handler>(singletonC, 66))
    // Assigned before backgroundHandlerProvider (id 80). Because nothing is built during wiring,
    // this order is not what makes the Handler receive the thread; what matters is that both
    // fields are set before the first get().
    this.handlerThreadProvider = DoubleCheck.provider(SwitchingProvider<HandlerThread>(singletonC,
        81))
    this.downloadDelegateProvider =
        SingleCheck.provider(SwitchingProvider<DownloadDelegate>(singletonC, 59))
    this.featureFlagUpdaterProvider =
        DoubleCheck.provider(SwitchingProvider<FeatureFlagUpdater>(singletonC, 79))
    // The integer selects which binding this SwitchingProvider builds, so each field must keep the
    // id that matches its type. Ids are not in assignment order: Context uses 5, and
    // SharedPreferences, assigned next, uses 4.
    this.provideContextProvider = DoubleCheck.provider(SwitchingProvider<Context>(singletonC, 5))
    // SingleCheck memoizes without locking. If two threads hit the first get() at the same time,
    // the value may be built twice. Later calls then return a cached instance. SingleCheck is
    // suitable only for objects where an extra copy does no harm.
    this.provideSharedPreferencesProvider = SingleCheck.provider(SwitchingProvider<SharedPreferences>(singletonC,
        4))
    // Changing this from DoubleCheck to SingleCheck would allow a second BoxStore to be built
    // under a race.
    this.provideBoxStoreProvider = DoubleCheck.provider(SwitchingProvider<BoxStore>(singletonC,
        50))
    this.apiEndpointRepositoryProvider =
        SingleCheck.provider(SwitchingProvider<ApiEndpointRepositoryImpl>(singletonC, 18))
    this.usageStatsManagerProvider = SingleCheck.provider(SwitchingProvider<UsageStatsManager>(singletonC,
        31))
    this.appTargetSdkHelperProvider =
        SingleCheck.provider(SwitchingProvider<AppTargetSdkHelper>(singletonC, 32))
    this.bleInfoManagerProvider = SingleCheck.provider(SwitchingProvider<BleInfoManager>(singletonC,
        34))
    this.fileUtilsManagerProvider = SingleCheck.provider(SwitchingProvider<FileUtilsManager>(singletonC,
        36))
    this.trueWirelessPersistorProvider =
        SingleCheck.provider(SwitchingProvider<TrueWirelessPersistor>(singletonC, 56))
    // SingleCheck here means a race on first use may create two Handler objects. The HandlerThread
    // they are meant to share is still one instance, because its own provider is a DoubleCheck.
    this.backgroundHandlerProvider = SingleCheck.provider(SwitchingProvider<Handler>(singletonC,
        80))
    this.tileToastManagerProvider =
        DoubleCheck.provider(SwitchingProvider<TileToastManager>(singletonC, 94))
    this.notificationsApiServiceProvider =
        DoubleCheck.provider(SwitchingProvider<NotificationsApiService>(singletonC, 99))
    this.tileCookieManagerProvider = DoubleCheck.provider(SwitchingProvider<TileCookieManager>(singletonC,
        17))
    this.objectBoxGroupDbProvider =
        DoubleCheck.provider(SwitchingProvider<ObjectBoxGroupDb>(singletonC, 49))
    this.objectBoxUserNodeRelationDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxUserNodeRelationDb>(singletonC, 54))
    this.objectBoxUserDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxUserDb>(singletonC, 55))
    this.mateTofuSignatureVerificationProvider = DoubleCheck.provider(SwitchingProvider<MateTofuSignatureVerification>(singletonC, 61))
    this.objectBoxAdvertisedAuthDataDbProvider = DoubleCheck.provider(SwitchingProvider<ObjectBoxAdvertisedAuthDataDb>(singletonC, 71))
    this.objectBoxAuthTripletDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxAuthTripletDb>(singletonC, 72))
    this.modifiedFeatureFlagDataStoreProvider = DoubleCheck.provider(SwitchingProvider<ModifiedFeatureFlagDataStore>(singletonC, 76))
    this.serverFeatureFlagDataStoreProvider = DoubleCheck.provider(SwitchingProvider<ServerFeatureFlagDataStore>(singletonC, 77))
    this.defaultFeatureFlagDataStoreProvider = DoubleCheck.provider(SwitchingProvider<DefaultFeatureFlagDataStore>(singletonC, 78))
    this.bluetoothLeAdvertiserProviderProvider = DoubleCheck.provider(SwitchingProvider<BluetoothLeAdvertiserProvider>(singletonC, 85))
    this.objectBoxNotificationTemplateDbProvider = DoubleCheck.provider(SwitchingProvider<ObjectBoxNotificationTemplateDb>(singletonC, 97))
  }

    /**
     * Sets the application's lifecycle, app-state, clock and sessions trackers. Each value is
     * whatever its provider returns at the moment of injection.
     */
    override fun injectTileApplication(application: TileApplication) {
        application.appLifecycleTracker = appLifecycleTrackerProvider.get()
        application.appStateTrackerDelegate = appStateTrackerDelegateProvider.get()
        application.dateProvider = dateProvider.get()
        application.dcsSessionsTracker = dcsSessionsTrackerProvider.get()
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        // The new builder is parented on this component, so every activity-retained component
        // built from it reads singleton bindings from these same provider fields.
        return ActivityRetainedCBuilder(singletonC)
    }

  /**
   * One instance spans an activity's retained scope and builds activity components that share it.
   */
  class ActivityRetainedCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC
  ) : TileApplication_HiltComponents.ActivityRetainedC() {
    // The self reference is handed to ActivityCBuilder so activity components resolve
    // retained-scope bindings from this instance.
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl = this

    @JvmField var lifecycleProvider: Provider<*>

    init {
      // Id 0 is passed for form; this SwitchingProvider's get() never reads it.
      val provider: Provider<Any> = SwitchingProvider(singletonC, this, 0)
      // Wraps the provider so the lifecycle is created only once.
      lifecycleProvider = DoubleCheck.provider(provider)
    }

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonC, activityRetainedCImpl)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        lifecycleProvider.get() as ActivityRetainedLifecycle

    // Every get() ignores id and the two arguments and returns a fresh lifecycle object. Only the
    // DoubleCheck wrapper in init makes the component hand out one shared instance, so removing
    // that wrapper would give each caller its own lifecycle.
    class SwitchingProvider<T>(
      singletonC: DaggerTileApplication_HiltComponents_SingletonC,
      activityRetainedCImpl: ActivityRetainedCImpl,
      id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
    }
  }

  /**
   * One instance per Activity. The activity is held in a field for as long as this component
   * lives.
   */
  class ActivityCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val activity: Activity
  ) : TileApplication_HiltComponents.ActivityC() {
    @JvmField val activityCImpl: ActivityCImpl = this
  }

    class ActivityCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ActivityComponentBuilder {

        var activity: Activity? = null

        override fun build(): ActivityComponent {
            // Same requirement: activity() must be called before build(), or this throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
        }

        override fun activity(activity: Activity): ActivityComponentBuilder {
            Objects.requireNonNull(activity)
            this.activity = activity
            return this
        }
    }

    class ActivityRetainedCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
    ) : ActivityRetainedComponentBuilder {

        /**
         * Needs no seed value, so build() has no precondition and every call returns a new
         * instance.
         */
        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonCImpl)
    }

    class Builder {

        var applicationContextModule: ApplicationContextModule? = null

        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
            return this
        }

        fun build(): DaggerTileApplication_HiltComponents_SingletonC {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
            return DaggerTileApplication_HiltComponents_SingletonC(applicationContextModule!!)
        }
    }


  /**
   * Builds the binding that its id names; get() hands each id range to its own function.
   */
  class SwitchingProvider<T>(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val id: Int,
  ) : Provider<T> {

    override fun get(): T = when (id / 100) {
      0 -> get0()
      1 -> get1()
      else -> throw AssertionError(id)
    }

    // Builds the binding for provider ids 0 to 99.
    @Suppress("UNCHECKED_CAST")
    fun get0(): T {
      return when (id) {
        // Gson takes no inputs. Cases 2, 3, 67 and 96 each resolve it through the Gson provider.
        6 -> BaseTileModule_ProvideGsonFactory.provideGson() as T
        // Has no inputs. Case 7 receives it through its provider.
        8 -> SystemClockWrapper() as T
        // The clock-change notifier shares the Executor provider used by cases 25, 29, 39, 40, 43,
        // 46, 63, 83 and 93.
        9 -> TileClockChangeNotifier(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC)
            .get() as Executor) as T
        // Takes no arguments. Where it is called is what decides which bindings share the pool it
        // returns.
        10 -> CoreModule_Companion_ProvideWorkThreadPoolExecutorFactory.provideWorkThreadPoolExecutor() as T
        11 -> TimestampResolver() as T
        // Takes no inputs. Cases 0 and 27 both resolve the LogInLogOutListeners provider, so they
        // see the same object only if that provider keeps one instance.
        38 -> LogInLogOutListeners() as T
        // Takes no inputs. Cases 0, 27, 47, 51, 82, 90 and 96 reach it through
        // getTileSchedulersProvider().
        52 -> TileSchedulersImpl() as T
        // Takes no inputs. Cases 22, 62, 63 and 85 each resolve it through the BluetoothAdapter
        // provider.
        23 -> BaseTileModule_ProvideBluetoothAdaptorFactory.provideBluetoothAdaptor() as T
        // The tracker shares the common Executor provider and takes the process lifecycle from a
        // direct factory call, not from a provider field.
        25 -> AppStateTracker(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC)
            .get() as Executor, CoreModule_Companion_ProvideProcessLifecycleFactory.provideProcessLifecycle()) as T
        // Takes no inputs. Case 35 reaches it through getRandom(), not through this id.
        37 -> BaseTileModule_ProvideRandomFactory.provideRandom() as T
        // Takes no inputs. Cases 39, 65, 88 and 94 share it through the UI handler provider.
        66 -> HandlerModule_ProvideUiHandlerFactory.provideUiHandler() as T
        81 -> HandlerModule_ProvideSingleHandlerThreadFactory.provideSingleHandlerThread() as T
        59 -> BaseTileModule_ProvideDownloadDelegateFactory.provideDownloadDelegate() as T
        79 -> FeatureFlagUpdater() as T
        // The ObjectBox context is taken straight from applicationContextModule through the
        // factory, bypassing the context provider field.
        5 -> `ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory`.`provideContext$tile_android_data_release`(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTileApplication_HiltComponents_SingletonC.getApplicationContextModule(singletonC))) as T
        // SharedPreferences are built from the context provider's value, not from
        // applicationContextModule as cases 5, 50 and 70 do.
        4 -> BaseTileModule_ProvideSharedPreferencesFactory.provideSharedPreferences(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        // The BoxStore is built from applicationContextModule directly, the same way as the
        // ObjectBox context in case 5.
        50 -> `ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory`.`provideBoxStore$tile_android_data_release`(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTileApplication_HiltComponents_SingletonC.getApplicationContextModule(singletonC))) as T
        // The endpoint repository reads SharedPreferences. Cases 13, 14, 16 and 29 obtain it
        // through getApiEndpointRepository(), not through a provider's get(), so whether they
        // share one instance depends on that function.
        18 -> ApiEndpointRepositoryImpl(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC)
            .get() as SharedPreferences) as T
        31 -> UserModule_ProvideUsageStatsManagerFactory.provideUsageStatsManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        32 -> TargetHelperModule_ProvideAppTargetSdkHelperFactory.provideAppTargetSdkHelper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        34 -> BleInfoManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        36 -> FileUtilsManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        // TrueWirelessPersistor uses the same SharedPreferences provider as cases 3, 7, 18, 47, 85
        // and 96.
        56 -> TrueWirelessPersistor(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC)
            .get() as SharedPreferences) as T
        // The background handler is built on the HandlerThread from case 81. Resolving this also
        // resolves that thread.
        80 -> HandlerModule_ProvideGenericHandlerRunningInBackgroundFactory.provideGenericHandlerRunningInBackground(DaggerTileApplication_HiltComponents_SingletonC.getHandlerThreadProvider(singletonC)
            .get() as HandlerThread) as T
        // The toast manager posts through the shared UI handler of case 66.
        94 -> TileToastManager(DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC)
            .get() as Handler) as T
        // The service is built from getRetrofitProvider(), the same provider that NetworkManager
        // receives as its first Retrofit argument, not from the other five.
        99 -> ApiModule_ProvideNotificationsApiServiceFactory.provideNotificationsApiService(DaggerTileApplication_HiltComponents_SingletonC.getRetrofitProvider(singletonC)
            .get() as Retrofit) as T
        // The cookie manager depends only on the CookieDelegate. Case 27 resolves that same
        // delegate provider for AuthenticationManager.
        17 -> Retrofit2Module_ProvideTileCookieManagerFactory.provideTileCookieManager(DaggerTileApplication_HiltComponents_SingletonC.getCookieDelegateProvider(singletonC)
            .get() as CookieDelegate) as T
        // Every ObjectBox database below shares the BoxStore provider of case 50.
        49 -> ObjectBoxGroupDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        54 -> ObjectBoxUserNodeRelationDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        55 -> ObjectBoxUserDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        61 -> MateTofuSignatureVerification() as T
        71 -> ObjectBoxAdvertisedAuthDataDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        72 -> ObjectBoxAuthTripletDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        76 -> ModifiedFeatureFlagDataStore(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        77 -> ServerFeatureFlagDataStore(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        78 -> DefaultFeatureFlagDataStore() as T
        85 -> BluetoothLeAdvertiserProvider(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC).get() as BluetoothAdapter,
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        97 -> ObjectBoxNotificationTemplateDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 100 to 199.
    @Suppress("UNCHECKED_CAST")
    fun get1(): T {
      return when (id) {
        122 -> DcsSessionsTracker() as T
        else -> throw AssertionError(id)
      }
    }
  }

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()

    @JvmStatic
    fun getBoxStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideBoxStoreProvider

    @JvmStatic
    fun getCookieDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileCookieManagerProvider

    @JvmStatic
    fun getRetrofitProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.retrofit

    @JvmStatic
    fun getAppTargetSdkHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appTargetSdkHelperProvider

    @JvmStatic
    fun getSharedPreferencesProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.sharedPreferences

    // Context comes from its own Provider, like every other binding here. This accessor adds no
    // caching of its own.
    @JvmStatic
    public fun getContextProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<Context> = singletonC.provideContextProvider

    @JvmStatic
    fun getApplicationContextModule(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        ApplicationContextModule = singletonC.applicationContextModule

    @JvmStatic
    fun getLogInLogOutListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.logInLogOutListenersProvider

    @JvmStatic
    fun getTileSchedulersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileSchedulersImplProvider

    @JvmStatic
    fun getBluetoothAdapterProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bluetoothAdapterProvider

    @JvmStatic
    fun getUiHandlerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.handlerProvider

    @JvmStatic
    fun getHandlerThreadProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.handlerThreadProvider

    @JvmStatic
    fun getFeatureFlagUpdaterProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.featureFlagUpdaterProvider

    @JvmStatic
    fun getRandom(singletonC: DaggerTileApplication_HiltComponents_SingletonC): Random =
        singletonC.randomProvider.get()

    @JvmStatic
    public fun getGsonProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<Gson> = singletonC.provideGsonProvider

    @JvmStatic
    public fun getSystemClockWrapperProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.systemClockWrapperProvider

    @JvmStatic
    public fun getTileClockChangeNotifierProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.tileClockChangeNotifierProvider

    @JvmStatic
    public fun getTimestampResolverProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.timestampResolverProvider

    @JvmStatic
    fun getExecutorProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.provideExecutorProvider
  }
}
