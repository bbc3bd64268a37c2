/*
 * Generic reply envelope: Gson maps JSON key result_code to resultCode, and result carries the
 * typed payload.
 */
package com.pelsaza.android.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TileApiResponse<T>(
    val version: Int,
    val revision: Int,
    val timestamp: String,
    @SerializedName("result_code") val resultCode: Int,
    val result: T
)
