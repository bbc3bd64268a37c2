package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.banners.BannerInfo

/**
 * Banner fragment that shows the location-permission banner through the shared base layout.
 */
class LocationPermissionBannerFragment : BasicTileBannerFragment(BannerInfo.LocationPermission)
