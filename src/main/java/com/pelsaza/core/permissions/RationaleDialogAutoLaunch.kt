package com.pelsaza.core.permissions

/**
 * Receiver for a rationale dialog: its positive answer launches the helper's registered request
 * for the permission again.
 */
class RationaleDialogAutoLaunch(
    private val systemPermissionHelper: AndroidSystemPermissionHelper,
    private val permission: String
) : PermissionDialogReceiver {
    override fun requestPermission() {
        systemPermissionHelper.launchPermissionRequest()
    }
}
