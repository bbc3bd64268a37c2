/*
 * Dialog callbacks for one tile's song update error, tied to its manager and tile. shouldDismiss
 * retries: it zeroes song progress, posts a progress update, clears the error flag, rechecks the
 * device connection and returns false. onConfirm gives up: it stops updating the tile and clears
 * the flag.
 */
package com.garnoto.tile.toa;

import com.pelsaza.android.data.table.Tile;

class IndividualUpdatingSongListenerManager$1 implements UpdatingTileSongManager.DialogClickResultListener {
    public final IndividualUpdatingSongListenerManager manager;
    public final Tile tile;

    public IndividualUpdatingSongListenerManager$1(IndividualUpdatingSongListenerManager individualUpdatingSongListenerManager, Tile tile) {
        this.manager = individualUpdatingSongListenerManager;
        this.tile = tile;
    }

    @Override
    public final boolean shouldDismiss() {
        IndividualUpdatingSongListenerManager individualUpdatingSongListenerManager = this.manager;
        individualUpdatingSongListenerManager.songProgress = 0.0f;
        individualUpdatingSongListenerManager.notifyProgress();
        // The flag is cleared before the recheck because checkDeviceConnection may call
        // handleError, and handleError returns early while the flag is set.
        individualUpdatingSongListenerManager.isHandlingError = false;
        individualUpdatingSongListenerManager.checkDeviceConnection();
        return false;
    }

    @Override
    public final void onConfirm() {
        IndividualUpdatingSongListenerManager individualUpdatingSongListenerManager = this.manager;
        individualUpdatingSongListenerManager.songManager.stopUpdating(this.tile.getId());
        individualUpdatingSongListenerManager.isHandlingError = false;
    }
}
