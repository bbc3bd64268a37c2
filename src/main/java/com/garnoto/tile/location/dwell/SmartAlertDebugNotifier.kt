/*
 * Posts debug notifications about geofence activity, but only while the "show_sa_debug_notifs"
 * debug option is on. DwellManager reaches it through the separation alert notifier's optional
 * debugNotifier.
 */
package com.garnoto.tile.location.dwell

import android.app.Notification
import android.content.Context
import android.media.AudioManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.notification.TileNotificationBuilder
import com.pelsaza.utils.GeneralUtils

class SmartAlertDebugNotifier(
    private val context: Context,
    private val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    private val notificationsManager: NotificationsManager
) {
    /**
     * True when the "show_sa_debug_notifs" debug option is on.
     */
    fun isFeatureFlagEnabled(): Boolean = debugOptionsFeatureManager.getBoolean("show_sa_debug_notifs")

    fun showDebugNotification(title: String, subTitle: String) {
        // The flag is checked on every call, so turning the option on or off takes effect from the
        // next event.
        if (isFeatureFlagEnabled()) {
            // Each notification gets its id from GeneralUtils.generateId.
            notificationsManager.showNotification(
                id = GeneralUtils.generateId(),
                notification = TileNotificationBuilder(context, "no_sound_smart_alerts_channel_id").apply {
                    setTitleText(title)
                    setText(subTitle)
                    // Low priority, with the turn-around sound on the notification stream, posted
                    // to the no-sound smart-alerts channel.
                    setPriority(Notification.PRIORITY_LOW).setSound(
                        LeftBehindNotificationHelper.getTurnAroundSoundUri(context),
                        AudioManager.STREAM_NOTIFICATION
                    )
                }.build()
            )
        }
    }
}
