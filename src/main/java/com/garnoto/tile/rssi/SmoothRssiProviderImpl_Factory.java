/*
 * Provider that builds a new SmoothRssiProviderImpl on each get() from three RSSI sources, an
 * AdvertisementRssiProvider, a TrmRssiProvider and a GattRssiProvider, plus a
 * ProximityMeterFeatureManager and a NonConnectableTileHelper. The three source types are those
 * the sibling factories in this package construct, but which instances arrive depends on how the
 * injected providers are bound.
 */
package com.garnoto.tile.rssi;

import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.garnoto.tile.tiles.NonConnectableTileHelper;

import javax.inject.Provider;

public final class SmoothRssiProviderImpl_Factory implements Provider {
  public final Provider<AdvertisementRssiProvider> advertisementRssiProviderProvider;

  public final Provider<TrmRssiProvider> trmRssiProviderProvider;

  public final Provider<GattRssiProvider> gattRssiProviderProvider;

  public final Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider;

  public final Provider<NonConnectableTileHelper> nonConnectableTileHelperProvider;

  /**
   * Parameters arrive in the same order as the constructor call in get(), which keeps the three
   * RSSI sources first.
   */
  public SmoothRssiProviderImpl_Factory(
      Provider<AdvertisementRssiProvider> advertisementRssiProviderProvider,
      Provider<TrmRssiProvider> trmRssiProviderProvider,
      Provider<GattRssiProvider> gattRssiProviderProvider,
      Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider,
      Provider<NonConnectableTileHelper> nonConnectableTileHelperProvider) {
    this.advertisementRssiProviderProvider = advertisementRssiProviderProvider;
    this.trmRssiProviderProvider = trmRssiProviderProvider;
    this.gattRssiProviderProvider = gattRssiProviderProvider;
    this.proximityMeterFeatureManagerProvider = proximityMeterFeatureManagerProvider;
    this.nonConnectableTileHelperProvider = nonConnectableTileHelperProvider;
  }

  @Override
  public Object get() {
    return new SmoothRssiProviderImpl(advertisementRssiProviderProvider.get(), trmRssiProviderProvider.get(), gattRssiProviderProvider.get(), proximityMeterFeatureManagerProvider.get(), nonConnectableTileHelperProvider.get());
  }
}
