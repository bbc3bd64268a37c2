/*
 * Declares the one call that fills a DetailsFypFragment's injected members.
 */
package com.garnoto.tile.peltedor;

public interface DetailsFypFragment_GeneratedInjector {
  void injectDetailsFypFragment(DetailsFypFragment detailsFypFragment);
}
