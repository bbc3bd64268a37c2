/*
 * Hands out a fresh NuxPermissionsLauncher on each get() call without dependencies; InstanceHolder
 * keeps one shared factory.
 */
package com.garnoto.tile.nux.permissions;

import javax.inject.Provider;

public final class NuxPermissionsLauncher_Factory implements Provider {

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first accessed, under the JVM's class initialization
         * rules.
         */
        public static final NuxPermissionsLauncher_Factory instance = new NuxPermissionsLauncher_Factory();
    }

    @Override
    public Object get() {
        NuxPermissionsLauncher result = new NuxPermissionsLauncher();

        return result;
    }
}
