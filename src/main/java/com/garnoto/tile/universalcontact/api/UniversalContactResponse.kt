/*
 * Top-level JSON shape of a contact lookup: one required result object.
 */
package com.garnoto.tile.universalcontact.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UniversalContactResponse(
    val result: OwnerContactResult
)
