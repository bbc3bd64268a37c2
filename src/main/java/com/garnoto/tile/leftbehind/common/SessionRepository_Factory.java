/*
 * Creates a new SessionRepository on every get(). InstanceHolder keeps one shared factory, since
 * the factory holds no state.
 */
package com.garnoto.tile.leftbehind.common;

import javax.inject.Provider;

public final class SessionRepository_Factory implements Provider {

    @Override
    public Object get() {
        return new SessionRepository();
    }

    public static final class InstanceHolder {
        public static final SessionRepository_Factory INSTANCE = new SessionRepository_Factory();
    }
}
