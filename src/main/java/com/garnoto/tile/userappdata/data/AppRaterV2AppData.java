/*
 * Stores the app-rater timestamp as the android_app_rater map under the user app-data root. The
 * timestamp setter writes a one-key map that replaces the stored map, saves it up to the root, and
 * then pushes it.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

import java.util.HashMap;
import java.util.Map;

public class AppRaterV2AppData extends UserAppDatum<Map<String, Object>> {

    private static final String APP_RATER_ENABLED_REV1_KEY = "last_timestamp_in_ms";
    /**
     * Backing map for writes. It also serves as the default, so getValue returns it until
     * something is stored.
     */
    public final         HashMap<String, Object>           data;

    public AppRaterV2AppData(UserAppDataDelegate delegate) {
        super("android_app_rater", delegate.getUserAppDataRoot());
        this.data = new HashMap<>();
    }

    @Override
    public final Map<String, Object> defaultValue() {
        return data;
    }

    @Override
    public final void setValue(Map<String, Object> value) {
        // Only the timestamp key is read. A value that is not a Number throws ClassCastException,
        // which applyUpdates catches.
        Object lastTimestamp = value.get(APP_RATER_ENABLED_REV1_KEY);
        if (lastTimestamp != null) {
            setLastTimestampMs(((Number) lastTimestamp).longValue());
        }
    }

    public final long getLastTimestampMs() {
        Object value = getValue().get(APP_RATER_ENABLED_REV1_KEY);
        if (value == null) {
            return 0;
        } else if (value instanceof Double) {
            return ((Double) value).longValue();
        }
        return (Long) value;
    }

    /**
     * Each call ends with sync, so every timestamp change triggers one push.
     */
    public final void setLastTimestampMs(long timestampMs) {
        data.put(APP_RATER_ENABLED_REV1_KEY, timestampMs);
        saveValue(data);
        sync();
    }
}
