package com.garnoto.tile.toa;

public class TdgTransaction extends BaseTransactionWithErrors {

    /**
     * Responses received from the device for TOA TDG
     *
     */
    public enum TdgRsp {
        TDG_RSP_DATA_END,
        TDG_RSP_DATA_CONT,
        TDG_RSP_ERROR
    }

    /**
     * Creates a TOA TDG transaction to be sent to the device with an opcode of 1
     */
    public TdgTransaction() {
        // The default outgoing request is opcode 1 with no payload.
        opcode = 1;
        payload = new byte[0];
    }

    /**
     * Creates a TOA TDG transaction that was received from the device
     *
     * @param bytes from the device one byte of opcode followed by n bytes of payload
     */
    public TdgTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }

        opcode = bytes[0];
        int payloadLength = Math.min(19, bytes.length - 1);
        payload = new byte[payloadLength];
        System.arraycopy(bytes, 1, payload, 0, payloadLength);
    }

    public boolean isOpcode1() {
        return opcode == 1;
    }

    /**
     * Opcode 1 maps to TDG_RSP_DATA_END and opcode 2 to TDG_RSP_DATA_CONT, so this is true for
     * both data responses.
     */
    public boolean isOpcode1Or2() {
        return opcode == 2 || opcode == 1;
    }

    @Override
    public String getResponseName() {
        switch (opcode) {
            case 1:
                return TdgRsp.TDG_RSP_DATA_END.name();

            case 2:
                return TdgRsp.TDG_RSP_DATA_CONT.name();

            case 32:
                return TdgRsp.TDG_RSP_ERROR.name();

            default:
                // Unknown opcodes return null here rather than the base class name, so callers
                // must handle null.
                return null;
        }
    }

    public boolean isError() {
        return opcode == 32;
    }
}
