package com.garnoto.tile.banners

import androidx.lifecycle.Lifecycle

/**
 * Manages showing in-app banners on a BannerView.
 */
interface BannerManager {
    /**
     * Bind the BannerManager to a view for the given lifecycle.
     */
    fun bindView(bannerView: BannerView, lifecycle: Lifecycle)

    /**
     * Show a specific banner for the given retriever
     */
    fun showBanner(bannerInfo: BannerInfo, bannerRetriever: BannerRetriever)

    /**
     * Hide the currently-visible banner.
     */
    fun hideBanner()

    /**
     * Dismiss the given banner.
     */
    fun dismissBanner(banner: BannerInfo)

    fun resetBanners()

    fun clearBanners()

    fun dispose()

    /**
     * For the singleton kinds, pass the shared instance, since those compare by identity.
     * ReplaceBattery compares by body id and BatteryReplaced by title.
     */
    fun removeBanner(bannerInfo: BannerInfo)

    /**
     * Call when a banner is clicked on
     */
    fun onBannerClicked(banner: BannerInfo)

    /**
     * Call when a banner is shown
     */
    fun onBannerShown(banner: BannerInfo)
}
