package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerInfo

/**
 * Replace-tile banner on the alert background colour; each instance builds its own BannerInfo.
 */
class ReplaceTileBannerFragmentAlert : BasicTileBannerFragment(
    BannerInfo.ReplaceTile(R.color.obj_details_banner_alert)
)
