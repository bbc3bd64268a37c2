package com.garnoto.tile.nux.postactivation;

import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.TilesDelegate;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NuxPostActivationAddTileNamePresenter_Factory implements Provider {
    public final Provider<Executor> executor;
    public final Provider<ProductCatalog> productCatalog;
    public final Provider<TilesDelegate> tilesDelegate;

    /**
     * Parameter order is product catalog, tiles delegate, executor. get() must pass values in this
     * same order, which differs from the alphabetical field listing.
     */
    public NuxPostActivationAddTileNamePresenter_Factory(Provider<ProductCatalog> provider, Provider<TilesDelegate> provider2, Provider<Executor> provider3) {
        this.productCatalog = provider;
        this.tilesDelegate = provider2;
        this.executor = provider3;
    }

    @Override
    public Object get() {
        return new NuxPostActivationAddTileNamePresenter(this.productCatalog.get(), this.tilesDelegate.get(), this.executor.get());
    }
}
