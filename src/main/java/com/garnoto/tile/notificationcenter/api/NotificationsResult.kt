/*
 * Holds a parsed notifications response: an optional template map, the notification list and a
 * badge count.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationsResult(
    val templates: Map<String, String>?,
    val notifications: List<NotificationResult>,
    val badge: Int
)
