// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served by Maven Central): the fields the activate continuation reads (b: the executor it
// continues on, d: the cache of fetched configs).
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Executor b;
    public final ConfigCacheClient d;

    public FirebaseRemoteConfig(Executor executor, ConfigCacheClient fetchedConfigsCache) {
        this.b = executor;
        this.d = fetchedConfigsCache;
    }
}
