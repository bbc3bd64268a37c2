/*
 * Implements the CryptoDelegate contract by passing each call straight to the static CryptoUtils
 * helpers, with BytesUtils for string conversion in decryptString. It holds no fields, and its
 * results are whatever CryptoUtils returns.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.responsibilities.CryptoDelegate;
import com.pelsaza.utils.common.BytesUtils;
import com.pelsaza.utils.common.CryptoUtils;

public class TileCryptoManager implements CryptoDelegate {
    @Override
    public byte[] getPublicKey() {
        return CryptoUtils.getPublicKey();
    }

    @Override
    public byte[] getPrivateKey() {
        return CryptoUtils.generateRandomBytes(4);
    }

    @Override
    public byte[] generateSecret(byte[] key1, byte[] nonce1, byte[] nonce2) {
        return CryptoUtils.generateSecret(key1, nonce1, nonce2);
    }


    @Override
    public byte[] encryptAuthenticated(byte[] clearTextBytes, byte[] associatedData, byte[] secretKey, byte[] nonce, byte[] authenticationTag){
        return CryptoUtils.encryptAuthenticated(clearTextBytes, associatedData, secretKey, nonce, authenticationTag);
    }

    @Override
    public byte[] decryptAuthenticated(byte[] clearTextBytes, byte[] associatedData, byte[] secretKey, byte[] nonce, byte[] authenticationTag){
        return CryptoUtils.decryptAuthenticated(clearTextBytes, associatedData, secretKey, nonce, authenticationTag);
    }

    @Override
    public byte[] generateRandomKey() {
        // The key length is fixed here at 14 random bytes; a caller needing another size has to
        // call CryptoUtils directly.
        return CryptoUtils.generateRandomBytes(14);
    }

    @Override
    public byte[] computeSignature(byte[] key, byte[] nonce1, byte[] nonce2, byte[] address) {
        return CryptoUtils.computeSignature(key, nonce1, nonce2, address);
    }

    @Override
    public byte[] verifySignature(byte[] key, byte[] nonce1, byte[] nonce2, byte[] address) {
        return CryptoUtils.verifySignature(key, nonce1, nonce2, address);
    }

    @Override
    public String decryptString(byte[] key, String keyString) {
        // Converts keyString to bytes and decrypts them with key as the only entry of the key
        // array. It then turns the result back into a string and keeps the first 16 characters.
        // The decrypted string must have at least 16 characters, or substring throws
        // StringIndexOutOfBoundsException.
        return BytesUtils.bytesToString(CryptoUtils.decrypt(BytesUtils.stringToBytes(keyString), new byte[][]{key})).substring(0, 16);
    }

    @Override
    public String encryptTokenString(String key, byte[] sessionKey, String encryptionKeyString) {
        return CryptoUtils.encryptTokenString(key, sessionKey, encryptionKeyString);
    }

    @Override
    public byte[] encryptWithCounter(byte[] clearTextBytes, byte[] key, byte[] nonce2, byte instructionByte, byte[] encryptedCounter) {
        return CryptoUtils.encryptWithCounter(clearTextBytes, key, nonce2, instructionByte, encryptedCounter);
    }
}
