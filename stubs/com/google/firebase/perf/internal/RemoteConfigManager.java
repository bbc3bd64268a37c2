// Stand-in for com.google.firebase.perf.internal.RemoteConfigManager (Firebase Performance, not
// served by Maven Central): keeps the provider of the Remote Config component.
package com.google.firebase.perf.internal;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    private Provider<RemoteConfigComponent> firebaseRemoteConfigProvider;

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public void setFirebaseRemoteConfigProvider(Provider<RemoteConfigComponent> firebaseRemoteConfigProvider) {
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    }
}
