/*
 * Connection states; INVALID marks a status lookup that threw an exception.
 */
package com.garnoto.tile.pubsub.mqtt

enum class MqttConnectStatus {
    DISCONNECTED, CONNECTED, INVALID
}
