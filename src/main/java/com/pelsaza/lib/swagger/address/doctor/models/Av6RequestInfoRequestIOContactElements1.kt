package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * A structured element containing contact information elements (E-mail, phone numbers) along with a gender and function.
 */

data class Av6RequestInfoRequestIOContactElements1 (

        @field:SerializedName("Name")
        val name: Av6RequestInfoRequestIOName1? = null,

        @field:SerializedName("Function")
        val function: String? = null,

        @field:SerializedName("DeliveryIdentifier")
        val deliveryIdentifier: String? = null,

        @field:SerializedName("Gender")
        val gender: String? = null,

        @field:SerializedName("EMail")
        val email: List<Av6RequestInfoRequestIOEMail1>? = null,

        @field:SerializedName("PhoneNumber")
        val phoneNumber: List<Av6RequestInfoRequestIOPhoneNumber1>? = null
)
