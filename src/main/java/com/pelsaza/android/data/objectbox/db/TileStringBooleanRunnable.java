/*
 * Defers a per-tile boolean setter on ObjectBoxTileDb, chosen by the type given to the
 * constructor. Type 0 sets the lost flag, type 1 the reverse-ringable flag, and any other type the
 * card-minimized flag, each for the stored tileId and value.
 */
package com.pelsaza.android.data.objectbox.db;

public final class TileStringBooleanRunnable implements Runnable {
    public final int type;
    public final ObjectBoxTileDb tileDb;
    public final String tileId;
    public final boolean value;

    public TileStringBooleanRunnable(ObjectBoxTileDb tileDb, String tileId, boolean value, int type) {
        this.type = type;
        this.tileDb = tileDb;
        this.tileId = tileId;
        this.value = value;
    }

    @Override
    public final void run() {
        int type = this.type;
        ObjectBoxTileDb tileDb = this.tileDb;
        boolean value = this.value;
        String tileId = this.tileId;
        // Any type other than 0 or 1 falls to the default branch, so an unexpected type silently
        // updates the card-minimized flag.
        switch (type) {
            case 0:
                ObjectBoxTileDb.setIsLostInTx(tileDb, tileId, value);
                return;
            case 1:
                ObjectBoxTileDb.setReverseRingableInTx(tileDb, tileId, value);
                return;
            default:
                ObjectBoxTileDb.setCardMinimizedInTx(tileDb, tileId, value);
                return;
        }
    }
}
