/*
 * Declares the one call that fills a DetailsMainFragment's injected members.
 */
package com.garnoto.tile.peltedor;

public interface DetailsMainFragment_GeneratedInjector {
  void injectDetailsMainFragment(DetailsMainFragment detailsMainFragment);
}
