package com.pelsaza.lib.swagger.shipping.v1.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * object including basic elements of a standard api response
 * @param version api version
 * @param revision api revision
 * @param timestampMs timestamp in milliseconds
 * @param resultCode api response code
 */

data class ApiCallResponseWithAddress(
        @SerializedName("version") val version: String? = null, 
        @SerializedName("revision") val revision: String? = null, 
        @SerializedName("timestamp_ms") val timestampMs: BigDecimal? = null, 
        @SerializedName("result_code") val resultCode: BigDecimal? = null, 
        @SerializedName("result") val result: Address? = null
)
