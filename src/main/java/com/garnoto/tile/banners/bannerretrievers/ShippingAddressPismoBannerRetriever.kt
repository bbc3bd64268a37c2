/*
 * Supplies the ShippingAddressPismo banner only while the replacements manager says a shipping
 * address is required, with its own fixed BannerDcsData pair.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.replacements.ReplacementsManager

class ShippingAddressPismoBannerRetriever(
    private val replacementsManager: ReplacementsManager
) : BannerRetriever {

    private val banner = BannerInfo.ShippingAddressPismo.instance

    /**
     * Unlike the Lir retriever, this asks isShippingAddressRequired rather than whether any
     * replacements exist.
     */
    override fun canShow() = replacementsManager.isShippingAddressRequired()

    override fun getBannerInfo(): BannerInfo = banner

    override fun getDcsData() = BannerDcsData("replace_mate_battery", "shipping_address")
}
