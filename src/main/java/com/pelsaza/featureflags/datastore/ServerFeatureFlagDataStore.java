package com.pelsaza.featureflags.datastore;

import android.content.Context;

/**
 * Preference Data store class for feature flags retrieved from the server
 */
public class ServerFeatureFlagDataStore extends PreferenceDataStore {
    public ServerFeatureFlagDataStore(Context context) {
        // Uses its own SharedPreferences file, so server values never share keys with modified
        // values.
        super(context, "feature-flags-from-server");
    }
}
