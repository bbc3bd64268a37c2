package com.pelsaza.android.data.table

/**
 * A position of this client over a time range.
 */
interface ClientLocation : GeoLocation, TimeRange {
    val clientId: String
}
