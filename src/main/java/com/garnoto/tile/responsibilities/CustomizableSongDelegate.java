/*
 * Declares the contract for a tile's custom song: play, stop, resume and pause, choosing a song by
 * path with a change listener or by index, checking availability for a Tile, and releasing song
 * resources.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.listeners.CustomSongChangedListener;
import com.pelsaza.android.data.table.Tile;

import java.util.TreeMap;

public interface CustomizableSongDelegate {
    void releaseSongResources();

    void stopSong();

    void playSong();

    void resumeSong();

    void setSongWithListener(String path, CustomSongChangedListener listener);

    void clearSong();

    int getSongCount();

    void setSongIndex(int index);

    boolean isSongAvailableForTile(Tile tile);

    String getSongPath(String pathName);

    String getSongName();

    /**
     * A TreeMap keeps its integer keys in ascending order, so iteration follows song index order.
     */
    TreeMap<Integer, String> getSongsByIndex();

    void onPause();
}
