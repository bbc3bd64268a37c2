/*
 * Decides whether the battery-replaced banner shows and titles it with a tile's name. canShow
 * checks the given tileId, or else the first battery-replaced tile from NodeCache, found through
 * findReplacedTile, which also stores that tile's title. getBannerInfo prefers the stored title
 * over one built lazily from tileId, so canShow should run before getBannerInfo when tileId is
 * null.
 */
package com.garnoto.tile.banners.bannerretrievers

import android.content.Context
import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.replacements.ReplacementsManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Tile

class BatteryReplacedBannerRetriever(
    val tileId: String?,
    val nodeCache: NodeCache,
    private val context: Context,
    private val replacementsManager: ReplacementsManager
) : BannerRetriever {

    /**
     * Set only by findReplacedTile, and it stays null when canShow finds a non-null tileId.
     */
    private var title: String? = null
    private val titleLazy = lazy {
        val tile = nodeCache.getTileById(tileId)
        context.getString(R.string.battery_replaced_banner_title, tile?.name)
    }

    override fun canShow(): Boolean {
        // With a null tileId and an empty batteryReplacedTileIds, there is no tile to check
        // and the banner is not shown.
        val uuid = tileId ?: findReplacedTile()?.id ?: return false
        return replacementsManager.isTileReplaceable(uuid)
    }

    override fun getBannerInfo(): BannerInfo {
        val title = title ?: titleLazy.value
        return BannerInfo.BatteryReplaced(title)
    }

    override fun getDcsData(): BannerDcsData? = null

    fun findReplacedTile(): Tile? {
        // An empty id list gives a null tile, and the title is still set, with a null name.
        val tile = nodeCache.getBatteryReplacedTileIds().firstOrNull()?.let(nodeCache::getTileById)
        title = context.getString(R.string.battery_replaced_banner_title, tile?.name)
        return tile
    }
}
