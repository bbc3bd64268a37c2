/*
 * Contact details sent as the body of the tile owner-contact update. SerializedName maps the three
 * required fields to snake_case keys, and message defaults to null.
 */
package com.pelsaza.tile_settings.api.contact

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversalContact(
    @SerializedName("universal_contact_email") val email: String,
    @SerializedName("universal_contact_phone") val phone: String,
    @SerializedName("universal_contact_phone_region_code") val regionCode: String,
    val message: String? = null
)
