package com.garnoto.tile.productcatalog;

import android.content.Context;

import com.garnoto.tile.utils.PicassoDiskBacked;

import javax.inject.Provider;

/**
 * Each get() builds a separate DefaultAssetManager. Nothing is cached in this factory.
 */
public final class DefaultAssetManager_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ProductCatalog> productCatalogProvider;
    public final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

    public DefaultAssetManager_Factory(Provider<Context> provider, Provider<ProductCatalog> provider2, Provider<PicassoDiskBacked> provider3) {
        this.contextProvider = provider;
        this.productCatalogProvider = provider2;
        this.picassoDiskBackedProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The arguments are positional and follow the constructor order: context, catalog, image
        // loader.
        return new DefaultAssetManager(this.contextProvider.get(), this.productCatalogProvider.get(), this.picassoDiskBackedProvider.get());
    }
}
