/*
 * Keeps locally overridden flag values in the preference file named in the constructor, one entry
 * per feature and param pair under the key that buildKey forms.
 */
package com.garnoto.tile.featureflags.datastore;

import android.content.Context;

import com.garnoto.tile.common.datastore.PreferenceDataStore;

public class ModifiedFeatureFlagDataStore extends PreferenceDataStore {

    /**
     * This data store holds feature flag values that have been overridden locally.
     */
    public ModifiedFeatureFlagDataStore(Context c) {
        super(c, "feature-flags-modified");
    }

    public void putValue(String feature, String param, String value) {
        // apply writes to disk in the background, but later reads of the same preferences see the
        // change at once.
        preferences.edit()
                .putString(buildKey(feature, param), value)
                .apply();
    }

    public void removeValue(String feature, String param) {
        preferences.edit()
                .remove(buildKey(feature, param))
                .apply();
    }
}
