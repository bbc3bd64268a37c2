package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.banners.BannerInfo

/**
 * Banner fragment for the motion banner, which MotionBannerRetriever creates on request.
 */
class MotionBannerFragment : BasicTileBannerFragment(BannerInfo.Motion)
