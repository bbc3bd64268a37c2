/*
 * Creates ContactTheOwnerManager instances for injection from providers for the contact API, the
 * tile database, the node cache, the product catalog, the lost-tile delegate, schedulers and tile
 * listeners. The constructor only stores providers, and each get() resolves them in argument order
 * and returns a new manager.
 */
package com.garnoto.tile.contacttheowner;

import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApi;
import com.garnoto.tile.markaslost.LostTileDelegate;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class ContactTheOwnerManager_Factory implements Provider {
    public final Provider<ContactTheOwnerApi> contactTheOwnerApi;
    public final Provider<ContactTheOwnerFeatureManager> contactTheOwnerFeatureManager;
    public final Provider<LostTileDelegate> lostTileDelegate;
    public final Provider<NodeCache> nodeCache;
    public final Provider<ProductCatalog> productCatalog;
    public final Provider<TileDb> tileDb;
    public final Provider<TileSchedulers> tileSchedulers;
    public final Provider<TilesListeners> tilesListeners;

    /**
     * Parameter order differs from the alphabetical field order; each assignment pairs a parameter
     * with its same-named field.
     */
    public ContactTheOwnerManager_Factory(Provider<ContactTheOwnerApi> contactTheOwnerApi, Provider<TileDb> tileDb, Provider<NodeCache> nodeCache, Provider<ProductCatalog> productCatalog, Provider<LostTileDelegate> lostTileDelegate, Provider<TileSchedulers> tileSchedulers, Provider<ContactTheOwnerFeatureManager> contactTheOwnerFeatureManager, Provider<TilesListeners> tilesListeners) {
        this.contactTheOwnerApi = contactTheOwnerApi;
        this.tileDb = tileDb;
        this.nodeCache = nodeCache;
        this.productCatalog = productCatalog;
        this.lostTileDelegate = lostTileDelegate;
        this.tileSchedulers = tileSchedulers;
        this.contactTheOwnerFeatureManager = contactTheOwnerFeatureManager;
        this.tilesListeners = tilesListeners;
    }

    @Override
    public Object get() {
        // Seven values are passed positionally, with the contact API first and tilesListeners last
        // after tileSchedulers, so each provider is resolved once per call in that sequence.
        return new ContactTheOwnerManager(this.contactTheOwnerApi.get(), this.tileDb.get(), this.nodeCache.get(), this.productCatalog.get(), this.lostTileDelegate.get(), this.tileSchedulers.get(), this.tilesListeners.get());
    }
}
