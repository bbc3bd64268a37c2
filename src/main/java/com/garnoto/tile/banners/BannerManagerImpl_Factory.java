package com.garnoto.tile.banners;

import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.managers.DataSaverStatusChangedManager;
import com.garnoto.tile.tag.TagManagerImpl;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

/**
 * Supplies BannerManagerImpl from three change-manager providers, the tag manager and the schedulers, which are held unresolved until
 * get() runs.
 */
public final class BannerManagerImpl_Factory implements Provider {
  public final Provider<BleConnectionChangedManager> bleConnectionChangedManager;
  public final Provider<LocationConnectionChangedManager> locationConnectionChangedManager;
  public final Provider<DataSaverStatusChangedManager> dataSaverStatusChangedManager;
  public final Provider<TagManagerImpl> tagManagerImpl;
  public final Provider<TileSchedulers> schedulers;

  public BannerManagerImpl_Factory(
      Provider<BleConnectionChangedManager> bleConnectionChangedManager,
      Provider<LocationConnectionChangedManager> locationConnectionChangedManager,
      Provider<DataSaverStatusChangedManager> dataSaverStatusChangedManager,
      Provider<TagManagerImpl> tagManagerImpl, Provider<TileSchedulers> schedulers) {
    this.bleConnectionChangedManager = bleConnectionChangedManager;
    this.locationConnectionChangedManager = locationConnectionChangedManager;
    this.dataSaverStatusChangedManager = dataSaverStatusChangedManager;
    this.tagManagerImpl = tagManagerImpl;
    this.schedulers = schedulers;
  }

  /**
   * Each call resolves all five providers in constructor order and returns a fresh instance.
   * Callers receive Object and must cast it.
   */
  @Override
  public Object get() {
    return new BannerManagerImpl(bleConnectionChangedManager.get(),
        locationConnectionChangedManager.get(), dataSaverStatusChangedManager.get(),
        tagManagerImpl.get(), schedulers.get());
  }
}
