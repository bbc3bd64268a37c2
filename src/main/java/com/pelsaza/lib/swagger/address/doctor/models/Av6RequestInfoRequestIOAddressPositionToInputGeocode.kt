package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Geocoded position of the AddressInput element
 */

data class Av6RequestInfoRequestIOAddressPositionToInputGeocode (

        @field:SerializedName("Distance")
        val distance: String,

        @field:SerializedName("Direction")
        val direction: String
)
