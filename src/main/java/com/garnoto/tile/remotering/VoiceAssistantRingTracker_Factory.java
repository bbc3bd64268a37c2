/*
 * Builds a VoiceAssistantRingTracker from a clock, a TileHandler, an Executor, three listener
 * types for tile, connection-change and tile-seen events, a tile device database, a notifications
 * delegate, a Context and a debug options feature manager. All ten providers are resolved on each
 * get() and passed by position. The tracker therefore gets whatever those providers return at that
 * moment. RemoteControlManager_Factory and RemoteRingSubscriptionManager_Factory both take this
 * tracker as an input.
 */
package com.garnoto.tile.remotering;

import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.time.TileClock;
import android.content.Context;
import com.pelsaza.utils.common.TileHandler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class VoiceAssistantRingTracker_Factory implements Provider {
    public final Provider<TileClock> dateProvider;
    public final Provider<TileHandler> tileHandler;
    public final Provider<Executor> executor;
    public final Provider<TilesListeners> tilesListeners;
    public final Provider<TileConnectionChangedListeners> tileConnectionChangedListeners;
    public final Provider<TileSeenListeners> tileSeenListeners;
    public final Provider<TileDeviceDb> tileDeviceDb;
    public final Provider<NotificationsDelegate> notificationsDelegate;
    public final Provider<Context> context;
    /**
     * Resolved only when get() runs, so the debug options manager is obtained at tracker creation
     * rather than at factory creation.
     */
    public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManager;

    public VoiceAssistantRingTracker_Factory(Provider<TileClock> dateProvider, Provider<TileHandler> tileHandler, Provider<Executor> executor, Provider<TilesListeners> tilesListeners, Provider<TileConnectionChangedListeners> tileConnectionChangedListeners, Provider<TileSeenListeners> tileSeenListeners, Provider<TileDeviceDb> tileDeviceDb, Provider<NotificationsDelegate> notificationsDelegate, Provider<Context> context, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManager) {
        this.dateProvider = dateProvider;
        this.tileHandler = tileHandler;
        this.executor = executor;
        this.tilesListeners = tilesListeners;
        this.tileConnectionChangedListeners = tileConnectionChangedListeners;
        this.tileSeenListeners = tileSeenListeners;
        this.tileDeviceDb = tileDeviceDb;
        this.notificationsDelegate = notificationsDelegate;
        this.context = context;
        this.debugOptionsFeatureManager = debugOptionsFeatureManager;
    }

    @Override
    public Object get() {
        // Argument order matches the field order: clock, handler, executor, the three listener
        // providers, database, notifications, context, then debug options. Each call builds a new
        // tracker.
        return new VoiceAssistantRingTracker(this.dateProvider.get(), this.tileHandler.get(), this.executor.get(), this.tilesListeners.get(), this.tileConnectionChangedListeners.get(), this.tileSeenListeners.get(), this.tileDeviceDb.get(), this.notificationsDelegate.get(), this.context.get(), this.debugOptionsFeatureManager.get());
    }
}
