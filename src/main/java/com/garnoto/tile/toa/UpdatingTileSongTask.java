/*
 * Runs one of three jobs for a tile's song update, selected by action. Action 0 pushes a combined
 * progress figure to the UI listener. Action 1 reports that the song is ready, either to the
 * listener or as a success toast. Any other value reacts to a tile update by resuming or failing
 * the update. The target is cast according to action: actions 0 and 1 need an
 * IndividualUpdatingSongListenerManager, and every other action needs its TileListenerImpl, so a
 * mismatch throws ClassCastException. All state that is read or written lives on that manager.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.R;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileDevice;
import com.pelsaza.toa.ToaSupportedFeature;

import timber.log.Timber;

public final class UpdatingTileSongTask implements Runnable {
    public final int action;
    public final Object target;
    public UpdatingTileSongTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                IndividualUpdatingSongListenerManager individualUpdatingSongListenerManager = (IndividualUpdatingSongListenerManager) target;
                int total = 0;
                // No progress is computed or sent unless a UI listener is still alive.
                if (individualUpdatingSongListenerManager.updateListener != null && individualUpdatingSongListenerManager.updateListener.get() != null) {
                    UpdatingTileSongUpdatesUI_Listener uiListener = individualUpdatingSongListenerManager.updateListener.get();
                    String message = "[tid=" + individualUpdatingSongListenerManager.tileId + "] PROGRESS WAS: isTofu=" + individualUpdatingSongListenerManager.isTofu + " tofuProgress: " + individualUpdatingSongListenerManager.tofuProgress + " songProgress: " + individualUpdatingSongListenerManager.songProgress;
                    Timber.Forest.d(message);
                    // While TOFU is still running (isDone and isTofu set, tofuProgress under 100),
                    // TOFU progress fills the first 90 percent. For example, tofuProgress 50 gives
                    // 45.
                    if ((individualUpdatingSongListenerManager.isDone && individualUpdatingSongListenerManager.isTofu && individualUpdatingSongListenerManager.tofuProgress < 100.0F)) {
                        total = (int) (individualUpdatingSongListenerManager.tofuProgress / 100.0F * 90.0F);
                    } else {
                        // Once isDone is set, the song fills only the last 10 percent:
                        // songProgress 50 gives 90 + 5 = 95. Before isDone, the song spans the
                        // full range, so 50 gives 50.
                        if(individualUpdatingSongListenerManager.isDone) {
                            total = 90;
                        }
                        total += (int) (individualUpdatingSongListenerManager.songProgress / 100.0F * (100 - total));
                    }
                    // The status text uses the TOFU download string only while both isTofu and
                    // isDone are set.
                    uiListener.onProgress(individualUpdatingSongListenerManager.context.getString(
                                individualUpdatingSongListenerManager.isTofu && individualUpdatingSongListenerManager.isDone ?
                                        R.string.tofu_download_time : R.string.ringtone_download_time), total);
                }
                return;
            }
            case 1: {
                IndividualUpdatingSongListenerManager individualUpdatingSongListenerManager = (IndividualUpdatingSongListenerManager) target;
                // This holds the same lock as setUpdatesListener, so the listener cannot change
                // between these checks and the callback.
                synchronized (individualUpdatingSongListenerManager.lock) {
                    // A live listener whose canCancel is true receives onSongReady. A missing
                    // listener, or one whose canCancel returns the default false, leads to a
                    // success toast instead.
                    if (individualUpdatingSongListenerManager.updateListener != null && individualUpdatingSongListenerManager.updateListener.get() != null &&
                            individualUpdatingSongListenerManager.updateListener.get().canCancel()) {
                        if (individualUpdatingSongListenerManager.updateListener != null &&
                                individualUpdatingSongListenerManager.updateListener.get() != null) {
                            individualUpdatingSongListenerManager.updateListener.get().onSongReady(individualUpdatingSongListenerManager.ringtoneName);
                        }
                    } else {
                        individualUpdatingSongListenerManager.showToast(individualUpdatingSongListenerManager.tileId, UpdatingTileSongDelegate.ToastType.SUCCESS);
                    }
                }
                return;
            }
            default: {
                // The manager is reached through the outer field of the tile listener that was
                // passed in as the target.
                IndividualUpdatingSongListenerManager individualUpdatingSongListenerManager = ((IndividualUpdatingSongListenerManager.TileListenerImpl) target).outer;
                String tileId = individualUpdatingSongListenerManager.tileId;
                Tile tile = individualUpdatingSongListenerManager.nodeCache.getTileById(tileId);
                TileDevice tileDevice = individualUpdatingSongListenerManager.tileDeviceCache.findTileDevice(null, tileId);
                // Tiles not found in the node cache are ignored entirely.
                if (tile != null) {
                    // If the tile is connected and TOFU has completed, the tile is asked about
                    // TPFS support. tofuComplete is then cleared, so a later tile update does not
                    // ask again.
                    if (tileDevice != null && tileDevice.getConnected()) {
                        // Was connection reestablished?
                        if (!individualUpdatingSongListenerManager.tofuComplete) {
                            return;
                        }
                        String tileFirmwareVersion = individualUpdatingSongListenerManager.tilesDelegate.getTileFirmwareVersion(tileId);
                        individualUpdatingSongListenerManager.tileBleClient.notifyFeatureSupport(tileFirmwareVersion, ToaSupportedFeature.TPFS);
                        individualUpdatingSongListenerManager.tofuComplete = false;
                    } else {
                        // A disconnect is treated as an error if TOFU is incomplete or below 100.
                        // A disconnect after TOFU has fully finished is ignored.
                        if (!individualUpdatingSongListenerManager.tofuComplete || individualUpdatingSongListenerManager.tofuProgress < 100) {
                            Timber.Forest.e("[tid=" + tileId + "] PROGRESS Disconnection Error");
                            // If the song has already finished, listeners are notified and the
                            // update is stopped, but only while a UI listener is alive. If the
                            // song has not finished, handleError runs instead.
                            if (individualUpdatingSongListenerManager.songComplete) {
                                if (individualUpdatingSongListenerManager.updateListener != null && individualUpdatingSongListenerManager.updateListener.get() != null) {
                                    individualUpdatingSongListenerManager.notifySongUpdateListeners();
                                    individualUpdatingSongListenerManager.songManager.stopUpdating(tileId);
                                }
                            } else {
                                individualUpdatingSongListenerManager.handleError();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
