/*
 * Higher-level MQTT contract that takes string credentials and payloads. Its nested listener
 * receives connection changes, connection loss and each arriving message with its topic.
 */
package com.garnoto.tile.pubsub.mqtt

interface MqttDelegate {

    fun connect(serverUri : String, clientId: String, username: String, password: String)
    fun subscribe(qos: Int, topic: String)
    fun unsubscribe(topic: String)
    fun publish(topic: String, message: String)
    fun disconnect()
    fun reconnect()
    fun isSubscribed(topic: String): Boolean
    fun isConnecting(): Boolean
    fun isConnected() : Boolean
    fun setEventListener(listener: MqttEventListener)

    /**
     * Connection events carry the client id, so one listener can tell clients apart.
     */
    interface MqttEventListener {
        fun onConnectionChanged(clientId: String, connected: Boolean)
        fun onConnectionLost(clientId: String)
        fun onMessageArrived(topic: String,message: String)
    }
}
