/*
 * Starts NuxPermissionsActivity from a context, either for a flow with optional product group
 * codes or straight at the location permission screen.
 */
package com.garnoto.tile.nux.permissions

import android.content.Context
import android.content.Intent
import com.pelsaza.core.permissions.NuxPermissionsNavigator

class NuxPermissionsLauncher {

    fun launch(context: Context, flow: String, productGroupCodes: Array<String>? = null) {
        NuxPermissionsActivity.createIntent(context, flow, productGroupCodes).apply {
            // Clearing the task leaves the permissions activity as the only activity on its new
            // task.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            context.startActivity(it)
        }
    }

    fun launchLocationPermission(context: Context, flow: String?) {
        NuxPermissionsActivity.createIntent(context, flow, null).apply {
            putExtra("start_screen", NuxPermissionsNavigator.Screen.NuxLocationPermission)
        }.also {
            context.startActivity(it)
        }
    }
}
