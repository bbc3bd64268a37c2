/*
 * Holds the owner contact fields returned for a tile. The @Json names map the snake_case JSON keys
 * onto the Kotlin properties.
 */
package com.garnoto.tile.contacttheowner.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OwnerContactResult(
    @Json(name = "tile_uuid") val tileId: String,
    val phone: String,
    val message: String,
    @Json(name = "last_modified_timestamp")
    val lastModifiedTimestamp: Long
)
