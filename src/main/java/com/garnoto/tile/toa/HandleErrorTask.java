package com.garnoto.tile.toa;

import com.pelsaza.android.data.table.Tile;

import timber.log.Timber;

/**
 * Posted on the handler by IndividualUpdatingSongListenerManager.handleError (kind 2): shows the
 * error for one failed ringtone update. Below RETRY_LIMIT errors a reachable UI listener gets the
 * warning dialog ($1: confirm abandons, dismiss retries), from RETRY_LIMIT on the error dialog
 * ($2: confirm retries, dismiss abandons); without a UI listener a FAIL or TOO_MANY_FAILURES toast
 * is shown instead.
 */
final class HandleErrorTask implements Runnable {
    public final IndividualUpdatingSongListenerManager manager;
    public final String tileName;
    public final Tile tile;
    public final int kind;

    public HandleErrorTask(IndividualUpdatingSongListenerManager manager, String tileName, Tile tile, int kind) {
        this.manager = manager;
        this.tileName = tileName;
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public final void run() {
        IndividualUpdatingSongListenerManager manager = this.manager;
        synchronized (manager.lock) {
            boolean hasUi = manager.updateListener != null && manager.updateListener.get() != null;
            if (manager.errorCount < IndividualUpdatingSongListenerManager.RETRY_LIMIT) {
                if (hasUi) {
                    Timber.Forest.d("[tid=%s] Error number: %s showing dialog", manager.tileId, manager.errorCount);
                    manager.updateListener.get().showWarningDialog(tileName, new IndividualUpdatingSongListenerManager$1(manager, tile));
                } else {
                    manager.showToast(manager.tileId, UpdatingTileSongDelegate.ToastType.FAIL);
                }
            } else if (hasUi) {
                Timber.Forest.d("[tid=%s] Error number: %s showing dialog", manager.tileId, manager.errorCount);
                manager.updateListener.get().showErrorDialog(tileName, new IndividualUpdatingSongListenerManager$2(manager, tile));
            } else {
                manager.showToast(manager.tileId, UpdatingTileSongDelegate.ToastType.TOO_MANY_FAILURES);
            }
        }
    }
}
