/*
 * Hilt calls this to fill the @Inject fields of TileArchetypeListFragment.
 */
package com.garnoto.tile.fragments;

public interface TileArchetypeListFragment_GeneratedInjector {
  void injectTileArchetypeListFragment(TileArchetypeListFragment tileArchetypeListFragment);
}
