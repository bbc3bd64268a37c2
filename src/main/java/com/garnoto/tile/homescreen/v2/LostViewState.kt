/*
 * Holds a node's lost, maximized and minimized flags, a recently-updated flag and its optional
 * last location.
 */
package com.garnoto.tile.homescreen.v2

import com.pelsaza.android.data.table.GeoLocation

data class LostViewState(
    val isLost: Boolean,
    val isMaximized: Boolean,
    val isMinimized: Boolean,
    val recentlyUpdated: Boolean,
    val location: GeoLocation?
)
