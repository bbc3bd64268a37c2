/*
 * Wraps an MqttAndroidClient behind the MqttClientDelegate interface. Connect, subscribe,
 * unsubscribe, publish and callback registration are forwarded to the wrapped client, and its
 * tokens are returned cast to the Android token types. Connection state is read on each call from
 * the wrapped client's handle and service, not from a cached flag. Disconnect first tears down the
 * receiver and the service binding, then asks the client to disconnect.
 */
package com.garnoto.tile.pubsub.mqtt

import android.app.Notification
import android.content.Context
import info.mqtt.android.service.MqttAndroidClient
import info.mqtt.android.service.MqttDeliveryTokenAndroid
import info.mqtt.android.service.MqttTokenAndroid
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import timber.log.Timber

class MqttClient(
    context: Context,
    serverURI: String,
    clientId: String,
    notificationId: Int,
    notification: Notification?
) : MqttClientDelegate {

    /**
     * Created once per instance, so each MqttClient is bound to a single server URI and client id.
     */
    private val client: MqttAndroidClient = MqttAndroidClient(context, serverURI, clientId)

    init {
        // The notification and notificationId are stored on the wrapped client only when a
        // notification is passed; with null those fields are left untouched.
        notification?.let {
            client.r = it
            client.q = notificationId
        }
    }

    override fun getClientId(): String = client.c

    override fun unsubscribe(topic: String, mqttConnectionListener: IMqttActionListener): MqttTokenAndroid? {
        return client.o(topic, mqttConnectionListener) as MqttTokenAndroid?
    }

    override fun connect(mqttConnectOptions: MqttConnectOptions, mqttConnectionListener: IMqttActionListener): MqttTokenAndroid? {
        return client.b(mqttConnectOptions, null, mqttConnectionListener) as MqttTokenAndroid?
    }

    /**
     * Walks from the client's handle to the service's record for that handle and asks that
     * record's async client whether it is connected. A missing handle, service or async client
     * gives DISCONNECTED.
     */
    override fun getConnectStatus(): MqttConnectStatus {
        return try {
            val handle = client.j
            var connected = false
            if (handle != null) {
                val service = client.i
                if (service != null) {
                    val asyncClient = service.c(handle).m
                    connected = asyncClient != null && asyncClient.isConnected
                }
            }
            if (connected) MqttConnectStatus.CONNECTED else MqttConnectStatus.DISCONNECTED
        } catch (error: IllegalArgumentException) {
            Timber.d(error)
            MqttConnectStatus.INVALID
        }
    }

    override fun disconnect(): MqttTokenAndroid? {
        // Release the broadcast receiver and the service binding before disconnecting
        if (client.o) {
            // The unregister and the reset of the flag run under the wrapped client's lock.
            synchronized(client) {
                client.b.unregisterReceiver(client)
                client.o = false
            }
            if (client.p_3) {
                // An IllegalArgumentException from unbindService is swallowed and the flag stays
                // true, but the disconnect below still runs.
                try {
                    client.b.unbindService(client.f)
                    client.p_3 = false
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
        return client.disconnect() as MqttTokenAndroid?
    }

    override fun subscribe(topic: String, qos: Int, mqttConnectionListener: IMqttActionListener): MqttTokenAndroid? {
        return client.l(topic, qos, mqttConnectionListener) as MqttTokenAndroid?
    }

    override fun setCallback(callback: MqttCallback?) {
        client.setCallback(callback)
    }

    override fun publish(topic: String, message: ByteArray):MqttDeliveryTokenAndroid = client.c(topic,message)

    /**
     * Only CONNECTED counts as connected; both INVALID and DISCONNECTED give false.
     */
    override fun isConnected(): Boolean = getConnectStatus() == MqttConnectStatus.CONNECTED
}
