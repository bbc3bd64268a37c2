/*
 * Logs the success callback, clears the MQTT manager's connecting flag, then drains the manager's
 * queue of waiting subscriptions, subscribing each with its stored qos and topic. The queue is
 * read through the listener's manager on every pass, and draining stops only when it is empty. If
 * the manager's client delegate is null, nothing is subscribed, the queue is left as it is, and
 * the skip is written to both the local log and the crash log.
 */
package com.garnoto.tile.pubsub.mqtt;

import com.pelsaza.android.log.CrashlyticsLogger;

import java.util.LinkedList;

import timber.log.Timber;

public final class PendingSubscriptionRunnable implements Runnable {

    public final MqttManager$1 listener;

    public PendingSubscriptionRunnable(MqttManager$1 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Timber.i("iMqttActionListener onSuccess", new Object[0]);
        MqttManager manager = this.listener.manager;
        manager.connecting = false;
        if (manager.mqttClientDelegate != null) {
            // Drain the subscriptions queued while the client was connecting
            while (true) {
                LinkedList waitingSubscriptions = manager.waitingSubscriptions;
                // The only way out of the loop is this empty check, so the two log lines below run
                // only in the null-delegate case.
                if (waitingSubscriptions.isEmpty()) {
                    return;
                }
                MqttManager.WaitingSubscription subscription = (MqttManager.WaitingSubscription) waitingSubscriptions.poll();
                // LinkedList allows null elements, and poll returns one as null; such an entry is
                // dropped without a subscribe call.
                if (subscription != null) {
                    manager.subscribe(subscription.qos, subscription.topic);
                }
            }
        }
        Timber.i(" mqttClientDelegate disconnected(). Ignore pending connections");
        CrashlyticsLogger.INSTANCE.log("com.garnoto.tile.pubsub.mqtt.MqttManager mqttClientDelegate disconnected(). Ignore pending connections");
    }
}
