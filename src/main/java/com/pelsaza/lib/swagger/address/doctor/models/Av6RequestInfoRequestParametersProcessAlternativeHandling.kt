/*
 * Nests two optional sections, outdated and alias address handling, under one object; either may
 * be left null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestParametersProcessAlternativeHandling(
    @SerializedName("OutdatedAddresses")
    val outdatedAddresses: Av6RequestInfoRequestParametersProcessAlternativeHandlingOutdatedAddresses? = null,
    @SerializedName("AliasAddresses")
    val aliasAddresses: Av6RequestInfoRequestParametersProcessAlternativeHandlingAliasAddresses? = null
)
