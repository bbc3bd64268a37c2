package com.garnoto.tile.remotering;

import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.trackers.FindTileRingTracker;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.common.TileHandler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Supplies a VoiceAssistantRingTracker. The RemoteControlManager and RemoteRingSubscriptionManager
 * factories both ask for one through their own providers.
 */
public final class VoiceAssistantRingTracker_Factory implements Provider {
    public final Provider<DateProvider> dateProvider;
    public final Provider<TileHandler> tileHandler;
    public final Provider<Executor> executor;
    public final Provider<TilesListeners> tilesListeners;
    public final Provider<TileConnectionChangedListeners> tileConnectionChangedListeners;
    public final Provider<TileSeenListeners> tileSeenListeners;
    public final Provider<TileDeviceDb> tileDeviceDb;
    public final Provider<FindTileRingTracker> findTileRingTracker;

    public VoiceAssistantRingTracker_Factory(Provider<DateProvider> dateProvider, Provider<TileHandler> tileHandler, Provider<Executor> executor, Provider<TilesListeners> tilesListeners, Provider<TileConnectionChangedListeners> tileConnectionChangedListeners, Provider<TileSeenListeners> tileSeenListeners, Provider<TileDeviceDb> tileDeviceDb, Provider<FindTileRingTracker> findTileRingTracker) {
        this.dateProvider = dateProvider;
        this.tileHandler = tileHandler;
        this.executor = executor;
        this.tilesListeners = tilesListeners;
        this.tileConnectionChangedListeners = tileConnectionChangedListeners;
        this.tileSeenListeners = tileSeenListeners;
        this.tileDeviceDb = tileDeviceDb;
        this.findTileRingTracker = findTileRingTracker;
    }

    @Override
    public Object get() {
        // An Executor and a TileHandler are both passed in, each from its own binding. Like every
        // other argument, they are resolved anew on each get(), so whether trackers reuse them
        // depends on how those bindings are scoped.
        return new VoiceAssistantRingTracker(this.dateProvider.get(), this.tileHandler.get(), this.executor.get(), this.tilesListeners.get(), this.tileConnectionChangedListeners.get(), this.tileSeenListeners.get(), this.tileDeviceDb.get(), this.findTileRingTracker.get());
    }
}
