/*
 * Holds one whole address line as a string, mapped from the JSON key "Value".
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOPreformattedData1SingleAddressLine(
    @SerializedName("Value")
    val value: String

)
