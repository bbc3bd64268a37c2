package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.banners.BannerInfo

/**
 * Banner fragment that shows the ShippingAddressPismo banner through the shared base layout.
 */
class ShippingAddressPismoBannerFragment : BasicTileBannerFragment(BannerInfo.ShippingAddressPismo.instance)
