/*
 * Storage contract for location updates keyed by integer id: per-tile reads, each tile's latest
 * server timestamp, and deletion by age or by tile.
 */
package com.garnoto.tile.locationhistory.data;

import com.garnoto.tile.database.BaseTileData2;

import java.util.List;

public interface LocationUpdateData extends BaseTileData2<Integer, LocationUpdate> {

    List<LocationUpdate> getLocationUpdatesForTile(String tileUuid);

    long getMostRecentTsForServerUpdate(String tileUuid);

    void deleteLocationUpdatesBeforeTs(long ts);

    void deleteLocationUpdatesForTile(String tileUuid);
}
