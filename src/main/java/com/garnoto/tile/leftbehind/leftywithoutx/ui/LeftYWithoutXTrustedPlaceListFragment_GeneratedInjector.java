/*
 * Declares the one injection entry point that fills a LeftYWithoutXTrustedPlaceListFragment's
 * injected fields.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

public interface LeftYWithoutXTrustedPlaceListFragment_GeneratedInjector {
  void injectLeftYWithoutXTrustedPlaceListFragment(LeftYWithoutXTrustedPlaceListFragment paramLeftYWithoutXTrustedPlaceListFragment);
}
