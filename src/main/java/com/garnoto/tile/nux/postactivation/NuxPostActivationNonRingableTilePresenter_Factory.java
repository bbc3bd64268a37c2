/*
 * Supplies NuxPostActivationNonRingableTilePresenter instances built from a Context, node cache,
 * product catalog, executor and Handler. The constructor and the static create() both take
 * providers in that order. Each get() call resolves every provider once and constructs a fresh
 * presenter.
 */
package com.garnoto.tile.nux.postactivation;

import android.content.Context;
import android.os.Handler;

import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NuxPostActivationNonRingableTilePresenter_Factory implements Provider {
    public final Provider<Context> context;
    public final Provider<Executor> executor;
    public final Provider<Handler> handler;
    public final Provider<NodeCache> nodeCache;
    public final Provider<ProductCatalog> productCatalog;

    /**
     * Context leads here and the catalog is third, unlike the choose-archetype factory, where the
     * catalog comes first. Keep get() aligned with this list, not with the sibling factories.
     */
    public NuxPostActivationNonRingableTilePresenter_Factory(Provider<Context> provider, Provider<NodeCache> provider2, Provider<ProductCatalog> provider3, Provider<Executor> provider4, Provider<Handler> provider5) {
        this.context = provider;
        this.nodeCache = provider2;
        this.productCatalog = provider3;
        this.executor = provider4;
        this.handler = provider5;
    }

    /**
     * Passes straight through to the constructor, with the same five-provider order.
     */
    public static NuxPostActivationNonRingableTilePresenter_Factory create(Provider<Context> provider, Provider<NodeCache> provider2, Provider<ProductCatalog> provider3, Provider<Executor> provider4, Provider<Handler> provider5) {
        return new NuxPostActivationNonRingableTilePresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public Object get() {
        return new NuxPostActivationNonRingableTilePresenter(this.context.get(), this.nodeCache.get(), this.productCatalog.get(), this.executor.get(), this.handler.get());
    }
}
