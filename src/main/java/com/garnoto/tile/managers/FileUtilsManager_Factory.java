/*
 * Supplies a new FileUtilsManager on each get, built from whatever Context the held provider
 * returns at that moment; newInstance lets callers skip the provider.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import javax.inject.Provider;

public final class FileUtilsManager_Factory implements Provider {
    public final Provider<Context> contextProvider;

    public FileUtilsManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return newInstance(contextProvider.get());
    }

    public static FileUtilsManager newInstance(Context context) {
        return new FileUtilsManager(context);
    }
}
