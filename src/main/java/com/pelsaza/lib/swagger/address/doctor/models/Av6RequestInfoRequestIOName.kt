package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * @param value The unparsed and/or potentially incomplete name string.
 * @param subItems The name components.
 */

data class Av6RequestInfoRequestIOName (

    /* The unparsed and/or potentially incomplete name string. */
    @SerializedName("Value")
    val value: kotlin.String? = null,

    @SerializedName("SubItems")
    val subItems: Av6RequestInfoRequestIONameSubItems? = null

)
