package com.garnoto.tile.contacttheowner

import androidx.annotation.Keep

/**
 * Where the user was in the app when they started the contact owner flow
 *
 * @param discoveryPoint What the DCS discovery point is for this source
 */
@Keep
enum class CtoSource(val discoveryPoint: String) {
    /**
     * Gson reads these constants by name, and the string is logged as discovery_point. Renaming
     * either changes parsing or logged values.
     */
    DETAILS_FLOW("tile_details"),
    HOME_SCREEN("home_screen")
}
