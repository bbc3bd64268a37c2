/*
 * Describes a request's input and output variant options as a Gson data class, with each property
 * bound to a capitalized JSON key through @SerializedName.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers set only the groups they need. Under
 * Gson's default settings, null properties are left out of the JSON. ContactElements is the only
 * group given as a list.
 */
data class Av6RequestInfoRequestIOVariants(
    @SerializedName("StatusValues")
    val statusValues: Av6RequestInfoRequestIOStatusValues? = null,
    @SerializedName("AddressPositionToInputGeocode")
    val addressPositionToInputGeocode: Av6RequestInfoRequestIOAddressPositionToInputGeocode? = null,
    @SerializedName("OrganizationElements")
    val organizationElements: Av6RequestInfoRequestIOOrganizationElements1? = null,
    @SerializedName("ContactElements")
    val contactElements: List<Av6RequestInfoRequestIOContactElements1>? = null,
    @SerializedName("AddressElements")
    val addressElements: Av6RequestInfoRequestIOAddressElements1? = null,
    @SerializedName("PreformattedData")
    val preformattedData: Av6RequestInfoRequestIOPreformattedData1? = null,
    @SerializedName("Enrichments")
    val enrichments: Av6RequestInfoRequestIOEnrichments? = null
)
