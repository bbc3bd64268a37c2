package com.garnoto.tile.managers;

import android.os.Handler;

import androidx.annotation.Nullable;

import app.tile.tasks.TaskRunnable;

import com.garnoto.tile.tilestate.TileDetailState;

/**
 * Follows the state of the Tile that is rung right after its activation. Each state change is
 * posted to the UI handler, where TaskRunnable 12 hands it to the ring listener.
 */
public class RingTileAfterActivationManager {

    /**
     * The callbacks TaskRunnable 12 calls for the states it maps.
     */
    public interface RingListener {
        void onDisconnected();
        void onConnecting();
        void onConnected();
        void onRinging();
        void onRingFailed();
    }

    public final String tileId;
    public final Handler uiHandler;
    @Nullable
    public RingListener ringListener;
    @Nullable
    public TileDetailState tileDetailState;

    public RingTileAfterActivationManager(String tileId, Handler uiHandler) {
        this.tileId = tileId;
        this.uiHandler = uiHandler;
    }

    /**
     * Keeps the new state and reports it to the ring listener on the UI thread.
     */
    public void updateState(TileDetailState state) {
        tileDetailState = state;
        uiHandler.post(new TaskRunnable(12, this, state));
    }
}
