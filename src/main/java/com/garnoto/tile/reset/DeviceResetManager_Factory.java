/*
 * Builds a DeviceResetManager from node and device caches, location history, a disown API and a
 * disassociation manager. Callers can use the constructor or the static create method, which are
 * equivalent. Either way the providers are only stored, and get() resolves all five on each call
 * before constructing the manager.
 */
package com.garnoto.tile.reset;

import com.garnoto.tile.disassociation.DisassociationManager;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiledevice.TileDeviceCache;

import javax.inject.Provider;

public final class DeviceResetManager_Factory implements Provider<DeviceResetManager> {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<TileLocationRepository> tileLocationRepositoryProvider;

  /**
   * When this is a TileDisownApi_Factory used directly, every get() of this factory constructs a
   * fresh TileDisownApi, because that factory calls new on each get().
   */
  public final Provider<TileDisownApi> tileDisownApiProvider;

  public final Provider<DisassociationManager> disassociationManagerProvider;

  public final Provider<TileDeviceCache> tileDeviceCacheProvider;

  public DeviceResetManager_Factory(Provider<NodeCache> nodeCacheProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider,
      Provider<TileDisownApi> tileDisownApiProvider,
      Provider<DisassociationManager> disassociationManagerProvider,
      Provider<TileDeviceCache> tileDeviceCacheProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
    this.tileDisownApiProvider = tileDisownApiProvider;
    this.disassociationManagerProvider = disassociationManagerProvider;
    this.tileDeviceCacheProvider = tileDeviceCacheProvider;
  }

  @Override
  public DeviceResetManager get() {
    return new DeviceResetManager(nodeCacheProvider.get(), tileLocationRepositoryProvider.get(), tileDisownApiProvider.get(), disassociationManagerProvider.get(), tileDeviceCacheProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks or
   * caching, so a null provider is accepted here and fails only when get() runs.
   */
  public static DeviceResetManager_Factory create(
      Provider<NodeCache> nodeCacheProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider,
      Provider<TileDisownApi> tileDisownApiProvider,
      Provider<DisassociationManager> disassociationManagerProvider,
      Provider<TileDeviceCache> tileDeviceCacheProvider) {
    return new DeviceResetManager_Factory(nodeCacheProvider, tileLocationRepositoryProvider, tileDisownApiProvider, disassociationManagerProvider, tileDeviceCacheProvider);
  }
}
