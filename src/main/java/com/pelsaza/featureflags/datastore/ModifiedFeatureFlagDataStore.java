package com.pelsaza.featureflags.datastore;

import android.content.Context;

/**
 * Preference Data store class for feature flags with user/overridden values
 */
public class ModifiedFeatureFlagDataStore extends PreferenceDataStore{
    public ModifiedFeatureFlagDataStore(Context context) {
        // Uses its own SharedPreferences file, separate from server-provided values.
        super(context, "feature-flags-modified");
    }
}
