package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.Song

interface SongDb {

    /**
     * Null when no song with songId is stored.
     */
    fun getById(songId: Int): Song?

    fun getForIds(songIds: List<Int>?): List<Song>

    fun getAll(): List<Song>

    /**
     * Removes all records from the table.
     */
    fun clear()


    /**
     * Synchronizes locally stored songs with remote changes.
     */
    fun synchronizeSongs(songs: Set<Song>)
}
