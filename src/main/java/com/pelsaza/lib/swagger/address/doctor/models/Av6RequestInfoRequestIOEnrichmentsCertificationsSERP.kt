package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Swagger Model class for:
 *
 * SERP
 * @property category
 * @property excludedFlag
 */
data class Av6RequestInfoRequestIOEnrichmentsCertificationsSERP(
    @SerializedName(value = "Category")
    val category: String? = null,
    @SerializedName(value = "ExcludedFlag")
    val excludedFlag: String? = null,
)
