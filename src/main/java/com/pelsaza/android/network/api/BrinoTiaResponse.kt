/*
 * Response body wrapping a list of per-id results.
 */
package com.pelsaza.android.network.api

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BrinoTiaResponse(val result: List<BrinoTiaResult>)
