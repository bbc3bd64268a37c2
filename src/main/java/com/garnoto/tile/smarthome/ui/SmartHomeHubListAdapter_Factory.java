/*
 * Produces a SmartHomeHubListAdapter from a SmartHomeManager and schedulers. The static create
 * method only stores the providers. Each get() call fetches both values and constructs a new
 * adapter. Sharing of the manager between adapters depends entirely on the supplied manager
 * provider.
 */
package com.garnoto.tile.smarthome.ui;

import com.garnoto.tile.smarthome.SmartHomeManager;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class SmartHomeHubListAdapter_Factory implements Provider {
  public final Provider<SmartHomeManager> smartHomeManagerProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public SmartHomeHubListAdapter_Factory(
      Provider<SmartHomeManager> smartHomeManagerProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    this.smartHomeManagerProvider = smartHomeManagerProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  @Override
  public Object get() {
    // The manager is fetched first, then the schedulers, as the constructor expects.
    return new SmartHomeHubListAdapter(smartHomeManagerProvider.get(), tileSchedulersProvider.get());
  }

  /**
   * Only records the providers and builds no dependencies until get() is called.
   */
  public static SmartHomeHubListAdapter_Factory create(
      Provider<SmartHomeManager> smartHomeManagerProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    return new SmartHomeHubListAdapter_Factory(smartHomeManagerProvider, tileSchedulersProvider);
  }
}
