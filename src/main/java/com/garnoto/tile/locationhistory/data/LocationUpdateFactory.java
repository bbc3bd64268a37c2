/*
 * Builds LocationUpdate records from a server result, a device Location or a tile's last known
 * place, tagging each with its UpdateSource.
 */
package com.garnoto.tile.locationhistory.data;

import android.location.Location;

import com.garnoto.tile.locationhistory.api.LocationHistoryEndpoint;
import com.garnoto.tile.tiles.Tile;

public class LocationUpdateFactory {

    /**
     * Each record is a single point in time, so the one timestamp fills both the start and end
     * fields.
     */
    public LocationUpdate createServerLocationUpdate(LocationHistoryEndpoint.LocationUpdateResult serverResult) {
        return new LocationUpdate(
                serverResult.tileUuid,
                serverResult.latitude,
                serverResult.longitude,
                serverResult.accuracy,
                serverResult.timestamp,
                serverResult.timestamp,
                UpdateSource.SERVER
        );
    }

    public LocationUpdate createLocalLocationUpdate(String tileUuid, Location location) {
        return new LocationUpdate(
                tileUuid,
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy(),
                location.getTime(),
                location.getTime(),
                UpdateSource.LOCAL
        );
    }

    public LocationUpdate createLastPlaceSeenUpdate(Tile tile) {
        // A null tile, or either coordinate equal to Double.MAX_VALUE, gives null instead of an
        // update, so callers must handle null.
        if (tile == null
                || tile.getLatitude() == Double.MAX_VALUE
                || tile.getLongitude() == Double.MAX_VALUE) {

            return null;

        }

        return new LocationUpdate(
                tile.getTileUuid(),
                tile.getLatitude(),
                tile.getLongitude(),
                (float) tile.getHorizontalAccuracy(),
                tile.getLocationTimeStamp(),
                tile.getLocationTimeStamp(),
                UpdateSource.LAST_PLACE_SEEN);
    }

}
