/*
 * Holds application-wide Provider fields for a list of PartnerDevice values and for the LIR claim
 * and coverage API adapters, and extends TileApplication_HiltComponents.SingletonC.
 * initializeProviders fills the two adapter fields by wrapping a SwitchingProvider built from
 * singletonC in SingleCheck, so callers get an adapter from the field's get() rather than
 * constructing one. The provider fields are lateinit, so initializeProviders has to run before
 * anything reads the adapter fields, or Kotlin throws UninitializedPropertyAccessException.
 */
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
 * The constructor is private, so only code inside this class can create an instance. It calls the
 * no-argument constructor of TileApplication_HiltComponents.SingletonC.
 */
public class DaggerTileApplication_HiltComponents_SingletonC private constructor() : TileApplication_HiltComponents.SingletonC() {

  /**
   * The provider yields a MutableList, so whoever receives the list can change it. Whether each
   * get() returns the same list or a new one depends on the provider assigned to this field. As a
   * lateinit property, reading it before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var partnerDevices: Provider<MutableList<PartnerDevice>>

  /**
   * initializeProviders assigns a SingleCheck wrapper here. After the first get() stores a
   * LirClaimApiAdapter, later calls return that stored instance instead of asking the
   * SwitchingProvider again.
   */
  lateinit var lirClaimApiAdapter: Provider<LirClaimApiAdapter>

  /**
   * This field follows the same SingleCheck caching as the claim adapter: the first
   * LirCoverageApiAdapter produced through get() is kept and returned on every later call.
   */
  lateinit var lirCoverageApiAdapter: Provider<LirCoverageApiAdapter>

  /**
   * Creates this component's providers. Scoped bindings are wrapped in DoubleCheck or SingleCheck
   * so the instance is created once; the others create a new instance on every get().
   */
  fun initializeProviders() {
    // SingleCheck stores the first result without locking. Two threads calling get() at the same
    // moment could each build an adapter, and calls after a result is stored return that result.
    // Each SwitchingProvider receives singletonC and its own integer, and the two adapters here
    // use different integers, 178 and 180.
    this.lirCoverageApiAdapter = SingleCheck.provider(SwitchingProvider<LirCoverageApiAdapter>(singletonC, 178))
    // Calling initializeProviders a second time would put a fresh SingleCheck wrapper in this
    // field. An adapter handed out earlier would then differ from the one later get() calls create
    // and return.
    this.lirClaimApiAdapter = SingleCheck.provider(SwitchingProvider<LirClaimApiAdapter>(singletonC, 180))
  }
}
