/*
 * Derives one tile's proximity state from the node cache, BLE access and location data, and hands
 * it to onProximityStateChanged, which concrete subclasses implement. Tile events and location
 * fixes call updateState, which walks a fixed priority of checks and stops at the first that
 * applies. registerListeners and unregisterListeners hook this object into both event sources,
 * while addListener and removeListener manage its own observers and start or stop location
 * callbacks as they come and go.
 */
package com.garnoto.tile.tilestate;

import android.location.Location;
import android.text.TextUtils;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.listeners.TileStateListener;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.data.table.GeoLocation;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.location.LocationListener;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.android.location.LocationProvider;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.common.BaseObservableListeners;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class TileStateManager implements TilesListener, LocationListener, DetailStateDelegate {

    /**
     * Last state computed by updateState; starts as NONE and is overwritten before every
     * onProximityStateChanged call.
     */
    public TileProximityState proximityState;
    public final NodeCache nodeCache;
    public final TileLocationRepository tileLocationRepository;

    public final DateProvider dateProvider;
    /**
     * Set by onLocationChanged and replaced in updateState whenever the location provider has a
     * last known fix; stays null if neither has supplied one.
     */
    public Location lastLocation;
    public String tileId;
    public final PersistenceDelegate persistenceDelegate;
    public final LocationProvider locationProvider;
    public final LocationListeners locationListeners;
    public final TilesListeners tilesListeners;
    public final BleAccessHelper bleAccessHelper;
    public final TileStateListeners tileStateListeners = new TileStateListeners();

    /**
     * Observer set that also keeps a per-listener detail state; every add or register path records
     * the listener with NONE, and adding the same listener again resets its entry.
     */
    public static class TileStateListeners extends BaseObservableListeners {
        public Map<TileStateListener, TileDetailState> listenerStates = new HashMap<>();

        public synchronized void addListener(TileStateListener listener) {
            listenerStates.put(listener, TileDetailState.NONE);
            super.registerListener(listener);
        }

        @Override
        public synchronized void registerListener(Object listener) {
            // The cast means a listener of any other type throws ClassCastException before the
            // base registration happens.
            listenerStates.put((TileStateListener) listener, TileDetailState.NONE);
            super.registerListener(listener);
        }

        public synchronized void removeListener(TileStateListener listener) {
            listenerStates.remove(listener);
            super.unregisterListener(listener);
        }

        @Override
        public synchronized void unregisterListener(Object listener) {
            listenerStates.remove((TileStateListener) listener);
            super.unregisterListener(listener);
        }

    }

    public TileStateManager(NodeCache nodeCache,
                               TileLocationRepository tileLocationRepository, String tileId,
                               DateProvider dateProvider,
                               PersistenceDelegate persistenceDelegate,
                               LocationProvider locationProvider,
                               LocationListeners locationListeners,
                               TilesListeners tilesListeners,
                               BleAccessHelper bleAccessHelper) {
        this.nodeCache = nodeCache;
        this.tileLocationRepository = tileLocationRepository;
        this.dateProvider = dateProvider;
        this.tileId = tileId;
        this.persistenceDelegate = persistenceDelegate;
        this.locationProvider = locationProvider;
        this.locationListeners = locationListeners;
        this.tilesListeners = tilesListeners;
        this.bleAccessHelper = bleAccessHelper;
        this.proximityState = TileProximityState.NONE;
    }

    public void registerListeners() {
        tilesListeners.registerListener(this);
        locationListeners.registerListener(this);
    }

    /**
     * Starts location callbacks for this manager, adds the observer only if it is non-null, then
     * recomputes the state at once rather than waiting for the next tile or location event.
     */
    public void addListener(TileStateListener listener) {
        locationListeners.registerListener(this);
        if (listener != null) {
            this.tileStateListeners.addListener(listener);
        }
        updateState();
    }

    public void unregisterListeners() {
        tilesListeners.unregisterListener(this);
        locationListeners.unregisterListener(this);
    }

    public void removeListener(TileStateListener listener) {
        if (listener != null) {
            this.tileStateListeners.removeListener(listener);
        }
        // Location callbacks stop only once no observers remain; tile callbacks stay registered
        // until unregisterListeners.
        if (this.tileStateListeners.getIterable().isEmpty()) {
            locationListeners.unregisterListener(this);
        }
    }

    @Override
    public void onTilesChanged() {
        updateState();
    }

    /**
     * Tile-specific events are ignored unless they name this manager's tile; a null tileId ignores
     * them all.
     */
    @Override
    public void onTileRemoved(String tileId) {
        if (this.tileId != null && this.tileId.equals(tileId)) {
            updateState();
        }
    }

    @Override
    public void onTileDisconnected(String tileId) {
        if (this.tileId != null && this.tileId.equals(tileId)) {
            updateState();
        }
    }

    @Override
    public void onTileRingStarted(String tileId) {
        if (this.tileId != null && this.tileId.equals(tileId)) {
            updateState();
        }
    }

    @Override
    public void onTileRingStopped(String tileId) {
        if (this.tileId != null && this.tileId.equals(tileId)) {
            updateState();
        }
    }

    /**
     * Stopped updates and location errors leave the current state unchanged.
     */
    @Override
    public void onLocationUpdatesStopped() {
    }

    @Override
    public void onLocationChanged(Location location, String tileId) {
        lastLocation = location;
        updateState();
    }

    @Override
    public void onLocationError(Exception e) {
    }

    @Override
    public void onTileLocationUpdated() {
        updateState();
    }

    public void updateState() {
        // Without a tile id there is nothing to look up, so no state is reported.
        if (TextUtils.isEmpty(tileId)) {
            return;
        }

        Tile tile = nodeCache.getTileById(tileId);
        // This check runs first because every later step dereferences tile; a null, disassociated
        // or hidden tile reports DOESNT_EXIST.
        boolean shouldShowDoesntExistsView = ((tile == null)
                || "DISASSOCIATED".equals(tile.getStatus().name())
                || !tile.getVisible());

        if (shouldShowDoesntExistsView) {
            proximityState = TileProximityState.DOESNT_EXIST;
            onProximityStateChanged(proximityState);
            return;
        }

        // The checks below run in priority order and each returns after reporting, so for example
        // a dead tile that is also connected reports DEAD, not CONNECTED.
        if (isPhoneTile(tile)) {
            proximityState = TileProximityState.CURRENT_PHONE;
            onProximityStateChanged(proximityState);
            return;
        }

        if (tile.isDead()) {
            proximityState = TileProximityState.DEAD;
            onProximityStateChanged(proximityState);
            return;
        }

        // A phone-type tile counts as connected when another device holds the connection.
        boolean shouldShowConnected = tile.isConnected()
                || (tile.isPhoneTileType() && tile.isSomeoneElseConnected());
        if (shouldShowConnected) {
            proximityState = TileProximityState.CONNECTED;
            onProximityStateChanged(proximityState);
            return;
        }

        // Needs BLE access plus the tile's own recency check, which is given the current
        // elapsed-realtime reading and the 30000 window argument.
        boolean shouldShowConnecting = bleAccessHelper.hasBleAccess()
                && tile.hasBeenSeenRecently(dateProvider.elapsedRealtime(), 30000L);
        if (shouldShowConnecting) {
            proximityState = TileProximityState.CONNECTING;
            onProximityStateChanged(proximityState);
            return;
        }

        GeoLocation state = tileLocationRepository.getTileLocation(tileId);
        boolean nearby = false;

        // Prefers the provider's latest fix over the one cached from onLocationChanged, keeping
        // the cached value when the provider has none.
        if (locationProvider.getLastLocation() != null) {
            lastLocation = locationProvider.getLastLocation();
        }

        if (state != null) {
            double lat = state.getLatitude();
            double lng = state.getLongitude();
            double accu = state.getAccuracy();
            Location lastLoc = lastLocation;
            // A negative accuracy or no phone location leaves nearby false, which leads to a
            // FAR_AWAY state.
            if (!(accu < 0.0) && (lastLoc != null)) {
                Location l = new Location("Custom");
                l.setLatitude(lat);
                l.setLongitude(lng);
                double distanceInKm = l.distanceTo(lastLoc) * 1.0 / 1000.0;
                double accuInKm = accu / 1000.0;
                // Nearby means the phone lies within the stored accuracy radius: an accuracy of 50
                // m with the phone 30 m away gives 0.05 >= 0.03, so nearby, while 80 m away gives
                // false.
                nearby = (accuInKm >= distanceInKm);
            }
        }

        // Lost tiles map to LOST_NEAR or LOST_FAR_AWAY, all others to OOR_NEARBY or OOR_FAR_AWAY,
        // using the same nearby flag.
        if (tile.isLost()) {
            if (nearby) {
                proximityState = TileProximityState.LOST_NEAR;
            } else {
                proximityState = TileProximityState.LOST_FAR_AWAY;
            }

        } else {
            if (nearby) {
                proximityState = TileProximityState.OOR_NEARBY;
            } else {
                proximityState = TileProximityState.OOR_FAR_AWAY;
            }
        }
        onProximityStateChanged(proximityState);
    }

    /**
     * Matches the tile against the migratory phone tile id when one is set, otherwise against the
     * stored phone tile id; with phone id A and migratory id B only tile B matches, and with both
     * empty nothing matches.
     */
    public boolean isPhoneTile(Tile tile) {
        String phoneTileUuid = persistenceDelegate.getPhoneTileUuid();
        String upgradeTileUuid = persistenceDelegate.getMigratoryPhoneTileUuid();
        if (!TextUtils.isEmpty(upgradeTileUuid)) {
            phoneTileUuid = upgradeTileUuid;
        }
        return !TextUtils.isEmpty(phoneTileUuid) && phoneTileUuid.equals(tile.getId());
    }
}
