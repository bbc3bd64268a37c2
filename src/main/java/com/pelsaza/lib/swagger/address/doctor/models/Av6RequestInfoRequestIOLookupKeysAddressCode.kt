/*
 * Pairs a required type string with an optional value. Kotlin callers must pass a type when they
 * construct it.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOLookupKeysAddressCode(
    @field:SerializedName("Type")
    val type: String,
    @field:SerializedName("Value")
    val value: String? = null,
)
