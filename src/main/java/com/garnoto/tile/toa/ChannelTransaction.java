/*
 * Holds an opcode and a copied payload. isDisabled, isEnabled and isQuery test for opcodes 0, 1
 * and 2.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.R;

public class ChannelTransaction extends BaseTransaction {
    /**
     * Copies every byte into the payload and sets no opcode, so the opcode stays 0 and isDisabled
     * reports true.
     */
    public ChannelTransaction(byte[] bytes) {
        this.payload = new byte[bytes.length];
        System.arraycopy(bytes, 0, this.payload, 0, this.payload.length);
    }

    public ChannelTransaction(byte opcode, byte[] bytes) {
        this.opcode = opcode;
        // The array is copied, so later changes to the caller's array do not reach this
        // transaction.
        this.payload = new byte[bytes.length];
        System.arraycopy(bytes, 0, this.payload, 0, this.payload.length);
    }

    public ChannelTransaction(byte opcode) {
        this.opcode = opcode;
        this.payload = new byte[0];
    }

    public boolean isEnabled() {
        return this.opcode == (byte) 1;
    }

    public boolean isQuery() {
        return this.opcode == (byte) 2;
    }

    public boolean isDisabled() {
        return this.opcode == (byte) 0;
    }

    @Override
    public int getErrorMessageResId() {
        return R.string.error_message_not_found;
    }
}
