/*
 * Defers one of two ObjectBoxTileDb list operations: type 0 runs updateTileListOrderInTx and type
 * 1 runs updatePriorityStatesInTx, each with the same stored list.
 */
package com.pelsaza.android.data.objectbox.db;

import java.util.List;

public final class TileListRunnable implements Runnable {
    public final int type;
    public final List list;
    public final ObjectBoxTileDb tileDb;

    public TileListRunnable(ObjectBoxTileDb tileDb, List list) {
        this.type = 0;
        this.tileDb = tileDb;
        this.list = list;
    }

    @Override
    public final void run() {
        int type = this.type;
        List list = this.list;
        ObjectBoxTileDb tileDb = this.tileDb;
        switch (type) {
            case 0:
                ObjectBoxTileDb.updateTileListOrderInTx(tileDb, list);
                return;
            default:
                ObjectBoxTileDb.updatePriorityStatesInTx(tileDb, list);
                return;
        }
    }

    /**
     * Only the parameter order separates this constructor from the first; putting the list first
     * selects type 1.
     */
    public TileListRunnable(List list, ObjectBoxTileDb tileDb) {
        this.type = 1;
        this.list = list;
        this.tileDb = tileDb;
    }
}
