/*
 * Wires seven collaborators into DisassociationManager. The constructor only stores their
 * providers, and get() turns them into concrete objects: a BLE client, a tiles delegate, node and
 * device caches, a location repository, the disassociation API and an event bus.
 */
package com.garnoto.tile.disassociation;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.disassociation.api.TileDisassociationApi;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.ble.TileEventBus;

import javax.inject.Provider;

/**
 * Each get() constructs a new DisassociationManager from seven dependencies, all resolved at call
 * time rather than when the factory is constructed.
 */
public final class DisassociationManager_Factory implements Provider {
    public final Provider<TileBleClient> tileBleClient;
    public final Provider<TilesDelegate> tilesDelegate;
    public final Provider<NodeCache> nodeCache;
    public final Provider<TileDeviceCache> tileDeviceCache;
    public final Provider<TileLocationRepository> tileLocationRepository;
    public final Provider<TileDisassociationApi> tileDisassociationApi;
    public final Provider<TileEventBus> tileEventBus;

    /**
     * Parameters are stored in the same order they are later passed to DisassociationManager. None
     * is dereferenced here, so a provider that fails only shows up on the first get().
     */
    public DisassociationManager_Factory(
            Provider<TileBleClient> tileBleClient,
            Provider<TilesDelegate> tilesDelegate,
            Provider<NodeCache> nodeCache,
            Provider<TileDeviceCache> tileDeviceCache,
            Provider<TileLocationRepository> tileLocationRepository,
            Provider<TileDisassociationApi> tileDisassociationApi,
            Provider<TileEventBus> tileEventBus) {
        this.tileBleClient = tileBleClient;
        this.tilesDelegate = tilesDelegate;
        this.nodeCache = nodeCache;
        this.tileDeviceCache = tileDeviceCache;
        this.tileLocationRepository = tileLocationRepository;
        this.tileDisassociationApi = tileDisassociationApi;
        this.tileEventBus = tileEventBus;
    }

    @Override
    public Object get() {
        // Positional arguments must match the DisassociationManager constructor. A swap of two
        // same-typed parameters would compile silently, but here all seven types differ, so a
        // misordering is a compile error.
        return new DisassociationManager(
                tileBleClient.get(),
                tilesDelegate.get(),
                nodeCache.get(),
                tileDeviceCache.get(),
                tileLocationRepository.get(),
                tileDisassociationApi.get(),
                tileEventBus.get());
    }
}
