package com.garnoto.tile

import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.banners.bannerretrievers.ReplaceBatteryBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ReplaceTileBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.TwhActivateEarbudBannerRetriever
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.homescreen.v2.AddATileAdapter
import com.garnoto.tile.homescreen.v2.HomeNodeAdapter
import com.garnoto.tile.homescreen.v2.info.HomeCardAdapter
import com.garnoto.tile.lir.LirProtectPresenter
import com.garnoto.tile.lir.LirStartPresenter
import com.garnoto.tile.lir.basic.LirBasicPresenter
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.locationhistory.v2.cluster.GeoClusterProvider
import com.garnoto.tile.locationhistory.v2.cluster.MotionClusterProvider
import com.garnoto.tile.locationhistory.v2.view.HistoryMapPresenterImpl
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.garnoto.tile.premium.screenb.BatteryReplacementHelper
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.replacements.ShippingAddressPresenterImpl
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import javax.inject.Provider

// Provider fields of the singleton component and of its activity component,
// which hold the objects the app wires together.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

  @JvmField
  var nodeRepository: Provider<NodeRepository>? = null

  /**
   * Each get() call may hand back a new instance or a shared one, depending on the Provider behind
   * it, so callers should not assume either.
   */
  @JvmField
  var featureStoreManager: Provider<FeatureStoreManager>? = null

  @JvmField
  var featureFlagManager: Provider<FeatureFlagManager>? = null

  @JvmField
  var proximityMeterFeatureManager: Provider<ProximityMeterFeatureManager>? = null

  @JvmField
  var nonConnectableTileHelper: Provider<NonConnectableTileHelper>? = null

  @JvmField
  var scanEventBus: Provider<ScanEventBus>? = null

  @JvmField
  var bluetoothLeAdvertiserProvider: Provider<BluetoothLeAdvertiserProvider>? = null

  @JvmField
  var bleAdvertiserTracker: Provider<BleAdvertiserTracker>? = null

  @JvmField
  var tileTriggerAdvertiser: Provider<TileTriggerAdvertiser>? = null

  @JvmField
  var tileTriggerPacketFactory: Provider<TileTriggerPacketFactory>? = null

  @JvmField
  var tileTriggerManager: Provider<TileTriggerManager>? = null

  @JvmField
  var objectBoxTileLocationDb: Provider<ObjectBoxTileLocationDb>? = null

  @JvmField
  var tileStatesApi: Provider<TileStatesApi>? = null

  @JvmField
  var lastVisibleLocationTracker: Provider<LastVisibleLocationTracker>? = null

  /**
   * Typed to the implementation class rather than an interface, so holders see
   * TileLocationRepositoryImpl members directly.
   */
  @JvmField
  var tileLocationRepository: Provider<TileLocationRepositoryImpl>? = null

  /**
   * Nested without inner, so an ActivityCImpl keeps no reference to a SingletonC instance;
   * anything it needs from the singleton side has to be passed in.
   */
  class ActivityCImpl : TileApplication_HiltComponents.ActivityC() {
    /**
     * These fields belong to each ActivityCImpl instance, so two instances never share assigned
     * providers.
     */
    @JvmField
    var homeNodeAdapter: Provider<HomeNodeAdapter>? = null

    @JvmField
    var addATileAdapter: Provider<AddATileAdapter>? = null

    @JvmField
    var homeCardAdapter: Provider<HomeCardAdapter>? = null

    @JvmField
    var lirProtectPresenter: Provider<LirProtectPresenter>? = null

    @JvmField
    var lirStartPresenter: Provider<LirStartPresenter>? = null

    @JvmField
    var lirBasicPresenter: Provider<LirBasicPresenter>? = null

    @JvmField
    var geoClusterProvider: Provider<GeoClusterProvider>? = null

    @JvmField
    var motionClusterProvider: Provider<MotionClusterProvider>? = null

    /**
     * Typed to the Impl class, like shippingAddressPresenter below.
     */
    @JvmField
    var historyMapPresenter: Provider<HistoryMapPresenterImpl>? = null

    @JvmField
    var nuxActivationPresenter: Provider<NuxActivationPresenter>? = null

    @JvmField
    var replaceTileBannerRetriever: Provider<ReplaceTileBannerRetriever>? = null

    @JvmField
    var replaceBatteryBannerRetriever: Provider<ReplaceBatteryBannerRetriever>? = null

    @JvmField
    var twhActivateEarbudBannerRetriever: Provider<TwhActivateEarbudBannerRetriever>? = null

    @JvmField
    var batteryReplacementHelper: Provider<BatteryReplacementHelper>? = null

    @JvmField
    var shippingAddressPresenter: Provider<ShippingAddressPresenterImpl>? = null
  }
}
