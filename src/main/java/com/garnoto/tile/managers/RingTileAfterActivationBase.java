/*
 * Drives a ring screen for one tile after activation by keeping a local detail state and reporting
 * it through an AfterActivationTileListener. onResume registers for tile events, asks the BLE
 * client to connect and pushes the current state, and onPause unregisters and stops ringing and
 * scanning. Each update goes through updateUiState, which first re-derives the state from the
 * tile's connection and last-seen time and then fires the matching listener callbacks. ringTile
 * and the ring callbacks set the state directly before refreshing, and the refresh keeps those
 * states while the tile stays connected.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.listeners.AfterActivationTileListener;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.DetailStateDelegate.TileDetailState;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.BleUtils;

public abstract class RingTileAfterActivationBase implements TilesListener {

    /**
     * Null until the first refresh finds the tile. Nothing here resets it, so it carries over
     * across pause and resume.
     */
    private DetailStateDelegate.TileDetailState detailState;

    protected final Context context;
    protected final TileBleClient bleClient;
    protected AfterActivationTileListener activationListener;
    protected final TilesDelegate tilesDelegate;
    /**
     * Guards the one-time scan in refreshDetailState, so repeated refreshes while the tile is lost
     * do not restart scanning.
     */
    protected boolean lostNotified;
    protected String tileId;
    protected final TilesListeners tilesListeners;

    RingTileAfterActivationBase(@NonNull Context context,
                                @NonNull TileBleClient bleClient,
                                @NonNull AfterActivationTileListener activationListener,
                                @NonNull TilesDelegate tilesDelegate,
                                @Nullable String tileId,
                                @NonNull TilesListeners tilesListeners) {
        this.context = context;
        this.bleClient = bleClient;
        this.activationListener = activationListener;
        this.tilesDelegate = tilesDelegate;
        this.lostNotified = false;
        this.tileId = tileId;
        this.tilesListeners = tilesListeners;
    }

    public RingTileAfterActivationBase(@NonNull Context context,
                                       @NonNull TileBleClient bleClient,
                                       @NonNull TilesDelegate tilesDelegate,
                                       @NonNull TilesListeners tilesListeners) {
        // With the empty listener and a null tileId, the refreshes find no tile and ringTile does
        // nothing until a subclass supplies an id.
        this(context, bleClient, createEmptyListener(), tilesDelegate, null, tilesListeners);
    }

    private static AfterActivationTileListener createEmptyListener() {
        return new AfterActivationTileListener() {
            @Override
            public void onWaitingRingResponse() {}

            @Override
            public void onRingStarted() {}

            @Override
            public void onConnected() {}

            @Override
            public void onLostNearby() {}

            @Override
            public void onConnecting() {}

            @Override
            public void onDisconnected() {}

            @Override
            public void onRinging() {}

            @Override
            public void onRingTileMatched() {}
        };
    }

    /**
     * States with no case here, such as null or any other value, produce no callback.
     */
    private void updateUiState() {
        refreshDetailState();
        if (detailState == null) {
            return;
        }
        switch (detailState) {
            case CONNECTING:
                activationListener.onConnecting();
                break;
            case CONNECTED:
                activationListener.onConnected();
                break;
            case LOST_NEARBY:
                activationListener.onLostNearby();
                break;
            case CONNECTED_AND_RINGING:
                // Both callbacks fire for a ringing tile, onRinging first.
                activationListener.onRinging();
                activationListener.onRingStarted();
                break;
            case WAITING_RING_CMD_RESPONSE:
                activationListener.onWaitingRingResponse();
                break;
        }
    }

    public void onResume() {
        tilesListeners.registerListener(this);
        // Registration happens before connecting, so tile events caused by the connection are
        // delivered to this object.
        if (tileId != null) {
            bleClient.connectTile(tileId, 0);
        }
        updateUiState();
    }

    private void refreshDetailState() {
        Tile tile = tilesDelegate.getTileById(tileId);
        if (tile != null) {
            boolean isBluetoothEnabled = BleUtils.isBluetoothEnabled(context);
            // seen within the last 30 seconds
            boolean isLastSeenRecent = isBluetoothEnabled && tile.wasSeenRecently(System.currentTimeMillis(), 30000L);
            // Any connected tile counts, not only this one.
            boolean isTileMarkedConnected = tile.isConnected() || tilesDelegate.isAnyTileConnected();

            // A connected tile moves to CONNECTED only from null, LOST_NEARBY or CONNECTING. If
            // the state is CONNECTED_AND_RINGING or WAITING_RING_CMD_RESPONSE and the tile is
            // connected, no branch matches and the state is kept, which preserves states set by
            // ringTile and the ring callbacks.
            if ((detailState == null || detailState == TileDetailState.LOST_NEARBY || detailState == TileDetailState.CONNECTING) && isTileMarkedConnected) {
                detailState = TileDetailState.CONNECTED;
            } else if (!isTileMarkedConnected && isLastSeenRecent) {
                detailState = TileDetailState.CONNECTING;
            } else if (!isTileMarkedConnected) {
                // The scan starts only while lostNotified is false. Later lost refreshes just keep
                // LOST_NEARBY.
                if (!lostNotified) {
                    lostNotified = true;
                    bleClient.startScan();
                }
                detailState = TileDetailState.LOST_NEARBY;
            }
        }
    }

    public void onPause() {
        tilesListeners.unregisterListener(this);
        if (context != null && tileId != null) {
            bleClient.stopRinging(tileId);
            bleClient.stopScan();
        }
    }

    public String getName() {
        Tile tile = tilesDelegate.getTileById(tileId);
        if (tile != null) {
            return tile.getName();
        }
        return null;
    }

    /**
     * Connected toggles to ringing and ringing toggles to stopped, and both wait for the response.
     * Any other state sends no BLE command and only refreshes the UI.
     */
    public void ringTile() {
        if (tileId != null) {
            switch (detailState) {
                case CONNECTED:
                    bleClient.startRinging(tileId, "LOUD");
                    detailState = TileDetailState.WAITING_RING_CMD_RESPONSE;
                    break;
                case CONNECTED_AND_RINGING:
                    bleClient.stopRinging(tileId);
                    detailState = TileDetailState.WAITING_RING_CMD_RESPONSE;
                    break;
            }
            updateUiState();
        }
    }

    @Override
    public void onTilesUpdated() {
        updateUiState();
    }

    @Override
    public void onTileRinging(String tileId) {
        detailState = TileDetailState.CONNECTED_AND_RINGING;
        updateUiState();
    }

    @Override
    public void onTileRingStopped(String tileId) {
        // onDisconnected fires before the state is set back to CONNECTED, so the listener then
        // also gets onConnected from the refresh if the tile is still connected.
        activationListener.onDisconnected();
        detailState = TileDetailState.CONNECTED;
        updateUiState();
        // The parameter shadows the field, so the match callback fires only when the stopped tile
        // is the one this screen tracks.
        if (!TextUtils.isEmpty(tileId) && tileId.equals(this.tileId)) {
            activationListener.onRingTileMatched();
        }
    }

}
