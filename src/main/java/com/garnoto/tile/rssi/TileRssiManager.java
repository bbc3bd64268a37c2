/*
 * Keeps a listener set per tile id in one map and sends RSSI and TOA events to the set for that
 * tile. Sets are made on the first add and dropped once they are empty, either when the last
 * listener is removed or when a lookup finds them empty. updateRssi first stores the value on the
 * tile it gets from the tiles delegate and only then calls listeners, so a tile the delegate
 * doesn't know gets no callbacks. TRM is the only TOA feature passed on.
 */
package com.garnoto.tile.rssi;

import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.toa.ToaSupportedFeature;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.HashMap;
import java.util.Set;

/**
 * Keeps the measurement listeners of each tile and reports measurement events to them,
 * such as which measurements are supported for a given tile or the current RSSI values
 */
public class TileRssiManager implements TileRssiDelegate {

    private final TilesDelegate tilesDelegate;
    /**
     * Maps a tile id to its listeners; each read or write of this map happens inside a block
     * synchronized on the map.
     */
    private HashMap<String, Set<TileRssiMeasurementListener>> listenersByTile = new HashMap<>();

    TileRssiManager(TilesDelegate tilesDelegate) {
        this.tilesDelegate = tilesDelegate;
    }

    @Override
    public void addMeasurementListener(String tileUuid, TileRssiMeasurementListener listener) {
        // A null listener is ignored, so the sets never hold null and callbacks are made without a
        // null check.
        if (listener == null) return;
        synchronized (listenersByTile) {
            // An existing non-empty set is reused; a missing or empty entry comes back null, and a
            // new set is put in its place.
            Set<TileRssiMeasurementListener> tileListeners = getActiveListeners(tileUuid);
            if (tileListeners == null) {
                tileListeners = GeneralUtils.newSet();
                listenersByTile.put(tileUuid, tileListeners);
            }
            tileListeners.add(listener);
        }
    }

    @Override
    public void removeMeasurementListener(String tileUuid, TileRssiMeasurementListener listener) {
        synchronized (listenersByTile) {
            Set<TileRssiMeasurementListener> tileListeners = listenersByTile.get(tileUuid);
            if (tileListeners == null) return;
            tileListeners.remove(listener);
            // Drops the entry once its last listener is gone, so a later add starts a new set.
            if (tileListeners.isEmpty()) {
                listenersByTile.remove(tileUuid);
            }
        }
    }

    @Override
    public void notifyRssiValues(String tileUuid, int[] rssiValues) {
        Set<TileRssiMeasurementListener> tileListeners = getActiveListeners(tileUuid);
        if (tileListeners == null) return;
        for (TileRssiMeasurementListener listener : tileListeners) {
            listener.onRssiValues(tileUuid, rssiValues);
        }
    }

    @Override
    public void notifyToaFeature(String tileUuid, ToaSupportedFeature supportedFeature) {
        Set<TileRssiMeasurementListener> tileListeners = getActiveListeners(tileUuid);
        if (tileListeners == null) return;
        // Only TRM is forwarded; any other value, including null, reaches no listener.
        if (ToaSupportedFeature.TRM.equals(supportedFeature)) {
            for (TileRssiMeasurementListener listener : tileListeners) {
                listener.onTrmSupported(tileUuid);
            }
        }
    }

    @Override
    public void updateRssi(String source, String tileUuid, int rssi) {
        Tile tile = tilesDelegate.getTileById(tileUuid);
        // An id the tiles delegate doesn't know returns here, so neither the tile's RSSI nor any
        // listener is touched.
        if (tile == null) return;
        tile.setRssi(rssi);

        Set<TileRssiMeasurementListener> tileListeners = getActiveListeners(tileUuid);
        if (tileListeners == null) return;
        for (TileRssiMeasurementListener listener : tileListeners) {
            listener.onRssiUpdated(tileUuid, rssi);
        }
    }

    /** Returns the listeners of a tile, or null (dropping the entry) if there are none */
    private Set<TileRssiMeasurementListener> getActiveListeners(String tileUuid) {
        synchronized (listenersByTile) {
            Set<TileRssiMeasurementListener> listeners = listenersByTile.get(tileUuid);
            if (listeners == null || listeners.isEmpty()) {
                listenersByTile.remove(tileUuid);
                return null;
            }
            return listeners;
        }
    }
}
