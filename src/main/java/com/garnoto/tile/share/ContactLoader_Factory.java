/*
 * Returns a new ContactLoader on every get(); InstanceHolder holds one shared factory instance.
 */
package com.garnoto.tile.share;

import javax.inject.Provider;

public final class ContactLoader_Factory implements Provider {

    public static final class InstanceHolder {
        public static final ContactLoader_Factory instance = new ContactLoader_Factory();
    }

    @Override
    public Object get() {
        return new ContactLoader();
    }
}
