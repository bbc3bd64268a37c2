/*
 * Holds the AUS country-specific enrichment values of an address request as nineteen optional
 * strings, which Gson reads from and writes to JSON under the exact key given in each annotation.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * The annotation, not the property name, fixes each JSON key. Properties such as gcCName or CCD06
 * can be renamed without changing the wire format, but editing an annotation string does change
 * it. A key that is absent leaves its field null.
 */
data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificAUS(
    @SerializedName("GNAFID")
    val GNAFID: String? = null,

    @SerializedName("PrimaryGNAFID")
    val primaryGNAFID: String? = null,

    @SerializedName("PrimarySecondaryIndicator")
    val primarySecondaryIndicator: String? = null,

    @SerializedName("SA1MainNo")
    val sa1MainNo: String? = null,

    @SerializedName("SA1Digit7No")
    val sa1Digit7No: String? = null,

    @SerializedName("SA2MainNo")
    val sa2MainNo: String? = null,

    @SerializedName("SA2Digit5No")
    val sa2Digit5No: String? = null,

    @SerializedName("SA2Name")
    val sa2Name: String? = null,

    @SerializedName("SA3Name")
    val sa3Name: String? = null,

    @SerializedName("SA3Code")
    val sa3Code: String? = null,

    @SerializedName("SA4Name")
    val sa4Name: String? = null,

    @SerializedName("SA4Code")
    val sa4Code: String? = null,

    @SerializedName("GCCName")
    val gcCName: String? = null,

    @SerializedName("GCCCode")
    val gcCCode: String? = null,

    @SerializedName("STEName")
    val stEName: String? = null,

    @SerializedName("STECode")
    val stECode: String? = null,

    @SerializedName("CCD06")
    val CCD06: String? = null,

    @SerializedName("MeshBlock11")
    val meshBlock11: String? = null,

    @SerializedName("MeshBlock16")
    val meshBlock16: String? = null
)
