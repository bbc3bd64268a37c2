package com.garnoto.tile.utils;

import javax.inject.Provider;

public final class LocalizationUtils_Factory implements Provider {

    /**
     * Holder idiom: the shared factory is created once, on first use.
     */
    public static final class InstanceHolder {
        public static final LocalizationUtils_Factory instance = new LocalizationUtils_Factory();
    }

    @Override
    public Object get() {
        return new LocalizationUtils();
    }
}
