/*
 * Supplies NuxBrandSelectPresenter objects through the javax.inject Provider interface. The
 * constructor or the static create() captures five providers once, and each get() asks every one
 * of them for a value and passes the values straight to a new presenter. The fields never change
 * after construction, so each get() returns a newly built presenter.
 */
package com.garnoto.tile.nux.product;

import android.os.Handler;

import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.productcatalog.ProductCatalogListeners;
import com.garnoto.tile.productcatalog.ProductCatalogManager;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NuxBrandSelectPresenter_Factory implements Provider {
    public final Provider<ProductCatalog> catalogProvider;
    public final Provider<ProductCatalogListeners> catalogListenersProvider;
    public final Provider<ProductCatalogManager> catalogManagerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Handler> handlerProvider;

    public NuxBrandSelectPresenter_Factory(Provider<ProductCatalog> catalogProvider, Provider<ProductCatalogManager> catalogManagerProvider, Provider<ProductCatalogListeners> catalogListenersProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider) {
        this.catalogProvider = catalogProvider;
        this.catalogManagerProvider = catalogManagerProvider;
        this.catalogListenersProvider = catalogListenersProvider;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Equivalent to the constructor. Its parameter order (catalog, manager, listeners, handler,
     * executor) is the order get() follows, not the order of the fields above.
     */
    public static NuxBrandSelectPresenter_Factory create(Provider<ProductCatalog> catalogProvider, Provider<ProductCatalogManager> catalogManagerProvider, Provider<ProductCatalogListeners> catalogListenersProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider) {
        return new NuxBrandSelectPresenter_Factory(catalogProvider, catalogManagerProvider, catalogListenersProvider, handlerProvider, executorProvider);
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right. If the handler provider throws, the catalog,
        // manager and listeners have already been fetched and the executor provider is never
        // asked.
        return new NuxBrandSelectPresenter(this.catalogProvider.get(), this.catalogManagerProvider.get(), this.catalogListenersProvider.get(), this.handlerProvider.get(), this.executorProvider.get());
    }
}
