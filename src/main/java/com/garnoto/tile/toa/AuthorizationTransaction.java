package com.garnoto.tile.toa;

/**
 * TOA authorization response received from the device: one opcode byte followed by up to 19 bytes
 * of payload.
 */
public class AuthorizationTransaction extends BaseTransactionWithErrors {

    /**
     * @param bytes from the device, one byte of opcode followed by n bytes of payload
     */
    public AuthorizationTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }

        opcode = bytes[0];
        int payloadLength = Math.min(19, bytes.length - 1);
        payload = new byte[payloadLength];
        System.arraycopy(bytes, 1, payload, 0, payloadLength);
    }
}
