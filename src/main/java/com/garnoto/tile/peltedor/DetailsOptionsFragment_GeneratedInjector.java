/*
 * Declares the one call that fills a DetailsOptionsFragment's injected members.
 */
package com.garnoto.tile.peltedor;

public interface DetailsOptionsFragment_GeneratedInjector {
  void injectDetailsOptionsFragment(DetailsOptionsFragment detailsOptionsFragment);
}
