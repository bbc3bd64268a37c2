/*
 * Decides how to react to an Android runtime permission and reports the decision through a
 * PermissionDialogReceiver callback. getPermissionState combines the system grant check,
 * shouldShowRequestPermissionRationale and a per-permission Boolean stored in the given
 * SharedPreferences into one of four state codes. handlePermissionResult maps that code to a
 * callback and sets the stored flag whenever the explain state is reached. getRationaleDialog
 * builds the rationale dialog; its positive button either asks for the permission again or opens
 * this app's system settings page through openAppSettings.
 */
package com.garnoto.tile.helpers

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.garnoto.tile.listeners.PermissionDialogReceiver
import com.pelsaza.utils.GeneralUtils

open class AndroidSystemPermissionHelper(
    private val sharedPrefs: SharedPreferences
) {
    fun handlePermissionResult(activity: Activity?, permission: String, receiver: PermissionDialogReceiver) {
        if (activity == null) return
        when (getPermissionState(activity, permission)) {
            PERMISSION_DENIED_DONT_SHOW -> receiver.onShowRationale(false)
            PERMISSION_DENIED -> receiver.onRequestPermission()
            PERMISSION_DENIED_EXPLAIN -> {
                receiver.onShowRationale(true)
                // The flag is keyed by the permission string, so a later check where the system no
                // longer offers a rationale yields PERMISSION_DENIED_DONT_SHOW instead of
                // PERMISSION_DENIED.
                with(sharedPrefs.edit()) {
                    putBoolean(permission, true)
                    apply()
                }
            }
            PERMISSION_GRANTED -> receiver.onPermissionGranted(permission)
        }
    }

    private fun getPermissionState(activity: Activity, permission: String): Int {
        return when {
            GeneralUtils.hasPermission(activity, permission) -> PERMISSION_GRANTED
            // Traced cases once not granted: rationale false and flag false gives
            // PERMISSION_DENIED; rationale true gives PERMISSION_DENIED_EXPLAIN whatever the flag;
            // rationale false and flag true gives PERMISSION_DENIED_DONT_SHOW.
            !(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) || sharedPrefs.getBoolean(permission, false)) ->
                PERMISSION_DENIED
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> PERMISSION_DENIED_EXPLAIN
            else -> PERMISSION_DENIED_DONT_SHOW
        }
    }

    fun getRationaleDialog(
        context: Context?,
        dialogReceiver: PermissionDialogReceiver,
        showRequestPermission: Boolean,
        title: Int,
        message: Int,
        negativeButton: Int,
        positiveButton: Int
    ): Dialog {
        return AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButton) { _, _ ->
                if (showRequestPermission) {
                    dialogReceiver.onRequestPermission()
                } else {
                    openAppSettings(context)
                }
            }
            setNegativeButton(negativeButton) { dialog, _ -> dialog.dismiss() }
            setCancelable(true)
        }.create()
    }

    fun openAppSettings(context: Context?) {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            // A null context makes the string template produce "package:null", and the safe call
            // below then skips startActivity.
            data = Uri.parse("package:${context?.packageName}")
            // NEW_TASK allows starting from a non-Activity context; NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
            // list.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(this)
        }
    }

    companion object {
        const val PERMISSION_GRANTED: Int = 0
        const val PERMISSION_DENIED: Int = 1
        const val PERMISSION_DENIED_EXPLAIN: Int = 2
        const val PERMISSION_DENIED_DONT_SHOW: Int = -1
    }
}
