package com.pelsaza.toa.tofu.verification;

/**
 * Verifies TOFU firmware files with the known verifications: the manager of
 * com.garnoto.tile.ble.tofusignatureverification under this module's name.
 */
public class TofuSignatureVerificationManager
        extends com.garnoto.tile.ble.tofusignatureverification.TofuSignatureVerificationManager {

    public TofuSignatureVerificationManager(MateTofuSignatureVerification verification) {
        super(verification);
    }
}
