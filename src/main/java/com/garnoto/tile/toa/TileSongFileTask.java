package com.garnoto.tile.toa;

/**
 * Run on the executor by UpdatingTileSongManager.beginTransfer (kind 1) when the song file is not
 * ready yet: downloads it from the product catalog's audio location into the song file manager.
 * TileSongDownloadListener then retries beginTransfer, or reports the failure; an unknown location
 * fails at once (downloadFirmware calls onDownloadFailed for an empty path).
 */
final class TileSongFileTask implements Runnable {
    public final UpdatingTileSongManager manager;
    public final String tsongFileName;
    public final String tileId;
    public final int kind;

    public TileSongFileTask(UpdatingTileSongManager manager, String tsongFileName, String tileId, int kind) {
        this.manager = manager;
        this.tsongFileName = tsongFileName;
        this.tileId = tileId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String baseUrl = manager.productCatalog.getAudioBaseUrl(tsongFileName);
        manager.fileManager.downloadFirmware(tileId, null, tsongFileName, baseUrl,
                new TileSongDownloadListener(manager, tileId, tsongFileName));
    }
}
