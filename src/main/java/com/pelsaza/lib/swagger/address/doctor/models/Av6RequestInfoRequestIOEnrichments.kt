/*
 * Holds the enrichment sections of a request as Gson-mapped properties. Each section is its own
 * nested model type, bound to the JSON key named in its annotation.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every section defaults to null, so a request can leave out any of them.
 */
data class Av6RequestInfoRequestIOEnrichments(

    @SerializedName("Geocodes")
    val geocodes: Av6RequestInfoRequestIOEnrichmentsGeocodes? = null,

    @SerializedName("CAMEO")
    val CAMEO: Av6RequestInfoRequestIOEnrichmentsCAMEO? = null,

    @SerializedName("Global")
    val global: Av6RequestInfoRequestIOEnrichmentsGlobal? = null,

    @SerializedName("CountrySpecific")
    val countrySpecific: Av6RequestInfoRequestIOEnrichmentsCountrySpecific? = null,

    @SerializedName("Certifications")
    val certifications: Av6RequestInfoRequestIOEnrichmentsCertifications? = null

)
