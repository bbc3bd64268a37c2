package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * The parts of a post office element; any part may be null.
 */
data class Av6RequestInfoRequestIOAddressElements1SubItems4(
    @SerializedName("PreDescriptor")
    val preDescriptor: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Number")
    val number: String? = null,
    @SerializedName("PostDescriptor")
    val postDescriptor: String? = null
)
