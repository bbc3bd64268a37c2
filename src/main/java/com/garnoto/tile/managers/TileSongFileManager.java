/*
 * Song transfer file manager that reuses ToaFileManager's download, ready and transfer flow with
 * its own three directories and accepts every downloaded file as valid.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;

import java.io.File;
import java.util.concurrent.Executor;

public class TileSongFileManager extends ToaFileManager {

    public TileSongFileManager(DownloadDelegate downloadDelegate, FileUtilsDelegate fileUtilsDelegate,
                               Executor executor) {
        // Directory names in the base order: download, ready, transfer.
        super(downloadDelegate, fileUtilsDelegate, executor, "song_downloads", "song_files", "song_transfer");
    }

    @Override
    public boolean verifyFile(String version, File file) {
        // does no verification for song transfers
        return true;
    }

}
