/*
 * Creates a HomeNodeAdapter from five providers: geocoder delegate, GeoUtils, node repository,
 * executor service and contact-the-owner manager, which the constructor and get both take in that
 * order. The providers are resolved only when get runs, and each call builds a new adapter.
 */
package com.garnoto.tile.homescreen.v2;

import com.garnoto.tile.contacttheowner.ContactTheOwnerManager;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.tiles.truewireless.NodeRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class HomeNodeAdapter_Factory implements Provider {
    public final Provider<ContactTheOwnerManager> contactTheOwnerManagerProvider;
    /**
     * Typed as ExecutorService rather than plain Executor; the adapter receives whatever this
     * provider returns at each get.
     */
    public final Provider<ExecutorService> executorProvider;
    public final Provider<GeoUtils> geoUtilsProvider;
    public final Provider<GeocoderDelegate> geocoderDelegateProvider;
    public final Provider<NodeRepository> nodeRepositoryProvider;

    /**
     * Argument order, not field order, decides where each provider lands, and because the generic
     * types differ, swapped arguments fail to compile.
     */
    public HomeNodeAdapter_Factory(Provider<GeocoderDelegate> provider, Provider<GeoUtils> provider2, Provider<NodeRepository> provider3, Provider<ExecutorService> provider4, Provider<ContactTheOwnerManager> provider5) {
        this.geocoderDelegateProvider = provider;
        this.geoUtilsProvider = provider2;
        this.nodeRepositoryProvider = provider3;
        this.executorProvider = provider4;
        this.contactTheOwnerManagerProvider = provider5;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new HomeNodeAdapter(this.geocoderDelegateProvider.get(), this.geoUtilsProvider.get(), this.nodeRepositoryProvider.get(), this.executorProvider.get(), this.contactTheOwnerManagerProvider.get());
    }
}
