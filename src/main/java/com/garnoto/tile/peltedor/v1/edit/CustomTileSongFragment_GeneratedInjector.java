/*
 * Entry point, cast from the fragment's component, that injects a CustomTileSongFragment.
 */
package com.garnoto.tile.peltedor.v1.edit;

public interface CustomTileSongFragment_GeneratedInjector {
  void injectCustomTileSongFragment(CustomTileSongFragment customTileSongFragment);
}
