/*
 * Defers one of two ObjectBoxTileDeviceDb calls that take two strings: type 0 queries through
 * queryByStringsInTx and type 1 updates through updateByStringsInTx. call() returns the chosen
 * method's result.
 */
package com.pelsaza.android.data.objectbox.db;

import java.util.concurrent.Callable;

public final class TileDeviceStringCallable implements Callable {
    public final int type;
    public final ObjectBoxTileDeviceDb tileDeviceDb;
    public final String first;
    public final String second;

    public TileDeviceStringCallable(ObjectBoxTileDeviceDb tileDeviceDb, String first, String second) {
        this.type = 0;
        this.tileDeviceDb = tileDeviceDb;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        int type = this.type;
        ObjectBoxTileDeviceDb tileDeviceDb = this.tileDeviceDb;
        String second = this.second;
        String first = this.first;
        switch (type) {
            case 0:
                return ObjectBoxTileDeviceDb.queryByStringsInTx(tileDeviceDb, first, second);
            default:
                return ObjectBoxTileDeviceDb.updateByStringsInTx(tileDeviceDb, first, second);
        }
    }

    /**
     * Takes the same parameters as the first constructor in a different order, and that order
     * alone selects type 1, so reordering arguments at a call site switches from the query to the
     * update.
     */
    public TileDeviceStringCallable(String first, String second, ObjectBoxTileDeviceDb tileDeviceDb) {
        this.type = 1;
        this.first = first;
        this.second = second;
        this.tileDeviceDb = tileDeviceDb;
    }
}
