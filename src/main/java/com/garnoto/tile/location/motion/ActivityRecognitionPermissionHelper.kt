/*
 * Checks and requests the ACTIVITY_RECOGNITION runtime permission and treats devices below Android
 * Q as already granted. The request path gives the inherited handlePermissionResult a
 * PermissionDialogReceiver whose callbacks start the system request from the fragment, report a
 * grant, or build a rationale dialog for the caller to show.
 */
package com.garnoto.tile.location.motion

import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.garnoto.tile.R
import com.garnoto.tile.helpers.AndroidSystemPermissionHelper
import com.garnoto.tile.listeners.PermissionDialogReceiver
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.VersionUtils

class ActivityRecognitionPermissionHelper(
    private val context: Context,
    @TilePrefs sharedPreferences: SharedPreferences
) : AndroidSystemPermissionHelper(sharedPreferences) {

    /**
     * ACTIVITY_RECOGNITION only became a runtime permission in Android Q, so older versions report
     * true without a check.
     */
    val hasMotionPermission: Boolean
        get() = VersionUtils.isBelowAndroidQ() || GeneralUtils.hasPermission(context, ACTIVITY_RECOGNITION)

    fun requestMotionPermission(
        fragment: Fragment,
        permissionGranted: () -> Unit = {},
        showRationaleDialog: (dialog: Dialog) -> Unit
    ) {
        // On older versions this returns without calling either callback, so permissionGranted is
        // not invoked even though hasMotionPermission is true.
        if (VersionUtils.isBelowAndroidQ()) {
            return
        }
        handlePermissionResult(fragment.activity, ACTIVITY_RECOGNITION,
            object : PermissionDialogReceiver {
                override fun onRequestPermission() {
                    // The fragment's onRequestPermissionsResult receives 123 as the request code
                    // for this request.
                    fragment.requestPermissions(arrayOf(ACTIVITY_RECOGNITION), 123)
                }

                override fun onPermissionGranted(permission: String) {
                    permissionGranted.invoke()
                }

                override fun onShowRationale(finish: Boolean) {
                    val dialog = getRationaleDialog(fragment.activity,
                        this, finish, R.string.obj_details_banner_motion_title,
                        R.string.obj_details_banner_motion_body, R.string.ignore, R.string.ok)
                    showRationaleDialog.invoke(dialog)
                }
            })
    }
}
