/*
 * Pairs an MQTT token with a message, implementing the Paho delivery-token interface so that
 * getMessage returns the message passed in at construction.
 */
package com.garnoto.tile.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class MqttDeliveryTokenAndroid extends MqttTokenAndroid implements IMqttDeliveryToken {
   private MqttMessage message;

   MqttDeliveryTokenAndroid(MqttAndroidClient client, Object userContext, IMqttActionListener listener, MqttMessage message) {
      super(client, userContext, listener);
      // Kept as given; getMessage hands back this same reference, or null if none was passed.
      this.message = message;
   }

   @Override
   public MqttMessage getMessage() {
      return message;
   }
}
