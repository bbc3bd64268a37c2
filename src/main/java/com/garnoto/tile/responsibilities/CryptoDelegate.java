/*
 * Crypto contract that works on raw byte arrays: key generation, shared secret derivation, signing
 * and verification, authenticated encryption and decryption, counter-based encryption, and string
 * token helpers.
 */
package com.garnoto.tile.responsibilities;

public interface CryptoDelegate {
    byte[] computeSignature(byte[] first, byte[] second, byte[] third, byte[] fourth);
    byte[] decryptAuthenticated(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth);
    String decryptString(byte[] data, String value);
    byte[] encryptAuthenticated(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth);
    String encryptTokenString(String token, byte[] key, String value);
    byte[] encryptWithCounter(byte[] first, byte[] second, byte[] third, byte counter, byte[] fourth);
    byte[] generateRandomKey();
    byte[] generateSecret(byte[] first, byte[] second, byte[] third);
    byte[] getPrivateKey();
    byte[] getPublicKey();
    /**
     * The result is a byte array, not a boolean, so the contract itself does not say what a failed
     * verification yields.
     */
    byte[] verifySignature(byte[] first, byte[] second, byte[] third, byte[] fourth);
}
