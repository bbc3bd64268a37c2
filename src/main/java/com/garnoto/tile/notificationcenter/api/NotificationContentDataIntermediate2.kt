/*
 * Holds coordinates and an h_accuracy value, each defaulting to zero, plus optional media, as a
 * NotificationContentData that Moshi reads from JSON.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.NotificationContentData

@JsonClass(generateAdapter = true)
@Keep
data class NotificationContentDataIntermediate2(
    override val latitude: Double = 0.0,
    override val longitude: Double = 0.0,
    @Json(name = "h_accuracy") override val accuracy: Float = 0.0f,
    override val media: MediaResourceIntermediate2?,
) : NotificationContentData
