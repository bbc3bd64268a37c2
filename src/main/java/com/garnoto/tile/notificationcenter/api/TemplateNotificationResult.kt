/*
 * Holds the single string result returned for a template notification.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TemplateNotificationResult(
    val result: String
)
