/*
 * Wraps the required IO section with optional Parameters under the JSON keys IO and Parameters.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequest(

    @field:SerializedName("IO")
    val IO: Av6RequestInfoRequestIO,

    @field:SerializedName("Parameters")
    val parameters: Av6RequestInfoRequestParameters? = null
)
