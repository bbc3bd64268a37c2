package com.garnoto.tile.listeners;

public interface GeofenceTriggeredListener {

    /**
     * Kinds of geofence event reported for one Tile uuid through onGeofenceEvent.
     */
    enum GeofenceEvent{
        ENTER, ENTER_TILE_COMPUTED, EXIT, EXIT_TILE_COMPUTED, DWELL
    }

    /**
     * Called when there is new Geofence event
     *
     * @param tileUuid Tile uuid
     * @param geofenceEvent {@link GeofenceEvent}
     */
    void onGeofenceEvent(String tileUuid, GeofenceEvent geofenceEvent);
}
