package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.replacements.ReplacementsManager

class ReplaceTileBannerRetriever(
    private val tileId: String?,
    private val replacementsManager: ReplacementsManager
) : BannerRetriever {


    /**
     * A null tileId is handed to isEligible as an empty string, and the nullable tileId is reported in the
     * analytics data.
     */
    override fun canShow(): Boolean = replacementsManager.isEligible(tileId ?: "")

    override fun getBannerInfo(): BannerInfo = BannerInfo.ReplaceTile.instance

    override fun getDcsData() = BannerDcsData("replace_tile_details", "replace_tile", tileId = tileId)
}
