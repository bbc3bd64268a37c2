package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.PrivateIdHashMapping

/**
 * Links a tile UUID to a hashed form with a counter. getPrivateIdCount counts the stored links for
 * one tile, and getHashMappings looks them up by hash.
 */
interface PrivateIdHashMappingDb {

    /**
     * Saves the [PrivateIdHashMapping] to the database.
     */
    fun save(hashMappings: List<PrivateIdHashMapping>)

    /**
     * Gets all [PrivateIdHashMapping]s with any of the [hashTileUuids] in the database.
     */
    fun getHashMappings(hashTileUuids: List<String>): List<PrivateIdHashMapping>

    /**
     * Returns a [List] of tile IDs which have private ID hash mappings stored in the database.
     */
    fun getTileIds(): List<String>

    /**
     * Returns the number of private IDs with mappings for the given [tileId].
     */
    fun getPrivateIdCount(tileId: String): Int

    /**
     * Removes all private ID hash mappings for all tiles.
     */
    fun clearAll()

    /**
     * Removes private ID hash mappings only for the given [tileIds].
     */
    fun clearForTileIds(vararg tileIds: String)
}
