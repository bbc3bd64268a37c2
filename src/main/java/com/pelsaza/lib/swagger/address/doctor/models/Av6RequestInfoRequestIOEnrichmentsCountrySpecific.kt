/*
 * Maps a JSON object whose keys are three-letter country codes to one optional nested object per
 * country, plus a plain Status string, for reading and writing with Gson.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. With Gson's default settings, null properties are left out when serializing, so
 * only the countries actually set appear in the output. The SerializedName strings, not the Kotlin
 * names, fix the JSON keys: renaming a property leaves the JSON unchanged, but editing an
 * annotation string changes it. Because this is a data class, equals, hashCode and copy cover all
 * seventeen country properties and status.
 */
data class Av6RequestInfoRequestIOEnrichmentsCountrySpecific(

    /* Great Britain (United Kingdom) */
    @SerializedName("GBR")
    val GBR: Av6RequestInfoRequestIOEnrichmentsCountrySpecificGBR? = null,

    /* Japan */
    @SerializedName("JPN")
    val JPN: Av6RequestInfoRequestIOEnrichmentsCountrySpecificJPN? = null,

    /* Serbia */
    @SerializedName("SRB")
    val SRB: Av6RequestInfoRequestIOEnrichmentsCountrySpecificSRB? = null,

    /* Brazil */
    @SerializedName("BRA")
    val BRA: Av6RequestInfoRequestIOEnrichmentsCountrySpecificBRA? = null,

    /* Germany */
    @SerializedName("DEU")
    val DEU: Av6RequestInfoRequestIOEnrichmentsCountrySpecificDEU? = null,

    /* South Africa */
    @SerializedName("ZAF")
    val ZAF: Av6RequestInfoRequestIOEnrichmentsCountrySpecificZAF? = null,

    /* Switzerland */
    @SerializedName("CHE")
    val CHE: Av6RequestInfoRequestIOEnrichmentsCountrySpecificCHE? = null,

    /* United States of America Country-specific object */
    @SerializedName("USA")
    val USA: Av6RequestInfoRequestIOEnrichmentsCountrySpecificUSA? = null,

    /* Poland */
    @SerializedName("POL")
    val POL: Av6RequestInfoRequestIOEnrichmentsCountrySpecificPOL? = null,

    /* France */
    @SerializedName("FRA")
    val FRA: Av6RequestInfoRequestIOEnrichmentsCountrySpecificFRA? = null,

    /* Austria */
    @SerializedName("AUT")
    val AUT: Av6RequestInfoRequestIOEnrichmentsCountrySpecificAUT? = null,

    /* Belgium */
    @SerializedName("BEL")
    val BEL: Av6RequestInfoRequestIOEnrichmentsCountrySpecificBEL? = null,

    /* Russia */
    @SerializedName("RUS")
    val RUS: Av6RequestInfoRequestIOEnrichmentsCountrySpecificRUS? = null,

    /* Italy */
    @SerializedName("ITA")
    val ITA: Av6RequestInfoRequestIOEnrichmentsCountrySpecificITA? = null,

    /* Spain */
    @SerializedName("ESP")
    val ESP: Av6RequestInfoRequestIOEnrichmentsCountrySpecificESP? = null,

    /* Czech Republic */
    @SerializedName("CZE")
    val CZE: Av6RequestInfoRequestIOEnrichmentsCountrySpecificCZE? = null,

    /* Australia */
    @SerializedName("AUS")
    val AUS: Av6RequestInfoRequestIOEnrichmentsCountrySpecificAUS? = null,

    @SerializedName("Status")
    val status: String? = null

)
