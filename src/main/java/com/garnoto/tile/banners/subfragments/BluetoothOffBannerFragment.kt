package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.banners.BannerInfo

/**
 * Banner fragment that shows the Bluetooth-off banner through the shared base layout.
 */
class BluetoothOffBannerFragment : BasicTileBannerFragment(BannerInfo.BluetoothOff.instance)
