/*
 * Crypto operations used by the TOA workflow: random generation, MAC-based key derivation,
 * decryption with MAC check, and session authentication. In TileCryptoManager, each numeric suffix
 * is the output length: bytes for the byte-array methods, hex characters for the String methods.
 */
package com.pelsaza.toa.processor;

public interface CryptoDelegate {
    byte[] generateRandom14();
    byte[] deriveKey16(byte[] key, byte[] p1, byte[] p2);
    byte[] deriveKey4(byte[] key, byte[] p1, byte[] p2, byte[] p3, byte[] p4);
    byte[] computeMac4(byte[] key, byte[] p1, byte[] p2, byte[] p3);
    byte[] decryptAndVerify(byte[] key, byte[] nonce, byte[] cipherText, byte[] mac);
    byte[] computeMacWithType(byte[] key, byte[] p1, byte[] p2, byte type, byte[] p4);
    String deriveHexKey32(String appRandom, String masterKey, byte[] tileRandom);
    String deriveHexKey16(String key, byte[] data);
    byte[] authenticate(byte[] tileRandom, byte[] nullKey, byte[] appRandom, byte[] key, byte[] authValue);
    byte[] generateRandom16();
    byte[] generateRandom4();
}
