package com.garnoto.tile.banners

/**
 * Holds a banner's name and type, with id and tileId optional.
 */
data class BannerDcsData(val name: String, val type: String, val id: String = "", val tileId: String? = null)
