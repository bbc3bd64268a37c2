/*
 * Declares the one call that fills a DetailsTipsFragment's injected members.
 */
package com.garnoto.tile.peltedor;

public interface DetailsTipsFragment_GeneratedInjector {
  void injectDetailsTipsFragment(DetailsTipsFragment detailsTipsFragment);
}
