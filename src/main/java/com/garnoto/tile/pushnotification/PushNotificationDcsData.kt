/*
 * Holds the fields of a push notification event; action defaults to null when not given.
 */
package com.garnoto.tile.pushnotification

import androidx.annotation.Keep

@Keep
internal data class PushNotificationDcsData(
    val id: String,
    val name: String,
    val category: String,
    val source: String,
    val tileId: String?,
    val action: String? = null
)
