package com.garnoto.tile.homescreen.v2

import com.pelsaza.android.data.table.TileLocation

/**
 * Either a fixed [text] or a [location] whose address is looked up when shown.
 */
data class AddressViewState(
    val text: String = "",
    val location: TileLocation? = null
)
