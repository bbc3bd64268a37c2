/*
 * Declares a singleton component class built on TileApplication_HiltComponents.SingletonC, with a
 * nested activity-level component that carries one provider slot for BatteryReplacementHelper. The
 * slot starts empty, so code must assign a provider to it before anything asks it for a helper.
 */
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

  /**
   * A plain class declared inside another class is nested in Kotlin, not inner, so each
   * ActivityCImpl holds no reference to a singleton instance and can be created on its own.
   */
  class ActivityCImpl : TileApplication_HiltComponents.ActivityC() {

    @JvmField
    var batteryReplacementHelper: Provider<BatteryReplacementHelper>? = null
  }
}
