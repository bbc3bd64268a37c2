/*
 * Gson model for output detail: a nested preformatted-data block plus Boolean flags for sub-items,
 * element status and status on empty elements.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Each flag is nullable, so null leaves it unset rather than false.
 */
data class Av6RequestInfoRequestParametersOutputDetail(
    @SerializedName("PreformattedData")
    val preformattedData: Av6RequestInfoRequestParametersOutputDetailPreformattedData? = null,
    @SerializedName("SubItems")
    val subItems: Boolean? = null,
    @SerializedName("ElementStatus")
    val elementStatus: Boolean? = null,
    @SerializedName("OutputStatusForEmptyElements")
    val outputStatusForEmptyElements: Boolean? = null
)
