/*
 * Gson request body sent with snake_case keys. All three fields are required: coverage level, tos
 * type and the opt-in flag.
 */
package com.garnoto.tile.lir.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InsuranceTosRequestDTO(

    @SerializedName("coverage_level")
    val coverageLevel: String,

    @SerializedName("tos_type")
    val tosType: String,

    @SerializedName("tos_opt_in")
    val tosOptIn: Boolean,
)
