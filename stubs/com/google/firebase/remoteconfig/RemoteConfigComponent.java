// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent (Firebase Remote Config, not
// served by Maven Central): one FirebaseRemoteConfig per namespace, its fetched configs cached in
// the app's files as "<namespace>_fetch.json".
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each namespace gets only an executor and a fetched-configs cache here; the Remote Config SDK
 * also gives it activated and default caches.
 */
public class RemoteConfigComponent {
    private final Context context;
    private final ExecutorService executor;
    private final Map<String, FirebaseRemoteConfig> frcNamespaceInstances = new HashMap<>();

    public RemoteConfigComponent(Context context) {
        this(context, Executors.newCachedThreadPool());
    }

    public RemoteConfigComponent(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig remoteConfig = frcNamespaceInstances.get(namespace);
        if (remoteConfig == null) {
            ConfigCacheClient fetchedCache =
                    new ConfigCacheClient(executor, new ConfigStorageClient(context, namespace + "_fetch.json"));
            remoteConfig = new FirebaseRemoteConfig(executor, fetchedCache);
            frcNamespaceInstances.put(namespace, remoteConfig);
        }
        return remoteConfig;
    }
}
