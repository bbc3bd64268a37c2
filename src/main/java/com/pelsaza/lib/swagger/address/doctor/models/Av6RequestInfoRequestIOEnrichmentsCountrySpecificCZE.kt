/*
 * Holds three optional strings that Gson binds to the JSON keys named in each annotation, each
 * null unless set.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificCZE (

    @SerializedName("RUIANSOID") val RUIANSOID: String? = null,

    @SerializedName("RUIANAMID") val RUIANAMID: String? = null,

    @SerializedName("RUIANTEAID") val RUIANTEAID: String? = null

)
