/*
 * Wraps a single Executor provider, so each get() builds a new ProductCatalogListeners around
 * whatever executor that provider returns at that moment.
 */
package com.garnoto.tile.productcatalog;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProductCatalogListeners_Factory implements Provider {
    public final Provider<Executor> executorProvider;

    public ProductCatalogListeners_Factory(Provider<Executor> provider) {
        this.executorProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new ProductCatalogListeners(this.executorProvider.get());
    }
}
