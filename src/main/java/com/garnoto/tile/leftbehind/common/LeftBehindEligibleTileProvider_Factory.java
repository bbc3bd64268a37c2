/*
 * Supplies a new LeftBehindEligibleTileProvider on every get(), built from the node cache, the
 * smart alert repository, the left-behind logger and a LeftBehindHeimdall. The four providers are
 * kept unresolved and asked in constructor order inside get().
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class LeftBehindEligibleTileProvider_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<SmartAlertRepository> smartAlertRepositoryProvider;

  public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  public final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;

  public LeftBehindEligibleTileProvider_Factory(Provider<NodeCache> nodeCacheProvider,
      Provider<SmartAlertRepository> smartAlertRepositoryProvider,
      Provider<LeftBehindLogger> leftBehindLoggerProvider,
      Provider<LeftBehindHeimdall> leftBehindHeimdallProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.smartAlertRepositoryProvider = smartAlertRepositoryProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
    this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
  }

  /**
   * Nothing is cached, so each call also requests a fresh value from every provider.
   */
  @Override
  public Object get() {
    return new LeftBehindEligibleTileProvider(nodeCacheProvider.get(), smartAlertRepositoryProvider.get(), leftBehindLoggerProvider.get(), leftBehindHeimdallProvider.get());
  }
}
