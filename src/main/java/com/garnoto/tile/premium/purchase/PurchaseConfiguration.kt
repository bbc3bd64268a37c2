/*
 * Holds the purchase screen's options; a missing highlight_annual_option decodes to false.
 */
package com.garnoto.tile.premium.purchase

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PurchaseConfiguration(
    @Json(name = "highlight_annual_option")
    val highlightAnnualOption: Boolean = false
)
