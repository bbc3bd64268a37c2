package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Enrichment parameters of a process step: which enrichments are added to the results.
 */
data class Av6RequestInfoRequestParametersProcessEnrichments(
    @SerializedName("CertificationReport")
    val certificationReport: Boolean? = null,
    @SerializedName("CountrySpecific")
    val countrySpecific: Boolean? = null
)
