/*
 * Provider that takes an MqttManager and returns Unit rather than a delegate.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.pubsub.mqtt.MqttManager

object MockableModule_ProvideMqttDelegateFactory {
    @JvmStatic
    fun provideMqttDelegate(
        mqttManager: MqttManager
    ) = Unit
}
