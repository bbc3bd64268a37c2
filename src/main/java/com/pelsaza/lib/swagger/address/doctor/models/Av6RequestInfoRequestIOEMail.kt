package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * An E-mail datum, optionally with sub items.
 */

data class Av6RequestInfoRequestIOEMail (

        @field:SerializedName("Value")
        val value: String? = null,

        @field:SerializedName("SubItems")
        val subItems: Av6RequestInfoRequestIOSubItems? = null
)
