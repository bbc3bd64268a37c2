/*
 * Declares the single method that fills a ConfigureTileToTrustedPlaceFragment's injected fields.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

public interface ConfigureTileToTrustedPlaceFragment_GeneratedInjector {
  void injectConfigureTileToTrustedPlaceFragment(ConfigureTileToTrustedPlaceFragment paramConfigureTileToTrustedPlaceFragment);
}
