/*
 * Holds one fetched contact record. Gson reads the snake_case keys, while message has no
 * annotation and keeps its own name as the key.
 */
package com.garnoto.tile.universalcontact.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OwnerContactResult(
    @SerializedName("tile_uuid")
    val tileId: String,
    @SerializedName("universal_contact_email")
    val email: String?,
    @SerializedName("universal_contact_phone")
    val phone: String?,
    val message: String?,
    @SerializedName("last_modified_timestamp")
    val lastModifiedTimestamp: Long,
)
