package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.PismoVolumeFeatureManager;

import dagger.Lazy;

import javax.inject.Provider;

public final class TileBleClientImpl_Factory implements Provider {
  /**
   * Arguments are passed through in constructor order. Both Lazy values stay unresolved here.
   */
  public static TileBleClientImpl newInstance(
      Lazy lazy,
      BleControlDelegate bleControlDelegate,
      BleControlStatusManager bleStatusManager,
      BleAccessHelper bleAccessHelper,
      Lazy lazy2,
      PismoVolumeFeatureManager pismoVolumeFeatureManager) {
    return new TileBleClientImpl(lazy, bleControlDelegate, bleStatusManager, bleAccessHelper, lazy2, pismoVolumeFeatureManager);
  }
}
