/*
 * Contract for deciding whether a notification is due and recording that it was shown.
 */
package com.garnoto.tile.notification

interface LocationPermissionsRequestDelegate {

    fun shouldShowNotification(): Boolean

    fun markNotificationDisplayed()
}
