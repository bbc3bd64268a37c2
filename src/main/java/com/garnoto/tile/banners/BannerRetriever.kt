/*
 * Supplies one banner: whether it may show now, its info and analytics data. By default it builds
 * a TileBannerFragment that carries the info under "arg_banner_info".
 */
package com.garnoto.tile.banners

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garnoto.tile.banners.subfragments.TileBannerFragment

interface BannerRetriever {
    fun canShow(): Boolean

    fun getDcsData(): BannerDcsData?
    fun getBannerInfo(): BannerInfo

    fun createBannerFragment(): Fragment {
        return TileBannerFragment().apply {
            arguments = bundleOf(
                "arg_banner_info" to getBannerInfo()
            )
        }
    }
}
