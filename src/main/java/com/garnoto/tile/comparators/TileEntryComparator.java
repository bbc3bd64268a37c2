/*
 * Sorts tile resource entries so non-grantee tiles come before grantee ones, using the mode found
 * in a map keyed by tile UUID. Within each group, the newest activation timestamp comes first.
 */
package com.garnoto.tile.comparators;

import com.garnoto.tile.endpoints.GetUsersTilesResourceEndpoint;
import com.garnoto.tile.responses.TileResourceEntry;

import java.util.Comparator;
import java.util.Map;

public class TileEntryComparator implements Comparator<TileResourceEntry> {

    private Map<String, GetUsersTilesResourceEndpoint.TileEntry> tileEntries;

    public TileEntryComparator(Map<String, GetUsersTilesResourceEndpoint.TileEntry> tileEntries) {
        this.tileEntries = tileEntries;
    }

    @Override
    public int compare(TileResourceEntry lhs, TileResourceEntry rhs) {

        // Each UUID must be a map key; otherwise reading mode on the null entry throws.
        boolean isLhsGrantee = "GRANTEE".equals(tileEntries.get(lhs.tile_uuid).mode);
        boolean isRhsGrantee = "GRANTEE".equals(tileEntries.get(rhs.tile_uuid).mode);

        if (isLhsGrantee && !isRhsGrantee) {
            return 1;
        } else if (isRhsGrantee && !isLhsGrantee) {
            return -1;
        }

        long t1 = lhs.activation_timestamp;
        long t2 = rhs.activation_timestamp;
        // Descending order: activation times 5 and 9 put the entry with 9 first.
        if (t1 < t2) {
            return 1;
        }
        if (t1 > t2) {
            return -1;
        }
        return 0;
    }
}
