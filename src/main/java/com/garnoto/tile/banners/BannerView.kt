/*
 * The display side driven by the banner manager, showing a given banner fragment or hiding the
 * current one.
 */
package com.garnoto.tile.banners

import androidx.fragment.app.Fragment

interface BannerView {
    fun hideBanner()

    fun showBanner(bannerFragment: Fragment)
}
