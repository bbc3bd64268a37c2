package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Swagger Model class for:
 *
 * SNA
 * @property category
 */
data class Av6RequestInfoRequestIOEnrichmentsCertificationsSNA(
    @SerializedName(value = "Category")
    val category: String? = null,
)
