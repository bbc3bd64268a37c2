/*
 * Supplies a new AddATileAdapter on each get call; it needs no dependencies, and one shared
 * factory object lives in a lazily initialized holder.
 */
package com.garnoto.tile.homescreen.v2;

import javax.inject.Provider;

public final class AddATileAdapter_Factory implements Provider {

    public static final class InstanceHolder {
        public static final AddATileAdapter_Factory INSTANCE = new AddATileAdapter_Factory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new AddATileAdapter();
    }
}
