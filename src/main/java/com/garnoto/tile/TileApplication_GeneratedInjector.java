package com.garnoto.tile;

/**
 * Entry point through which Hilt_TileApplication asks the singleton component to fill the
 * application's injected fields.
 */
public interface TileApplication_GeneratedInjector {
  void injectTileApplication(TileApplication tileApplication);
}
