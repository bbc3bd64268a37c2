/*
 * Supplies a new LeftBehindLauncher on every get(), combining the node cache, a LeftBehindHeimdall
 * and a purchase launcher that are fetched from their providers only at that call.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class LeftBehindLauncher_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;

  public final Provider<PurchaseLauncher> purchaseLauncherProvider;

  public LeftBehindLauncher_Factory(Provider<NodeCache> nodeCacheProvider,
      Provider<LeftBehindHeimdall> leftBehindHeimdallProvider,
      Provider<PurchaseLauncher> purchaseLauncherProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
    this.purchaseLauncherProvider = purchaseLauncherProvider;
  }

  /**
   * Providers are asked left to right in constructor order, and nothing is kept between calls.
   */
  @Override
  public Object get() {
    return new LeftBehindLauncher(nodeCacheProvider.get(), leftBehindHeimdallProvider.get(), purchaseLauncherProvider.get());
  }
}
