/*
 * Claim submission body whose fields are all optional; Gson leaves null fields out of the JSON.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

data class ClaimApplicationSubmissionRequestDTO (

    @SerializedName("lost_date")
    val lostDate: Long? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("status_description")
    val statusDescription: String? = null

){
    /**
     * Gson maps each constant by its SerializedName text, and an unrecognized string reads back as
     * null.
     */
    enum class Status(val value: String){
        @SerializedName("MISSING") MISSING("MISSING"),
        @SerializedName("CANNOT_RETRIEVE") CANNOT_RETRIEVE("CANNOT_RETRIEVE"),
        @SerializedName("LOST") LOST("LOST");
    }
}
