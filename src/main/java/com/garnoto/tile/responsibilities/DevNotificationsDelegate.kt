/*
 * Turns developer notifications on or off and shows them, returning the id used; notifyDev passes
 * a null id so the implementation chooses one.
 */
package com.garnoto.tile.responsibilities

interface DevNotificationsDelegate {
    fun setDevNotificationsEnabled(isEnabled: Boolean)
    fun showDevNotification(notificationId: Int?, title: String, body: String): Int

    /**
     * Shows a developer notification under the next free id.
     */
    fun notifyDev(title: String, body: String): Int = showDevNotification(null, title, body)

    companion object {
        // @JvmStatic exposes this as a static method for Java callers, forwarding to the given
        // delegate with a null id.
        @JvmStatic
        fun notifyDev(delegate: NotificationsDelegate, title: String, body: String) = 
            delegate.showDevNotification(null, title, body)
    }
}
