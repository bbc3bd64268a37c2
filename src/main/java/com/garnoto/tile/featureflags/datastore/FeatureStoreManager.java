package com.garnoto.tile.featureflags.datastore;

import android.os.Handler;
import androidx.core.util.Pair;

import com.garnoto.tile.apppolicies.api.GetAppPropertiesEndpoint;
import com.garnoto.tile.fabric.CrashlyticsLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Provides access to the various layers of feature flag values and returns them in order of precedence:
 *
 * 1 - Modified/Overridden Values
 * 2 - Server Values
 * 3 - Default Values
 *
 */
public class FeatureStoreManager {

    private final ModifiedFeatureFlagDataStore modifiedDataStore;
    private final ServerFeatureFlagDataStore serverDataStore;
    private final DefaultFeatureFlagDataStore defaultDataStore;
    private final FeatureFlagUpdater updater;
    private final CrashlyticsLogger logger;
    private final Handler handler;

    public FeatureStoreManager(ModifiedFeatureFlagDataStore modifiedDataStore,
                               ServerFeatureFlagDataStore serverDataStore,
                               DefaultFeatureFlagDataStore defaultDataStore,
                               FeatureFlagUpdater updater,
                               CrashlyticsLogger logger,
                               Handler handler) {
        this.modifiedDataStore = modifiedDataStore;
        this.serverDataStore = serverDataStore;
        this.defaultDataStore = defaultDataStore;
        this.updater = updater;
        this.logger = logger;
        this.handler = handler;
    }

    /**
     * Retrieve a value for a given feature-param combo, checking the layers in order of precedence,
     * and return the source with value
     *
     * @param feature Which feature block to reference
     * @param param   Parameter within the feature to get value for
     * @return A pair with index 0 indicating the source (0,1,2 is modified, server, default) and
     * index 1 indicating the string value of the param
     */
    public Pair<Integer, String> getValueWithSource(String feature, String param) {
        String value;
        int source;
        // The branch order sets the precedence. Source codes 0, 1 and 2 must stay in line with the
        // javadoc.
        if (modifiedDataStore.hasKey(feature, param)) {
            value = modifiedDataStore.getString(feature, param);
            source = 0;
        } else if (serverDataStore.hasKey(feature, param)) {
            value = serverDataStore.getString(feature, param);
            source = 1;
        } else {
            // Throws if the feature has no default bundle. Returns null if the bundle lacks the
            // param.
            value = defaultDataStore.getFeatureValue(feature, param);
            source = 2;
        }
        return new Pair<>(source, value);
    }

    public void setServerToggles(final GetAppPropertiesEndpoint.FeatureToggles toggles) {
        applyUpdate(() -> serverDataStore.replaceToggles(toggles));
    }

    public void setModifiedValue(final String feature, final String param, final String value) {
        applyUpdate(() -> {
            // remove first so it's not found in a check
            modifiedDataStore.removeValue(feature, param);

            // if there's a change in value from resolution then add to modified
            if (!Objects.equals(getValueWithSource(feature, param).second, value)) {
                // An override is kept only when it differs from the server or default resolution.
                // E.g. with server "true", setting "true" leaves no override. SharedPreferences
                // apply() updates memory at once, so the removal above is already visible here.
                modifiedDataStore.putValue(feature, param, value);
            }
        });
    }

    public void clearModifiedValue(final String feature, final String param) {
        applyUpdate(() -> modifiedDataStore.removeValue(feature, param));
    }

    public void clearModifiedFeatures() {
        applyUpdate(modifiedDataStore::clear);
    }

    private void applyUpdate(UpdateFeaturePreferences preferences) {

        // Only features with a listener are snapshotted, so changes to other features send no
        // notification or log.
        Set<String> features = updater.getFeatures();

        // The snapshots must come before and after the mutation. Moving apply() outside them hides
        // every change.
        Map<String, String> before = snapshotFeatureValues(features);
        preferences.apply();
        Map<String, String> after = snapshotFeatureValues(features);

        // A feature counts as changed when its snapshot string differs.
        Map<String, String> differing = difference(before, after);
        notifyChangedFeatures(differing);
    }

    private void notifyChangedFeatures(Map<String, String> updatedFeatures) {
        for (String feature : updatedFeatures.keySet()) {
            updater.notifyFeatureUpdated(feature);
            // Logging runs later on the handler, so it reports values as they are then.
            handler.post(() -> publishFeature(feature));
        }
    }

    public Map<String, Map<String, String>> getDefaultFeatures() {
        return defaultDataStore.getAllFeatureParams();
    }

    /**
     * Get values for all the features passed in
     *
     * @return Map with feature names being keys, and their values being the string representation of
     * a mapping from feature param keys to their resolved source and value
     */
    Map<String, String> snapshotFeatureValues(Set<String> features) {
        Map<String, String> snapshot = new HashMap<>();

        for (String feature : features) {
            Map<String, String> featureSnapshot = new HashMap<>();
            // Only params that have a default are tracked. Server or modified params without one
            // never trigger a notification.
            for (String param : defaultDataStore.getFeatureParams(feature).keySet()) {
                // The pair's string holds both source and value. So clearing an override that
                // equals the server value still counts as a change (source 0 to 1).
                featureSnapshot.put(param, String.valueOf(getValueWithSource(feature, param)));
            }
            snapshot.put(feature, featureSnapshot.toString());
        }

        return snapshot;
    }

    public void refreshFeature(String feature) {
        handler.post(() -> publishFeature(feature));
    }

    private void publishFeature(String feature) {
        // Copy, because getFeatureParams returns the stored default map itself.
        Map<String, String> values = new HashMap<>(defaultDataStore.getFeatureParams(feature));
        for (String param : values.keySet()) {
            if (modifiedDataStore.hasKey(feature, param)) {
                values.put(param, modifiedDataStore.getString(feature, param));
            } else if (serverDataStore.hasKey(feature, param)) {
                values.put(param, serverDataStore.getString(feature, param));
            }
        }
        logger.logFeatureFlag(feature, values);
    }

    /**
     * Get the difference between two maps.
     *
     * @param left The first map.
     * @param right The second map.
     * @param <K> The key type.
     * @param <V> The value type.
     * @return The difference between the two maps.
     */
    public static <K, V> Map<K, V> difference(Map<? extends K, ? extends V> left,
                                              Map<? extends K, ? extends V> right) {
        // Entries of right not equal to one in left. E.g. left {a=1, b=2}, right {a=1, b=3, c=4}
        // gives {b=3, c=4}. Keys only in left are dropped.
        Map<K, V> difference = new HashMap<>();
        difference.putAll(right);
        difference.entrySet().removeAll(left.entrySet());
        return difference;
    }

    /**
     * The mutation run between the two snapshots in applyUpdate.
     */
    interface UpdateFeaturePreferences {
        void apply();
    }
}
