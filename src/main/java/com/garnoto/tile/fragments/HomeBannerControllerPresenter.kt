package com.garnoto.tile.fragments

/**
 * The home banner's presenter. MainActivity tells it when a Tile was activated (after it may have
 * saved the gift banner's first-activation time).
 */
class HomeBannerControllerPresenter(private val fragment: HomeBannerControllerFragment) {

    /**
     * Queues the gift recipient banner; the banner manager shows it only while its retriever
     * can show it.
     */
    fun onTileActivated() {
        val retriever = fragment.giftRecipientBannerRetriever
        fragment.bannerManager.showBanner(retriever.getBannerInfo(), retriever)
    }
}
