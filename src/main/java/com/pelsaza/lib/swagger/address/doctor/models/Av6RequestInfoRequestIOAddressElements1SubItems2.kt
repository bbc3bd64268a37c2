/*
 * Holds four optional strings that Gson maps to PreDescriptor, Number, Suffix and PostDescriptor.
 * Unlike the other sub-item shapes, it has a Suffix field and no Name field.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1SubItems2 (

    @SerializedName("PreDescriptor")
    val preDescriptor: kotlin.String? = null,

    @SerializedName("Number")
    val number: kotlin.String? = null,

    @SerializedName("Suffix")
    val suffix: kotlin.String? = null,

    @SerializedName("PostDescriptor")
    val postDescriptor: kotlin.String? = null

) {

    /**
     * Prints the fields in declaration order, with absent ones shown as null.
     */
    override fun toString(): String {
        return "Av6RequestInfoRequestIOAddressElements1SubItems2(preDescriptor=$preDescriptor, number=$number, suffix=$suffix, postDescriptor=$postDescriptor)"
    }
}
