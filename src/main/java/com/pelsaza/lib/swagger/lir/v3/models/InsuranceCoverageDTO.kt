package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson skips this constructor; keys missing from the JSON
 * leave even non-null properties null.
 */
data class InsuranceCoverageDTO(
    @SerializedName("tile_uuid")
    val tileUuid: String,
    @SerializedName("registration_timestamp")
    val registrationTimestamp: Long,
    @SerializedName("last_modified_timestamp")
    val lastModifiedTimestamp: Long,
    @SerializedName("coverage_uuid")
    val coverageUuid: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("description")
    val description: String? = null,
    /* Brand of the item insured */
    @SerializedName("brand")
    val brand: String? = null,
    /* Estimated price of the item that needs to be insured */
    @SerializedName("estimated_price")
    val estimatedPrice: Double? = null,
    /* Currency of the estimated price of the item */
    @SerializedName("estimated_price_currency")
    val estimatedPriceCurrency: String? = null,
    /* Category of the item insured */
    @SerializedName("category")
    val category: String? = null
) {
    /**
     * levels of coverage
     *
     * Values: BASE, PREMIUM_100, PREMIUM_PROTECT_500, PREMIUM_PROTECT_1000
     */

    enum class Level(val value: String) {

        /**
         * The level property is a plain String, not this enum, so unlisted levels still parse;
         * compare against Level.value.
         */
        @SerializedName("BASE")
        BASE("BASE"),

        @SerializedName("PREMIUM_100")
        PREMIUM_100("PREMIUM_100"),

        @SerializedName("PREMIUM_PROTECT_500")
        PREMIUM_PROTECT_500("PREMIUM_PROTECT_500"),

        @SerializedName("PREMIUM_PROTECT_1000")
        PREMIUM_PROTECT_1000("PREMIUM_PROTECT_1000")
    }
}
