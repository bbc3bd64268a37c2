/*
 * Groups the inputs of one record: a source ID plus nested lookup keys, geocode, organization,
 * address and preformatted data objects, and a list of contact elements. Every one of these is
 * optional.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOInputs(
    @field:SerializedName("SourceID")
    val sourceID: String? = null,
    @field:SerializedName(value = "LookupKeys")
    val lookupKeys: Av6RequestInfoRequestIOLookupKeys? = null,
    @field:SerializedName(value = "Geocode")
    val geocode: Av6RequestInfoRequestIOGeocode? = null,
    @field:SerializedName(value = "OrganizationElements")
    val organizationElements: Av6RequestInfoRequestIOOrganizationElements? = null,
    @field:SerializedName(value = "ContactElements")
    val contactElements: List<Av6RequestInfoRequestIOContactElements>? = null,
    @field:SerializedName(value = "AddressElements")
    val addressElements: Av6RequestInfoRequestIOAddressElements? = null,
    @field:SerializedName(value = "PreformattedData")
    val preformattedData: Av6RequestInfoRequestIOPreformattedData? = null,
)
