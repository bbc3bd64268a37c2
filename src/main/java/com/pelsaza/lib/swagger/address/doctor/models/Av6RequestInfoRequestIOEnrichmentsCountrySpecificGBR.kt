/*
 * Carries six nullable strings that Gson binds through the annotated JSON keys, and copy can
 * change any one while keeping the rest.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificGBR (

    @SerializedName("DeliveryPointSuffix") val deliveryPointSuffix: String? = null,

    @SerializedName("DeliveryPointType") val deliveryPointType: String? = null,

    @SerializedName("UDPRN") val UDPRN: String? = null,

    @SerializedName("AddressKey") val addressKey: String? = null,

    @SerializedName("OrganizationKey") val organizationKey: String? = null,

    @SerializedName("UPRN") val UPRN: String? = null

)
