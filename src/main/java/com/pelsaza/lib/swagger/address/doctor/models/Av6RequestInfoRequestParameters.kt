package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * This element contains specific parameters for the requested processing. These parameters can be
 * defined for the whole request or for specific countries – depending on the element.
 */

data class Av6RequestInfoRequestParameters(
    @SerializedName("Mode")
    val mode: String? = null,
    @SerializedName("CountryDetermination")
    val countryDetermination: Av6RequestInfoRequestParametersCountryDetermination? = null,
    @SerializedName("DataSetDetermination")
    val dataSetDetermination: Av6RequestInfoRequestParametersDataSetDetermination? = null,
    @SerializedName("CountrySets")
    val countrySets: List<Av6RequestInfoRequestParametersCountrySets>? = null
)
