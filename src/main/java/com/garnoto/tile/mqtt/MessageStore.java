/*
 * Declares a package-private store of MQTT messages: clearing, removal and listing each take a
 * client handle, and listed items expose topic, message and payload.
 */
package com.garnoto.tile.mqtt;

import java.util.Iterator;

import org.eclipse.paho.client.mqttv3.MqttMessage;

interface MessageStore {

	String storeMessage(String url, String topicName, MqttMessage message);
	void clearMessages(String clientHandle);
	boolean removeMessage(String clientHandle, String id);
	Iterator<StoredMessage> getMessages(String clientHandle);
	void close();
	
	interface StoredMessage {
		
		String getTopic();
	
		MqttMessage getMessage();

        String getPayload();
	}
}
