package com.pelsaza.core.utils.launchers

import android.app.Dialog
import android.net.Uri

/**
 * PhotoPicker uses the system photo picker; PhotoPickerLegacy requests storage permission, then
 * uses ACTION_PICK.
 */
interface PhotoPickerHelper {

    /**
     * Manages the process of requesting storage permission and executing
     * actions once permission has been granted OR denied.
     */
    fun showPermissionFlow(
        onGranted: () -> Unit,
        onDialog: (dialog: Dialog) -> Unit,
        onResult: (granted: Boolean) -> Unit
    )

    /**
     * Manages the process of selecting a photo and invoking the provided
     * callback function with the selected photo, or null if none was picked
     */
    fun pickImage(result: (uri: Uri?) -> Unit)
}
