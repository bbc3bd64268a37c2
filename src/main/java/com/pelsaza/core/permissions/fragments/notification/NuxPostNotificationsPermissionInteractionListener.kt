/*
 * Callback the host activity implements; the fragment calls it after a grant or Skip.
 */
package com.pelsaza.core.permissions.fragments.notification

interface NuxPostNotificationsPermissionInteractionListener {

    fun onNotificationPermissionDone()
}
