package com.garnoto.tile.banners.subfragments

import com.garnoto.tile.banners.BannerInfo

/**
 * Banner fragment that shows the data-saver banner through the shared base layout.
 */
class DataSaverOnBannerFragment : BasicTileBannerFragment(BannerInfo.DataSaver.instance)
