/*
 * Shows the replace-battery banner when ReplacementsManager finds the tile eligible for the
 * upsell. It picks the premium body text when the battery can be replaced, and the standard text
 * otherwise.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.replacements.ReplacementsManager

class ReplaceBatteryBannerRetriever(
    private val tileId: String?,
    private val replacementsManager: ReplacementsManager
) : BannerRetriever {

    override fun canShow() = replacementsManager.isUpsellEligible(tileId ?: "")

    override fun getBannerInfo(): BannerInfo {
        // A null tileId is passed as an empty string here, as it is to isUpsellEligible.
        return if (replacementsManager.canReplaceBattery(tileId ?: "")) {
            BannerInfo.ReplaceBattery(R.string.obj_details_banner_replace_battery_body_premium)
        } else {
            BannerInfo.ReplaceBattery(R.string.obj_details_banner_replace_battery_body)
        }
    }

    /**
     * The nullable tileId goes into the analytics data unchanged.
     */
    override fun getDcsData() = BannerDcsData("battery_replacement_details", "battery", tileId = tileId)
}
