/*
 * Builds a DiscoveredTileManager for dagger by holding one Provider per constructor argument and
 * calling each of them on every get(). The manager registers its listener with TileSeenListeners
 * in its constructor. As a result, each get() yields a new manager with its own separately
 * registered listener.
 */
package com.garnoto.tile.discoveredtile;

import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveredTileManager_Factory implements Factory<DiscoveredTileManager> {
  private final Provider<DiscoveredTileData> discoveredTileDataProvider;

  private final Provider<DiscoveredTileListeners> discoveredTileListenersProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<TileSeenListeners> tileSeenListenersProvider;

  public DiscoveredTileManager_Factory(
      Provider<DiscoveredTileData> discoveredTileDataProvider,
      Provider<DiscoveredTileListeners> discoveredTileListenersProvider,
      Provider<DateProvider> dateProvider,
      Provider<TileSeenListeners> tileSeenListenersProvider) {
    this.discoveredTileDataProvider = discoveredTileDataProvider;
    this.discoveredTileListenersProvider = discoveredTileListenersProvider;
    this.dateProvider = dateProvider;
    this.tileSeenListenersProvider = tileSeenListenersProvider;
  }

  @Override
  public DiscoveredTileManager get() {
    // Values are drawn from the providers in the constructor's parameter order: tile data, change
    // listeners, date provider, then the sightings registry.
    return new DiscoveredTileManager(
        discoveredTileDataProvider.get(),
        discoveredTileListenersProvider.get(),
        dateProvider.get(),
        tileSeenListenersProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; none of them is called until get()
   * runs.
   */
  public static Factory<DiscoveredTileManager> create(
      Provider<DiscoveredTileData> discoveredTileDataProvider,
      Provider<DiscoveredTileListeners> discoveredTileListenersProvider,
      Provider<DateProvider> dateProvider,
      Provider<TileSeenListeners> tileSeenListenersProvider) {
    return new DiscoveredTileManager_Factory(
        discoveredTileDataProvider, discoveredTileListenersProvider, dateProvider, tileSeenListenersProvider);
  }
}
