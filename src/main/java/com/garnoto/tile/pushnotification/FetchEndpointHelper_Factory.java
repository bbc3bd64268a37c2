/*
 * Builds a FetchEndpointHelper from an app policies manager, a TileWorkManager and a product
 * catalog manager, resolving each provider only when get() is called.
 */
package com.garnoto.tile.pushnotification;

import com.garnoto.tile.apppolicies.AppPoliciesManager;
import com.garnoto.tile.jobmanager.TileWorkManager;
import com.garnoto.tile.productcatalog.ProductCatalogManager;

import javax.inject.Provider;

public final class FetchEndpointHelper_Factory implements Provider {
    public final Provider<AppPoliciesManager> appPoliciesDelegate;
    public final Provider<TileWorkManager> jobManager;
    public final Provider<ProductCatalogManager> productCatalogManager;

    public FetchEndpointHelper_Factory(Provider<AppPoliciesManager> appPoliciesDelegate, Provider<TileWorkManager> jobManager, Provider<ProductCatalogManager> productCatalogManager) {
        this.appPoliciesDelegate = appPoliciesDelegate;
        this.jobManager = jobManager;
        this.productCatalogManager = productCatalogManager;
    }

    @Override
    public Object get() {
        // A new helper is made on each call, with arguments in constructor order: policies, work
        // manager, catalog.
        return new FetchEndpointHelper(this.appPoliciesDelegate.get(), this.jobManager.get(), this.productCatalogManager.get());
    }
}
