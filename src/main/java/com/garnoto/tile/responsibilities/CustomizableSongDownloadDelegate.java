package com.garnoto.tile.responsibilities;

import app.callbacks.MultiCallbackAdapter;

public interface CustomizableSongDownloadDelegate {
    /**
     * Declares no methods, so it serves only as a type.
     */
    interface SongDownloadCompleteListener {
    }

    void downloadSong(String urlText, String fileName, MultiCallbackAdapter multiCallback);
    String getDownloadedSongPath(String urlText);
    boolean isSongDownloaded(String urlText);
    void deleteSong(String fileName);
}
