// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (Firebase Remote Config,
// not served by Maven Central): a set of configs and the time they were fetched (c), stored as the
// JSON object {"configs_key": {...}, "fetch_time_key": millis}.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    private static final String CONFIGS_KEY = "configs_key";
    private static final String FETCH_TIME_KEY = "fetch_time_key";

    private final JSONObject containerJson;
    /** Fetch time. */
    public final Date c;

    private ConfigContainer(JSONObject configsJson, Date fetchTime) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(CONFIGS_KEY, configsJson);
        json.put(FETCH_TIME_KEY, fetchTime.getTime());
        this.containerJson = json;
        this.c = fetchTime;
    }

    public static ConfigContainer copyOf(JSONObject containerJson) throws JSONException {
        return new ConfigContainer(containerJson.getJSONObject(CONFIGS_KEY), new Date(containerJson.getLong(FETCH_TIME_KEY)));
    }

    @Override
    public String toString() {
        return containerJson.toString();
    }
}
