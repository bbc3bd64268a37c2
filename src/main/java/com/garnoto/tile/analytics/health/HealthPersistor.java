/*
 * Keeps health-tracking state in SharedPreferences: the start time and app version of the current
 * span, plus integer and long counters. Reads go straight to the preferences, while every write is
 * posted to the Handler so that edits run on its thread in the order they were posted.
 */
package com.garnoto.tile.analytics.health;

import android.content.SharedPreferences;
import android.os.Handler;

import com.garnoto.tile.responsibilities.DateProvider;

public class HealthPersistor {

    protected final SharedPreferences preferences;
    protected final Handler handler;
    protected DateProvider dateProvider;

    HealthPersistor(SharedPreferences preferences, Handler handler, DateProvider dateProvider) {
        this.preferences = preferences;
        this.handler = handler;
        this.dateProvider = dateProvider;
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void incrementInt(String key, int value) {
        // The read and the write both happen inside the posted task, so increments posted through
        // this handler are applied one after another.
        handler.post(() -> preferences.edit()
                .putInt(key, preferences.getInt(key, 0) + value)
                .apply());
    }

    public void incrementLong(String key, long value) {
        handler.post(() -> preferences.edit()
                .putLong(key, preferences.getLong(key, 0L) + value)
                .apply());
    }

    public long getStartTimestamp() {
        // Returns 0 when no span has been saved yet.
        return preferences.getLong("start_ts", 0L);
    }

    public String getStartVersion() {
        return preferences.getString("version_start", null);
    }

    public void saveStart(long timestamp, String version) {
        // clear() removes every key, including counters from incrementInt and incrementLong, so
        // opening a span resets them to zero before the new start is written.
        handler.post(() -> preferences.edit()
                .clear()
                .putLong("start_ts", timestamp)
                .putString("version_start", version)
                .apply());
    }

    public void clear() {
        handler.post(() -> preferences.edit()
                .clear()
                .apply());
    }
}
