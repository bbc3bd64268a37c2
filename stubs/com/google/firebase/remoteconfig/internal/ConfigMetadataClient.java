// Stand-in for com.google.firebase.remoteconfig.internal.ConfigMetadataClient (Firebase Remote
// Config, not served by Maven Central): the shared preferences (a) that keep the fetch status, and
// the lock (b) its writers hold.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.a = frcMetadata;
    }
}
