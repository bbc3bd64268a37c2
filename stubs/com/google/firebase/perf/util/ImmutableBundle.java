// Stand-in for com.google.firebase.perf.util.ImmutableBundle (Firebase Performance, not served by
// Maven Central): a read-only copy of the app's meta-data bundle.
package com.google.firebase.perf.util;

import android.os.Bundle;

public final class ImmutableBundle {
    private final Bundle bundle;

    public ImmutableBundle() {
        this(new Bundle());
    }

    public ImmutableBundle(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }

    public boolean containsKey(String key) {
        return bundle.containsKey(key);
    }

    public boolean getBoolean(String key) {
        return bundle.getBoolean(key);
    }
}
