// Stand-in for com.google.firebase.remoteconfig.internal.ConfigStorageClient (Firebase Remote
// Config, not served by Maven Central): the app file a config container is kept in. Its callers
// read the context and file name both as the fields a and b and as context/fileName.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public class ConfigStorageClient {
    public final Context a;
    public final String b;

    public ConfigStorageClient(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }

    public Context getContext() {
        return a;
    }

    public String getFileName() {
        return b;
    }
}
