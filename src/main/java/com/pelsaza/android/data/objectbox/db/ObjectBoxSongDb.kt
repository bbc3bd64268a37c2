/*
 * Keeps the stored songs in step with a fresh set, and reads them by song id. synchronizeSongs
 * works in one transaction: it reuses the database id of each song whose id is already stored,
 * gives 0 to new songs and deletes songs whose id did not arrive. Each built song links its audio
 * and fw assets through mediaAssetDb.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.SongDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxSong
import com.pelsaza.android.data.objectbox.table.ObjectBoxSong_
import com.pelsaza.android.data.table.Song
import dagger.Lazy
import io.objectbox.BoxStore

class ObjectBoxSongDb(
    private val boxStoreLazy: Lazy<BoxStore>,
    private val mediaAssetDb: ObjectBoxMediaAssetDb
) : SongDb {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val songBox by lazy { boxStore.boxFor(ObjectBoxSong::class.java) }

    override fun clear() {
        songBox.removeAll()
    }

    override fun getAll(): List<Song> = songBox.all

    override fun getById(songId: Int): Song? {
        return songBox.query()
            .equal(ObjectBoxSong_.id, songId.toLong())
            .build()
            .findUnique()
    }

    /**
     * A null list queries with an empty array. Results are sorted to follow the list's order; for
     * example, ids [7, 3] return song 7 before song 3.
     */
    override fun getForIds(songIds: List<Int>?): List<Song> {
        return songBox.query()
            .`in`(ObjectBoxSong_.id, songIds?.toIntArray() ?: intArrayOf())
            .sort { song1, song2 -> compareSongsByIdOrder(songIds, song1, song2) }
            .build()
            .find()
    }

    override fun synchronizeSongs(songs: Set<Song>) {
        boxStore.runInTx {
            val songIdMap = songBox
                .all
                .associate { it.id to it.dbId }
                .toMutableMap()

            // Songs are deduplicated by id, and the first one wins.
            val uniqueSongs = songs
                .distinctBy { it.id }
                .map { song ->
                    val dbId = songIdMap.remove(song.id) ?: 0
                    buildObjectBoxSong(song, dbId)
                }

            // Whatever is left in the map no longer exists and is removed
            songBox.remove(*songIdMap.values.toLongArray())
            songBox.put(uniqueSongs)
        }
    }

    private fun buildObjectBoxSong(newSong: Song, dbId: Long): ObjectBoxSong {
        val dbSong = ObjectBoxSong(
            id = newSong.id,
            name = newSong.name,
            dbId = dbId
        )
        // Attached so the asset links can be set before put.
        songBox.attach(dbSong)

        dbSong.audioAssetToOne.target = mediaAssetDb.createOrUpdate(newSong.audioAsset)
        dbSong.fwAssetToOne.target = mediaAssetDb.createOrUpdate(newSong.fwAsset)

        return dbSong
    }

    companion object {
        // Orders songs by the position of their id in the requested id list
        private fun compareSongsByIdOrder(
            idOrder: List<Int>?,
            song1: ObjectBoxSong,
            song2: ObjectBoxSong
        ) = compareValues(
            idOrder?.indexOf(song1.id),
            idOrder?.indexOf(song2.id)
        )
    }
}
