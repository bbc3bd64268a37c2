/*
 * Carries the single optional BRA enrichment string, which Gson reads and writes under the key
 * IBGECode.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificBRA(
    @SerializedName("IBGECode")
    val ibGECode: String? = null
)
