/*
 * Closed set of user actions the screen passes to the fragment's handler.
 */
package com.pelsaza.core.permissions.fragments.notification

internal sealed class NuxPostNotificationsPermissionScreenEvent {
    object Allow : NuxPostNotificationsPermissionScreenEvent()
    object Skip : NuxPostNotificationsPermissionScreenEvent()
}
