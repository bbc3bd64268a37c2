package com.pelsaza.featureflags.datastore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base class for FeatureFlagDataStore classes
 */
public abstract class PreferenceDataStore {
    protected static final String DELIMITER = "_";

    public final SharedPreferences preferences;

    public PreferenceDataStore(Context context, String storeName){
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    /**
     * Builds string to be used as preference key
     *
     * @param baseKey prefix to be used
     * @param secondKey suffix to be used
     */
    public static String buildKey(String baseKey, String secondKey) {
        // Example: buildKey("feature", "key") gives "feature_key".
        return baseKey + DELIMITER + secondKey;
    }

    public final String getString(String feature, String param) {
        return preferences.getString(buildKey(feature, param), null);
    }
}
