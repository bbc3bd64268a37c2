/*
 * Ties a geo location and a time range to a tile and an optional client.
 */
package com.pelsaza.android.data.table

interface TileLocation : GeoLocation, TimeRange {
    val tileId: String
    val clientId: String?
}
