/*
 * Returns a new UserAppDataListeners on each get(). The factory takes no inputs, so InstanceHolder
 * keeps one shared factory, created when the holder is first loaded.
 */
package com.garnoto.tile.userappdata;

import javax.inject.Provider;

public final class UserAppDataListeners_Factory implements Provider {

    public static final class InstanceHolder {
        public static final UserAppDataListeners_Factory instance = new UserAppDataListeners_Factory();
    }

    @Override
    public Object get() {
        return new UserAppDataListeners();
    }
}
