/*
 * Moshi-serialized response wrapper holding an optional owner contact result.
 */
package com.pelsaza.tile_settings.api.contact

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UniversalContactResponse(val result: OwnerContactResult?)
