package com.pelsaza.toa.tofu.verification;

/**
 * The TOFU signature verification of Mate firmware files: the one of
 * com.garnoto.tile.ble.tofusignatureverification under this module's name.
 */
public class MateTofuSignatureVerification
        extends com.garnoto.tile.ble.tofusignatureverification.MateTofuSignatureVerification {
}
