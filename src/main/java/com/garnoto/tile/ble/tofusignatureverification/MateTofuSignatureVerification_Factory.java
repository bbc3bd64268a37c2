/*
 * Dagger factory for MateTofuSignatureVerification. A single shared factory is held in a nested
 * class, and each get() builds a new verification object.
 */
package com.garnoto.tile.ble.tofusignatureverification;

import dagger.internal.Factory;

public final class MateTofuSignatureVerification_Factory implements Factory<MateTofuSignatureVerification> {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on
     * the first create() call.
     */
    public static final class InstanceHolder {
        public static final MateTofuSignatureVerification_Factory INSTANCE = new MateTofuSignatureVerification_Factory();

        public static MateTofuSignatureVerification_Factory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public MateTofuSignatureVerification get() {
        // The factory is shared, but every call still returns a new verification.
        return newInstance();
    }

    public static MateTofuSignatureVerification_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static MateTofuSignatureVerification newInstance() {
        return new MateTofuSignatureVerification();
    }
}
