package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Default request parameters.
 *
 * @param preferredLanguage A list of language codes in order of their priority.
 * @param preferredScript Preferred script settings.
 * @param formatWithCountry Whether the Country component is included in formatted results.
 * @param countryNameLanguage Language of the CountryName.
 * @param countryCodeType Format of the CountryCode component.
 * @param maxItemLength Maximum length of the processing result of a single item.
 * @param casing Casing of the result data.
 * @param descriptorLength Length of the result string.
 * @param aliasHandling Handling of aliases on the result level.
 */

data class Av6RequestInfoRequestParametersDefault(

    @SerializedName("PreferredLanguage")
    val preferredLanguage: List<String>? = null,

    @SerializedName("PreferredScript")
    val preferredScript: Av6RequestInfoRequestParametersDefaultPreferredScript? = null,

    @SerializedName("FormatWithCountry")
    val formatWithCountry: Boolean? = null,

    @SerializedName("CountryNameLanguage")
    val countryNameLanguage: String? = null,

    @SerializedName("CountryCodeType")
    val countryCodeType: String? = null,

    @SerializedName("MaxItemLength")
    val maxItemLength: Int? = null,

    @SerializedName("Casing")
    val casing: String? = null,

    @SerializedName("DescriptorLength")
    val descriptorLength: String? = null,

    @SerializedName("AliasHandling")
    val aliasHandling: String? = null
)
