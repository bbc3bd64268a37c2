/*
 * Carries summary details of a processed request, mapped by Gson from PascalCase JSON keys. Every
 * field is nullable with a null default, so absent keys read as null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOResultInfo(
    @SerializedName("SourceID")
    val sourceID: String? = null,
    @SerializedName("ProcessStatus")
    val processStatus: String? = null,
    @SerializedName("ProcessModeUsed")
    val processModeUsed: String? = null,
    @SerializedName("ResultCount")
    val resultCount: Int? = null,
    @SerializedName("ResultCountOverflow")
    val resultCountOverflow: Boolean? = null,
    @SerializedName("ResultCountries")
    val resultCountries: List<String>? = null
)
