package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.banners.BannerInfo

/**
 * Banner fragment that shows the TwhActivateEarbud banner through the shared base layout.
 */
class TwhActivateEarbudBannerFragment : BasicTileBannerFragment(BannerInfo.TwhActivateEarbud.instance)
