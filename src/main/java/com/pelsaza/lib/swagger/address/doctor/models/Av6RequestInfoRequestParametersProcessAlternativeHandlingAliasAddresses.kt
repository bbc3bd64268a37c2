/*
 * Carries one required Match string with no null default, so callers must supply it.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestParametersProcessAlternativeHandlingAliasAddresses(
    @SerializedName("Match")
    val match: String
)
