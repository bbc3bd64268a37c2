package com.pelsaza.android.data.table

/**
 * The authentication values read from a tile: the phone's random, the tile's random and the
 * tile's signed response.
 */
interface AuthTriplet {
    var tileId: String
    var randA: String?
    var randT: String?
    var sresT: String?
}
