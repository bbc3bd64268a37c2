/*
 * Models street sub-items as seven optional strings. Gson binds each one to a capitalised JSON key
 * of the same name, such as PreDirectional or AdditionalInfo, and each is null when its key is
 * absent.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * This shape adds directionals and AdditionalInfo to the four parts found in the SubItems shape.
 */
data class Av6RequestInfoRequestIOAddressElements1SubItems1 (

    @SerializedName("PreDescriptor")
    val preDescriptor: kotlin.String? = null,

    @SerializedName("PreDirectional")
    val preDirectional: kotlin.String? = null,

    @SerializedName("Name")
    val name: kotlin.String? = null,

    @SerializedName("Number")
    val number: kotlin.String? = null,

    @SerializedName("PostDirectional")
    val postDirectional: kotlin.String? = null,

    @SerializedName("PostDescriptor")
    val postDescriptor: kotlin.String? = null,

    @SerializedName("AdditionalInfo")
    val additionalInfo: kotlin.String? = null

) {

    /**
     * Lists all seven fields in declaration order, so an empty object prints every field as null.
     */
    override fun toString(): String {
        return "Av6RequestInfoRequestIOAddressElements1SubItems1(preDescriptor=$preDescriptor, preDirectional=$preDirectional, name=$name, number=$number, postDirectional=$postDirectional, postDescriptor=$postDescriptor, additionalInfo=$additionalInfo)"
    }
}
