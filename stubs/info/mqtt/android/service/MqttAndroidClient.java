// Stand-in for info.mqtt.android.service.MqttAndroidClient (the Paho Android service fork, not
// served by Maven Central): hands each action on to the served Paho client
// (org.eclipse.paho.client.mqttv3.MqttAsyncClient, in-memory persistence) and answers Android
// tokens. The one-letter members are the names the callers use: b connect, l subscribe,
// o unsubscribe, c publish; fields b context, c client id, f service connection, i service,
// j client handle, o receiver registered, p_3 service bound, q foreground notification id,
// r foreground notification. No service is bound: the client holds its service directly, so no
// receiver is registered and o and p_3 stay false.
package info.mqtt.android.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient extends BroadcastReceiver {
    public final Context b;
    public final String c;
    public final String serverURI;
    public final ServiceConnection f = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    public MqttService i;
    public String j;
    public boolean o;
    public boolean p_3;
    public int q = 77;
    public Notification r;

    final MqttAsyncClient asyncClient;
    private MqttException createError;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.b = context;
        this.serverURI = serverURI;
        this.c = clientId;
        MqttAsyncClient client = null;
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            createError = e;
        } catch (IllegalArgumentException e) {
            createError = new MqttException(e);
        }
        this.asyncClient = client;
    }

    /** connect(options, userContext, listener) */
    public IMqttToken b(MqttConnectOptions options, Object userContext, IMqttActionListener listener) {
        MqttTokenAndroid token = new MqttTokenAndroid(this, userContext, listener, null);
        if (asyncClient == null) {
            token.notifyFailure(createError);
            return token;
        }
        if (i == null) {
            MqttService service = new MqttService();
            j = serverURI + ":" + c + ":" + b.getApplicationInfo().packageName;
            service.putConnection(new MqttConnection(j, asyncClient));
            i = service;
        }
        try {
            token.setDelegate(asyncClient.connect(options == null ? new MqttConnectOptions() : options, null, token.relay()));
        } catch (MqttException e) {
            token.notifyFailure(e);
        }
        return token;
    }

    /** subscribe(topic, qos, listener) */
    public IMqttToken l(String topic, int qos, IMqttActionListener listener) {
        MqttTokenAndroid token = new MqttTokenAndroid(this, null, listener, new String[] {topic});
        if (asyncClient == null) {
            token.notifyFailure(createError);
            return token;
        }
        try {
            token.setDelegate(asyncClient.subscribe(topic, qos, null, token.relay()));
        } catch (MqttException e) {
            token.notifyFailure(e);
        }
        return token;
    }

    /** unsubscribe(topic, listener) */
    public IMqttToken o(String topic, IMqttActionListener listener) {
        MqttTokenAndroid token = new MqttTokenAndroid(this, null, listener, new String[] {topic});
        if (asyncClient == null) {
            token.notifyFailure(createError);
            return token;
        }
        try {
            token.setDelegate(asyncClient.unsubscribe(topic, null, token.relay()));
        } catch (MqttException e) {
            token.notifyFailure(e);
        }
        return token;
    }

    /** publish(topic, payload) */
    public MqttDeliveryTokenAndroid c(String topic, byte[] payload) {
        MqttMessage message = new MqttMessage(payload);
        MqttDeliveryTokenAndroid token = new MqttDeliveryTokenAndroid(this, null, null, message, topic);
        if (asyncClient == null) {
            token.notifyFailure(createError);
            return token;
        }
        try {
            IMqttDeliveryToken delivery = asyncClient.publish(topic, message, null, token.relay());
            token.setDelegate(delivery);
        } catch (MqttException e) {
            token.notifyFailure(e);
        }
        return token;
    }

    public IMqttToken disconnect() {
        MqttTokenAndroid token = new MqttTokenAndroid(this, null, null, null);
        if (asyncClient == null) {
            token.notifyFailure(createError);
            return token;
        }
        try {
            token.setDelegate(asyncClient.disconnect(null, token.relay()));
        } catch (MqttException e) {
            token.notifyFailure(e);
        }
        return token;
    }

    /**
     * The Paho client calls this callback itself, on its own thread. In the library, the service's
     * broadcasts reach onReceive, and the callback runs on the main thread.
     */
    public void setCallback(MqttCallback callback) {
        if (asyncClient != null) {
            asyncClient.setCallback(callback);
        }
    }

    public boolean isConnected() {
        return asyncClient != null && asyncClient.isConnected();
    }

    /**
     * Empty in this stub. In the library, this turns the service's broadcasts into token
     * completions and callback calls; here the relay listeners and setCallback do that work.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
