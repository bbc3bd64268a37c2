/*
 * Carries one owner-contact record for a tile. Gson reads the snake_case keys through
 * SerializedName, while the Moshi-generated adapter reads the camelCase property names. Only
 * tileId and lastModifiedTimestamp are non-null.
 */
package com.pelsaza.tile_settings.api.contact

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OwnerContactResult(
    @SerializedName("tile_uuid") val tileId: String,
    @SerializedName("universal_contact_email") val email: String?,
    @SerializedName("universal_contact_phone") val phone: String?,
    @SerializedName("universal_contact_phone_region_code") val regionCode: String?,
    val message: String?,
    @SerializedName("last_modified_timestamp") val lastModifiedTimestamp: Long
)
