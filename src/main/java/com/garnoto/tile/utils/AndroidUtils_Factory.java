/*
 * Each get() returns a new AndroidUtils built through its no-argument constructor; the result is
 * typed Object, so callers cast.
 */
package com.garnoto.tile.utils;

import android.content.Context;

import javax.inject.Provider;

public final class AndroidUtils_Factory implements Provider {
    public final Provider<Context> contextProvider;

    public AndroidUtils_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new AndroidUtils();
    }
}
