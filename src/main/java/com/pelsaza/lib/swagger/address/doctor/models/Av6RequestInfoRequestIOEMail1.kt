package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * An E-mail datum, optionally with sub items.
 */

data class Av6RequestInfoRequestIOEMail1 (

        @field:SerializedName("Value")
        val value: String,

        @field:SerializedName("SubItems")
        val subItems: Av6RequestInfoRequestIOSubItems2? = null
)
