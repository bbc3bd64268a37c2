package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Swagger Model class for:
 *
 * AMAS
 * @property errorCode
 * @property deliveryPointID
 * @property deliveryID
 * @property lotNumber
 * @property postalDeliveryNumber
 * @property postalDeliveryNumberPrefix
 * @property postalDeliveryNumberSuffix
 * @property houseNumber1
 * @property houseNumber1Suffix
 * @property houseNumber2
 * @property houseNumber2Suffix
 */
data class Av6RequestInfoRequestIOEnrichmentsCertificationsAMAS(
    @SerializedName(value = "ErrorCode")
    val errorCode: String? = null,
    @SerializedName(value = "DeliveryPointID")
    val deliveryPointID: String? = null,
    @SerializedName(value = "DeliveryID")
    val deliveryID: String? = null,
    @SerializedName(value = "LotNumber")
    val lotNumber: String? = null,
    @SerializedName(value = "PostalDeliveryNumber")
    val postalDeliveryNumber: String? = null,
    @SerializedName(value = "PostalDeliveryNumberPrefix")
    val postalDeliveryNumberPrefix: String? = null,
    @SerializedName(value = "PostalDeliveryNumberSuffix")
    val postalDeliveryNumberSuffix: String? = null,
    @SerializedName(value = "HouseNumber1")
    val houseNumber1: String? = null,
    @SerializedName(value = "HouseNumber1Suffix")
    val houseNumber1Suffix: String? = null,
    @SerializedName(value = "HouseNumber2")
    val houseNumber2: String? = null,
    @SerializedName(value = "HouseNumber2Suffix")
    val houseNumber2Suffix: String? = null,
)
