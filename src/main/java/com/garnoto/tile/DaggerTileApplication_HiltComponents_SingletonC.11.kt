package com.garnoto.tile

import android.content.SharedPreferences
import android.location.Geocoder
import android.os.PowerManager
import com.squareup.picasso.Picasso
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.billing.v2.BillingManager
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.ble.BleThreadManager
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.ble.gatt.TileGattManager
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.disassociation.api.TileDisassociationApi
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.GattRefreshFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.featureflags.SoftBankFeatureManager
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.net.LirClaimApiAdapter
import com.garnoto.tile.lir.net.LirClaimApiImpl
import com.garnoto.tile.lir.net.LirCoverageApiAdapter
import com.garnoto.tile.lir.net.LirCoverageApiImpl
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi
import com.garnoto.tile.lir.net.LirCoverageStatusApi
import com.garnoto.tile.lir.net.LirInsuranceTosApiImpl
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.managers.HeadsetInUseManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.replacements.net.SeamlessLoginApi
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.subscription.FeatureCatalogManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFactory
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.subscription.SubscriptionLogger
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.subscription.api.SubscriptionApi
import com.garnoto.tile.subscription.api.SubscriptionApiService
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper
import com.garnoto.tile.tilestate.TileEventManager
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.garnoto.tile.tilestate.TileStateProviderImpl
import com.garnoto.tile.toa.TileSongFileManager
import com.garnoto.tile.toa.ToaAlertManager
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSubscriptionFeatureCatalogDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTilePurchaseRepository
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.auth.KeyStoreImpl
import com.pelsaza.auth.TileAccountManager
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.toa.processor.TileCryptoManager
import com.pelsaza.toa.tofu.ToaCommunicationManager
import com.pelsaza.utils.common.TileHandler
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import java.util.concurrent.Executor
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Singleton-scoped component: each field holds a Provider for one type, and initializeProviders
 * assigns them. The constructor is private, so instances can be created only from inside this
 * class.
 */
public class DaggerTileApplication_HiltComponents_SingletonC private constructor() : TileApplication_HiltComponents.SingletonC() {

  lateinit var subscriptionManager: Provider<SubscriptionManager>

  lateinit var subscriptionDelegate: Provider<SubscriptionDelegate>

  lateinit var tileAccountManager: Provider<TileAccountManager>

  lateinit var toaAlertManager: Provider<ToaAlertManager>

  lateinit var tofuController: Provider<TofuController>

  lateinit var regionIdentifierManager: Provider<RegionIdentifierManager>

  lateinit var lirFeatureManager: Provider<LirFeatureManager>

  lateinit var remoteLogging: Provider<RemoteLogging>

  lateinit var notificationsManager: Provider<NotificationsManager>

  lateinit var bleControlStatusManager: Provider<BleControlStatusManager>

  lateinit var pendingIntentFactory: Provider<PendingIntentFactory>

  lateinit var groupsApiHelper: Provider<GroupsApiHelper>

  lateinit var replacementsManager: Provider<ReplacementsManagerImpl>

  lateinit var tileStateProvider: Provider<TileStateProviderImpl>

  lateinit var trueWirelessAssemblyHelper: Provider<TrueWirelessAssemblyHelper>

  lateinit var replacementsFeatureManager: Provider<ReplacementsFeatureManager>

  lateinit var tileDisassociationApi: Provider<TileDisassociationApi>

  lateinit var seamlessLoginApi: Provider<SeamlessLoginApi>

  lateinit var ringNotifier: Provider<RingNotifier>

  lateinit var disassociationManager: Provider<DisassociationManager>

  lateinit var geoCoder: Provider<Geocoder>

  lateinit var tileEventBus: Provider<TileEventBus>

  lateinit var batteryShipmentApi: Provider<BatteryShipmentApi>

  lateinit var connectionLogicFeatureManager: Provider<ConnectionLogicFeatureManager>

  lateinit var nodeIconHelper: Provider<NodeIconHelper>


  lateinit var timeToConnectToUserTileTracker: Provider<TimeToConnectToUserTileTracker>

  lateinit var picassoDiskBacked: Provider<PicassoDiskBacked>

  lateinit var geocoderManager: Provider<GeocoderManager>

  lateinit var lastLocationPersistor: Provider<LastLocationPersistor>

  lateinit var tileRingManager: Provider<TileRingManager>


  lateinit var lirCoverageEligibilityApi: Provider<LirCoverageEligibilityApi>

  lateinit var tileEventManager: Provider<TileEventManager>

  lateinit var executor: Provider<Executor>

  lateinit var subscriptionFactory: Provider<SubscriptionFactory>


  lateinit var locationListeners: Provider<LocationListeners>

  lateinit var defaultAssetManager: Provider<DefaultAssetManager>

  /**
   * Behind DoubleCheck this is one list object shared by every holder. An addition or removal made
   * through one reference is seen through all the others.
   */
  lateinit var partnerDevices: Provider<MutableList<PartnerDevice>>

  lateinit var bleAccessHelper: Provider<BleAccessHelper>

  lateinit var lirClaimApi: Provider<LirClaimApiImpl>

  lateinit var tileSeenListeners: Provider<TileSeenListeners>

  lateinit var tileRingDelegate: Provider<TileRingDelegate>

  lateinit var lirClaimApiAdapter: Provider<LirClaimApiAdapter>

  lateinit var featureCatalogManager: Provider<FeatureCatalogManager>

  lateinit var bleThreadManager: Provider<BleThreadManager>

  lateinit var lirInsuranceTosApi: Provider<LirInsuranceTosApiImpl>




  lateinit var objectBoxSubscriptionFeatureCatalogDb: Provider<ObjectBoxSubscriptionFeatureCatalogDb>



  lateinit var subscriptionApiService: Provider<SubscriptionApiService>

  lateinit var subscriptionApi: Provider<SubscriptionApi>

  lateinit var subscriptionLogger: Provider<SubscriptionLogger>


  lateinit var billingManager: Provider<BillingManager>

  lateinit var debugOptionsFeatureManager: Provider<DebugOptionsFeatureManager>

  lateinit var lirCoverageStatusApi: Provider<LirCoverageStatusApi>

  lateinit var lirCoverageApi: Provider<LirCoverageApiImpl>

  lateinit var lirCoverageApiAdapter: Provider<LirCoverageApiAdapter>

  lateinit var tileStateManagerFactory: Provider<TileStateManagerFactory>

  lateinit var nodeHelper: Provider<NodeHelper>

  lateinit var soundManager: Provider<SoundManager>

  lateinit var ringTileHelper: Provider<RingTileHelper>

  lateinit var userTileHelper: Provider<UserTileHelper>

  lateinit var tileGattManager: Provider<TileGattManager>

  /**
   * Creates this component's providers. Scoped bindings are wrapped in DoubleCheck or SingleCheck
   * so the instance is created once; the others create a new instance on every get().
   */
  fun initializeProviders() {
    // Neither DoubleCheck.provider nor SingleCheck.provider calls get() on the provider it wraps.
    // The assignments below only build wrappers, and no dependency object is created until a later
    // get(). SingleCheck caches the first value it returns but takes no lock. If two threads call
    // get() before a value is cached, both may build an instance, and those callers can end up
    // holding different objects. It suits only bindings where an extra instance does no harm. Each
    // SwitchingProvider here gets the same singletonComponent plus an integer, and no two
    // assignments pass the same integer.
    this.pendingIntentFactory = SingleCheck.provider(SwitchingProvider<PendingIntentFactory>(singletonComponent, 127))
    // DoubleCheck locks on the first get(), so exactly one instance is built even when several
    // threads ask at once, and every later get() returns that instance. If building the instance
    // calls back into this same provider and yields a different object, DoubleCheck throws
    // IllegalStateException rather than keeping two.
    this.notificationsManager = DoubleCheck.provider(SwitchingProvider<NotificationsManager>(singletonComponent, 89))
    this.objectBoxSubscriptionFeatureCatalogDb = DoubleCheck.provider(SwitchingProvider<ObjectBoxSubscriptionFeatureCatalogDb>(singletonComponent, 135))
    this.subscriptionFactory = SingleCheck.provider(SwitchingProvider<SubscriptionFactory>(singletonComponent, 134))
    this.subscriptionApiService = DoubleCheck.provider(SwitchingProvider<SubscriptionApiService>(singletonComponent, 141))
    this.subscriptionApi = SingleCheck.provider(SwitchingProvider<SubscriptionApi>(singletonComponent, 140))
    this.remoteLogging = SingleCheck.provider(SwitchingProvider<RemoteLogging>(singletonComponent, 143))
    this.subscriptionLogger = SingleCheck.provider(SwitchingProvider<SubscriptionLogger>(singletonComponent, 142))
    this.billingManager = DoubleCheck.provider(SwitchingProvider<BillingManager>(singletonComponent, 145))
    // With no caching wrapper, every get() on this provider builds a new instance. State held by
    // one instance is not visible through another.
    this.billingDelegate = SwitchingProvider(singletonComponent, 144)
    // The SwitchingProvider type argument is inferred from the declared type of the field being
    // assigned, so changing that declaration changes what this provider is typed to return.
    this.purchaseApiHelperProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 138))
    this.postTilePurchaseJobScheduler = SingleCheck.provider(SwitchingProvider(singletonComponent, 147))
    this.sharedPreferences = SingleCheck.provider(SwitchingProvider<SharedPreferences>(singletonComponent, 150))
    this.tileAccountManager = DoubleCheck.provider(SwitchingProvider<TileAccountManager>(singletonComponent, 148))
    this.subscriptionManager = DoubleCheck.provider(SwitchingProvider<SubscriptionManager>(singletonComponent, 131))
    // Unwrapped, like billingDelegate: each get() returns a fresh SubscriptionDelegate, while the
    // SubscriptionManager assigned above is cached by DoubleCheck.
    this.subscriptionDelegate = SwitchingProvider<SubscriptionDelegate>(singletonComponent, 130)
    this.geoCoder = SingleCheck.provider(SwitchingProvider<Geocoder>(singletonComponent, 153))
    this.geocoderManager = DoubleCheck.provider(SwitchingProvider<GeocoderManager>(singletonComponent, 152))
    this.locationListeners = DoubleCheck.provider(SwitchingProvider<LocationListeners>(singletonComponent, 155))
    this.debugOptionsFeatureManager = SingleCheck.provider(SwitchingProvider<DebugOptionsFeatureManager>(singletonComponent, 157))
    this.regionIdentifierManager = DoubleCheck.provider(SwitchingProvider<RegionIdentifierManager>(singletonComponent, 151))
    // Assigned before picasso, though assignment order does not decide build order. A DoubleCheck
    // only builds when get() is first called, so a Picasso built later can still reach this
    // client's provider.
    this.okHttpClient = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonComponent, 174))
    this.picasso = DoubleCheck.provider(SwitchingProvider<Picasso>(singletonComponent, 173))
    this.picassoDiskBacked = SingleCheck.provider(SwitchingProvider<PicassoDiskBacked>(singletonComponent, 172))
    this.defaultAssetManager = SingleCheck.provider(SwitchingProvider<DefaultAssetManager>(singletonComponent, 171))
    this.nodeIconHelper = DoubleCheck.provider(SwitchingProvider<NodeIconHelper>(singletonComponent, 170))
    this.groupsApiHelper = SingleCheck.provider(SwitchingProvider<GroupsApiHelper>(singletonComponent, 175))
    this.seamlessLoginApi = SingleCheck.provider(SwitchingProvider<SeamlessLoginApi>(singletonComponent, 176))
    this.lirCoverageStatusApi = SingleCheck.provider(SwitchingProvider<LirCoverageStatusApi>(singletonComponent, 177))
    this.lirCoverageApi = SingleCheck.provider(SwitchingProvider<LirCoverageApiImpl>(singletonComponent, 179))
    this.lirCoverageApiAdapter = SingleCheck.provider(SwitchingProvider<LirCoverageApiAdapter>(singletonComponent, 178))
    this.lirClaimApi = SingleCheck.provider(SwitchingProvider<LirClaimApiImpl>(singletonComponent, 181))
    this.lirClaimApiAdapter = SingleCheck.provider(SwitchingProvider<LirClaimApiAdapter>(singletonComponent, 180))
    this.lirCoverageEligibilityApi = SingleCheck.provider(SwitchingProvider<LirCoverageEligibilityApi>(singletonComponent, 182))
    this.trueWirelessAssemblyHelper = SingleCheck.provider(SwitchingProvider<TrueWirelessAssemblyHelper>(singletonComponent, 183))
    this.lirInsuranceTosApi = SingleCheck.provider(SwitchingProvider<LirInsuranceTosApiImpl>(singletonComponent, 184))
    this.lastLocationPersistor = DoubleCheck.provider(SwitchingProvider<LastLocationPersistor>(singletonComponent, 188))
    this.bleAccessHelper = SingleCheck.provider(SwitchingProvider<BleAccessHelper>(singletonComponent, 190))
    this.tileStateProvider = DoubleCheck.provider(SwitchingProvider<TileStateProviderImpl>(singletonComponent, 191))
    this.tileStateManagerFactory = DoubleCheck.provider(SwitchingProvider<TileStateManagerFactory>(singletonComponent, 187))
    this.tileEventManager = DoubleCheck.provider(SwitchingProvider<TileEventManager>(singletonComponent, 186))
    this.nodeHelper = SingleCheck.provider(SwitchingProvider<NodeHelper>(singletonComponent, 185))
    this.featureCatalogManager = DoubleCheck.provider(SwitchingProvider<FeatureCatalogManager>(singletonComponent, 192))
    // The type argument is inferred here as well, from the declared type of lirManager.
    // DoubleCheck keeps one instance for all consumers.
    this.lirManager = DoubleCheck.provider(SwitchingProvider(singletonComponent, 158))
    this.lirFeatureManager = SingleCheck.provider(SwitchingProvider<LirFeatureManager>(singletonComponent, 129))
    this.pelteDorLauncher = SingleCheck.provider(SwitchingProvider(singletonComponent, 128))
    this.soundProvider = SingleCheck.provider(SwitchingProvider(singletonComponent, 194))
    this.soundManager = DoubleCheck.provider(SwitchingProvider<SoundManager>(singletonComponent, 193))
    this.screenStateDelegate = SingleCheck.provider(SwitchingProvider<ScreenStateDelegate>(singletonComponent, 195))
    // Because every field is assigned within this one method, a provider assigned early may still
    // lead to one assigned later. That works only if nothing calls get() before the method
    // returns, since until then the later fields are still unassigned lateinit properties.
    this.ringNotifier = DoubleCheck.provider(SwitchingProvider<RingNotifier>(singletonComponent, 88))
    this.ringTileHelper = DoubleCheck.provider(SwitchingProvider<RingTileHelper>(singletonComponent, 196))
    this.tileRingManager = DoubleCheck.provider(SwitchingProvider<TileRingManager>(singletonComponent, 65))
    // Unwrapped: each get() builds a new TileRingDelegate, while tileRingManager just above is a
    // single cached instance.
    this.tileRingDelegate = SwitchingProvider<TileRingDelegate>(singletonComponent, 64)
    this.toaAlertManager = SingleCheck.provider(SwitchingProvider<ToaAlertManager>(singletonComponent, 197))
    // One Executor is kept by DoubleCheck, so every consumer injected from here submits work to
    // the same executor.
    this.executor = DoubleCheck.provider(SwitchingProvider<Executor>(singletonComponent, 200))
    this.bleThreadManager = DoubleCheck.provider(SwitchingProvider<BleThreadManager>(singletonComponent, 199))
    this.bleControlStatusManager = DoubleCheck.provider(SwitchingProvider<BleControlStatusManager>(singletonComponent, 201))
    this.tileDisassociationApi = SingleCheck.provider(SwitchingProvider<TileDisassociationApi>(singletonComponent, 203))
    this.tileEventBus = DoubleCheck.provider(SwitchingProvider<TileEventBus>(singletonComponent, 204))
    this.disassociationManager = DoubleCheck.provider(SwitchingProvider<DisassociationManager>(singletonComponent, 202))
    this.connectionLogicFeatureManager = DoubleCheck.provider(SwitchingProvider<ConnectionLogicFeatureManager>(singletonComponent, 206))
    // The list and partnerScannedDevicesCache are both DoubleCheck-scoped. Each has at most one
    // instance, created on its first get().
    this.partnerDevices = DoubleCheck.provider(SwitchingProvider<MutableList<PartnerDevice>>(singletonComponent, 212))
    this.partnerScannedDevicesCache = DoubleCheck.provider(SwitchingProvider<PartnerScannedDevicesCache>(singletonComponent, 211))
    this.tileSeenListeners = DoubleCheck.provider(SwitchingProvider<TileSeenListeners>(singletonComponent, 213))
    this.nodeShareHelperImpl = SingleCheck.provider(SwitchingProvider<NodeShareHelperImpl>(singletonComponent, 218))
    this.batteryShipmentApi = SingleCheck.provider(SwitchingProvider<BatteryShipmentApi>(singletonComponent, 219))
    this.replacementsManager = DoubleCheck.provider(SwitchingProvider<ReplacementsManagerImpl>(singletonComponent, 217))
    this.replacementsFeatureManager = DoubleCheck.provider(SwitchingProvider<ReplacementsFeatureManager>(singletonComponent, 216))
    // Under SingleCheck, two UserTileHelper instances may exist if two threads make the first
    // get() at the same moment. Any state the helper keeps is not guaranteed to be shared in that
    // case.
    this.userTileHelper = SingleCheck.provider(SwitchingProvider<UserTileHelper>(singletonComponent, 215))
    this.tofuController = DoubleCheck.provider(SwitchingProvider<TofuController>(singletonComponent, 220))
    // Like the other SingleCheck bindings, tileGattManager is cached after its first get() but is
    // not guarded against a concurrent first call.
    this.tileGattManager = SingleCheck.provider(SwitchingProvider<TileGattManager>(singletonComponent, 208))
    // Last assignment: only once this line has run is every field assigned here safe to read
    // through its provider.
    this.timeToConnectToUserTileTracker = DoubleCheck.provider(SwitchingProvider<TimeToConnectToUserTileTracker>(singletonComponent, 223))
  }
}
