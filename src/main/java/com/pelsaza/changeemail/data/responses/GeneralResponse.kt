/*
 * Message and numeric code from each email-change API call, wrapped in Result.
 */
package com.pelsaza.changeemail.data.responses

data class GeneralResponse(val message: String, val responseCode: Int)
