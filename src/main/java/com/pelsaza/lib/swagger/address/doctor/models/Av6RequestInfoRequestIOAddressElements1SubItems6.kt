package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * The parts of a postal code element: its base and its add-on (e.g. ZIP and +4); any part may be null.
 */
data class Av6RequestInfoRequestIOAddressElements1SubItems6(
    @SerializedName("Base")
    val base: String? = null,
    @SerializedName("AddOn")
    val addOn: String? = null
)
