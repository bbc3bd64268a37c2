package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.banners.BannerInfo

/**
 * Banner fragment that shows the shipping-address banner through the shared base layout.
 */
class ShippingAddressBannerFragment : BasicTileBannerFragment(BannerInfo.ShippingAddress.instance)
