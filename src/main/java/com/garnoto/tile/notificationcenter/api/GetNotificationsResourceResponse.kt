/*
 * Top-level body of the notifications response, holding its single required result.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetNotificationsResourceResponse(
    val result: NotificationsResult
)
