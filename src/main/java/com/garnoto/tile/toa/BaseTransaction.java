/*
 * Common shape of every transaction: an opcode and a payload that subclasses fill in. toBytes
 * serializes the pair, and getErrorMessage turns each subclass's resource id into text.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.utils.GeneralUtils;

public abstract class BaseTransaction {
    public byte opcode;
    public byte[] payload;

    public enum BaseRsp {
        RESPONSE_NOT_FOUND
    }

    public abstract int getErrorMessageResId();

    public byte getOpcode() {
        return this.opcode;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public String getErrorMessage() {
        return GeneralUtils.getErrorString(getErrorMessageResId());
    }

    public byte[] toBytes() {
        // The opcode comes first, then the payload: opcode 3 with payload {9, 8} yields {3, 9, 8}.
        // A null payload throws NullPointerException here.
        byte[] bytes = new byte[(this.payload.length + 1)];
        bytes[0] = this.opcode;
        System.arraycopy(this.payload, 0, bytes, 1, this.payload.length);
        return bytes;
    }

    public String getResponseName() {
        return BaseRsp.RESPONSE_NOT_FOUND.name();
    }
}
