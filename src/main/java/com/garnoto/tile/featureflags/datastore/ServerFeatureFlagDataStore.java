/*
 * Persists flag values received from the server in their own preference file, flattening each
 * feature's parameter map into one string entry per pair.
 */
package com.garnoto.tile.featureflags.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.apppolicies.api.GetAppPropertiesEndpoint;
import com.garnoto.tile.common.datastore.PreferenceDataStore;

import java.util.Map;

public class ServerFeatureFlagDataStore extends PreferenceDataStore {

    /**
     * This data store holds the feature flag values received from the server. A non-empty
     * update replaces all stored values.
     */
    public ServerFeatureFlagDataStore(Context c) {
        super(c, "feature-flags-from-server");
    }

    public void replaceToggles(GetAppPropertiesEndpoint.FeatureToggles toggles) {
        // An empty update keeps the old values, because clearing only happens when toggles has
        // entries, and the save then writes nothing.
        if (!toggles.isEmpty()) {
            clear();
        }
        saveToggles(toggles);
    }

    private void saveToggles(GetAppPropertiesEndpoint.FeatureToggles toggles) {
        SharedPreferences.Editor editor = preferences.edit();

        for (String featureName :toggles.keySet()) {
            // Each feature's value is cast to a map; its keys are cast to String and its values
            // are stored with String.valueOf, so 3 becomes "3".
            Map<?, ?> params = (Map<?, ?>) toggles.get(featureName);

            for (Map.Entry<?, ?> param : params.entrySet()) {
                editor.putString(buildKey(featureName, (String) param.getKey()), String.valueOf(param.getValue()));
            }
        }

        editor.apply();
    }
}
