/*
 * Reads MQTT feature-flag settings stored under the flag name feature_flag_mqtt, with defaults
 * that turn on the feature and both sub-options. Each query method first requires the whole
 * feature to be enabled, and only then reads its own boolean from the flag manager. Turning the
 * feature off therefore turns both sub-options off, whatever their stored values.
 */
package com.garnoto.tile.mqtt;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class MqttFeatureManager extends FeatureManager {

    // we are setting a feature flag name for lookups.
    MqttFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore featureFlagDataStore) {
        super("feature_flag_mqtt", featureFlagManager, featureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        final FeatureBundle defaultBundle = new FeatureBundle();
        defaultBundle.putBoolean("enable", true);
        defaultBundle.putBoolean("should_disconnect_from_mqtt_when_necessary", true);
        defaultBundle.putBoolean("should_send_control_status_changed_on_subscription", true);
        return defaultBundle;
     }

     public boolean shouldDisconnectFromMqttWhenNecessary() {
        // The && short-circuits, so when the feature is off the flag manager is never asked for
        // this key.
        return isEnabled() && featureFlagManager.getBoolean(featureName, "should_disconnect_from_mqtt_when_necessary");
    }

    public boolean shouldSendControlStatusChangedOnSubscription() {
        return isEnabled() && featureFlagManager.getBoolean(featureName, "should_send_control_status_changed_on_subscription");
    }
}
