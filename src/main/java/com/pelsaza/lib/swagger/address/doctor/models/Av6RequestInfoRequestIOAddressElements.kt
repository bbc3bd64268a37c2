/*
 * Holds the parts of an address as a Gson-mapped model, where each property is bound to a
 * capitalized JSON key by its SerializedName annotation. Every property is nullable and defaults
 * to null, so Kotlin code can build an instance with only the parts it needs.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Most parts are lists of the OrganizationElementsCompanies type, while AdministrativeDivision has
 * its own element type and Country is a single string, not a list.
 */
data class Av6RequestInfoRequestIOAddressElements(
        @SerializedName("Building") val building: List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,
        @SerializedName("SubBuilding") val subBuilding: List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,
        @SerializedName("Street") val street: List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,
        @SerializedName("SupplementaryDeliveryInformation") val supplementaryDeliveryInformation: List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,
        @SerializedName("HouseNumber") val houseNumber: List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,
        @SerializedName("DeliveryService") val deliveryService: List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,
        @SerializedName("PostOffice") val postOffice: List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,
        @SerializedName("Locality") val locality: List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,
        @SerializedName("PostalCode") val postalCode: List<Av6RequestInfoRequestIOOrganizationElementsCompanies>? = null,
        @SerializedName("AdministrativeDivision") val administrativeDivision: List<Av6RequestInfoRequestIOAddressElementsAdministrativeDivision>? = null,
        @SerializedName("Country") val country: String? = null
)
