/*
 * Keeps every given byte as the payload and leaves the opcode at 0. It reads a 10-byte challenge
 * and then the 4-byte check value that follows it.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.R;

public class AuthTransaction extends BaseTransaction {
    public AuthTransaction(byte[] bytes) {
        this.payload = new byte[bytes.length];
        System.arraycopy(bytes, 0, this.payload, 0, this.payload.length);
    }

    public byte[] getChallenge() {
        byte[] challenge = new byte[10];
        // A payload shorter than 10 bytes here, or shorter than 14 for the check value, throws
        // IndexOutOfBoundsException.
        System.arraycopy(this.payload, 0, challenge, 0, 10);
        return challenge;
    }

    public byte[] getCheckValue() {
        byte[] checkValue = new byte[4];
        System.arraycopy(this.payload, 10, checkValue, 0, 4);
        return checkValue;
    }

    @Override
    public int getErrorMessageResId() {
        return R.string.error_message_not_found;
    }
}
