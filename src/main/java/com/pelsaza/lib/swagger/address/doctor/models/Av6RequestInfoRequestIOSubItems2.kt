/*
 * Holds the same optional Domain and LocalPart strings as Av6RequestInfoRequestIOSubItems, but in
 * reverse positional order.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOSubItems2(
    @SerializedName("Domain")
    val domain: String? = null,
    @SerializedName("LocalPart")
    val localPart: String? = null
)
