/*
 * Callback fired when the user interacts with the banner described by the given info.
 */
package com.garnoto.tile.banners

interface InteractionListener {
    fun onBannerInteraction(bannerInfo: BannerInfo)
}
