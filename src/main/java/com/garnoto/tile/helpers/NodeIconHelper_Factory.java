/*
 * Builds a NodeIconHelper from a product catalog, a default asset delegate, a disk-backed Picasso
 * wrapper and a node cache. get resolves all four providers at call time and passes them in a
 * fixed order to the static create method. create can also be called directly with ready
 * instances.
 */
package com.garnoto.tile.helpers;

import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.productcatalog.ProductCatalog;

import javax.inject.Provider;

public final class NodeIconHelper_Factory implements Provider<NodeIconHelper> {
    private final Provider<ProductCatalog> productCatalogProvider;
    private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
    private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
    private final Provider<NodeCache> nodeCacheProvider;

    @Override
    public NodeIconHelper get() {
        // A new NodeIconHelper is built on each get call; any sharing of the four inputs comes
        // from the providers.
        return create(productCatalogProvider.get(), defaultAssetDelegateProvider.get(), picassoDiskBackedProvider.get(), nodeCacheProvider.get());
    }

    /**
     * The providers are only stored here; none is queried until get runs.
     */
    public NodeIconHelper_Factory(
            Provider<ProductCatalog> productCatalogProvider,
            Provider<DefaultAssetDelegate> defaultAssetDelegateProvider,
            Provider<PicassoDiskBacked> picassoDiskBackedProvider,
            Provider<NodeCache> nodeCacheProvider) {
        this.productCatalogProvider = productCatalogProvider;
        this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
        this.picassoDiskBackedProvider = picassoDiskBackedProvider;
        this.nodeCacheProvider = nodeCacheProvider;
    }

    public static NodeIconHelper create(
            ProductCatalog productCatalog,
            DefaultAssetDelegate defaultAssetDelegate,
            PicassoDiskBacked picassoDiskBacked,
            NodeCache nodeCache) {
        // Arguments are forwarded in the same order they are received, matching the NodeIconHelper
        // constructor.
        return new NodeIconHelper(
                productCatalog, defaultAssetDelegate, picassoDiskBacked, nodeCache);
    }
}
