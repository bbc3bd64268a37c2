/*
 * Returns a new DisplayUtils on each get(). The factory holds no state, so InstanceHolder keeps
 * one shared factory instance.
 */
package com.garnoto.tile.utils;

import javax.inject.Provider;

public final class DisplayUtils_Factory implements Provider {

    public static final class InstanceHolder {
        public static final DisplayUtils_Factory instance = new DisplayUtils_Factory();
    }

    @Override
    public Object get() {
        return new DisplayUtils();
    }
}
