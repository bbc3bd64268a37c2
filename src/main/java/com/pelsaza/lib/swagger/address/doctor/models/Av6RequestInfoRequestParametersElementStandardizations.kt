package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Object representing the standardized elements of an address.
 */
data class Av6RequestInfoRequestParametersElementStandardizations(
    @SerializedName("Organization")
    val organization: Av6RequestInfoRequestParametersElementStandardizationsOrganization? = null,

    @SerializedName("Contact")
    val contact: Av6RequestInfoRequestParametersElementStandardizationsOrganization? = null,

    @SerializedName("Building")
    val building: Av6RequestInfoRequestParametersElementStandardizationsBuilding? = null,

    @SerializedName("SubBuilding")
    val subBuilding: Av6RequestInfoRequestParametersElementStandardizationsBuilding? = null,

    @SerializedName("Street")
    val street: Av6RequestInfoRequestParametersElementStandardizationsBuilding? = null,

    @SerializedName("HouseNumber")
    val houseNumber: Av6RequestInfoRequestParametersElementStandardizationsBuilding? = null,

    @SerializedName("DeliveryService")
    val deliveryService: Av6RequestInfoRequestParametersElementStandardizationsOrganization? = null,

    @SerializedName("PostOffice")
    val postOffice: Av6RequestInfoRequestParametersElementStandardizationsOrganization? = null,

    @SerializedName("Locality")
    val locality: Av6RequestInfoRequestParametersElementStandardizationsBuilding? = null,

    @SerializedName("PostalCode")
    val postalCode: Av6RequestInfoRequestParametersElementStandardizationsOrganization? = null,

    @SerializedName("AdministrativeDivision")
    val administrativeDivision: Av6RequestInfoRequestParametersElementStandardizationsBuilding? = null,

    @SerializedName("Country")
    val country: Av6RequestInfoRequestParametersElementStandardizationsOrganization? = null,

    @SerializedName("PostalFormattedAddressLines")
    val postalFormattedAddressLines: Av6RequestInfoRequestParametersElementStandardizationsPostalFormattedAddressLines? = null,

    @SerializedName("PostalDeliveryAddressLines")
    val postalDeliveryAddressLines: Av6RequestInfoRequestParametersElementStandardizationsPostalDeliveryAddressLines? = null,

    @SerializedName("PostalRecipientLines")
    val postalRecipientLines: Av6RequestInfoRequestParametersElementStandardizationsPostalDeliveryAddressLines? = null,

    @SerializedName("PostalLocalityLine")
    val postalLocalityLine: Av6RequestInfoRequestParametersElementStandardizationsPostalDeliveryAddressLines? = null,

    @SerializedName("StreetWithNumber")
    val streetWithNumber: Av6RequestInfoRequestParametersElementStandardizationsPostalDeliveryAddressLines? = null,

    @SerializedName("NumberAndSubBuilding")
    val numberAndSubBuilding: Av6RequestInfoRequestParametersElementStandardizationsPostalDeliveryAddressLines? = null,

    @SerializedName("SingleAddressLine")
    val singleAddressLine: Av6RequestInfoRequestParametersElementStandardizationsSingleAddressLine? = null,
)
