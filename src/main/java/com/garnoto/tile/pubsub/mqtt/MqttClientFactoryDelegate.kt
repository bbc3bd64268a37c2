/*
 * Creates an MqttClient for a given server and client id.
 */
package com.garnoto.tile.pubsub.mqtt

interface MqttClientFactoryDelegate {

    fun createClient(server: String, clientId: String): MqttClient
}
