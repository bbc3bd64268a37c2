package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerInfo

/**
 * Replace-tile banner on the orange background colour; each instance builds its own BannerInfo.
 */
class ReplaceTileBannerFragmentOrange : BasicTileBannerFragment(
    BannerInfo.ReplaceTile(R.color.renewal_orange)
)
