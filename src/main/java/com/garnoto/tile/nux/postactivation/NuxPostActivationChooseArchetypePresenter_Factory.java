/*
 * Produces NuxPostActivationChooseArchetypePresenter instances from five providers: product
 * catalog, tiles delegate, node cache, executor and handler. The constructor and the static create
 * method take them in that same order. Each get() call resolves each provider once before
 * constructing a new presenter.
 */
package com.garnoto.tile.nux.postactivation;

import android.os.Handler;

import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NuxPostActivationChooseArchetypePresenter_Factory implements Provider {
    public final Provider<Executor> executor;
    public final Provider<Handler> handler;
    public final Provider<NodeCache> nodeCache;
    public final Provider<ProductCatalog> productCatalog;
    public final Provider<TilesDelegate> tilesDelegate;

    /**
     * The parameter order differs from the alphabetical field list. Any new dependency must be
     * added at the same position here, in create() and in get().
     */
    public NuxPostActivationChooseArchetypePresenter_Factory(Provider<ProductCatalog> provider, Provider<TilesDelegate> provider2, Provider<NodeCache> provider3, Provider<Executor> provider4, Provider<Handler> provider5) {
        this.productCatalog = provider;
        this.tilesDelegate = provider2;
        this.nodeCache = provider3;
        this.executor = provider4;
        this.handler = provider5;
    }

    /**
     * Delegates straight to the constructor with the arguments unchanged.
     */
    public static NuxPostActivationChooseArchetypePresenter_Factory create(Provider<ProductCatalog> provider, Provider<TilesDelegate> provider2, Provider<NodeCache> provider3, Provider<Executor> provider4, Provider<Handler> provider5) {
        return new NuxPostActivationChooseArchetypePresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public Object get() {
        return new NuxPostActivationChooseArchetypePresenter(this.productCatalog.get(), this.tilesDelegate.get(), this.nodeCache.get(), this.executor.get(), this.handler.get());
    }
}
