/*
 * Holds one address split into element categories for Gson to map to and from JSON, with each
 * property bound to its JSON key by @SerializedName. Each category holds a nullable list of that
 * category's element type, and subBuilding reuses the Building element type.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * All twelve properties default to null, so a caller passes only the categories it has: setting
 * just street leaves the other eleven null. A null list means the category is absent, which
 * differs from an empty list.
 */
data class Av6RequestInfoRequestIOAddressElements1(
    // Здание
    @SerializedName("Building") val building: List<Av6RequestInfoRequestIOAddressElements1Building>? = null,
    // Подздание
    @SerializedName("SubBuilding") val subBuilding: List<Av6RequestInfoRequestIOAddressElements1Building>? = null,
    // Улица
    @SerializedName("Street") val street: List<Av6RequestInfoRequestIOAddressElements1Street>? = null,
    // Дополнительная информация о доставке
    @SerializedName("SupplementaryDeliveryInformation") val supplementaryDeliveryInformation: List<Av6RequestInfoRequestIOAddressElements1SupplementaryDeliveryInformation>? = null,
    // Номер дома
    @SerializedName("HouseNumber") val houseNumber: List<Av6RequestInfoRequestIOAddressElements1HouseNumber>? = null,
    // Служба доставки
    @SerializedName("DeliveryService") val deliveryService: List<Av6RequestInfoRequestIOAddressElements1DeliveryService>? = null,
    // Почтовое отделение
    @SerializedName("PostOffice") val postOffice: List<Av6RequestInfoRequestIOAddressElements1PostOffice>? = null,
    // Населённый пункт
    @SerializedName("Locality") val locality: List<Av6RequestInfoRequestIOAddressElements1Locality>? = null,
    // Почтовый код
    @SerializedName("PostalCode") val postalCode: List<Av6RequestInfoRequestIOAddressElements1PostalCode>? = null,
    // Административное деление
    @SerializedName("AdministrativeDivision") val administrativeDivision: List<Av6RequestInfoRequestIOAddressElements1AdministrativeDivision>? = null,
    // Остаток информации
    @SerializedName("Residue") val residue: List<Av6RequestInfoRequestIOAddressElements1Residue>? = null,
    // Страна
    @SerializedName("Country") val country: List<Av6RequestInfoRequestIOAddressElements1Country>? = null,
) {

    // Prints all twelve properties in declaration order, showing a missing category as "null" and
    // a list through its elements' own toString, so an instance with only country set ends with
    // "residue=null, country=[...])".
    override fun toString() = "Av6RequestInfoRequestIOAddressElements1(" +
            "building=$building, " +
            "subBuilding=$subBuilding, " +
            "street=$street, " +
            "supplementaryDeliveryInformation=$supplementaryDeliveryInformation, " +
            "houseNumber=$houseNumber, " +
            "deliveryService=$deliveryService, " +
            "postOffice=$postOffice, " +
            "locality=$locality, " +
            "postalCode=$postalCode, " +
            "administrativeDivision=$administrativeDivision, " +
            "residue=$residue, " +
            "country=$country" +
            ")"
}
