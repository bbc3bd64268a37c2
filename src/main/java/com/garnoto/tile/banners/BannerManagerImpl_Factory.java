package com.garnoto.tile.banners;

import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.managers.DataSaverStatusChangedManager;

import javax.inject.Provider;

/**
 * Supplies BannerManagerImpl from three change-manager providers, which are held unresolved until
 * get() runs.
 */
public final class BannerManagerImpl_Factory implements Provider {
  public final Provider<BleConnectionChangedManager> bleConnectionChangedManager;
  public final Provider<LocationConnectionChangedManager> locationConnectionChangedManager;
  public final Provider<DataSaverStatusChangedManager> dataSaverStatusChangedManager;

  public BannerManagerImpl_Factory(
      Provider<BleConnectionChangedManager> bleConnectionChangedManager,
      Provider<LocationConnectionChangedManager> locationConnectionChangedManager,
      Provider<DataSaverStatusChangedManager> dataSaverStatusChangedManager) {
    this.bleConnectionChangedManager = bleConnectionChangedManager;
    this.locationConnectionChangedManager = locationConnectionChangedManager;
    this.dataSaverStatusChangedManager = dataSaverStatusChangedManager;
  }

  /**
   * Each call resolves all three providers in constructor order and returns a fresh instance.
   * Callers receive Object and must cast it.
   */
  @Override
  public Object get() {
    return new BannerManagerImpl(bleConnectionChangedManager.get(),
        locationConnectionChangedManager.get(), dataSaverStatusChangedManager.get());
  }
}
