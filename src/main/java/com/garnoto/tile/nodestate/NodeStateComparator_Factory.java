package com.garnoto.tile.nodestate;

import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tiles.truewireless.NodeHelper;

import javax.inject.Provider;

public final class NodeStateComparator_Factory implements Provider {
  public final Provider<NodeHelper> nodeHelperProvider;

  public final Provider<TileLocationRepository> tileLocationRepositoryProvider;

  public NodeStateComparator_Factory(Provider<NodeHelper> nodeHelperProvider,
      Provider<TileLocationRepository> tileLocationRepositoryProvider) {
    this.nodeHelperProvider = nodeHelperProvider;
    this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
  }

  @Override
  public Object get() {
    // A new comparator on each call, built from the node helper and the location repository in
    // that constructor order.
    return new NodeStateComparator(nodeHelperProvider.get(), tileLocationRepositoryProvider.get());
  }
}
