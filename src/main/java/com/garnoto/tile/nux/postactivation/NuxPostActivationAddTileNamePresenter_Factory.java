package com.garnoto.tile.nux.postactivation;

import com.pelsaza.android.data.db.ArchetypeDb;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.TilesDelegate;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NuxPostActivationAddTileNamePresenter_Factory implements Provider {
    public final Provider<ArchetypeDb> archetypeDb;
    public final Provider<Executor> executor;
    public final Provider<ProductCatalog> productCatalog;
    public final Provider<TilesDelegate> tilesDelegate;

    /**
     * Parameter order is product catalog, tiles delegate, archetype db, executor (the graph's case
     * 48). get() must pass values in this same order, which differs from the alphabetical field
     * listing.
     */
    public NuxPostActivationAddTileNamePresenter_Factory(Provider<ProductCatalog> provider, Provider<TilesDelegate> provider2, Provider<ArchetypeDb> provider3, Provider<Executor> provider4) {
        this.productCatalog = provider;
        this.tilesDelegate = provider2;
        this.archetypeDb = provider3;
        this.executor = provider4;
    }

    @Override
    public Object get() {
        return new NuxPostActivationAddTileNamePresenter(this.productCatalog.get(), this.tilesDelegate.get(), this.archetypeDb.get(), this.executor.get());
    }
}
