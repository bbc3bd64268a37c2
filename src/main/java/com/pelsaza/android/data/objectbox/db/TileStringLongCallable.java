/*
 * Defers ObjectBoxTileDb.setLastDiagnosticConnectionAttemptTsInTx for the stored tile id and
 * timestamp, and returns that call's result from call().
 */
package com.pelsaza.android.data.objectbox.db;

import java.util.concurrent.Callable;

public final class TileStringLongCallable implements Callable {
    public final ObjectBoxTileDb tileDb;
    public final String tileId;
    public final long timestamp;

    public TileStringLongCallable(ObjectBoxTileDb tileDb, String tileId, long timestamp) {
        this.tileDb = tileDb;
        this.tileId = tileId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        return ObjectBoxTileDb.setLastDiagnosticConnectionAttemptTsInTx(this.tileDb, this.tileId, this.timestamp);
    }
}
