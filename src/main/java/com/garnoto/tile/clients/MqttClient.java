/*
 * Adapts an MqttAndroidClient to the MqttClientDelegate interface, forwarding every call unchanged
 * and returning the client's own tokens and results. Construction holds the only logic: a
 * feature-manager flag picks which MqttAndroidClient constructor is used. Callbacks and listeners
 * given to connect, subscribe and unsubscribe pass straight through, so their behaviour is
 * entirely that of the wrapped client.
 */
package com.garnoto.tile.clients;

import android.content.Context;

import com.garnoto.tile.mqtt.MqttAndroidClient;
import com.garnoto.tile.mqtt.MqttFeatureManager;
import com.garnoto.tile.responsibilities.MqttClientDelegate;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttClient implements MqttClientDelegate {
    /**
     * Created once in the constructor and never replaced; every delegate method calls it.
     */
    private MqttAndroidClient client;
    public MqttClient(Context context, String serverUri, String clientId, MqttFeatureManager mqttFeatureManager) 
    {
        // When the flag is true the three-argument constructor is used, leaving persistence and
        // ack mode to that constructor; otherwise MemoryPersistence and Ack.AUTO_ACK are passed
        // explicitly.
        if (mqttFeatureManager.shouldDisconnectFromMqttWhenNecessary()) {
            client = new MqttAndroidClient(context, serverUri, clientId);
        } else {
            client = new MqttAndroidClient(context, serverUri, clientId, new MemoryPersistence(), MqttAndroidClient.Ack.AUTO_ACK);
        }
    }

    @Override
    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        return client.connect(options, userContext, callback);
    }

    @Override
    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) {
        return client.subscribe(topic, qos, userContext, callback);
    }

    @Override
    public IMqttToken unsubscribe(final String topic, final Object userContext, final IMqttActionListener callback) {
        return client.unsubscribe(topic, userContext, callback);
    }

    @Override
    public void setCallback(MqttCallback callback) { client.setCallback(callback); }

    @Override
    public boolean isConnected() { return client.isConnected(); }

    @Override
    public IMqttToken disconnect() {
        return client.disconnect();
    }

    @Override
    public String getServerURI() {
        return client.getServerURI();
    }

    @Override
    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained) {
        return client.publish(topic, payload, qos, retained);
    }
}
