package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * An administrative division (state, province) of the input address; the value stays null when the key is missing.
 */
data class Av6RequestInfoRequestIOAddressElementsAdministrativeDivision(
    @SerializedName("Value")
    val value: String? = null
)
