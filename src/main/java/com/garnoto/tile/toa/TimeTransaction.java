/*
 * Carries a time message on top of the common TOA opcode handling. A stored eight-byte value is
 * read out as a long.
 */
package com.garnoto.tile.toa;

import com.pelsaza.utils.common.BytesUtils;

public class TimeTransaction extends ToaCommonTransaction {

    public TimeTransaction(byte[] bytes) {
        super();
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }

        opcode = bytes[0];
        int payloadLength = Math.min(19, bytes.length - 1);
        payload = new byte[payloadLength];
        System.arraycopy(bytes, 1, payload , 0, payloadLength);
    }

    /**
     * The given array is stored as is, without the 19-byte cap.
     */
    public TimeTransaction(byte opcode, byte[] payload) {
        this.opcode = opcode;
        this.payload = payload;
    }

    /**
     * Skips the first two payload bytes and reads the next eight, so the payload must hold at
     * least 10 bytes.
     */
    public long getTime() {
        byte[] bytesTime = new byte[8];
        System.arraycopy(payload, 2, bytesTime, 0, 8);
        return BytesUtils.toLong(bytesTime);
    }
}
