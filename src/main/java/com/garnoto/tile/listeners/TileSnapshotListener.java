package com.garnoto.tile.listeners;

import android.graphics.Bitmap;

/**
 * Told when a map snapshot is ready; the bitmap may be null.
 */
public interface TileSnapshotListener {

    void onSnapshotReady(Bitmap snapshot);
}
