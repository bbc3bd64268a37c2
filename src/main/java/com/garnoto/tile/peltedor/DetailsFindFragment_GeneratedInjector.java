/*
 * Declares the one call that fills a DetailsFindFragment's injected members.
 */
package com.garnoto.tile.peltedor;

public interface DetailsFindFragment_GeneratedInjector {
  void injectDetailsFindFragment(DetailsFindFragment detailsFindFragment);
}
