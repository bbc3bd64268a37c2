/*
 * Adds a detail state on top of TileStateManager and delivers detail changes on the injected
 * handler. Tile state updates from the base class are routed to updateTileState rather than
 * dispatched here. The two dispatch methods differ only in which base-class listener collection
 * they walk, activeListeners or subscribedListeners. Both skip listeners that are not
 * DetailStateListener instances.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.listeners.TileStateListener;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

public abstract class DetailStateManager extends TileStateManager implements DetailStateDelegate {

    private final Handler handler;

    /**
     * Starts as NONE. It is package-visible, so classes in this package can set it; neither
     * dispatch method stores a value here.
     */
    DetailStateDelegate.TileDetailState detailState;

    DetailStateManager(Context context,
                       TilesDelegate tilesDelegate,
                       String tileId,
                       DateProvider dateProvider,
                       PersistenceDelegate persistenceDelegate,
                       RemoteControlStateMachineManager remoteControlStateMachineManager,
                       LocationPersistor locationPersistor,
                       Handler handler,
                       TileLocationListeners tileLocationListeners,
                       TilesListeners tilesListeners) {
        super(context, tilesDelegate, tileId, dateProvider,
                persistenceDelegate, remoteControlStateMachineManager, locationPersistor, tileLocationListeners, tilesListeners);

        this.handler = handler;

        // init detail state
        this.detailState = DetailStateDelegate.TileDetailState.NONE;
    }

    public TileDetailState getDetailState() {
        return detailState;
    }

    @Override
    protected void notifyTileState(String tileUuid, TileStateDelegate.TileState tileState) {
        updateTileState(tileState);
    }

    /**
     * The state passed in is captured by the posted task, so listeners get that value.
     * getTileState is read when the task runs on the handler, not when this method is called.
     */
    public void dispatchDetailState(final TileDetailState tileDetailState) {
        handler.post(() -> {
            for (final TileStateListener detailListener : activeListeners) {
                if (detailListener instanceof DetailStateListener) {
                    ((DetailStateListener) detailListener).onDetailStateChanged(tileId, tileDetailState, getTileState());
                }
            }
        });
    }

    /**
     * Same as dispatchDetailState but walks subscribedListeners, and is visible only within the
     * package.
     */
    void dispatchDetailStateInternal(final TileDetailState tileDetailState) {
        handler.post(() -> {
            for (final TileStateListener detailListener : subscribedListeners) {
                if (detailListener instanceof DetailStateListener) {
                    ((DetailStateListener) detailListener).onDetailStateChanged(tileId, tileDetailState, getTileState());
                }
            }
        });
    }
}
