/*
 * Holds a local part and a domain as two optional strings mapped from JSON.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOSubItems(
    @SerializedName("LocalPart")
    val localPart: String? = null,
    @SerializedName("Domain")
    val domain: String? = null
)
