package com.garnoto.tile.ble.gatt;

import com.garnoto.tile.analytics.dcs.TileEventAnalyticsDelegate;
import com.garnoto.tile.ble.BleControlDelegate;
import com.garnoto.tile.ble.BleThreadDelegate;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.ble.TofuController;
import com.garnoto.tile.featureflags.GattRefreshFeatureManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.garnoto.tile.reversering.ReverseRingListeners;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.toa.TileSongFileManager;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.featureflags.flags.TileRingFeatures;
import com.pelsaza.toa.processor.CryptoDelegate;

import dagger.Lazy;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileGattManager_Factory implements Provider {
  /**
   * Arguments must stay in constructor order. tileSeenListeners comes before reverseRingListeners,
   * and swapping them here would not fail at compile time if the types matched.
   */
  public static TileGattManager newInstance(
      TileSongFileManager songFileManager,
      TileClock clock,
      Lazy<TilesDelegate> tilesDelegate,
      TileEventAnalyticsDelegate analyticsDelegate,
      CryptoDelegate cryptoDelegate,
      BleThreadDelegate bleThreadDelegate,
      Lazy<BleControlDelegate> bleControlDelegate,
      PartnerScannedDevicesCache partnerScannedDevicesCache,
      TileSeenListeners tileSeenListeners,
      ReverseRingListeners reverseRingListeners,
      UserTileHelper userTileHelper,
      Executor executor,
      TileEventPublisher tileEventPublisher,
      TofuController tofuController,
      GattRefreshFeatureManager gattRefreshFeatureManager,
      ProximityMeterFeatureManager proximityMeterFeatureManager,
      TileRingFeatures tileRingFeatures) {
  return new TileGattManager(songFileManager, clock, tilesDelegate, analyticsDelegate, cryptoDelegate, bleThreadDelegate, bleControlDelegate, partnerScannedDevicesCache, tileSeenListeners, reverseRingListeners, userTileHelper, executor, tileEventPublisher, tofuController, gattRefreshFeatureManager, proximityMeterFeatureManager, tileRingFeatures);
  }
}
