/*
 * Supplies new TileAsymmetricCipher.Factory objects, which are the nested Factory type rather than
 * a cipher, through the javax.inject Provider interface.
 */
package com.pelsaza.crypto;

import javax.inject.Provider;

public final class TileAsymmetricCipher_Factory_Factory implements Provider {
    @Override
    public Object get() {
        return new TileAsymmetricCipher.Factory();
    }

    /**
     * INSTANCE is created once, when the JVM first initializes this holder class.
     */
    public static final class InstanceHolder {
        public static final TileAsymmetricCipher_Factory_Factory INSTANCE = new TileAsymmetricCipher_Factory_Factory();
    }
}
