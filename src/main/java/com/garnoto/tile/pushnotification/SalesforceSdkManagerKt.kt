package com.garnoto.tile.pushnotification

import android.content.Intent

internal val salesforceSdkManagerImplName: String = SalesforceSdkManagerImpl::class.java.name
/** tile id may be stored under either of two keys **/
internal fun <FROM : Map<*, *>> FROM.extractTileId(): Any? {
    return lookupTileId()
}

/** get notification id extracted from notification **/
internal fun Intent.extractNotificationId() = readNotificationIdOrNull()
/** add notification id to the intent **/
internal fun Intent.withNotificationId(notificationId: Int) =
    putNotificationId(notificationId)

/**
 * "tileID" wins when both keys are present; null when neither is.
 */
private fun <FROM : Map<*, *>> FROM.lookupTileId() =
    (this["tileID"] ?: this["tileId"])

/**
 * Zero doubles as the missing marker, so a stored id of 0 reads back as null.
 */
private fun Intent.readNotificationIdOrNull() =
    getIntExtra("notification_id", 0).takeIf { it != 0 }

private fun Intent.putNotificationId(notificationId: Int): Intent =
    this.putExtra("notification_id", notificationId)
