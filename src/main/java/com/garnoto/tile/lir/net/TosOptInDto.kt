/*
 * Gson-mapped record of one terms-of-service opt-in. It holds the coverage level, the terms type
 * and the status, each under its snake_case JSON key.
 */
package com.garnoto.tile.lir.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TosOptInDto(
    @SerializedName("coverage_level")
    val coverageLevel: String,
    @SerializedName("tos_type")
    val tosType: String,
    @SerializedName("tos_opt_in")
    val tosOptInStatus: TosOptInStatus
)
