/*
 * Supplies a new DefaultAssetManager on each get() call, built from one catalog and one image
 * backend taken from the two stored providers.
 */
package com.garnoto.tile.productcatalog;

import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.pelsaza.productcatalog.ProductCatalog;

import javax.inject.Provider;

public final class DefaultAssetManager_Factory implements Provider {
    public final Provider<ProductCatalog> productCatalogProvider;
    public final Provider<ImageBackend> imageBackendProvider;

    public DefaultAssetManager_Factory(Provider<ProductCatalog> provider, Provider<ImageBackend> provider2) {
        this.productCatalogProvider = provider;
        this.imageBackendProvider = provider2;
    }

    /**
     * get() returns a raw Object because the class implements Provider without a type argument, so
     * callers must cast the result; an exception from either provider propagates and no manager is
     * built.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // The arguments are positional and follow the constructor order: catalog, image loader.
        return new DefaultAssetManager(this.productCatalogProvider.get(), this.imageBackendProvider.get());
    }
}
