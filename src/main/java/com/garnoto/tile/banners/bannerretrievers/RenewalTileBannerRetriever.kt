/*
 * Decides whether to show the replace-tiles banner from whether the tiles delegate reports tiles
 * to renew. Whenever it answers yes, it also records a showing. It always supplies the same
 * ReplaceTilesRedirect info and no DCS data.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.managers.TilesRenewalBannerManager
import com.garnoto.tile.tiles.TilesDelegate

class RenewalTileBannerRetriever(
    private val tilesDelegate: TilesDelegate,
    private val tilesRenewalBannerManager: TilesRenewalBannerManager
) : BannerRetriever {

    private val replaceTilesRedirect = BannerInfo.ReplaceTilesRedirect

    /**
     * Each call that returns true calls onBannerShown on the tracker, so asking twice in a row
     * records two showings.
     */
    override fun shouldShowBanner(): Boolean {
        val shouldShowBanner = tilesDelegate.hasTilesToRenew()
        if (shouldShowBanner) {
            tilesRenewalBannerManager.bannerTracker.onBannerShown()
        }
        return shouldShowBanner
    }

    override fun getBannerInfo(): BannerInfo {
        return replaceTilesRedirect
    }

    override fun getBannerDcsData(): BannerDcsData? {
        return null
    }
}
