package com.garnoto.tile.location.motion

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.garnoto.tile.utils.AppTargetSdkHelper

class MotionPendingIntentProvider(
    private val context: Context,
    private val targetSdkHelper: AppTargetSdkHelper
) {

    /**
     * Produces a pending intent that will be invoked when a device activity transition event occurs.
     */
    fun createPendingIntent(): PendingIntent {
        val intent = Intent(context, MotionTransitionReceiver::class.java)
        return PendingIntent.getBroadcast(context, PENDING_INTENT_REQUEST_CODE, intent,
            targetSdkHelper.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT))
    }

    companion object {
        /**
         * A fixed code of 0 with FLAG_UPDATE_CURRENT makes every call reuse and update the same
         * pending intent.
         */
        private const val PENDING_INTENT_REQUEST_CODE = 0
    }
}
