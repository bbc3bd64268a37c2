/*
 * Carries the single optional BEL enrichment string, which Gson reads and writes under the key
 * NISCode.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificBEL(
    @SerializedName("NISCode")
    val niSCode: String? = null
)
