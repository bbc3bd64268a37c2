/*
 * Produces ProductCatalogPersistor objects backed by a SharedPreferences provider. It offers the
 * Provider path through get() and static helpers for building either the factory or a persistor
 * directly.
 */
package com.garnoto.tile.productcatalog.api;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ProductCatalogPersistor_Factory implements Provider {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ProductCatalogPersistor_Factory(Provider<SharedPreferences> provider) {
        this.sharedPreferencesProvider = provider;
    }

    public static ProductCatalogPersistor_Factory create(Provider<SharedPreferences> provider) {
        return new ProductCatalogPersistor_Factory(provider);
    }

    /**
     * Takes a ready SharedPreferences rather than a provider, so a persistor can be built without
     * a factory; get() delegates here.
     */
    public static ProductCatalogPersistor newInstance(SharedPreferences sharedPreferences) {
        return new ProductCatalogPersistor(sharedPreferences);
    }

    @Override // javax.inject.Provider
    public ProductCatalogPersistor get() {
        return newInstance(this.sharedPreferencesProvider.get());
    }
}
