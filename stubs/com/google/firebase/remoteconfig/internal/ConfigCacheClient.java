// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (Firebase Remote Config,
// not served by Maven Central): the executor (a) and storage (b) a container is written with, and
// the in-memory task of the last written container.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class ConfigCacheClient {
    public final Executor a;
    public final ConfigStorageClient b;
    public Task<ConfigContainer> cachedContainerTask = null;

    public ConfigCacheClient(Executor executor, ConfigStorageClient storageClient) {
        this.a = executor;
        this.b = storageClient;
    }
}
