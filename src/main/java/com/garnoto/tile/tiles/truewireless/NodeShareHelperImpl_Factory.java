/*
 * Builds a NodeShareHelperImpl around a Lazy NodeCache. The cache is resolved on the helper's
 * first Lazy.get() and then reused by that helper.
 */
package com.garnoto.tile.tiles.truewireless;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NodeShareHelperImpl_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  public NodeShareHelperImpl_Factory(Provider<NodeCache> nodeCacheProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
  }

  @Override
  public Object get() {
    return new NodeShareHelperImpl(DoubleCheck.lazy(nodeCacheProvider));
  }
}
