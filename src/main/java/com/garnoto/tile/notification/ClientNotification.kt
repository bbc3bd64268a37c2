/*
 * Base for notifications whose subclasses supply the title and message text. createPendingIntent
 * builds a broadcast aimed at AlarmReceiver that carries the action and the extras as they stand
 * at call time.
 */
package com.garnoto.tile.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garnoto.tile.receivers.AlarmReceiver
import com.garnoto.tile.utils.AppTargetSdkHelper

abstract class ClientNotification(
        val name: String,
        val action: String,
        val notificationId: Int,
        val extraName: String
) {

    val extras = Bundle()

    abstract fun getTitle(context: Context): String

    abstract fun getMessage(context: Context): String

    fun createPendingIntent(context: Context, targetSdkHelper: AppTargetSdkHelper): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = action
        intent.putExtras(extras)
        // notificationId is the request code, so a later call with the same id and action updates
        // the existing PendingIntent's extras instead of adding a second one.
        return PendingIntent
                .getBroadcast(context, notificationId, intent, targetSdkHelper.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT))
    }
}
