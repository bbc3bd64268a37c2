/*
 * Orders tiles so promoting tiles come first, with the newest location timestamp first among them.
 * The rest fall back to list order, then activation time. A tile is promoting when its card is
 * expanded and it is not the tile whose UUID the persistence delegate has stored.
 */
package com.garnoto.tile.comparators;

import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.tiles.Tile;

public class PromotingTileComparator extends TileListComparator {

    private final PersistenceDelegate persistenceDelegate;

    @Override
    public int compare(Tile t1, Tile t2) {
        boolean isPromotingTile1 = isPromotingTile(t1);
        boolean isPromotingTile2 = isPromotingTile(t2);

        if (isPromotingTile1 && isPromotingTile2) {
            //promoting tiles are ordered newest timestamp first
            return Long.compare(t2.getLocationTimeStamp(), t1.getLocationTimeStamp());
        } else if (isPromotingTile1) {
            return -1;
        } else if (isPromotingTile2) {
            return 1;
        }

        return super.compare(t1, t2);
    }

    private boolean isPromotingTile(Tile tile) {
        // Calls equals on the stored UUID, so that value must be non-null.
        return tile.isCardExpandedState() && !persistenceDelegate.getStoredTileUuid().equals(tile.getTileUuid());
    }

    PromotingTileComparator(final PersistenceDelegate persistenceDelegate) {
        this.persistenceDelegate = persistenceDelegate;
    }

}
