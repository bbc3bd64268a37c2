/*
 * Declares the app-level MQTT service that sits above the raw client. It covers setting up and
 * tearing down the connection, subscribing to topics by name with a qos, and sending either raw
 * messages or tile events. Credentials are fetched asynchronously through a Retrofit Callback.
 * Listeners hear about incoming messages, subscription changes and topic errors.
 */
package com.garnoto.tile.responsibilities;

import retrofit.Callback;

public interface MqttDelegate {

    boolean isConnected();

    boolean isMqttEnabled();

    void subscribe(String topic, int qos);

    void unsubscribe(String topic);

    void initMqttConnection();

    void disconnect();

    void sendTileEvent(String tileId, String hash, String eventType,
                       String eventName, String eventValue, String timestamp);

    void sendMqttMessage(String topic, String message);

    void fetchMqttCredentials(String userId, Callback fetchMqttCredentialsReceiver);

    boolean isTopicSubscribed(String topic);

    void addMqttEventListener(MqttEventListener eventListener);

    interface MqttEventListener {
        void onMessageReceived(String message, String topic);

        void onSubscriptionChanged(String topic, boolean subscribed);

        void onTopicError(String subscribedTopic);
    }
}
