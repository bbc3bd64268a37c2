/*
 * Supplies MqttClientFactory instances built from an Android Context, the MQTT service feature
 * manager and an app state tracker delegate. Each get() resolves all three providers and
 * constructs a new factory object, and this Provider keeps no other state.
 */
package com.garnoto.tile.pubsub.mqtt;

import android.content.Context;

import com.garnoto.tile.featureflags.MqttServiceFeatureManager;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import javax.inject.Provider;

public final class MqttClientFactory_Factory implements Provider {
    public final Provider<Context> contextProvider;

    public final Provider<MqttServiceFeatureManager> mqttServiceFeatureManagerProvider;

    public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

    public MqttClientFactory_Factory(Provider<Context> contextProvider,
            Provider<MqttServiceFeatureManager> mqttServiceFeatureManagerProvider,
            Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
        this.contextProvider = contextProvider;
        this.mqttServiceFeatureManagerProvider = mqttServiceFeatureManagerProvider;
        this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The fields are read without "this.", which is equivalent here because no local name
        // shadows them.
        return new MqttClientFactory(contextProvider.get(), mqttServiceFeatureManagerProvider.get(), appStateTrackerDelegateProvider.get());
    }
}
