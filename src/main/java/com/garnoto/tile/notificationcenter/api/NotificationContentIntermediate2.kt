/*
 * Holds a notification's localized texts, category, action with parameters and optional data as a
 * NotificationContent, read by Moshi under the snake_case keys given by @Json.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.NotificationContent

/**
 * Every property except data has a default, so data must always be passed to the constructor,
 * though it may be null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NotificationContentIntermediate2(
    @Json(name = "localized_title") override val localizedTitle: String = "",
    @Json(name = "localized_description")
    override val localizedDescription: String = "",
    @Json(name = "localized_badge") override val localizedBadge: String = "",
    override val category: String = "",
    override val action: String = "",
    @Json(name = "action_params") override val actionParams: List<String> = emptyList(),
    override val data: NotificationContentDataIntermediate2?,
) : NotificationContent
