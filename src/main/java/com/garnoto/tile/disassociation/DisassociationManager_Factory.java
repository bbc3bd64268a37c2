package com.garnoto.tile.disassociation;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.disassociation.api.TileDisassociationApi;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

/**
 * Each get() constructs a new DisassociationManager from six dependencies, all resolved at call
 * time rather than when the factory is constructed.
 */
public final class DisassociationManager_Factory implements Provider {
    public final Provider<TileBleClient> tileBleClient;
    public final Provider<TilesDelegate> tilesDelegate;
    public final Provider<NodeCache> nodeCache;
    public final Provider<TileLocationRepository> tileLocationRepository;
    public final Provider<TileDisassociationApi> tileDisassociationApi;
    public final Provider<TilesListeners> tilesListeners;

    public DisassociationManager_Factory(
            Provider<TileBleClient> tileBleClient,
            Provider<TilesDelegate> tilesDelegate,
            Provider<NodeCache> nodeCache,
            Provider<TileLocationRepository> tileLocationRepository,
            Provider<TileDisassociationApi> tileDisassociationApi,
            Provider<TilesListeners> tilesListeners) {
        this.tileBleClient = tileBleClient;
        this.tilesDelegate = tilesDelegate;
        this.nodeCache = nodeCache;
        this.tileLocationRepository = tileLocationRepository;
        this.tileDisassociationApi = tileDisassociationApi;
        this.tilesListeners = tilesListeners;
    }

    @Override
    public Object get() {
        // Arguments are positional, so this order must follow DisassociationManager's parameters.
        // There are no null checks, so a provider returning null passes null straight into the
        // constructor.
        return new DisassociationManager(
                tileBleClient.get(),
                tilesDelegate.get(),
                nodeCache.get(),
                tileLocationRepository.get(),
                tileDisassociationApi.get(),
                tilesListeners.get());
    }
}
