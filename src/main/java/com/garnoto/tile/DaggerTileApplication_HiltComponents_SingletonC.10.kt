/*
 * Wires the AR find and locate fragments to their dependencies. Each inject method takes a
 * fragment that already exists and assigns its fields, pulling shared objects from Provider fields
 * and building a few helpers from context.get(). The lateinit Provider fields are state held by
 * the component, and they must be assigned before any inject method that reads them runs, because
 * Kotlin throws on reading an unassigned lateinit property. arFeatureManagerProvider is read by
 * four of the five inject methods, and Tile2DFindFragment and DiagnosticsFindFragment both take
 * their factory from tile2dFindViewModelFactory.
 */
package com.garnoto.tile

import android.app.usage.UsageStatsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.os.PowerManager
import com.google.gson.Gson
import com.garnoto.tile.analytics.dcs.DcsLogManagerProvider
import com.garnoto.tile.analytics.dcs.DcsUploadJobService
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.ar.ArFeatureManager
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.TileBleReceiver
import com.garnoto.tile.diagnostics.TileDiagnosticApiImpl
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.feedback.FeedbackManager
import com.garnoto.tile.homescreen.BetaFeatureManager
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationCardViewHolder
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardApiService
import com.garnoto.tile.homescreen.promocard.PromoCardView
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.jobmanager.JobFactory
import com.garnoto.tile.jobmanager.TileJobWorker
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.jobmanager.jobs.FeedbackJob
import com.garnoto.tile.leftbehind.common.LeftBehindGeofenceJob
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindService
import com.garnoto.tile.leftbehind.common.LeftBehindTriggerHelper
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionViewGroup
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionsPresenter
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.GeofenceReceiver
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionsLogger
import com.garnoto.tile.powersaver.PowerSaverChangeListeners
import com.garnoto.tile.powersaver.PowerSaverFeatureManager
import com.garnoto.tile.powersaver.PowerSaverPersistManager
import com.garnoto.tile.powersaver.PowerSaverStateReceiver
import com.garnoto.tile.premium.PremiumModal
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.privatetileid.HashJobLoggingPersistor
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.PushNotificationManager
import com.garnoto.tile.pushnotification.TileFirebaseMessagingService
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.restartblestack.RestartBleManager
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.subscription.PostTilePurchaseJob
import com.garnoto.tile.subscription.PurchaseApiHelper
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.JobSchedulerUtils
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.views.BottomNavigationView
import com.garnoto.tile.views.ProductItemView
import com.pelsaza.android.analytics.dcs.DcsLogger
import com.pelsaza.android.ar.DiagnosticsFindFragment
import com.pelsaza.android.ar.LocateFragment
import com.pelsaza.android.ar.LocateViewModelImpl
import com.pelsaza.android.ar.Test2dFindViewModel
import com.pelsaza.android.ar.Tile2DFindBaseFragment
import com.pelsaza.android.ar.Tile2DFindFragment
import com.pelsaza.android.ar.Tile2dFindViewModelImpl
import com.pelsaza.android.ar.UwbAzimuthHistoryChartHelper
import com.pelsaza.android.ar.prototype.PrototypeArConfigFragment
import com.pelsaza.android.ar.prototype.PrototypeArConfigRepo
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.TileCookieManager
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.toa.processor.TileCryptoManager
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.concurrent.Executor
import javax.inject.Provider

// Generated Dagger component for the application. Among its members are the
// members-injection methods and provider getters that push dependencies into the app's
// receivers, jobs, services and fragments.
class DaggerTileApplication_HiltComponents_SingletonC private constructor(
    applicationContextModule: ApplicationContextModule,
) : TileApplication_HiltComponents.SingletonC() {
    @JvmField
    val singletonComponent: DaggerTileApplication_HiltComponents_SingletonC = this

    /**
     * Keeps the module passed to the constructor. Since the constructor is private, instances can
     * only be created from code inside this class.
     */
    @JvmField
    val applicationContextModule: ApplicationContextModule = applicationContextModule

    /**
     * Like the other lateinit providers, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pushNotificationManagerProvider: Provider<PushNotificationManager>

    /**
     * Shared by injectTile2DFindFragment and injectDiagnosticsFindFragment. Each injection calls
     * get() once, so whether both fragments receive the same factory object depends on how this
     * provider is built.
     */
    lateinit var tile2dFindViewModelFactory: Provider<Tile2dFindViewModelImpl.Factory>

    /**
     * Never resolved in this class. The Provider object is stored on the fragment, so any instance
     * is obtained only when the fragment itself calls get().
     */
    lateinit var test2dFindViewModel: Provider<Test2dFindViewModel>

    /**
     * Read only by injectLocateFragment.
     */
    lateinit var locateViewModelFactory: Provider<LocateViewModelImpl.Factory>

    /**
     * Assigns two fields of a LocateFragment that the caller already created. Nothing is created
     * or returned here, so the fields stay unset until this runs on that instance.
     */
    override fun injectLocateFragment(fragment: LocateFragment) {
        // get() runs at injection time, once per call of this method, not when the fragment later
        // uses the field.
        fragment.arFeatureManager = arFeatureManagerProvider.get()
        fragment.viewModelFactory = locateViewModelFactory.get()
    }

    /**
     * Mixes two styles. Two fields receive resolved objects, and one receives a provider, so that
     * view model can be produced later and more than once, on each get() the fragment makes.
     */
    override fun injectTile2DFindFragment(fragment: Tile2DFindFragment) {
        fragment.arFeatureManager = arFeatureManagerProvider.get()
        fragment.viewModelFactory = tile2dFindViewModelFactory.get()
        // The provider itself is handed over, not a created instance.
        fragment.testViewModelProvider = test2dFindViewModel
    }

    /**
     * Uses the same factory provider as injectTile2DFindFragment, but stores it under
     * findViewModelFactory and also supplies a chart helper.
     */
    override fun injectDiagnosticsFindFragment(fragment: DiagnosticsFindFragment) {
        fragment.arFeatureManager = arFeatureManagerProvider.get()
        fragment.findViewModelFactory = tile2dFindViewModelFactory.get()
        // A new UwbAzimuthHistoryChartHelper is constructed on every call, so two injected
        // fragments never share one helper. context must be ready to return a value when injection
        // runs.
        fragment.chartHelper = UwbAzimuthHistoryChartHelper(context.get())
    }

    /**
     * Sets only the feature manager and no other field.
     */
    override fun injectTile2DFindBaseFragment(fragment: Tile2DFindBaseFragment) {
        fragment.arFeatureManager = arFeatureManagerProvider.get()
    }

    /**
     * The only inject method here that reads no Provider field; it depends solely on context.
     */
    override fun injectPrototypeArConfigFragment(fragment: PrototypeArConfigFragment) {
        // Builds a new repo on each call, so each fragment gets its own instance, made from
        // whatever context.get() returns at that moment.
        fragment.prototypeArConfigRepo = PrototypeArConfigRepo(context.get())
    }

}
