// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (Firebase Remote
// Config, not served by Maven Central). The Remote Config backend can't be reached here: a fetch
// (b) fails with "not available"; h keeps the fetch status the callers record.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ConfigFetchHandler {
    /** Default minimum fetch interval, in seconds. */
    public static final long k = TimeUnit.HOURS.toSeconds(12);

    public final ConfigMetadataClient h;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.h = frcMetadata;
    }

    public Task<FetchResponse> b(long minimumFetchIntervalInSeconds, Task<?> cachedFetchConfigsTask,
                                 Map<String, String> customFetchHeaders) {
        return Tasks.forException(new FirebaseRemoteConfigException("Remote Config backend not available."));
    }

    public static class FetchResponse {
    }
}
