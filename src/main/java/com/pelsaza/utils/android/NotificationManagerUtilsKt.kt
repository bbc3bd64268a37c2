package com.pelsaza.utils.android

import android.app.PendingIntent
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat

/**
 * Creates NotificationCompat Action Builder to be used in a notification.
 * Configurator can be used to add remote input to response text
 *
 * @param context context used to resolve the title
 * @param icon notification action icon resource id
 * @param titleRes notification title resource id
 * @param pendingIntent pending intent to launch when action is tapped
 * @param configurator Allows action configuration. The builder is passed
 *        as its receiver scope, and allows additions
 *        such as a remote input to enter response text
 */
fun buildNotificationAction(
    context: Context,
    @DrawableRes icon: Int,
    @StringRes titleRes: Int,
    pendingIntent: PendingIntent,
    configurator: NotificationCompat.Action.Builder.() -> Unit = {}
): NotificationCompat.Action {
    // The title string is resolved once, here. configurator runs after the constructor and before
    // build(), so additions like remote inputs end up in the built action. The default leaves the
    // builder unchanged.
    return NotificationCompat.Action.Builder(icon, context.getString(titleRes), pendingIntent)
        .apply(configurator)
        .build()
}
