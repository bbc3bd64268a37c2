package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Supplementary delivery information of a result address, with the same Value/Status shape as the other elements.
 */
data class Av6RequestInfoRequestIOAddressElements1SupplementaryDeliveryInformation(
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("Status")
    val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null
)
