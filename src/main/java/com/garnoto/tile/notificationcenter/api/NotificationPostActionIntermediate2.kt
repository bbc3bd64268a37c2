/*
 * Describes one action on a notification as read from JSON; any of its three fields may be missing
 * and then takes its empty default.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.NotificationPostAction

@JsonClass(generateAdapter = true)
@Keep
data class NotificationPostActionIntermediate2(
    @Json(name = "localized_text")
    override val localizedText: String = "",
    override val action: String = "",
    @Json(name = "action_params")
    override val actionParams: List<String> = listOf()
) : NotificationPostAction
