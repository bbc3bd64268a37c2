/*
 * Holds United States enrichment codes in a Gson-mapped data class. Every property is a nullable
 * String that defaults to null, so any key missing from the JSON leaves its property null.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificUSA(
    @SerializedName("CountyFipsCode") val countyFipsCode: String? = null,
    @SerializedName("StateFipsCode") val stateFipsCode: String? = null,
    @SerializedName("MSAID") val MSAID: String? = null,
    @SerializedName("CBSAID") val CBSAID: String? = null,
    @SerializedName("CensusTractNo") val censusTractNo: String? = null,
    @SerializedName("CensusBlockNo") val censusBlockNo: String? = null,
    @SerializedName("CensusBlockGroup") val censusBlockGroup: String? = null,
    @SerializedName("CensusCountyFips") val censusCountyFips: String? = null,
    @SerializedName("CensusCountyName") val censusCountyName: String? = null,
    @SerializedName("MCDID") val MCDID: String? = null,
    @SerializedName("PlaceFipsCode") val placeFipsCode: String? = null,
    @SerializedName("FinanceNumber") val financeNumber: String? = null
)
