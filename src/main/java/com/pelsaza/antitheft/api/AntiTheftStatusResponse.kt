/*
 * Wraps an anti-theft status under a nullable result key in server replies.
 */
package com.pelsaza.antitheft.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AntiTheftStatusResponse(val result: AntiTheftStatus?)
