/*
 * Dialog callbacks for one tile's song update error, with the two choices of the $1 listener
 * swapped: here shouldDismiss gives up and onConfirm retries. Giving up tells a live UI listener
 * it is finished, stops updating the tile, clears the error flag and returns true. Retrying zeroes
 * song progress, posts an update, clears the flag and rechecks the connection.
 */
package com.garnoto.tile.toa;

import com.pelsaza.android.data.table.Tile;

class IndividualUpdatingSongListenerManager$2 implements UpdatingTileSongManager.DialogClickResultListener {
    public final IndividualUpdatingSongListenerManager manager;
    public final Tile tile;

    public IndividualUpdatingSongListenerManager$2(IndividualUpdatingSongListenerManager individualUpdatingSongListenerManager, Tile tile) {
        this.manager = individualUpdatingSongListenerManager;
        this.tile = tile;
    }

    @Override
    public final boolean shouldDismiss() {
        IndividualUpdatingSongListenerManager individualUpdatingSongListenerManager = this.manager;
        // The listener is held weakly, so both the reference and its referent are checked before
        // use.
        if (individualUpdatingSongListenerManager.updateListener != null && individualUpdatingSongListenerManager.updateListener.get() != null) {
            individualUpdatingSongListenerManager.updateListener.get().onFinished();
        }
        individualUpdatingSongListenerManager.songManager.stopUpdating(this.tile.getId());
        individualUpdatingSongListenerManager.isHandlingError = false;
        return true;
    }

    @Override
    public final void onConfirm() {
        IndividualUpdatingSongListenerManager individualUpdatingSongListenerManager = this.manager;
        individualUpdatingSongListenerManager.songProgress = 0.0f;
        individualUpdatingSongListenerManager.notifyProgress();
        individualUpdatingSongListenerManager.isHandlingError = false;
        individualUpdatingSongListenerManager.checkDeviceConnection();
    }
}
