/*
 * Defines the MQTT client operations callers depend on. The MqttClient shown here implements each
 * member by forwarding to MqttAndroidClient and returning its tokens, which may be null.
 */
package com.garnoto.tile.pubsub.mqtt

import info.mqtt.android.service.MqttDeliveryTokenAndroid
import info.mqtt.android.service.MqttTokenAndroid
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions

interface MqttClientDelegate {

    fun getClientId(): String

    fun unsubscribe(topic: String, mqttConnectionListener: IMqttActionListener): MqttTokenAndroid?
    fun connect(mqttConnectOptions: MqttConnectOptions, mqttConnectionListener: IMqttActionListener): MqttTokenAndroid?
    fun getConnectStatus(): MqttConnectStatus
    fun disconnect(): MqttTokenAndroid?
    fun subscribe(topic: String, qos: Int, mqttConnectionListener: IMqttActionListener): MqttTokenAndroid?
    fun setCallback(callback: MqttCallback?)
    fun publish(topic: String, message: ByteArray):MqttDeliveryTokenAndroid
    /**
     * The boolean view of the connect status.
     */
    fun isConnected(): Boolean
}
