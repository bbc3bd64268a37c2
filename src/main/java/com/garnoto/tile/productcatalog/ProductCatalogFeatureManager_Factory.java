/*
 * Builds a ProductCatalogFeatureManager on demand from four providers: a feature-flag manager,
 * flag storage, a flag updater and catalog persistence. Nothing is cached, so each get() call
 * pulls from all four providers and constructs a new manager.
 */
package com.garnoto.tile.productcatalog;

import com.garnoto.tile.productcatalog.api.ProductCatalogPersistor;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;

import javax.inject.Provider;

public final class ProductCatalogFeatureManager_Factory implements Provider {
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;
    public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;
    public final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;
    public final Provider<ProductCatalogPersistor> productCatalogPersistorProvider;

    public ProductCatalogFeatureManager_Factory(Provider<FeatureFlagManager> provider, Provider<DefaultFeatureFlagDataStore> provider2, Provider<FeatureFlagUpdater> provider3, Provider<ProductCatalogPersistor> provider4) {
        this.featureFlagManagerProvider = provider;
        this.featureFlagDataStoreProvider = provider2;
        this.featureFlagUpdaterProvider = provider3;
        this.productCatalogPersistorProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Java evaluates these arguments left to right, so the flag manager's provider is called
        // first and the persistor's last. The values go to the constructor without null checks.
        return new ProductCatalogFeatureManager(this.featureFlagManagerProvider.get(), this.featureFlagDataStoreProvider.get(), this.featureFlagUpdaterProvider.get(), this.productCatalogPersistorProvider.get());
    }
}
