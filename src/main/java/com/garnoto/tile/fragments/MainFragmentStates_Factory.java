/*
 * Supplies a fresh MainFragmentStates, which needs no dependencies; one shared factory object is
 * kept in a nested holder class.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;

public final class MainFragmentStates_Factory implements Provider {

    public static final class InstanceHolder {
        /**
         * The JVM initializes the holder only on its first use, so this factory object is created
         * lazily and once.
         */
        public static final MainFragmentStates_Factory INSTANCE = new MainFragmentStates_Factory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new MainFragmentStates();
    }
}
