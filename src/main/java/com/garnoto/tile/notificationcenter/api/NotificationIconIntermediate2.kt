package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.NotificationIcon

/**
 * NotificationIconIntermediate using MediaResourceIntermediate2
 */
@JsonClass(generateAdapter = true)
@Keep
data class NotificationIconIntermediate2(
    @Json(name = "archetype_code")
    override val archetypeCode: String = "",

    override val image: MediaResourceIntermediate2?
) : NotificationIcon
