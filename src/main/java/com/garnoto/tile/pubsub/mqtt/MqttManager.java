/*
 * Owns one MQTT client at a time: connect builds it from the factory and starts an asynchronous
 * connect, subscribe queues a request while connecting and sends it otherwise, and the client
 * callbacks report messages and lost topics to a single event listener. subscribedTopics holds the
 * topics the broker confirmed; connectionLost and disconnect empty it. Most methods lock the
 * manager, and the callbacks take the same lock around the topic set, while publish, isConnected,
 * isConnecting and setEventListener read fields without it. The last credentials are kept so
 * reconnect can repeat the last connect.
 */
package com.garnoto.tile.pubsub.mqtt;

import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * The one MQTT connection of the app. Subscriptions asked for while the client is still
 * connecting wait in waitingSubscriptions until the connect succeeds (PendingSubscriptionRunnable).
 */
public class MqttManager implements MqttDelegate {

    /**
     * A subscription requested while connecting.
     */
    public static final class WaitingSubscription {
        public final String topic;
        public final int qos;

        public WaitingSubscription(String topic, int qos) {
            this.topic = topic;
            this.qos = qos;
        }
    }

    public final Context context;
    public final MqttClientFactoryDelegate mqttClientFactoryDelegate;
    public final Executor executor;
    public final AppTargetSdkHelper appTargetSdkHelper;

    public MqttClientDelegate mqttClientDelegate;
    /**
     * volatile because MqttManager$1 clears it and isConnecting reads it without the manager's
     * lock.
     */
    public volatile boolean connecting;
    public final LinkedList<WaitingSubscription> waitingSubscriptions = new LinkedList<>();
    /**
     * Guarded by the manager's lock; the client callbacks copy or change it inside synchronized
     * (MqttManager.this).
     */
    public final Set<String> subscribedTopics = new HashSet<>();
    public MqttEventListener eventListener;

    /**
     * Arguments of the last connect; serverUri stays null until the first connect, which makes
     * reconnect do nothing.
     */
    public String serverUri;
    public String clientId;
    public String username;
    public String password;

    public MqttManager(Context context, MqttClientFactoryDelegate mqttClientFactoryDelegate, Executor executor,
                       AppTargetSdkHelper appTargetSdkHelper) {
        this.context = context;
        this.mqttClientFactoryDelegate = mqttClientFactoryDelegate;
        this.executor = executor;
        this.appTargetSdkHelper = appTargetSdkHelper;
    }

    public MqttClientDelegate getClient() {
        return mqttClientDelegate;
    }

    @Override
    public synchronized void connect(String serverUri, String clientId, String username, String password) {
        // A connect while one is pending or live is ignored, even with other arguments; only
        // disconnect or reconnect switches servers.
        if (mqttClientDelegate != null && (connecting || mqttClientDelegate.isConnected())) {
            return;
        }
        this.serverUri = serverUri;
        this.clientId = clientId;
        this.username = username;
        this.password = password;
        mqttClientDelegate = mqttClientFactoryDelegate.createClient(serverUri, clientId);
        mqttClientDelegate.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                Timber.i("connectionLost cause=" + cause);
                // The listener is read once so a concurrent setEventListener cannot change it
                // partway through the loop.
                MqttEventListener listener = eventListener;
                Set<String> topics;
                synchronized (MqttManager.this) {
                    // The copy is taken under the lock and the listener is called outside it, so
                    // listener code never runs while the manager is locked.
                    topics = new HashSet<>(subscribedTopics);
                    subscribedTopics.clear();
                }
                if (listener != null) {
                    for (String topic : topics) {
                        // Each confirmed topic gets one onConnectionChanged(topic, false); topics
                        // still queued in waitingSubscriptions are not reported.
                        listener.onConnectionChanged(topic, false);
                    }
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                MqttEventListener listener = eventListener;
                if (listener != null) {
                    // Payload bytes are decoded as UTF-8, the same charset publish encodes with.
                    listener.onMessageArrived(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(username);
        // password must be non-null; a null throws NullPointerException out of connect before
        // connecting is set.
        options.setPassword(password.toCharArray());
        // With a clean session the broker keeps no subscriptions across connects, so every topic
        // has to be subscribed again after each connect.
        options.setCleanSession(true);
        // Set before the connect call so subscribe calls made until the listener reports are
        // queued instead of sent to an unconnected client.
        connecting = true;
        try {
            mqttClientDelegate.connect(options, new MqttManager$1(this));
        } catch (RuntimeException e) {
            // Only a synchronous throw is handled here; an asynchronous failure clears the flag in
            // MqttManager$1.onFailure.
            connecting = false;
            Timber.e("connect e=" + e);
        }
    }

    @Override
    public synchronized void subscribe(final int qos, final String topic) {
        // Before any connect, or after disconnect, the request is dropped rather than queued.
        if (mqttClientDelegate == null) {
            return;
        }
        if (connecting) {
            waitingSubscriptions.add(new WaitingSubscription(topic, qos));
            return;
        }
        mqttClientDelegate.subscribe(topic, qos, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                synchronized (MqttManager.this) {
                    subscribedTopics.add(topic);
                }
                // The listener takes onConnectionLost as "subscribed to this topic" and arms its
                // subscription timeout.
                MqttEventListener listener = eventListener;
                if (listener != null) {
                    listener.onConnectionLost(topic);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Timber.w("subscribe failed topic=" + topic + " e=" + exception);
                // onConnectionChanged is the listener's "not subscribed" path: it subscribes again
                // while connected and reconnects otherwise.
                MqttEventListener listener = eventListener;
                if (listener != null) {
                    listener.onConnectionChanged(topic, isConnected());
                }
            }
        });
    }

    @Override
    public synchronized void unsubscribe(final String topic) {
        // Removed first, so isSubscribed turns false even with no client or if the broker call
        // later fails.
        subscribedTopics.remove(topic);
        if (mqttClientDelegate == null) {
            return;
        }
        mqttClientDelegate.unsubscribe(topic, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Timber.w("unsubscribe failed topic=" + topic + " e=" + exception);
            }
        });
    }

    @Override
    public void publish(String topic, String message) {
        // The field is read once into a local so a concurrent disconnect that nulls it cannot
        // strike between the check and the call.
        MqttClientDelegate client = mqttClientDelegate;
        if (client == null || !client.isConnected()) {
            return;
        }
        try {
            client.publish(topic, message.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            Timber.e("publish e=" + e);
        }
    }

    @Override
    public synchronized void disconnect() {
        // Queued and confirmed topics are cleared without any listener call, unlike
        // connectionLost.
        waitingSubscriptions.clear();
        subscribedTopics.clear();
        connecting = false;
        if (mqttClientDelegate != null) {
            // The callback is detached first so nothing more from this client reaches the
            // listener.
            mqttClientDelegate.setCallback(null);
            mqttClientDelegate.disconnect();
            mqttClientDelegate = null;
        }
    }

    @Override
    public synchronized void reconnect() {
        if (serverUri == null) {
            return;
        }
        // Without disconnect, connect would return early and keep the old client; both calls
        // reenter the lock this method already holds.
        disconnect();
        connect(serverUri, clientId, username, password);
    }

    @Override
    public synchronized boolean isSubscribed(String topic) {
        return subscribedTopics.contains(topic);
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    @Override
    public boolean isConnected() {
        MqttClientDelegate client = mqttClientDelegate;
        // Uses the client's own status, not the connecting flag, so a pending connect reads as not
        // connected.
        return client != null && client.getConnectStatus() == MqttConnectStatus.CONNECTED;
    }

    @Override
    public void setEventListener(MqttEventListener listener) {
        this.eventListener = listener;
    }
}
