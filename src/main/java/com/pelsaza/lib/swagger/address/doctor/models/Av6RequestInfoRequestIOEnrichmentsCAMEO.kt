/*
 * Carries the CAMEO enrichment as flat string fields, mapped to capitalised JSON keys through Gson
 * annotations. Each code sits beside its matching description, such as Group with
 * GroupDescription.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * No field is parsed or checked here. Each one defaults to null when its key is missing.
 */
data class Av6RequestInfoRequestIOEnrichmentsCAMEO(

    @SerializedName("Category")
    val category: String? = null,

    @SerializedName("CategoryDescription")
    val categoryDescription: String? = null,

    @SerializedName("Group")
    val group: String? = null,

    @SerializedName("GroupDescription")
    val groupDescription: String? = null,

    @SerializedName("International")
    val international: String? = null,

    @SerializedName("InternationalDescription")
    val internationalDescription: String? = null,

    @SerializedName("MVID")
    val MVID: String? = null,

    @SerializedName("Status")
    val status: String? = null

)
