// Stand-in for info.mqtt.android.service.MqttConnection (the Paho Android service fork, not served
// by Maven Central): one connection held by the service. m is its served Paho client (the name
// the callers use).
package info.mqtt.android.service;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;

public class MqttConnection {
    public final String clientHandle;
    public MqttAsyncClient m;

    MqttConnection(String clientHandle, MqttAsyncClient client) {
        this.clientHandle = clientHandle;
        this.m = client;
    }
}
