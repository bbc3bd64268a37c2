/*
 * Creates a new DataSaverUtils on each get(); with no dependencies, a single factory kept in
 * InstanceHolder serves every caller.
 */
package com.garnoto.tile.utils;

import javax.inject.Provider;

public final class DataSaverUtils_Factory implements Provider {

    public static final class InstanceHolder {
        public static final DataSaverUtils_Factory instance = new DataSaverUtils_Factory();
    }

    @Override
    public Object get() {
        return new DataSaverUtils();
    }
}
