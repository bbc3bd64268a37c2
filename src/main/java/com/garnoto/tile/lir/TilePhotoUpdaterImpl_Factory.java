/*
 * Builds a TilePhotoUpdaterImpl from four injected providers: tiles, group API access, the product
 * catalog and schedulers. Nothing is resolved at construction; each get() call fetches all four
 * values and returns a new updater.
 */
package com.garnoto.tile.lir;

import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class TilePhotoUpdaterImpl_Factory implements Provider {
    public final Provider<TilesDelegate> tilesDelegate;
    public final Provider<GroupsApiHelper> groupsApiHelper;
    public final Provider<ProductCatalog> productCatalog;
    public final Provider<TileSchedulers> schedulers;

    public TilePhotoUpdaterImpl_Factory(Provider<TilesDelegate> tilesDelegate, Provider<GroupsApiHelper> groupsApiHelper, Provider<ProductCatalog> productCatalog, Provider<TileSchedulers> schedulers) {
        this.tilesDelegate = tilesDelegate;
        this.groupsApiHelper = groupsApiHelper;
        this.productCatalog = productCatalog;
        this.schedulers = schedulers;
    }

    /**
     * The result is typed as Object through the raw Provider interface, so callers must cast it to
     * TilePhotoUpdaterImpl.
     */
    @Override
    public Object get() {
        return new TilePhotoUpdaterImpl(this.tilesDelegate.get(), this.groupsApiHelper.get(), this.productCatalog.get(), this.schedulers.get());
    }
}
