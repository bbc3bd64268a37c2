/*
 * Declares the one call that fills a DetailsFypTileListFragment's injected members.
 */
package com.garnoto.tile.peltedor;

public interface DetailsFypTileListFragment_GeneratedInjector {
  void injectDetailsFypTileListFragment(DetailsFypTileListFragment detailsFypTileListFragment);
}
