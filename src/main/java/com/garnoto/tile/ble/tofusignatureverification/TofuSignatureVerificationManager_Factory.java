/*
 * Dagger factory for TofuSignatureVerificationManager. It pulls a verification from its provider
 * and wraps it in a new manager.
 */
package com.garnoto.tile.ble.tofusignatureverification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TofuSignatureVerificationManager_Factory implements Factory<TofuSignatureVerificationManager> {
    public final Provider<MateTofuSignatureVerification> verificationProvider;

    public TofuSignatureVerificationManager_Factory(Provider<MateTofuSignatureVerification> verificationProvider) {
        this.verificationProvider = verificationProvider;
    }

    @Override
    public TofuSignatureVerificationManager get() {
        // Each call fetches a verification and builds a new manager; nothing is cached here.
        return newInstance(verificationProvider.get());
    }

    public static TofuSignatureVerificationManager_Factory create(Provider<MateTofuSignatureVerification> verificationProvider) {
        // create() makes a factory; newInstance() builds a manager directly from a given
        // verification.
        return new TofuSignatureVerificationManager_Factory(verificationProvider);
    }

    public static TofuSignatureVerificationManager newInstance(MateTofuSignatureVerification verification) {
        return new TofuSignatureVerificationManager(verification);
    }
}
