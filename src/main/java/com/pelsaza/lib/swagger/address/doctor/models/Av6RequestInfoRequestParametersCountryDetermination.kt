package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Here you can define default countries and/or fields, where it is searched for the country.
 */

data class Av6RequestInfoRequestParametersCountryDetermination(
    @SerializedName("DefaultCountries")
    val defaultCountries: List<String>? = null,
    @SerializedName("SearchInFields")
    val searchInFields: List<String>? = null
)
