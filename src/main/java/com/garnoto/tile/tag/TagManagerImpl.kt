/*
 * Answers questions about tag and phone-tile nodes and registers new tags with the server. The
 * visibility checks read the node cache or the database, and the tag-state stream maps repository
 * emissions through allTagOrPhoneNodes. activateTag calls the tag API, writes the result through
 * TilesDelegate and stores the uuid-to-id pair in shared preferences.
 */
package com.garnoto.tile.tag

import com.garnoto.tile.peltedor.PelteDorSharedPrefs
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.table.Node
import io.reactivex.Observable
import timber.log.Timber

class TagManagerImpl constructor(
    private val tagApi: TagApi,
    private val tilesDelegate: TilesDelegate,
    private val nodeCache: NodeCache,
    private val nodeRepository: NodeRepository,
    private val pelteDorSharedPrefs: PelteDorSharedPrefs,
    private val tileDb: TileDb,
    nodeShareHelper: NodeShareHelperImpl
) : TagManager {

    private val nodeShareHelper: NodeShareHelper = nodeShareHelper

    /**
     * True only when no visible tile in the database is of tile type, so an empty list also gives
     * true.
     */
    override val isTagAvailable: Boolean
        get() = tileDb.getVisibleTiles().none { it.isTileType() }

    override val tagStateObservable: Observable<Boolean>
        get() {
        // The first distinctUntilChanged skips repeated node lists and the second skips repeated
        // booleans, so subscribers see only changes.
        return nodeRepository.getNodesObservable()
            .distinctUntilChanged()
            .map { tilesList ->
                allTagOrPhoneNodes(tilesList)
            }.distinctUntilChanged()
    }

    override fun isTagLocating(): Boolean {
        // Visible tile-type nodes count only if the user is not a grantee, but any hidden
        // tile-type node counts.
        return nodeCache.getVisibleTiles().any { it.isTileType() && !nodeShareHelper.isGrantee(it.id) }
                || nodeCache.getHiddenNodes().any { it.isTileType() }
    }

    override suspend fun activateTag(tileId: String): TagActivationResult {
        val tagResponse = tagApi.addTag(tileId, "1")
        if (tagResponse.isSuccessful) {
            val tileResourceEntry = tagResponse.responseData?.result?.also {
                // The new entry's index equals the current home node count, so with 3 home nodes
                // it gets index 3 and sorts after them.
                it.uiIndex = nodeCache.getHomeNodes().size
            }
            val tileUuid = tileResourceEntry?.tile_uuid
            // A successful response without a uuid still yields Error, and the tile resource is
            // then left unchanged.
            return if (tileUuid.isNullOrEmpty()) {
                TagActivationResult.Error
            } else {
                tilesDelegate.updateTileResource(tileId, true, tileResourceEntry)
                pelteDorSharedPrefs.saveString(tileUuid, tileId)
                TagActivationResult.Success(tileUuid)
            }
        } else {
            // Every failed response marks the resource inactive before the status code is mapped.
            tilesDelegate.updateTileResource(tileId, false, null)
            return if (tagResponse.statusCode == 409) {
                TagActivationResult.Conflict
            } else {
                TagActivationResult.Error
            }
        }
    }

    override fun filterNodes(nodes: List<Node>): List<Node> {
        // Phone tiles are dropped only when all nodes are tags or phones, so [tag, phone] becomes
        // [tag] but [tag, phone, other] is returned unchanged.
        return if (allTagOrPhoneNodes(nodes) != true) {
            nodes
        } else {
            nodes.filter { !it.isPhoneTileType() }
        }
    }

    override fun isTagRinging(): Boolean {
        val tiles = nodeCache.getVisibleTiles()
        val totalCount = tiles.count()
        val phoneCount = tiles.count {it.isPhoneTileType()}
        // An empty list makes both counts zero, so it returns true.
        if (phoneCount == totalCount) {
            return true
        } else {
            val tagCount = tiles.count { it.isTagType() }
            // With 5 tiles, 2 phones and 3 tags this is true, but with 2 tags and 1 other node it
            // is false.
            return tagCount > 0 && totalCount - phoneCount == tagCount
        }
    }

    override suspend fun fetchTagName(tileId: String): String? {
        // Returns the product code, or null when the call fails or the code field is absent.
        return tagApi.getProductData(tileId, "1").let { response ->
            if (response.isSuccessful) {
                val code = response.responseData?.result?.code
                Timber.d("[uuid=$tileId] checkModelFromTileUuid: code=$code")
                code
            } else {
                Timber.e("[uuid=$tileId] Failed to retrieve product code")
                null
            }
        }
    }

    companion object {
        // True when every node is either a tag or a phone tile.
        private fun allTagOrPhoneNodes(nodes: List<Node>) =
            !nodes.any { !it.isTagType() && !it.isPhoneTileType() }
    }

}
