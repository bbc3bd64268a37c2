/*
 * Holds one notification read from JSON: its uuid, an optional map of string data, and its
 * metadata.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NotificationResult(
    var uuid: String,
    var data: Map<String, String>?,
    var metadata: MetadataResult
)
