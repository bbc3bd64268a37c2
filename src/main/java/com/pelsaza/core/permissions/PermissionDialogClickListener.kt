/*
 * Dialog button listener with one path fixed at construction: positive asks the receiver to
 * request the permission, and otherwise it opens the app's system settings, ignoring the dialog
 * and button index.
 */
package com.pelsaza.core.permissions

import android.content.Context
import android.content.DialogInterface

class PermissionDialogClickListener(
    private val isPositive: Boolean,
    private val dialogReceiver: PermissionDialogReceiver,
    private val systemPermissionHelper: AndroidSystemPermissionHelper,
    private val context: Context
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (isPositive) {
            dialogReceiver.requestPermission()
        } else {
            AndroidSystemPermissionHelper.openAppSettings(context)
        }
    }
}
