/*
 * Works out a single display state for one tracked tile and pushes it to a weakly held listener.
 * startUpdates sets the tile id, resets the state to NONE and registers with TileLocationService.
 * After that, every tile event, location change or refresh reruns updateState, which walks an
 * ordered chain of checks and hands the first matching state to setState. setState delivers only
 * changes, apart from the two far states, and only while the listener is still alive. stopUpdates
 * clears the id and listener, after which updateState does nothing.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.listeners.TileStateUpdateListener;
import com.garnoto.tile.listeners.TilesListener;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileStatesDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.services.TileLocationService;
import com.garnoto.tile.utils.LocationUtils;

import java.lang.ref.WeakReference;

public class TileStatesManager extends PhoneErrorStatesManager implements TilesListener,
        TileStatesDelegate {

    private final Context context;
    private final TilesDelegate tilesDelegate;
    private final AuthenticationDelegate authenticationDelegate;
    private final DateProvider dateProvider;

    /**
     * Held weakly so this manager does not keep the listener alive; once it is collected, state
     * and signal-strength updates are dropped without notice.
     */
    private WeakReference<TileStateUpdateListener> listenerRef;
    private String tileId;
    private TileStates currentState;

    public TileStatesManager(Context context,
                             TilesDelegate tilesDelegate,
                             AuthenticationDelegate authenticationDelegate,
                             DateProvider dateProvider,
                             ConnectionChangedListener<BleConnectionChangedListener> bleListener,
                             ConnectionChangedListener<LocationConnectionChangedListener> locationListener) {
        super(context, bleListener, locationListener);
        this.context = context;
        this.tilesDelegate = tilesDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.dateProvider = dateProvider;

        // Tile events reach this instance from construction on, but updateState ignores them until
        // startUpdates supplies an id.
        tilesDelegate.addTilesListener(this);
    }

    public void startUpdates(String tileId, TileStateUpdateListener listener) {
        // A null or empty id leaves any earlier tile, listener and registration as they were.
        if (!TextUtils.isEmpty(tileId)) {
            TileLocationService.registerTileStatesDelegate(this);
            this.tileId = tileId;
            // Resetting to NONE makes the first computed state differ from the current one, so it
            // is delivered even if it equals the last state sent for a previous tile.
            currentState = TileStates.NONE;
            listenerRef = new WeakReference<>(listener);
            updateState();
        }
    }

    public void stopUpdates() {
        TileLocationService.unregisterTileStatesDelegate(this);
        listenerRef = null;
        // currentState is kept here, but startUpdates resets it before the next use.
        tileId = null;
    }

    protected void updateState() {
        // hasPhoneServicesError returns false in this class, so this branch is taken only when a
        // subclass overrides it; when taken, no tile checks run at all, and still nothing is sent
        // without an id.
        if (hasPhoneError() && hasPhoneServicesError()) {
            if (!TextUtils.isEmpty(tileId)) {
                setState(TileStates.PHONE_SERVICES_ERROR);
            }
        } else if (!TextUtils.isEmpty(tileId)) {
            Tile tile = tilesDelegate.getTileById(tileId);
            // The order of checks sets priority: a missing, disassociated or hidden tile wins over
            // everything, then dead, renewal, missing location, connected elsewhere, connected
            // here, connecting, and finally lost or out of range.
            if (tile == null || "DISASSOCIATED".equals(tile.getStatus()) || !tile.isVisible()) {
                setState(TileStates.DOESNT_EXIST);
            } else if (tile.isDead()) {
                setState(TileStates.DEAD);
            } else if (shouldCheckRenewal() && (tile.isExpired() || tile.isExpiringSoon())) {
                setState(TileStates.NEEDS_RENEWAL);
            } else if (!tile.hasLocation() && shouldCheckNoLocation()) {
                setState(TileStates.HAS_NO_LOCATION);
            } else if (tile.isRecentlyUpdated(dateProvider.getCurrentTime()) && tile.isConnectedElsewhere()) {
                String myUserUuid = authenticationDelegate.getUserUuid();
                String userUuid = authenticationDelegate.getClientUuid();
                // CONNECTED_OTHER means the last connection came from this same user on a
                // different client, for example user U on client B while this phone is client A.
                // Otherwise sharing decides, and an unshared tile falls back to OOR_FAR.
                if (myUserUuid != null && myUserUuid.equals(tile.getLastConnectedUserUuid())
                        && userUuid != null && !userUuid.equals(tile.getLastConnectedClientUuid())) {
                    setState(TileStates.CONNECTED_OTHER);
                } else if (tile.isSharedWithUser()) {
                    setState(TileStates.CONNECTED_SHAREE);
                } else if (tile.isSharedByUser()) {
                    setState(TileStates.CONNECTED_SHARER);
                } else {
                    setState(TileStates.OOR_FAR);
                }
            } else if (tile.isConnected()) {
                // Ring state picks the connected variant: STOPPED splits on sharing in either
                // direction, RINGING maps directly, and any other value is treated as waiting for
                // a ring response.
                if (tile.getRingState() == Tile.TileRingState.STOPPED) {
                    if (tile.isSharedWithUser() || tile.isSharedByUser()) {
                        setState(TileStates.CONNECTED_AND_SHARED);
                    } else {
                        setState(TileStates.CONNECTED_AND_NOT_SHARED);
                    }
                } else if (tile.getRingState() == Tile.TileRingState.RINGING) {
                    setState(TileStates.CONNECTED_RINGING);
                } else {
                    setState(TileStates.CONNECTED_WAITING_FOR_RING_RESPONSE);
                }
            } else if (tile.isConnecting(dateProvider.getCurrentTime(), 15000L)) {
                setState(TileStates.CONNECTING);
            } else {
                // Compares the tile's stored position and accuracy with the service's last phone
                // location; the result is combined with the lost flag to give one of four states.
                boolean isNearby = LocationUtils.isNearby(tile.getLatitude(),
                        tile.getLongitude(),
                        tile.getLocationAccuracy(),
                        TileLocationService.getLastLocation());
                if (tile.isLost()) {
                    if (isNearby) {
                        setState(TileStates.LOST_NEARBY);
                    } else {
                        setState(TileStates.LOST_FAR);
                    }
                } else {
                    if (isNearby) {
                        setState(TileStates.OOR_NEARBY);
                    } else {
                        setState(TileStates.OOR_FAR);
                    }
                }
            }
        }
    }

    protected boolean shouldCheckNoLocation() {
        return false;
    }

    protected boolean shouldCheckRenewal() {
        return false;
    }

    protected boolean hasPhoneServicesError() {
        return false;
    }

    // OOR_FAR and LOST_FAR are passed on even when the state has not changed
    private void setState(TileStates state) {
        if ((currentState != state || state == TileStates.OOR_FAR || state == TileStates.LOST_FAR)
                        && listenerRef != null && listenerRef.get() != null) {
            // currentState is written only when the listener actually receives the state, so a
            // state computed while no listener exists is not remembered.
            currentState = state;
            listenerRef.get().onTileStateUpdated(state);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        updateState();
    }

    @Override
    public void onTileAdded() {
    }

    @Override
    public void onTileRemoved(String tileUuid) {
        updateState();
    }

    @Override
    public void onTileRingChanged(String tileUuid) {
    }

    @Override
    public void onTileRssiChanged(String tileUuid) {
        // Resends the last delivered state with the tracked tile's current signal strength instead
        // of recomputing; the uuid argument is ignored and the tracked id is looked up.
        if (!TextUtils.isEmpty(tileId)) {
            Tile tile = tilesDelegate.getTileById(tileId);
            if (tile != null && listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onTileStateUpdated(currentState, tile.getRssi());
            }
        }
    }

    @Override
    public void onTileConnected(String tileUuid) {
        updateState();
    }

    @Override
    public void onTileDisconnected(String tileUuid) {
        updateState();
    }

    @Override
    public void onTileListRefreshed() {
        updateState();
    }

    @Override
    public void onTilesChanged() {
        updateState();
    }

    @Override
    public void onTileStatesRefresh() {
        updateState();
    }

    /**
     * NONE is only the reset value from startUpdates; updateState never produces it.
     */
    public enum TileStates {
        NONE,
        CONNECTED_AND_NOT_SHARED,
        CONNECTED_AND_SHARED,
        CONNECTED_RINGING,
        CONNECTED_WAITING_FOR_RING_RESPONSE,
        CONNECTING,
        CONNECTED_SHAREE,
        CONNECTED_SHARER,
        CONNECTED_OTHER,
        OOR_NEARBY,
        OOR_FAR,
        LOST_NEARBY,
        LOST_FAR,
        HAS_NO_LOCATION,
        DEAD,
        DOESNT_EXIST,
        PHONE_SERVICES_ERROR,
        NEEDS_RENEWAL
    }
}
