/*
 * Holds one session's state: a composite id, its geofence, a start time used for the one-day
 * expiry, the tile ids added to it, and a notification id. The repository stores it as JSON
 * through Gson.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

class LeftHomeWithoutXSession {

    private String id;
    private String geofenceId;
    private long startTime;

    private List<String> tileIds = new ArrayList<>();
    private int notificationId;

    public LeftHomeWithoutXSession(String geofenceLoiId, String geofenceId, long currentTimeMillis) {
        // The id joins the three values as text, e.g. "a" + "g1" + 1000 gives "ag11000".
        this.id = geofenceLoiId + geofenceId + currentTimeMillis;
        this.geofenceId = geofenceId;
        this.startTime = currentTimeMillis;
        this.notificationId = GeneralUtils.generateUniqueId();
    }

    public String getId() {
        return id;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public void addTileId(String tileId) {
        tileIds.add(tileId);
    }

    public void removeTileId(String tileId) {
        tileIds.remove(tileId);
    }

    public List<String> getTileIds() {
        // Returns a new empty list, not stored in the field, when tileIds is null.
        return tileIds == null ? new ArrayList<>() : tileIds;
    }

    public long getStartTime() {
        return startTime;
    }
}
