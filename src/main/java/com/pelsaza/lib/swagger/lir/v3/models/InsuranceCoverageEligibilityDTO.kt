package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
 * Only eligibility lacks a default; level is a plain String, so any level text parses.
 */
data class InsuranceCoverageEligibilityDTO(
    @SerializedName("eligibility")
    val eligibility: Boolean,
    @SerializedName("date")
    val date: Long? = null,
    /* number of days left */
    @SerializedName("no_of_days_left")
    val noOfDaysLeft: Int? = null,
    /* indicates if coverage has begun or not */
    @SerializedName("has_coverage_begun")
    val hasCoverageBegun: Boolean? = null,
    /* coverage level */
    @SerializedName("level")
    val level: String? = null
)
