// Stand-in for info.mqtt.android.service.MqttService (the Paho Android service fork, not served by
// Maven Central): holds the connections by client handle. c() answers the connection for a handle
// and throws IllegalArgumentException for an unknown one (the name the callers use). The
// stand-in's client holds its service directly rather than binding to it.
package info.mqtt.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MqttService extends Service {
    private final Map<String, MqttConnection> connections = new ConcurrentHashMap<>();

    void putConnection(MqttConnection connection) {
        connections.put(connection.clientHandle, connection);
    }

    public MqttConnection c(String clientHandle) {
        MqttConnection connection = connections.get(clientHandle);
        if (connection == null) {
            throw new IllegalArgumentException("Invalid ClientHandle >" + clientHandle + "<");
        }
        return connection;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
