package com.pelsaza.core.permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for system permissions. A permission whose rationale was once shown is remembered in
 * sharedPreferences under its own name, so a later denial without rationale can be told apart from a
 * permission that was never asked for.
 */
open class AndroidSystemPermissionHelper(
    val sharedPreferences: SharedPreferences
) {
    private var permissions: Array<String> = emptyArray()
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var onPermissionGranted: Runnable? = null
    private var onPermissionDenied: Runnable? = null

    fun checkPermission(context: Context, permission: String): Int {
        return ContextCompat.checkSelfPermission(context, permission)
    }

    /**
     * Granted reports onRationaleShown, a permission never explained is requested directly, one
     * the system wants explained gives onDialogResult(true), else onDialogResult(false) (settings
     * only). A null activity gets no callback.
     */
    fun requestPermission(activity: Activity?, permission: String, receiver: PermissionDialogReceiver) {
        if (activity == null) return
        when (getPermissionState(activity, permission)) {
            PERMISSION_GRANTED -> receiver.onRationaleShown(permission)
            PERMISSION_DENIED -> receiver.requestPermission()
            PERMISSION_DENIED_EXPLAIN -> {
                receiver.onDialogResult(true)
                markRationaleShown(permission)
            }
            PERMISSION_DENIED_DONT_SHOW -> receiver.onDialogResult(false)
        }
    }

    /**
     * Registers the request launcher for these permissions on the fragment; call it before the
     * fragment starts.
     */
    fun registerPermissions(fragment: Fragment, permissions: Array<String>) {
        this.permissions = permissions
        permissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.isNotEmpty() && result.values.all { it }) {
                onPermissionGranted?.run()
            } else {
                onPermissionDenied?.run()
            }
        }
    }

    /**
     * Runs onPermissionGranted when all registered permissions are granted. Otherwise the first
     * permission missing is either explained through rationaleListener (true: it may be asked
     * again, false: only settings can grant it) or requested through the registered launcher.
     */
    fun requestPermission(
        fragment: Fragment,
        onPermissionGranted: Runnable?,
        rationaleListener: OnPermissionShowRationale,
        onPermissionDenied: Runnable?
    ) {
        this.onPermissionGranted = onPermissionGranted
        this.onPermissionDenied = onPermissionDenied
        val activity = fragment.activity ?: return
        val missing = permissions.firstOrNull { getPermissionState(activity, it) != PERMISSION_GRANTED }
        if (missing == null) {
            onPermissionGranted?.run()
            return
        }
        when (getPermissionState(activity, missing)) {
            PERMISSION_DENIED -> launchPermissionRequest()
            PERMISSION_DENIED_EXPLAIN -> {
                rationaleListener.onRationaleResult(missing, true)
                markRationaleShown(missing)
            }
            else -> rationaleListener.onRationaleResult(missing, false)
        }
    }

    /** Launches the request for the permissions given to registerPermissions. */
    fun launchPermissionRequest() {
        permissionLauncher?.launch(permissions)
    }

    /**
     * The positive button requests the permission when showRationale is true, else it opens the
     * app's settings; the negative button dismisses.
     */
    fun buildPermissionDialog(
        context: Context?,
        dialogReceiver: PermissionDialogReceiver,
        showRationale: Boolean,
        title: Int,
        message: Int,
        negativeButton: Int,
        positiveButton: Int
    ): AlertDialog {
        return AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(
                positiveButton,
                PermissionDialogClickListener(showRationale, dialogReceiver, this@AndroidSystemPermissionHelper, context!!)
            )
            setNegativeButton(negativeButton) { dialog, _ -> dialog.dismiss() }
            setCancelable(true)
        }.create()
    }

    /** A rationale dialog whose positive button launches the registered request again. */
    fun getRationaleDialogAutoLaunch(
        context: Context?,
        permission: String,
        showRationale: Boolean,
        title: Int,
        message: Int,
        negativeButton: Int,
        positiveButton: Int
    ): AlertDialog {
        return buildPermissionDialog(
            context,
            RationaleDialogAutoLaunch(this, permission),
            showRationale,
            title,
            message,
            negativeButton,
            positiveButton
        )
    }

    private fun markRationaleShown(permission: String) {
        with(sharedPreferences.edit()) {
            putBoolean(permission, true)
            apply()
        }
    }

    /**
     * Order matters: granted wins, then a never-explained denial, then a denial the system still
     * wants explained, else the user can only act in settings.
     */
    private fun getPermissionState(activity: Activity, permission: String): Int {
        return when {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED -> PERMISSION_GRANTED
            !(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) || sharedPreferences.getBoolean(permission, false)) ->
                PERMISSION_DENIED
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> PERMISSION_DENIED_EXPLAIN
            else -> PERMISSION_DENIED_DONT_SHOW
        }
    }

    companion object {
        const val PERMISSION_GRANTED: Int = 0
        const val PERMISSION_DENIED: Int = 1
        const val PERMISSION_DENIED_EXPLAIN: Int = 2
        const val PERMISSION_DENIED_DONT_SHOW: Int = -1

        @JvmStatic
        fun openAppSettings(context: Context?) {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("package:${context?.packageName}")
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(this)
            }
        }
    }
}
