/*
 * Gson body for requesting coverage: every field is nullable and defaults to null, so callers set
 * only what they need and Gson leaves the rest out of the JSON.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
* Coverage request object.
*/
data class CoverageRequestDTO (

    @SerializedName("tile_uuid")
    val tileUuid: String? = null,
    @SerializedName("group_uuid")
    val groupUuid: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("estimated_price")
    val estimatedPrice: Double? = null,
    @SerializedName("estimated_price_currency")
    val estimatedPriceCurrency: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("tos_opt_in")
    val tosOptIn: Boolean? = null,
    @SerializedName("level")
    val level: String? = null

) {
    /**
     * Each constant's value matches its SerializedName text, so the string level field can be
     * filled from Level.BASE.value and similar.
     */
    enum class Level(val value: String) {
        @SerializedName("BASE") BASE("BASE"),
        @SerializedName("CURRENT_PREMIUM_SUBSCRIPTION") CURRENT_PREMIUM_SUBSCRIPTION("CURRENT_PREMIUM_SUBSCRIPTION");
    }
}
