package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * The extended, abbreviation, and ISO variants for this element if available. For example, country UK (Abbreviation), United Kingdom (Extended), GBR (ISO).
 */

data class Av6RequestInfoRequestIOAddressElementsVariants (

        @field:SerializedName("Extended")
        val extended: String? = null,

        @field:SerializedName("ISO")
        val ISO: String? = null,

        @field:SerializedName("Abbreviation")
        val abbreviation: String? = null
)
