/*
 * Holds the innermost message text of an API error response.
 */
package com.pelsaza.lib.swagger.shipping.v1.models

import com.google.gson.annotations.SerializedName

data class ApicallresponseforerrorResultErrorMessage(
        @SerializedName("message") val message: String? = null
)
