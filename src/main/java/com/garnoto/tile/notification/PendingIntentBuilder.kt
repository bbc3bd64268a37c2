/*
 * Turns a PendingAction into an Intent and wraps it as an activity or broadcast PendingIntent. The
 * action supplies the target class or intent action, the flags, the launch action, the action type
 * and a default request code. Callers add their own values through extras and may call
 * setRequestCode, both before build. The request code comes from setRequestCode first, then from
 * the action, then from a generated value.
 */
package com.garnoto.tile.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.utils.GeneralUtils

class PendingIntentBuilder(
    private val context: Context,
    private val action: PendingAction,
    private val targetSdkHelper: AppTargetSdkHelper
) {

    private var requestCode: Int? = null
    val extras = Bundle()

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    fun build(): PendingIntent {
        val intentAction: String? = action.intentAction
        val clazz = action.clazz
        // With a class set, the intent is explicit, with an optional action. Without one, it is
        // implicit, built from intentAction. If neither is set, it throws
        // IllegalArgumentException.
        var intent: Intent = if (clazz != null) {
            Intent(context, clazz).also {
                if (intentAction != null) {
                    it.action = intentAction
                }
            }
        } else {
            // Either clazz or intentAction should be set for PendingAction enum class instance
            intentAction?.let {
                Intent(it)
            } ?: throw IllegalArgumentException("Either clazz or intentAction must be set for enum class PendingAction")
        }
        // intent type 0 is an activity intent, 1 a broadcast
        if (action.intentType == 0) {
            // CLEAR_TOP together with SINGLE_TOP delivers the intent to an existing MainActivity
            // at the top of the stack instead of recreating it.
            if (clazz == MainActivity::class.java) {
                intent.flags =
                    FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_SINGLE_TOP
            } else {
                intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP
            }
        }
        action.launchAction?.let { intent.putExtra("EXTRA_LAUNCH_ACTION", it) }
        // This matches on enum ordinals, so reordering PendingAction's constants changes which
        // actions receive these extras.
        when (action.ordinal) {
            6, 7 -> intent.putExtra("EXTRA_REQUEST_LOCATION_PERMISSION", "EXTRA_REQUEST_LOCATION_PERMISSION")

            15 -> intent.putExtra("launch_find_your_phone", true)
            else -> {}
        }
        action.actionType?.let { intent.putExtra("ACTION_TYPE", it) }
        // Caller extras are added last, so they replace any same-named extra set above.
        intent.putExtras(extras)

        val flags = targetSdkHelper.getPendingIntentFlags(action.pendingIntentFlags)
        // For example, with no setRequestCode call and an action requestCode of 42, the code is
        // 42. If the action's code is also null, a code is generated.
        val resultCode = requestCode ?: action.requestCode ?: GeneralUtils.generateRequestCode()
        // Only intentType 1 becomes a broadcast; any other type becomes an activity. Flags are set
        // above only for type 0.
        return if (action.intentType == 1) {
            PendingIntent.getBroadcast(context, resultCode, intent, flags)
        } else {
            PendingIntent.getActivity(context, resultCode, intent, flags)
        }
    }
}
