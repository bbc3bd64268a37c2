/*
 * Shows the shipping-address banner whenever ReplacementsManager.shouldShowBanner says so, with a
 * shared banner instance and fixed analytics labels.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.replacements.ReplacementsManager

class ShippingAddressBannerRetriever(
    private val replacementsManager: ReplacementsManager
): BannerRetriever {

    private val bannerInfo = BannerInfo.ShippingAddress.instance

    /**
     * Every show condition lives in ReplacementsManager, and this class adds no checks of its own.
     */
    override fun canShow(): Boolean = replacementsManager.shouldShowBanner()

    override fun getBannerInfo(): BannerInfo = bannerInfo

    override fun getDcsData() = BannerDcsData("new_battery_time_premium", "shipping_address")
}
