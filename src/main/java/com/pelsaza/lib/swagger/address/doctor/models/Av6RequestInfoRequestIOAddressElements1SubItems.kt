/*
 * Carries four optional street-part strings that Gson maps to the JSON keys PreDescriptor, Name,
 * Number and PostDescriptor; each defaults to null when omitted.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1SubItems (

    @SerializedName("PreDescriptor")
    val preDescriptor: kotlin.String? = null,

    @SerializedName("Name")
    val name: kotlin.String? = null,

    @SerializedName("Number")
    val number: kotlin.String? = null,

    @SerializedName("PostDescriptor")
    val postDescriptor: kotlin.String? = null

) {

    /**
     * Prints all four fields in declaration order, and an absent part appears as null.
     */
    override fun toString(): String {
        return "Av6RequestInfoRequestIOAddressElements1SubItems(preDescriptor=$preDescriptor, name=$name, number=$number, postDescriptor=$postDescriptor)"
    }
}
