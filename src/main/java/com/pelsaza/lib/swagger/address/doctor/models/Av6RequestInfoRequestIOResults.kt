/*
 * Holds the variants returned for one request, read from the JSON key "Variants".
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOResults(
    @SerializedName("Variants")
    val variants: List<Av6RequestInfoRequestIOVariants>

)
