/*
 * Creates a ReplacementsLauncher from a NodeCache and a ReplacementsManager, taking both from
 * their providers each time get() is called.
 */
package com.garnoto.tile.replacements;

import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class ReplacementsLauncher_Factory implements Provider<ReplacementsLauncher> {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<ReplacementsManager> replacementsManagerProvider;

  public ReplacementsLauncher_Factory(Provider<NodeCache> nodeCacheProvider,
      Provider<ReplacementsManager> replacementsManagerProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.replacementsManagerProvider = replacementsManagerProvider;
  }

  @Override
  public ReplacementsLauncher get() {
    // The node cache is resolved before the manager; if either provider throws, no launcher is
    // built.
    return new ReplacementsLauncher(nodeCacheProvider.get(), replacementsManagerProvider.get());
  }
}
