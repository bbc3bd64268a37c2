/*
 * Routes the result of one song-file download for a tile back to UpdatingTileSongManager. Success
 * retries beginTransfer with the same tile id and file name. Failure logs the file name and hands
 * the tile to handleTransferFailure.
 */
package com.garnoto.tile.toa;

import com.pelsaza.toa.tofu.ToaFileDelegate;

import timber.log.Timber;

class TileSongDownloadListener implements ToaFileDelegate.ToaFileDownloadCompleteListener {
    public final UpdatingTileSongManager manager;
    public final String tileId;
    public final String tsongFileName;

    public TileSongDownloadListener(UpdatingTileSongManager manager, String tileId, String tsongFileName) {
        this.manager = manager;
        this.tileId = tileId;
        this.tsongFileName = tsongFileName;
    }

    @Override
    public final void onDownloadComplete() {
        manager.beginTransfer(tileId, tsongFileName);
    }

    @Override
    public final void onDownloadFailed() {
        Timber.Forest.d("Could not download TSONG FILE: " + tsongFileName);
        manager.handleTransferFailure(tileId);
    }
}
