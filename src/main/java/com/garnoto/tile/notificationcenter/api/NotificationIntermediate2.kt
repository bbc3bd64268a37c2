/*
 * Holds one notification as its JSON form is read or written, and exposes it through the
 * Notification interface. Snake-case JSON keys map to camel-case properties through the @Json
 * names.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.Notification

/**
 * Every property except content and icon has a default value. Because of those defaults, the
 * adapter can build an instance from JSON that leaves fields out, letting Kotlin fill in the gaps.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NotificationIntermediate2(
    override var id: String = "",
    override val type: String = "",
    override var state: Int = 0,
    override var read: Boolean = false,
    override var content: NotificationContentIntermediate2?,
    override val timestamp: Long = 0L,
    @Json(name = "localized_header")
    override val localizedHeader: String = "",
    @Json(name = "localized_title")
    override val localizedTitle: String = "",
    @Json(name = "localized_description")
    override val localizedDescription: String = "",
    override val action: String = "",
    @Json(name = "action_params")
    override val actionParams: List<String> = listOf(),
    @Json(name = "icon")
    override val icon: NotificationIconIntermediate2?,
    override val buttons: List<NotificationButtonIntermediate2> = listOf(),
    @Json(name = "button_layout")
    override val buttonLayout: Notification.ButtonLayout = Notification.ButtonLayout.HORIZONTAL,
) : Notification
