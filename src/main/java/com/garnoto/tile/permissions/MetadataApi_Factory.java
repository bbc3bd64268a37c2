/*
 * Supplies MetadataApi instances for dependency injection, resolving a network delegate and a
 * clock from its two providers each time get() is called and passing both to the constructor.
 */
package com.garnoto.tile.permissions;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class MetadataApi_Factory implements Provider {
  public final Provider<NetworkDelegate> networkDelegateProvider;

  public final Provider<TileClock> dateProvider;

  public MetadataApi_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TileClock> dateProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public Object get() {
    // Each call builds a fresh MetadataApi, and this factory keeps no instance between calls.
    return new MetadataApi(networkDelegateProvider.get(), dateProvider.get());
  }
}
