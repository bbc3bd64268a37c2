// Stand-in for info.mqtt.android.service.MqttDeliveryTokenAndroid (the Paho Android service fork,
// not served by Maven Central): the token of one publish, keeping its message.
package info.mqtt.android.service;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttDeliveryTokenAndroid extends MqttTokenAndroid implements IMqttDeliveryToken {
    private final MqttMessage message;

    MqttDeliveryTokenAndroid(MqttAndroidClient client, Object userContext, IMqttActionListener listener, MqttMessage message, String topic) {
        super(client, userContext, listener, new String[] {topic});
        this.message = message;
    }

    @Override
    public MqttMessage getMessage() {
        return message;
    }
}
