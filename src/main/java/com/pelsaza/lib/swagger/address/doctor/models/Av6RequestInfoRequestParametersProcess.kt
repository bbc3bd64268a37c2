/*
 * Groups four optional processing sections, each a separate model object, under the JSON keys
 * named in @SerializedName.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Unset sections stay null and, under Gson's default settings, are omitted when serialized.
 */
data class Av6RequestInfoRequestParametersProcess(
    @SerializedName("AlternativeHandling")
    val alternativeHandling: Av6RequestInfoRequestParametersProcessAlternativeHandling? = null,
    @SerializedName("VerificationLevel")
    val verificationLevel: Av6RequestInfoRequestParametersProcessVerificationLevel? = null,
    @SerializedName("Geocode")
    val geocode: Av6RequestInfoRequestParametersProcessGeocode? = null,
    @SerializedName("Enrichments")
    val enrichments: Av6RequestInfoRequestParametersProcessEnrichments? = null
)
