/*
 * Gson-mapped MQTT settings (quality of service, server, username, password) with value equality
 * over all four fields.
 */
package com.pelsaza.android.data.sharedprefs.types;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class MqttPolicies {

    @SerializedName("qos")
    public int qos;

    @SerializedName("mqtt_server")
    public String mqttServer;

    @SerializedName("mqtt_username")
    public String mqttUsername;

    @SerializedName("mqtt_password")
    public String mqttPassword;

    /**
     * Strings are compared with TextUtils.equals, so two null fields count as equal; a null or
     * non-MqttPolicies argument returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MqttPolicies)) {
            return false;
        }

        MqttPolicies m = (MqttPolicies) o;
        return qos == m.qos
                && TextUtils.equals(mqttServer, m.mqttServer)
                && TextUtils.equals(mqttUsername, m.mqttUsername)
                && TextUtils.equals(mqttPassword, m.mqttPassword);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects share a hash code.
        return Objects.hash(qos, mqttServer, mqttUsername, mqttPassword);
    }
}
