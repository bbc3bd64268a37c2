package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Здание.
 *
 * @param value Значение. Тип: String.
 * @param subItems Подэлементы. Тип: Av6RequestInfoRequestIOAddressElements1SubItems.
 * @param status Статус. Тип: Av6RequestInfoRequestIOOrganizationElements1Status.
 */
data class Av6RequestInfoRequestIOAddressElements1Building(
    @SerializedName("Value") val value: String,
    @SerializedName("SubItems") val subItems: Av6RequestInfoRequestIOAddressElements1SubItems? = null,
    @SerializedName("Status") val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null
) {

    /**
     * This follows the constructor order and needs updating when fields change. Absent SubItems or
     * Status print as null.
     */
    override fun toString() = "Av6RequestInfoRequestIOAddressElements1Building(" +
            "value=$value, " +
            "subItems=$subItems, " +
            "status=$status" +
            ")"
}
