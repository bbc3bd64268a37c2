/*
 * Declares the one call that fills a DetailsBannerControllerFragment's injected members.
 */
package com.garnoto.tile.peltedor;

public interface DetailsBannerControllerFragment_GeneratedInjector {
  void injectDetailsBannerControllerFragment(DetailsBannerControllerFragment detailsBannerFragment);
}
