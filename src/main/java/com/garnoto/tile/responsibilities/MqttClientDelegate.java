/*
 * Mirrors part of the Paho asynchronous client API behind an interface. Connect, subscribe and
 * unsubscribe each return an IMqttToken and report completion to the given IMqttActionListener,
 * passing back the userContext. Publish returns a delivery token instead. setCallback installs the
 * handler for arriving messages, lost connections and completed deliveries.
 */
package com.garnoto.tile.responsibilities;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public interface MqttClientDelegate {

    IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener);

    /**
     * qos follows the MQTT levels 0, 1 and 2. retained asks the broker to keep this payload as the
     * topic's last message.
     */
    IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained);

    IMqttToken subscribe(String topicFilter, int qos, Object userContext, IMqttActionListener listener);

    IMqttToken unsubscribe(final String topicFilter, Object userContext, IMqttActionListener listener);

    IMqttToken disconnect();

    void setCallback(MqttCallback callback);

    String getServerURI();

    boolean isConnected();
}
