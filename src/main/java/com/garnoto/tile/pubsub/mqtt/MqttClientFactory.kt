/*
 * Builds MqttClient instances and attaches a foreground notification only when the MQTT service
 * feature is enabled and the app is not open; in every other case the client gets no notification.
 * The feature flag and the app state are checked again on each createClient call. One notification
 * id, read when the factory is built, is shared by all its clients.
 */
package com.garnoto.tile.pubsub.mqtt

import android.app.Notification
import android.content.Context
import android.os.Build
import com.garnoto.tile.R
import com.garnoto.tile.featureflags.MqttServiceFeatureManager
import com.garnoto.tile.notification.TileNotificationBuilder
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.utils.GeneralUtils

class MqttClientFactory(
    private val context: Context,
    private val mqttServiceFeatureManager: MqttServiceFeatureManager,
    private val appStateTrackerDelegate: AppStateTrackerDelegate
) : MqttClientFactoryDelegate {
    
    /**
     * Read once per factory, so every client it creates reuses this same id.
     */
    private val utilsValue = GeneralUtils.getNotificationId()

    override fun createClient(server: String, clientId: String): MqttClient {
        val notification= if(mqttServiceFeatureManager.isEnabled() && !appStateTrackerDelegate.isAppOpen()) {
            val builder = TileNotificationBuilder(context, "default_tile_channel_id").apply {
                setTitleText(context.getString(R.string.cloud_ring_notif_title))
                setContentText(context.getString(R.string.cloud_ring_notif_content))
                setAutoCancel(false)
            }
            // Immediate foreground-service behaviour is requested only on Android S and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
            }
            // The built notification is handed to MqttClient, which stores it on the wrapped
            // client.
            builder.build()
        }else {
            null
        }
        return MqttClient(context, server, clientId, utilsValue,notification )
    }
}
