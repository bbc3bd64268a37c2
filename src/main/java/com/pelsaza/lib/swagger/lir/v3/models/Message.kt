/*
 * Carries one required text value that Gson maps to and from the JSON "message" key.
 */
package com.pelsaza.lib.swagger.lir.v3.models

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("message")
    val message: String
)
