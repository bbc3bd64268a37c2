/*
 * Supplies the ShippingAddressLir banner whenever the replacements manager reports any
 * replacements, and tags it with a fixed BannerDcsData pair.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.replacements.ReplacementsManager

class ShippingAddressLirBannerRetriever(
    private val replacementsManager: ReplacementsManager
) : BannerRetriever {

    /**
     * Resolved once when the retriever is built, so every getBannerInfo call returns this same
     * object.
     */
    private val banner = BannerInfo.ShippingAddressLir.instance

    override fun canShow() = replacementsManager.hasReplacements()

    override fun getBannerInfo(): BannerInfo = banner

    override fun getDcsData() = BannerDcsData("new_battery_time_protect", "shipping_address")
}
