/*
 * Abstract base that works out a single tile's TileState and hands each result to the subclass
 * through notifyTileState. The inputs are the tile record, the persisted phone ids, Bluetooth, the
 * remote control state and location. The constructor subscribes to tile and location events and
 * reads the starting remote control state. Later tile events, location changes and remote control
 * changes all re-run updateState. Adding listeners keeps location updates registered, and
 * removeListener drops that registration once the active set is empty. Tile events stop only after
 * a separate call to unregisterFromTiles.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.garnoto.tile.listeners.RemoteControlStateChangedListener;
import com.garnoto.tile.listeners.TileStateListener;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListener;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;

import java.util.Set;

public abstract class TileStateManager implements RemoteControlStateChangedListener, TileLocationListener, TileStateDelegate, TilesListener {
    protected final DateProvider dateProvider;
    protected final PersistenceDelegate persistenceDelegate;
    protected final TilesDelegate tilesDelegate;

    /**
     * activeListeners decides whether location events stay registered; subscribedListeners is
     * filled only by addListener and emptied by removeListener.
     */
    protected final Set<TileStateListener> activeListeners = GeneralUtils.newSet();
    protected final Set<TileStateListener> subscribedListeners = GeneralUtils.newSet();

    private final Context context;

    protected String tileId;
    protected RemoteControlStateType remoteControlStateType;
    public RemoteControlStateMachineManager remoteControlStateMachineManager;
    private final LocationPersistor locationPersistor;
    private final TileLocationListeners tileLocationListeners;
    private final TilesListeners tilesListeners;
    private TileState tileState;
    protected Location lastLocation;

    public TileStateManager(Context context, TilesDelegate tilesDelegate, String tileId, DateProvider dateProvider, PersistenceDelegate persistenceDelegate,
                            RemoteControlStateMachineManager remoteControlStateMachineManager, LocationPersistor locationPersistor,
                            TileLocationListeners tileLocationListeners, TilesListeners tilesListeners) {
        this.remoteControlStateType = RemoteControlStateChangedListener.RemoteControlStateType.DISCONNECTED;
        this.tilesDelegate = tilesDelegate;
        this.dateProvider = dateProvider;
        this.tileId = tileId;
        this.persistenceDelegate = persistenceDelegate;
        this.locationPersistor = locationPersistor;
        this.tileLocationListeners = tileLocationListeners;
        this.tilesListeners = tilesListeners;
        this.context = context;
        this.tileState = TileState.NONE;
        this.remoteControlStateMachineManager = remoteControlStateMachineManager;
        tilesListeners.registerListener(this);
        tileLocationListeners.registerListener(this);
        // This only sets the field; no state is computed until a listener or an event triggers
        // updateState, so getTileState returns NONE until then.
        setRemoteControlStateType(remoteControlStateMachineManager.getRemoteControlStateType(tileId));
    }

    public void setRemoteControlStateType(RemoteControlStateType remoteControlStateType) {
        this.remoteControlStateType = remoteControlStateType;
    }

    public void addListener(TileStateListener tileStateListener) {
        subscribedListeners.add(tileStateListener);
        addActiveListener(tileStateListener);
    }

    public void addActiveListener(TileStateListener tileStateListener) {
        tileLocationListeners.registerListener(this);
        // A null listener still re-registers for location and recomputes the state.
        if (tileStateListener != null) {
            activeListeners.add(tileStateListener);
        }
        updateState();
    }

    public void unregisterFromTiles() {
        tilesListeners.unregisterListener(this);
    }

    public void removeListener(TileStateListener tileStateListener) {
        if (tileStateListener != null) {
            activeListeners.remove(tileStateListener);
            subscribedListeners.remove(tileStateListener);
        }

        // This check runs even for a null listener, so calling with null when no active listeners
        // remain just drops the location registration.
        if (activeListeners.isEmpty()) {
            tileLocationListeners.unregisterListener(this);
        }
    }

    void updateState() {
        // An empty or null tileId skips the update and leaves the last state in place, which is
        // NONE at first.
        if (!TextUtils.isEmpty(tileId)) {
            Tile tile = tilesDelegate.getTileById(tileId);
            // The checks run in priority order and the first match wins. For example, a dead tile
            // that is also the persisted phone tile reports CURRENT_PHONE, and a dead tile that is
            // connected reports DEAD.
            if (isTileMissing(tile)) {
                setTileState(TileState.DOESNT_EXIST);
            } else if (isOnCurrentPhone(tile)) {
                setTileState(TileState.CURRENT_PHONE);
            } else if (tile.isDead()) {
                setTileState(TileState.DEAD);
            } else if (isTileConnected(tile)) {
                setTileState(TileState.CONNECTED);
            } else if (isTileConnecting(tile)) {
                setTileState(TileState.CONNECTING);
            } else {
                setTileState(computeLostState(tile));
            }
        }
    }

    private void setTileState(TileState tileState) {
        this.tileState = tileState;
        // Every recompute notifies the subclass, even when the state has not changed.
        notifyTileState(tileId, tileState);
    }

    private boolean isTileMissing(Tile tile) {
        // A null, DISASSOCIATED or invisible tile all count as missing.
        return tile == null || "DISASSOCIATED".equals(tile.getStatus()) || !tile.isVisible();
    }

    private TileState computeLostState(Tile tile) {
        TileState state;
        // The persisted location replaces lastLocation only when it is present; otherwise the
        // value from the last onLocationChanged is kept, and that value may be null.
        if (locationPersistor.getLastLocation() != null) {
            lastLocation = locationPersistor.getLastLocation();
        }
        boolean isNearbyOrPossiblyNearbyTile = LocationUtils.isNearby(tile.getLatitude(), tile.getLongitude(), tile.getHorizontalAccuracy(), this.lastLocation);

        // The lost flag chooses between the LOST and the out of range pair, and nearness chooses
        // within the pair. For example, lost and near gives LOST_NEAR, and not lost and far gives
        // OOR_FAR_AWAY.
        if (tile.isLost()) {
            if (isNearbyOrPossiblyNearbyTile) {
                state = TileState.LOST_NEAR;
            } else {
                state = TileState.LOST_FAR_AWAY;
            }
        } else {
            if (isNearbyOrPossiblyNearbyTile) {
                state = TileState.OOR_NEARBY;
            } else {
                state = TileState.OOR_FAR_AWAY;
            }
        }
        return state;
    }

    private boolean isOnCurrentPhone(Tile tile) {
        String persistedTileUuid = getPersistedTileId();
        // Compares against the pending id when there is one, otherwise the stored id; an empty
        // result means no tile is treated as this phone.
        return !TextUtils.isEmpty(persistedTileUuid) && persistedTileUuid.equals(tile.getTileUuid());
    }

    @SuppressWarnings("RedundantIfStatement")
    private boolean isTileConnected(Tile tile) {
        if (tile.isConnected()) return true;
        // A phone device with auto ring enabled counts as connected without checking the tile's
        // connection flag.
        if (tile.isPhoneDevice() && tile.isAutoRingEnabled()) return true;

        return false;
    }

    private boolean isTileConnecting(Tile tile) {
        // With Bluetooth off the tile is never connecting, so it falls through to the lost and out
        // of range states.
        if (!BleUtils.isBluetoothEnabled(context))
            return false;

        // A tile for which isSeenWithin(now, 30000) holds counts as connecting, and so does one
        // whose remote control state is a connecting state.
        boolean isOutOfSync = tile.isSeenWithin(dateProvider.getCurrentTimeMillis(), 30000L);
        boolean isRemoteControlConnected = isRemoteControlConnected();

        return isOutOfSync || isRemoteControlConnected;
    }

    private boolean isRemoteControlConnected() {
        return (remoteControlStateMachineManager != null && RemoteControlStateMachineManager.isConnecting(remoteControlStateType));
    }

    boolean isRemoteControlPaired(Tile tile) {
        return (remoteControlStateMachineManager != null && RemoteControlStateMachineManager.isActiveState(remoteControlStateType));
    }

    private String getPersistedTileId() {
        String tileUuid = persistenceDelegate.getTileUuid();
        String pendingTileUuid = persistenceDelegate.getPendingTileUuid();

        // A non-empty pending id takes precedence over the stored one.
        if (!TextUtils.isEmpty(pendingTileUuid)) {
            tileUuid = pendingTileUuid;
        }

        return tileUuid;
    }

    @Override
    public void onLocationChanged(Location newLocation, String algorithmName) {
        // The new location is used in computeLostState only if the persistor holds no location; a
        // persisted one overrides it there.
        this.lastLocation = newLocation;
        updateState();
    }

    public TileState getTileState() {
        return this.tileState;
    }

    @Override
    public void onTilesChanged() {
        updateState();
    }

    @Override
    public void onTileUpdated(String updatedTileId) {
        // Events for other tiles are ignored, and a manager with no tileId ignores all of them.
        if (!TextUtils.isEmpty(tileId) && tileId.equals(updatedTileId)) {
            updateState();
        }
    }

    @Override
    public void onTileRemoved(String removedTileId) {
        if (!TextUtils.isEmpty(tileId) && tileId.equals(removedTileId)) {
            updateState();
        }
    }

    @Override
    public void onTileAdded(String addedTileId) {
        if (!TextUtils.isEmpty(tileId) && tileId.equals(addedTileId)) {
            updateState();
        }
    }

    @Override
    public void onTilesSynced() {
        updateState();
    }

    protected abstract void notifyTileState(String tileUuid, TileState tileState);

    public String getTileId() {
        return tileId;
    }

    public RemoteControlStateType getRemoteControlStateType() {
        return remoteControlStateType;
    }

    @Override
    public void onRemoteControlStateChanged(RemoteControlStateType remoteControlStateType) {
        // The new remote control state is stored before recomputing so that isTileConnecting sees
        // it.
        this.remoteControlStateType = remoteControlStateType;
        updateState();
    }

    @Override
    public void onLocationError(Exception e) {
        TileLocationListener.super.onLocationError(e);
    }

    @Override
    public void onLocationUpdatesStopped() {
        TileLocationListener.super.onLocationUpdatesStopped();
    }

    @Override
    public void onTilesCleared() {
        TilesListener.super.onTilesCleared();
    }

    @Override
    public void onTilesReloaded() {
        TilesListener.super.onTilesReloaded();
    }

    @Override
    public void onTileRenamed(String oldUuid, String newUuid) {
        TilesListener.super.onTileRenamed(oldUuid, newUuid);
    }

    @Override
    public void onTileMoved(String movedUuid) {
        TilesListener.super.onTileMoved(movedUuid);
    }

    @Override
    public void onTileUnregistered(String movedUuid) {
        TilesListener.super.onTileUnregistered(movedUuid);
    }
}
