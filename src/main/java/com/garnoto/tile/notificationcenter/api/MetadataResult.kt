/*
 * Data model read from JSON with an optional state string and a required read flag.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetadataResult(
  val state: String?,
  val read: Boolean
)
