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

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }
}
