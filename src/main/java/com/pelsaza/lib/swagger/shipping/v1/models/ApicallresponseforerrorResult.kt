/*
 * Wraps the nested error message inside an API error response's result.
 */
package com.pelsaza.lib.swagger.shipping.v1.models

import com.google.gson.annotations.SerializedName

data class ApicallresponseforerrorResult(
        @SerializedName("errorMessage") val errorMessage: ApicallresponseforerrorResultErrorMessage? = null
)
