/*
 * Reports and requests the notification permission. isPermissionGranted chooses by SDK level: on
 * Android 13 and later it checks the POST_NOTIFICATIONS grant, and earlier it asks
 * NotificationManager whether the app's notifications are enabled; isPostNotificationsGranted just
 * returns that answer. requestPermission needs an Activity for the system prompt, so it unwraps
 * the given context first. Without an Activity, or before Android 13, it opens the app's
 * notification settings screen instead.
 */
package com.pelsaza.core.permissions

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The notification permission exists from Android 13; before that notifications count as granted
 * while the app's notifications are enabled.
 */
class PostNotificationsPermissionHelper(
    private val context: Context,
    val notificationManager: NotificationManager
) {

    fun isPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            notificationManager.areNotificationsEnabled()
        }
    }

    /**
     * Gives the same answer as isPermissionGranted, with no check of its own.
     */
    fun isPostNotificationsGranted(): Boolean = isPermissionGranted()

    /**
     * From an activity on Android 13 and later the system prompt is asked for; otherwise the
     * app's notification settings are opened.
     */
    fun requestPermission(context: Context) {
        val activity = context.findActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity != null) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE
            )
        } else {
            // FLAG_ACTIVITY_NEW_TASK is needed because this branch also runs for a context that is
            // not an Activity, such as an application context.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it meets an Activity. It returns
     * null for an application context or for any chain without an Activity.
     */
    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    companion object {
        const val REQUEST_CODE = 1913
    }
}
