package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * @param salutation The titles references in front of the name.
 * @param title The professional titles references in front of the name.
 * @param firstName The first name(s) or forename(s) of a name.
 * @param middleName The middle name(s) or second forename(s) of a name.
 * @param surname The last name(s), often family name(s) of a name.
 */

data class Av6RequestInfoRequestIONameSubItems (

    /* The titles references in front of the name. */
    @SerializedName("Salutation")
    val salutation: kotlin.String? = null,

    /* The professional titles references in front of the name. */
    @SerializedName("Title")
    val title: kotlin.String? = null,

    /* The first name(s) or forename(s) of a name. */
    @SerializedName("FirstName")
    val firstName: kotlin.String? = null,

    /* The middle name(s) or second forename(s) of a name. */
    @SerializedName("MiddleName")
    val middleName: kotlin.String? = null,

    /* The last name(s), often family name(s) of a name. */
    @SerializedName("Surname")
    val surname: kotlin.String? = null

)
