/*
 * Declares the one call that fills a DetailsTipsForFindingFragment's injected members.
 */
package com.garnoto.tile.peltedor;

public interface DetailsTipsForFindingFragment_GeneratedInjector {
  void injectDetailsTipsForFindingFragment(DetailsTipsForFindingFragment detailsTipsFragment);
}
