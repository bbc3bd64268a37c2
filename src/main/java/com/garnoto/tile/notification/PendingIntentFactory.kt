package com.garnoto.tile.notification

import android.content.Context
import com.garnoto.tile.utils.AppTargetSdkHelper

class PendingIntentFactory(
    private val context: Context,
    private val targetSdkHelper: AppTargetSdkHelper
) {

    /**
     * Each call returns a new builder, so request codes never carry over between actions.
     */
    fun createBuilder(action: PendingAction): PendingIntentBuilder =
        PendingIntentBuilder(context, action, targetSdkHelper)
}
