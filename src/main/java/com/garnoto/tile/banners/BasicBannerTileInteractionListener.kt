/*
 * Banner interaction callbacks extended with separate dismiss and action events for a banner.
 */
package com.garnoto.tile.banners

interface BasicBannerTileInteractionListener : InteractionListener {
    fun onBannerDismiss(bannerInfo: BannerInfo)
    fun onBannerAction(bannerInfo: BannerInfo)
}
