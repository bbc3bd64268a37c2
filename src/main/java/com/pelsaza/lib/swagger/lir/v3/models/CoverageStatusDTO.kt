/*
 * Gson model of a coverage's state: coverageStatus decodes into the enum below while level stays
 * free text, and both are declared non-null in Kotlin.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

/**
* Coverage status
*/
data class CoverageStatusDTO (

    @SerializedName("coverage_status")
    val coverageStatus: CoverageStatus,
    @SerializedName("level")
    val level: String

) {
    /**
     * Gson matches incoming strings to these SerializedName texts, and value repeats the same text
     * for code that needs the raw string.
     */
    enum class CoverageStatus(val value: String){
        @SerializedName("SETUP") SETUP("SETUP"),
        @SerializedName("ON") ON("ON"),
        @SerializedName("OFF") OFF("OFF"),
        @SerializedName("ERROR") ERROR("ERROR"),
        @SerializedName("CANCELLED") CANCELLED("CANCELLED"),
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("ATTENTION") ATTENTION("ATTENTION"),
        @SerializedName("INTERMEDIATE") INTERMEDIATE("INTERMEDIATE"),
        @SerializedName("PROCESSING") PROCESSING("PROCESSING"),
        @SerializedName("DEAD_TILE") DEAD_TILE("DEAD_TILE"),
        @SerializedName("COVERAGE_INCOMPLETE") COVERAGE_INCOMPLETE("COVERAGE_INCOMPLETE"),
        @SerializedName("COMPLETED") COMPLETED("COMPLETED");
    }
}
