/*
 * Receives the outcome of MqttManager.connect: success passes the waiting subscriptions to
 * PendingSubscriptionRunnable on the manager's executor, failure logs and clears the connecting
 * flag.
 */
package com.garnoto.tile.pubsub.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

import timber.log.Timber;

/**
 * The connect listener of MqttManager: a success replays the waiting subscriptions on the
 * manager's executor.
 */
public final class MqttManager$1 implements IMqttActionListener {
    public final MqttManager manager;

    public MqttManager$1(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        manager.executor.execute(new PendingSubscriptionRunnable(this));
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Timber.w("iMqttActionListener onFailure e=" + exception);
        // Without this reset, connect would keep returning early and subscribe would keep
        // queueing.
        manager.connecting = false;
    }
}
