/*
 * Wraps verification data under a nullable result key, parsed from the user-verification endpoint
 * reply.
 */
package com.pelsaza.antitheft.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VerificationDataResponse(val result: VerificationData?)
