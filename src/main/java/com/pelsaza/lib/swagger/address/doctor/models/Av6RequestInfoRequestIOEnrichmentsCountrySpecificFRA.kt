/*
 * Holds two nullable strings that Gson binds to the annotated JSON keys, each null by default.
 */
package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

data class Av6RequestInfoRequestIOEnrichmentsCountrySpecificFRA (

    @SerializedName("INSEECode") val inSEECode: String? = null,

    @SerializedName("INSEE9Code") val inSEE9Code: String? = null

)
