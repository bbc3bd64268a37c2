/*
 * Provider that builds a new ReverseRingHelper on each get() from four dependencies: a NodeCache,
 * a ProductCatalog, a NodeShareHelperImpl and a NodeRepository. It only stores the providers, so
 * nothing is resolved until get() runs.
 */
package com.garnoto.tile.reversering;

import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl;

import javax.inject.Provider;

public final class ReverseRingHelper_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<ProductCatalog> productCatalogProvider;

  public final Provider<NodeShareHelperImpl> nodeShareHelperProvider;

  public final Provider<NodeRepository> nodeRepositoryProvider;

  public ReverseRingHelper_Factory(Provider<NodeCache> nodeCacheProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<NodeShareHelperImpl> nodeShareHelperProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
  }

  @Override
  public Object get() {
    // Arguments are resolved left to right in the constructor's order; if one provider throws, the
    // later ones are not asked.
    return new ReverseRingHelper(nodeCacheProvider.get(), productCatalogProvider.get(), nodeShareHelperProvider.get(), nodeRepositoryProvider.get());
  }
}
