/*
 * Defers a per-tile string setter on ObjectBoxTileDb, chosen by the type given to the constructor.
 * Type 0 sets the firmware version, type 1 the default volume, and any other type the volume, each
 * for the stored tileId with the stored value.
 */
package com.pelsaza.android.data.objectbox.db;

public final class TileStringPairRunnable implements Runnable {
    public final int type;
    public final ObjectBoxTileDb tileDb;
    public final String tileId;
    public final String value;

    public TileStringPairRunnable(ObjectBoxTileDb tileDb, String tileId, String value, int type) {
        this.type = type;
        this.tileDb = tileDb;
        this.tileId = tileId;
        this.value = value;
    }

    @Override
    public final void run() {
        int type = this.type;
        ObjectBoxTileDb tileDb = this.tileDb;
        String value = this.value;
        String tileId = this.tileId;
        // Any type other than 0 or 1 reaches the default branch, so an unexpected type writes the
        // value as the volume.
        switch (type) {
            case 0:
                ObjectBoxTileDb.setFirmwareVersionInTx(tileDb, tileId, value);
                return;
            case 1:
                ObjectBoxTileDb.setDefaultVolumeInTx(tileDb, tileId, value);
                return;
            default:
                ObjectBoxTileDb.setVolumeInTx(tileDb, tileId, value);
                return;
        }
    }
}
