/*
 * Callbacks for notification and permission prompt events; unlike PermissionDialogReceiver, none
 * of them has a default body.
 */
package com.pelsaza.core.permissions

interface PermissionsNotificationDelegate {
    fun onNotificationsEnabled()
    fun onNotificationsDisabled()
    fun onNotificationSettingsOpened()
    fun onNotificationPromptShown()
    fun onNotificationPromptDismissed()
    fun onPermissionGranted()
    fun onPermissionDenied()
    fun onRationaleRequested()
    fun onPermissionPromptShown()
    fun onPermissionPromptDismissed()
}
