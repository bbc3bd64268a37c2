package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Административное деление.
 *
 * @param value Значение. Тип: String.
 * @param variants Варианты. Тип: Av6RequestInfoRequestIOAddressElementsVariants.
 * @param subItems Подэлементы. Тип: Av6RequestInfoRequestIOAddressElements1SubItems7.
 * @param status Статус. Тип: Av6RequestInfoRequestIOOrganizationElements1Status.
 */
data class Av6RequestInfoRequestIOAddressElements1AdministrativeDivision(
    @SerializedName("Value") val value: String,
    @SerializedName("Variants") val variants: Av6RequestInfoRequestIOAddressElementsVariants? = null,
    @SerializedName("SubItems") val subItems: Av6RequestInfoRequestIOAddressElements1SubItems7? = null,
    @SerializedName("Status") val status: Av6RequestInfoRequestIOOrganizationElements1Status? = null
) {

    /**
     * This is written by hand, so new fields must be added here too. Value is non-null in Kotlin,
     * but Gson does not enforce that, so a payload without Value can still print value=null.
     */
    override fun toString() = "Av6RequestInfoRequestIOAddressElements1AdministrativeDivision(" +
            "value=$value, " +
            "variants=$variants, " +
            "subItems=$subItems, " +
            "status=$status" +
            ")"
}
