package com.garnoto.tile.privatetileid

import android.util.LruCache
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.ble.privatetileid.PrivateIdHashMappingProvider
import com.pelsaza.android.data.db.PrivateIdHashMappingDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.table.PrivateIdHashMapping
import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.android.TileSchedulers

/**
 * Provides private ID hash mappings from in-memory caches backed by [privateIdHashMappingDb], and
 * schedules the hash computation when needed.
 */
class PrivateIdHashMappingManager(
    val privateIdHashMappingDb: PrivateIdHashMappingDb,
    val scheduler: PrivateIdHashMappingComputationJob.Scheduler,
    val nodeRepository: NodeRepository,
    val tileDb: TileDb,
    val tileSchedulers: TileSchedulers
) : PrivateIdHashMappingProvider, AppLifecycleObject {

    /**
     * In-memory LRU cache of mappings keyed by hashed tile UUID, so that a mapping can be found
     * without querying [privateIdHashMappingDb]. The cache should be cleared any time the
     * corresponding entry in [privateIdHashMappingDb] is cleared.
     */
    val mappingCache = LruCache<String, PrivateIdHashMapping>(250)

    /**
     * Cache for hashes that were not found in the database during mapping requests.
     */
    val notFoundCache = LruCache<String, Boolean>(5000)

    /**
     * Keys are hashed tile UUIDs. The result lists cache hits first, then database hits, and omits
     * keys that are not found.
     */
    override fun findMappings(tileIds: List<String>): ArrayList<PrivateIdHashMapping> {

        // Look up each key in the caches; null marks a cache miss.
        val cachedMappings = tileIds.map { tileId ->
            val hashMapping = mappingCache.get(tileId)
            // notFoundCache is only consulted when mappingCache misses.
            val notFound = hashMapping == null && notFoundCache.get(tileId) != null

            tileId to when {
                // This marker separates a known-missing key from a cache miss (null) and is
                // filtered out before returning.
                notFound -> NotFoundHashMapping(tileId)
                else -> hashMapping
            }
        }

        // Mappings found in the cache, without the ones known to be missing from the database
        val hashMappings = cachedMappings.mapNotNull { it.second }.filterNot { it is NotFoundHashMapping }

        // Get keys missing from the cache
        val cacheMisses = cachedMappings.filter { it.second == null }.map { it.first }

        // Get hashes from the database
        val dbHashes = privateIdHashMappingDb.getHashMappings(cacheMisses)
        // Keys the database did not return are recorded as not found, so repeat lookups skip the
        // database until the caches are evicted.
        val remainingHashes = cacheMisses.toMutableSet()
        dbHashes.forEach {
            remainingHashes.remove(it.hashedTileUuid)
            mappingCache.put(it.hashedTileUuid, it)
        }

        // Add remaining hashes to cache for not found
        remainingHashes.forEach { notFoundCache.put(it, false) }

        // Add the found and database hashes to the resulting list
        return ArrayList(hashMappings + dbHashes)
    }

    /**
     * Schedules the computation job if any of the given tiles doesn't have a complete set of
     * hashes.
     */
    fun scheduleHashingIfNeeded(tileIds: List<String>) {
        // Check if any of the tiles need hashing
        val anyNeedsHashing = tileIds.any {
            // There is one count query per tile, and it stops at the first incomplete one.
            privateIdHashMappingDb.getPrivateIdCount(it) != EXPECTED_HASH_COUNT
        }

        // If needed hashing, schedule the job to compute all hashes for tiles which need them
        if (anyNeedsHashing) {
            // The job recomputes every tile that needs hashes, not only these IDs.
            scheduler.scheduleJob()
        }
    }

    override fun onAppStart() {
        // Each new tile list emitted by the repository is checked on the io2 scheduler.
        nodeRepository
            .tilesObservable
            .map { tiles: List<Tile> -> tiles.map { it.id } }
            .distinctUntilChanged()
            .observeOn(tileSchedulers.io2())
            .subscribe { tileIds -> scheduleHashingIfNeeded(tileIds) }

        val tileIds = tileDb.getAllTileIds()
        // Clear hashes of tiles that are no longer in the tile database
        val removedTileIds = (privateIdHashMappingDb.getTileIds() - tileIds.toSet()).toTypedArray()
        // This drops hash rows for tiles no longer in the tile database.
        privateIdHashMappingDb.clearForTileIds(*removedTileIds)

        scheduleHashingIfNeeded(tileIds)
    }

    override fun onAppUpgrade(oldVersion: Int, newVersion: Int) {
        // After an upgrade every hash is recomputed, and the caches are emptied because they may
        // refer to cleared rows.
        privateIdHashMappingDb.clearAll()
        mappingCache.evictAll()
        notFoundCache.evictAll()
        scheduler.scheduleJob()
    }

    /**
     * Unlike an upgrade, logging out clears everything without scheduling a recomputation.
     */
    override fun onLogOut() {
        privateIdHashMappingDb.clearAll()
        mappingCache.evictAll()
        notFoundCache.evictAll()
    }

    /**
     * Hash mapping for when a hashed ID was not found in the database
     */
    data class NotFoundHashMapping(override val hashedTileUuid: String) : PrivateIdHashMapping {
        override val counter: Short?
            get() = null
        override val tileUuid: String
            get() = ""
    }
}
