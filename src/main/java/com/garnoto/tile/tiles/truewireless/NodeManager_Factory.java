/*
 * Each get() creates a new NodeManager around the NodeRepository that its provider returns at call
 * time.
 */
package com.garnoto.tile.tiles.truewireless;

import javax.inject.Provider;

public final class NodeManager_Factory implements Provider {
  public final Provider<NodeRepository> nodeRepositoryProvider;

  public NodeManager_Factory(Provider<NodeRepository> nodeRepositoryProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
  }

  @Override
  public Object get() {
    return new NodeManager(nodeRepositoryProvider.get());
  }
}
