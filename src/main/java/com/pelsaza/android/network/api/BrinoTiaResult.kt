/*
 * One entry of the response, keyed by private id. Its JSON names are snake_case through @Json, and
 * product code and ownership status may be null.
 */
package com.pelsaza.android.network.api

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.UserNodeRelation

/**
 * detectionCount is a non-null Int, so a missing or null value fails decoding.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BrinoTiaResult(@Json(name = "private_id") val privateId: String,
                              @Json(name = "product_code") val productCode: String?,
                              @Json(name = "ownership_status") val ownershipStatus: UserNodeRelation.Mode?,
                              @Json(name = "detection_count") val detectionCount: Int)
