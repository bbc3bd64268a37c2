package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * The parts of an administrative division element: its name and abbreviation; any part may be null.
 */
data class Av6RequestInfoRequestIOAddressElements1SubItems7(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Abbreviation")
    val abbreviation: String? = null
)
