/*
 * Defers ObjectBoxTileDeviceDb.queryByLongInTx with the stored database and long value, and
 * returns its result from call().
 */
package com.pelsaza.android.data.objectbox.db;

import java.util.concurrent.Callable;

public final class TileDeviceLongCallable implements Callable {
    public final ObjectBoxTileDeviceDb tileDeviceDb;
    public final long value;

    public TileDeviceLongCallable(ObjectBoxTileDeviceDb tileDeviceDb, long value) {
        this.tileDeviceDb = tileDeviceDb;
        this.value = value;
    }

    @Override
    public final Object call() {
        return ObjectBoxTileDeviceDb.queryByLongInTx(this.tileDeviceDb, this.value);
    }
}
