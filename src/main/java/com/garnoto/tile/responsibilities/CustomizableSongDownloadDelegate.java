package com.garnoto.tile.responsibilities;

public interface CustomizableSongDownloadDelegate {
    /**
     * Declares no methods, so it serves only as a type.
     */
    interface SongDownloadCompleteListener {
    }

    /**
     * onDownloaded runs on the main thread after a successful download; it may be null.
     */
    void downloadSong(String songKey, String url, Runnable onDownloaded);
    String getDownloadedSongPath(String urlText);
    boolean isSongDownloaded(String urlText);
    void deleteSong(String fileName);
}
