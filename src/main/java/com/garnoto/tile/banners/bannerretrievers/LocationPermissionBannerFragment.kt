/*
 * Location-permission banner fragment that calls refreshBanner on each resume. newInstance stores
 * the shared banner info under arg_banner_info.
 */
package com.garnoto.tile.banners.bannerretrievers

import androidx.core.os.bundleOf
import com.garnoto.tile.banners.subfragments.TileBannerFragment

class LocationPermissionBannerFragment : TileBannerFragment() {

    override fun onResume() {
        super.onResume()
        refreshBanner()
    }

    companion object {
        fun newInstance(bannerInfo: LocationPermissionBannerInfo): LocationPermissionBannerFragment {
            val fragment = LocationPermissionBannerFragment()
            fragment.arguments = bundleOf("arg_banner_info" to bannerInfo)
            return fragment
        }
    }
}
