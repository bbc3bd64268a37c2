/*
 * Holds a one-byte opcode and a payload of at most 19 bytes. It is built from an opcode alone,
 * from an opcode plus data, or from a raw frame whose first byte is the opcode. The predicates and
 * getResponseName read the opcode, and getValues reads a count-prefixed list from the payload.
 */
package com.garnoto.tile.toa;

public class TrmTransaction extends BaseTransactionWithErrors {

    public TrmTransaction(byte opcode) {
        this.opcode = opcode;
        payload = new byte[0];
    }

    public TrmTransaction(byte opcode, byte[] bytes) {
        this.opcode = opcode;

        // This data has no opcode prefix, so copying starts at index 0; anything past 19 bytes is
        // dropped.
        int bytesToRead = Math.min(19, bytes.length);
        payload = new byte[bytesToRead];
        System.arraycopy(bytes, 0, payload, 0, bytesToRead);
    }

    public TrmTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes myst be at least one byte long");
        }

        opcode = bytes[0];

        int bytesToRead = Math.min(19, bytes.length - 1);
        payload = new byte[bytesToRead];

        System.arraycopy(bytes, 1, payload, 0, bytesToRead);
    }

    public boolean isStartNotify() {
        return opcode == 1;
    }

    public boolean isStopNotify() {
        return opcode == 2;
    }

    public boolean isRead() {
        return opcode == 3;
    }

    public boolean isNotify() {
        return opcode == 4;
    }

    /**
     * Treats payload[0] as a count followed by that many sign-extended one-byte values, so payload
     * {3, 10, 20, -1} gives {10, 20, -1}. The payload must hold at least count + 1 bytes, and the
     * count must not be negative, or indexing throws.
     */
    public int[] getValues() {
        int count = payload[0];
        int[] values = new int[count];

        for (int i = 0; i < count; i++) {
            values[i] = payload[i + 1];
        }

        return values;
    }

    public boolean isError() {
        return opcode == 32;
    }

    @Override
    public String getResponseName() {
        switch (opcode) {
            case 1: {
                return TrmRsp.TRM_RSP_START_NOTIFY.name();
            }
            case 2: {
                return TrmRsp.TRM_RSP_STOP_NOTIFY.name();
            }
            case 3: {
                return TrmRsp.TRM_RSP_READ.name();
            }
            case 4: {
                return TrmRsp.TRM_RSP_NOTIFY.name();
            }
            case 32: {
                return TrmRsp.TRM_RSP_ERROR.name();
            }
            default: {
                return super.getResponseName();
            }
        }
    }

    public enum TrmRsp {
        TRM_RSP_START_NOTIFY,
        TRM_RSP_STOP_NOTIFY,
        TRM_RSP_READ,
        TRM_RSP_NOTIFY,
        TRM_RSP_ERROR
    }
}
