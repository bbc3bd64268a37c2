package com.garnoto.tile.common.datastore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base class for preference datastores, an abstraction layer around SharedPreferences whose keys
 * have an id prefix in front of them.
 * */
public abstract class PreferenceDataStore {

    protected SharedPreferences preferences;

    public PreferenceDataStore(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * For example, id "abc" and key "name" give the key "abc_name".
     */
    protected String buildKey(String id, String key) {
        return id + "_" + key;
    }

    public String getString(String id, String key) {
        // Returns "" when the key is absent; use hasKey to tell an absent key from a stored empty
        // value.
        return preferences.getString(buildKey(id, key), "");
    }

    public boolean hasKey(String id, String key) {
        return preferences.contains(buildKey(id, key));
    }

    /**
     * Clears the datastore
     */
    public void clear() {
        // Removes the entries for every id in this file. apply writes to disk asynchronously.
        preferences.edit().clear().apply();
    }
}
