/*
 * Copies app-wide dependencies from Dagger providers into Android components that ask to be
 * injected. The provider fields are lateinit, so each must be assigned before any inject method or
 * accessor reads it, or Kotlin throws UninitializedPropertyAccessException. Each inject method
 * calls get() on the providers it needs and writes the results straight into the target's fields.
 * A few light helpers (RadarViewHelper, LocaleWrapperImpl, PrototypeArConfigRepo) are built fresh
 * on every call instead. A companion accessor hands out the UWB client provider, and the Boolean
 * multibinding set is empty.
 */
package com.garnoto.tile;

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.google.common.collect.ImmutableSet
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.api.AccountApiImpl
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.ApiService
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.ar.ArFeatureManager
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.billing.v2.BillingManager
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.connect.ConnectionPriorities
import com.garnoto.tile.connect.TileConnectionManager
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApi
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApiService
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.dialogs.EndpointDialog
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.featureflags.ChangeEmailFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.feedback.FeedbackWidget
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardValidator
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.leftbehind.common.LeftBehindManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.listeners.LocaleChangeListeners
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.managers.AccountManager
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.LocaleManager
import com.garnoto.tile.managers.LoggingManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.markaslost.LostTileManager
import com.garnoto.tile.nux.activation.turnkey.ActivationOverlay
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.pushnotification.BrazeCustomAttributesHelper
import com.garnoto.tile.pushnotification.BrazeReceiver
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.receivers.AlarmReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.garnoto.tile.replacements.BatteryRecoveryBackgroundActionReceiver
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.reversering.ReverseRingScannerImpl
import com.garnoto.tile.smartviews.TileMapScreenshotImageView
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.subscription.FeatureCatalogManager
import com.garnoto.tile.subscription.PostTilePurchaseJob
import com.garnoto.tile.subscription.PurchaseApiHelper
import com.garnoto.tile.tiledevice.TileDeviceNotifier
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.toa.UpdatingTileSongManager
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.userappdata.UserAppDataListeners
import com.garnoto.tile.userappdata.api.UserAppDataApi
import com.garnoto.tile.userappdata.api.UserAppDataApiService
import com.garnoto.tile.userappdata.jobs.UserAppDataPullJob
import com.garnoto.tile.userappdata.jobs.UserAppDataPushJob
import com.garnoto.tile.views.TileMapCard
import com.pelsaza.android.ar.FindFragmentDebugControlsHelper
import com.pelsaza.android.ar.Tile2DFindFragmentLegacy
import com.pelsaza.android.ar.Tile2dFindViewModelImpl
import com.pelsaza.android.ar.TileArFindActivity
import com.pelsaza.android.ar.prototype.PrototypeArConfigRepo
import com.pelsaza.android.ar.prototype.PrototypeArFragment
import com.pelsaza.android.ar.view.RadarViewHelper
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.privatetileid.PrivateIdV0
import com.pelsaza.android.ble.privatetileid.PrivateIdV2
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.android.network.ApiEndpointRepository
import com.pelsaza.android.network.ApiEndpoints
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.uwb.TileUwbClient
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.utils.common.LocaleWrapperImpl
import dagger.Lazy
import dagger.internal.DoubleCheck
import io.objectbox.BoxStore
import java.util.Objects
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider

/**
 * Overrides the injection and getter hooks of TileApplication_HiltComponents.SingletonC; each
 * override assigns straight into the target object's fields, so those fields must be settable from
 * here.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

    /**
     * Supplies the view model factory for Tile2DFindFragmentLegacy; it is read on every injection
     * of that fragment, so it must be assigned before the first one.
     */
    lateinit var tile2dFindViewModelFactoryProvider: Provider<Tile2dFindViewModelImpl.Factory>

    /**
     * Read once per legacy find fragment injection to fill debugControlsHelper; whether each read
     * gives a new helper or a shared one depends on how this provider is built.
     */
    lateinit var findFragmentDebugControlsHelperProvider: Provider<FindFragmentDebugControlsHelper>

    /**
     * Typed here, but the companion accessor returns it as Provider<*>, so callers who use that
     * accessor lose the TileUwbClient type and must cast the result.
     */
    lateinit var tileUwbClientProvider: Provider<TileUwbClient>

    lateinit var untypedProvider: Provider<*>

    // Static accessors for the provider fields.
    companion object {

        // @JvmStatic makes this a static method on the class for Java callers, who pass the
        // component in explicitly; it throws UninitializedPropertyAccessException if
        // tileUwbClientProvider has not been set yet.
        @JvmStatic
        fun accessTileUwbClientProvider(component: DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
                component.tileUwbClientProvider

    }

    /**
     * Fills the fragment's fields in a fixed order: managers and the clock come from providers,
     * while RadarViewHelper is constructed anew on every call. Injecting the same fragment twice
     * replaces every field, so it ends up with a fresh RadarViewHelper and LocaleWrapperImpl each
     * time.
     */
    override fun injectTile2DFindFragmentLegacy(legacy: Tile2DFindFragmentLegacy) {
        legacy.arFeatureManager = arFeatureManagerProvider.get()
        legacy.radarViewHelper = RadarViewHelper()
        legacy.clockManager = tileClockManagerProvider.get()
        legacy.debugControlsHelper = findFragmentDebugControlsHelperProvider.get()
        // The Context is fetched first because LocaleWrapperImpl takes it in its constructor on
        // the next line.
        val context = contextProvider.get()
        legacy.localeWrapper = LocaleWrapperImpl(context)
        handlerProvider.get()
        // Assigned last, so if any earlier get() throws, viewModelFactory stays unset and the
        // fragment is left only partly injected.
        legacy.viewModelFactory = tile2dFindViewModelFactoryProvider.get()
    }

    /**
     * Returns the contributions to the Set<Boolean> multibinding, which has none;
     * ImmutableSet.of() gives an empty, unmodifiable set, so iterating it does nothing and it
     * always has size zero.
     */
    override fun getBooleanSet(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * Assigns nothing: this component gives the activity no fields, so calling it has no effect.
     */
    override fun injectTileArFindActivity(activity: TileArFindActivity) {}

    /**
     * Three fields come from providers, while configRepo is a new PrototypeArConfigRepo built from
     * the current Context on every call, so two fragments injected here never share one.
     */
    override fun injectPrototypeArFragment(fragment: PrototypeArFragment) {
        fragment.tileFindProvider = tileFindProviderProvider.get()
        fragment.tileInfoProvider = tileAppTileInfoProviderProvider.get()
        fragment.tileSchedulers = tileSchedulersProvider.get()
        fragment.configRepo = PrototypeArConfigRepo(contextProvider.get())
    }

}
