/*
 * Request body holding private ids; Moshi generates its JSON adapter.
 */
package com.pelsaza.android.network.api

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BrinoTiaRequest(val privateIds: List<String>)
