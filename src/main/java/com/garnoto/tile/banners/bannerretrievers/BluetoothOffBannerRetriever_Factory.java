package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.ble.BleAccessHelper;

import javax.inject.Provider;

public final class BluetoothOffBannerRetriever_Factory implements Provider {
  public final Provider<BleAccessHelper> bleAccessHelper;

  public BluetoothOffBannerRetriever_Factory(Provider<BleAccessHelper> bleAccessHelper) {
    this.bleAccessHelper = bleAccessHelper;
  }

  /**
   * Returns a fresh retriever per call, and the helper is fetched only when get() runs.
   */
  @Override
  public Object get() {
    return new BluetoothOffBannerRetriever(bleAccessHelper.get());
  }
}
