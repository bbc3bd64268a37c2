/*
 * Wraps the OwnerContactResult object that the server returns under the JSON key result.
 */
package com.garnoto.tile.contacttheowner.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OwnerContactResponse(
    val result: OwnerContactResult
)
