package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * The parts of a locality element; any part may be null.
 */
data class Av6RequestInfoRequestIOAddressElements1SubItems5(
    @SerializedName("PreDescriptor")
    val preDescriptor: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("PostDescriptor")
    val postDescriptor: String? = null
)
