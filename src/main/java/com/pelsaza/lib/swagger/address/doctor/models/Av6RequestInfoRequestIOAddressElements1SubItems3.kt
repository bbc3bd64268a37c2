/*
 * Holds five optional strings that Gson maps to PreDescriptor, Number, NumberSuffix,
 * PostDescriptor and AdditionalInfo, each null when absent. Its JSON key is NumberSuffix rather
 * than the Suffix used by SubItems2.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOAddressElements1SubItems3 (

    @SerializedName("PreDescriptor")
    val preDescriptor: kotlin.String? = null,

    @SerializedName("Number")
    val number: kotlin.String? = null,

    @SerializedName("NumberSuffix")
    val numberSuffix: kotlin.String? = null,

    @SerializedName("PostDescriptor")
    val postDescriptor: kotlin.String? = null,

    @SerializedName("AdditionalInfo")
    val additionalInfo: kotlin.String? = null

) {

    /**
     * Prints all five fields in declaration order, with absent ones shown as null.
     */
    override fun toString(): String {
        return "Av6RequestInfoRequestIOAddressElements1SubItems3(preDescriptor=$preDescriptor, number=$number, numberSuffix=$numberSuffix, postDescriptor=$postDescriptor, additionalInfo=$additionalInfo)"
    }
}
