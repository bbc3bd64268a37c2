/*
 * Supplies which TileUwbProfile applies, through one read-only property.
 */
package com.pelsaza.android.uwb

interface TileUwbFeatures {
    val profile: TileUwbProfile
}
