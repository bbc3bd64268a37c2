package com.garnoto.tile.toa;

import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.utils.NetworkUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class TileSongFileManager extends ToaFileManager {

    public TileSongFileManager(DownloadDelegate downloadDelegate, FileUtilsDelegate fileUtilsDelegate,
                               ExecutorService executor) {
        // Song files use their own download, ready and per-tile transfer directories.
        super(downloadDelegate, fileUtilsDelegate, executor, "song_downloads", "song_files", "song_transfer");
    }

    @Override
    public void onDownloadFailed(String transferId, String firmwareName, NetworkUtils.DownloadResult result) {
        // No special action for failed download of song file
    }


    @Override
    public void onTransferReady(String tileId, String transferFw) {
        // No special action for transferring downloaded song file
    }

    /**
     * Any downloaded song file is accepted, so a successful download always becomes ready.
     */
    @Override
    public boolean validateFile(File file, String transferFw) {
        // No validation required for song file
        return true;
    }

}
