/*
 * Callback interface with one no-argument method, called to signal a song update.
 */
package com.garnoto.tile.responsibilities;

public interface SongUpdateListener {
    void onSongUpdated();
}
