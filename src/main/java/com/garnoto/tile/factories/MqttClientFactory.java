/*
 * Builds MqttClient instances behind the MqttClientFactoryDelegate interface, so callers receive
 * an MqttClientDelegate rather than the concrete client.
 */
package com.garnoto.tile.factories;

import android.content.Context;

import com.garnoto.tile.clients.MqttClient;
import com.garnoto.tile.mqtt.MqttFeatureManager;
import com.garnoto.tile.responsibilities.MqttClientDelegate;
import com.garnoto.tile.responsibilities.MqttClientFactoryDelegate;

public class MqttClientFactory implements MqttClientFactoryDelegate {

    /**
     * Package-private, so instances are made only from inside this package, such as by
     * MqttClientFactory_Factory.
     */
    MqttClientFactory() {}

    @Override
    public MqttClientDelegate createMqttClient(Context context, String uuid, String clientId, MqttFeatureManager mqttFeatureManager) {
        return new MqttClient(context, uuid, clientId, mqttFeatureManager);
    }
}
