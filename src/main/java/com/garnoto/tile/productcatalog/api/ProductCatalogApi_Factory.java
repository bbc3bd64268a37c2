/*
 * Builds ProductCatalogApi instances for the injection graph from five providers: authentication,
 * networking, the clock, display helpers and the product catalog feature manager. get() resolves
 * every provider again and passes the results to newInstance, so each call builds a new
 * ProductCatalogApi unless the providers themselves cache.
 */
package com.garnoto.tile.productcatalog.api;

import com.garnoto.tile.utils.DisplayUtils;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.productcatalog.ProductCatalogFeatureManager;

import javax.inject.Provider;

public final class ProductCatalogApi_Factory implements Provider {
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<DisplayUtils> displayUtilsProvider;
    private final Provider<ProductCatalogFeatureManager> productCatalogFeatureManagerProvider;
    private final Provider<TileClock> tileClockProvider;

    /**
     * The parameters here, in create and in newInstance put the clock third and display helpers
     * fourth, which differs from the field declaration order, so callers must follow the parameter
     * order.
     */
    public ProductCatalogApi_Factory(Provider<AuthenticationDelegate> provider, Provider<NetworkDelegate> provider2, Provider<TileClock> provider3, Provider<DisplayUtils> provider4, Provider<ProductCatalogFeatureManager> provider5) {
        this.authenticationDelegateProvider = provider;
        this.networkDelegateProvider = provider2;
        this.tileClockProvider = provider3;
        this.displayUtilsProvider = provider4;
        this.productCatalogFeatureManagerProvider = provider5;
    }

    /**
     * Dependencies are resolved on each call, not at construction, so they are requested only when
     * an instance is actually needed.
     */
    public ProductCatalogApi get() {
        return newInstance(this.authenticationDelegateProvider.get(), this.networkDelegateProvider.get(), this.tileClockProvider.get(), this.displayUtilsProvider.get(), this.productCatalogFeatureManagerProvider.get());
    }

    public static ProductCatalogApi_Factory create(Provider<AuthenticationDelegate> provider, Provider<NetworkDelegate> provider2, Provider<TileClock> provider3, Provider<DisplayUtils> provider4, Provider<ProductCatalogFeatureManager> provider5) {
        ProductCatalogApi_Factory productCatalogApi_Factory = new ProductCatalogApi_Factory(provider, provider2, provider3, provider4, provider5);
        return productCatalogApi_Factory;
    }

    /**
     * Static entry point that skips the providers, letting callers pass already-built dependencies
     * directly in constructor order.
     */
    public static ProductCatalogApi newInstance(AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate, TileClock tileClock, DisplayUtils displayUtils, ProductCatalogFeatureManager productCatalogFeatureManager) {
        ProductCatalogApi productCatalogApi = new ProductCatalogApi(authenticationDelegate, networkDelegate, tileClock, displayUtils, productCatalogFeatureManager);
        return productCatalogApi;
    }
}
