package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.banners.BannerInfo

/**
 * Banner fragment that shows the restart-Bluetooth banner through the shared base layout.
 */
class RestartBluetoothBannerFragment : BasicTileBannerFragment(BannerInfo.BluetoothRestartNeeded.instance)
