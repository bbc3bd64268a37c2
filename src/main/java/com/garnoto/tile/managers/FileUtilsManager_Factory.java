package com.garnoto.tile.managers;

import android.content.Context;

import javax.inject.Provider;

public final class FileUtilsManager_Factory implements Provider {
    /**
     * Builds a new FileUtilsManager on every call and keeps no instance.
     */
    public static FileUtilsManager create(Context context) {
        return new FileUtilsManager(context);
    }
}
