/*
 * Puts feature-flag state, client and user UUIDs and log lines into Crashlytics crash reports as
 * keyed strings.
 */
package com.garnoto.tile.fabric;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsLogger {

    private static final String CHANNEL_PREFIX = "channel_";
    /**
     * Accumulates channel enable flags across calls, so each report shows every channel seen so
     * far under one key.
     */
    private final Map<String, String> channelStates = new HashMap<>();

    CrashlyticsLogger(){}

    /**
     * Groups starting with channel_ are folded into one "FF channels" key. For example,
     * channel_push with enable=true stores push=true and sets "{push=true}". replace strips every
     * occurrence of the prefix, not only the leading one, while other groups get their own "FF
     * name" key.
     */
    public void logFeatureFlag(String groupName, Map<String, String> values) {
        if (groupName.startsWith(CHANNEL_PREFIX)) {
            String groupKey = groupName.replace(CHANNEL_PREFIX, "");
            channelStates.put(groupKey, values.get("enable"));
            Crashlytics.setString("FF channels", channelStates.toString());
        } else {
            Crashlytics.setString("FF " + groupName, values.toString());
        }
    }

    public static void setClientUuid(String uuid) {
        Crashlytics.setString("Client UUID", uuid);
    }

    public static void setUserUuid(String uuid) {
        Crashlytics.setString("User UUID", uuid);
    }

    public static void logMessage(String tag, String message) {
        Crashlytics.log(tag + ": " + message);
    }

}
