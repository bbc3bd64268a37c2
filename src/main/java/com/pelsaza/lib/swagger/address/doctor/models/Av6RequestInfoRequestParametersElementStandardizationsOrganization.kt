/*
 * Gson model that maps the JSON keys Casing, DescriptorLength, MaxItemCount, MaxItemLength and
 * AliasHandling onto nullable properties for organization standardization.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers set only the options they need.
 */
data class Av6RequestInfoRequestParametersElementStandardizationsOrganization(
    @SerializedName("Casing")
    val casing: String? = null,
    @SerializedName("DescriptorLength")
    val descriptorLength: String? = null,
    @SerializedName("MaxItemCount")
    val maxItemCount: Int? = null,
    @SerializedName("MaxItemLength")
    val maxItemLength: Int? = null,
    @SerializedName("AliasHandling")
    val aliasHandling: String? = null
)
