/*
 * Orders tiles by ascending list order, breaking ties by newest activation timestamp first.
 */
package com.garnoto.tile.comparators;

import com.garnoto.tile.tiles.Tile;

import java.util.Comparator;

public class TileListComparator implements Comparator<Tile> {

    @Override
    public int compare(Tile lhs, Tile rhs) {
        int listOrderDiff = Integer.valueOf(lhs.getListOrder()).compareTo(rhs.getListOrder());

        if (listOrderDiff != 0) {
            return listOrderDiff;
        }

        // Only equal list orders reach here; for timestamps 100 and 200 the result is 1, so the
        // later tile sorts first.
        long t1 = lhs.getActivationTimestamp();
        long t2 = rhs.getActivationTimestamp();
        if (t1 < t2) {
            return 1;
        }
        if (t1 > t2) {
            return -1;
        }
        return 0;
    }
}
