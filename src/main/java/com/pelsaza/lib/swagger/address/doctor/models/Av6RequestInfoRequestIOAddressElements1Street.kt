/*
 * Holds one street element for Gson: a required text value under the JSON key Value, plus optional
 * sub-item and status objects that default to null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1Street (

    @SerializedName("Value")
    val `value`: kotlin.String,

    @SerializedName("SubItems")
    val subItems: Av6RequestInfoRequestIOAddressElements1SubItems1? = null,

    @SerializedName("Status")
    val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null

)
