package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson can build this through the no-argument constructor, and
 * any key absent from the JSON stays null.
 */
data class InsuranceClaimApplicationDTO(
    /* Current status of claim eligibility for coverage */
    @SerializedName("claim_eligibility")
    val claimEligibility: ClaimEligibility? = null,
    /* unique identifier of claim application */
    @SerializedName("claim_application_uuid")
    val claimApplicationUuid: String? = null,
    /* Date and time the application was changed. */
    @SerializedName("last_modified_timestamp")
    val lastModifiedTimestamp: Long? = null,
    /* Date and time the claim eligibility was generated. */
    @SerializedName("claim_eligibility_timestamp")
    val claimEligibilityTimestamp: Long? = null,
    /* number of days left for the claim eligibility */
    @SerializedName("no_of_days_left")
    val noOfDaysLeft: Int? = null,
    @SerializedName("tile_uuid")
    val tileUuid: String? = null,
    @SerializedName("coverage_uuid")
    val coverageUuid: String? = null
) {
    /**
     * Current status of claim eligibility for coverage
     *
     * Values: ELIGIBLE_IMMEDIATELY, ELIGIBLE_LATER, INELIGIBLE
     */

    enum class ClaimEligibility(val value: String) {

        /**
         * Gson matches the JSON text against these SerializedName values; a status not listed here
         * becomes a null claimEligibility instead of an error.
         */
        @SerializedName("ELIGIBLE_IMMEDIATELY")
        ELIGIBLE_IMMEDIATELY("ELIGIBLE_IMMEDIATELY"),

        @SerializedName("ELIGIBLE_LATER")
        ELIGIBLE_LATER("ELIGIBLE_LATER"),

        @SerializedName("INELIGIBLE")
        INELIGIBLE("INELIGIBLE")
    }
}
