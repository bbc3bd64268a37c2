/*
 * Builds an MqttClientDelegate for a broker URL and client id, passing along the Android context
 * and the feature manager.
 */
package com.garnoto.tile.responsibilities;

import android.content.Context;

import com.garnoto.tile.mqtt.MqttFeatureManager;

public interface MqttClientFactoryDelegate {

    MqttClientDelegate createClient(Context context, String brokerUrl, String clientId,
                                    MqttFeatureManager featureManager);
}
