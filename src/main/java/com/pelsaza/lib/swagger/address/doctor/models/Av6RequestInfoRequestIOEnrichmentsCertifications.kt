/*
 * Gathers the certification enrichments, one nested model per certification plus a Status string.
 * All of them are mapped to JSON keys through Gson annotations.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a request may carry any subset of certifications. With
 * Gson's default settings, null entries are left out when serialising.
 */
data class Av6RequestInfoRequestIOEnrichmentsCertifications(

    @SerializedName("AMAS")
    val AMAS: Av6RequestInfoRequestIOEnrichmentsCertificationsAMAS? = null,

    @SerializedName("SendRight")
    val sendRight: Av6RequestInfoRequestIOEnrichmentsCertificationsSendRight? = null,

    @SerializedName("CASS")
    val CASS: Av6RequestInfoRequestIOEnrichmentsCertificationsCASS? = null,

    @SerializedName("SERP")
    val SERP: Av6RequestInfoRequestIOEnrichmentsCertificationsSERP? = null,

    @SerializedName("SNA")
    val SNA: Av6RequestInfoRequestIOEnrichmentsCertificationsSNA? = null,

    @SerializedName("Status")
    val status: String? = null

)
