/*
 * Parses a received frame into a one-byte opcode and a payload of at most 19 bytes, then names the
 * response by opcode. Opcodes 1 to 5 and 32 map to TpcRsp constants, and any other value falls
 * back to the superclass's name.
 */
package com.garnoto.tile.toa;

public class TpcTransaction extends BaseTransactionWithErrors {

    public TpcTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes myst be at least one byte long");
        }

        opcode = bytes[0];

        // A one-byte frame gives an empty payload. Longer frames keep bytes 1 to 19 and drop the
        // rest.
        int lengthToRead = Math.min(19, bytes.length - 1);
        payload = new byte[lengthToRead];

        System.arraycopy(bytes, 1, payload, 0, lengthToRead);
    }

    /**
     * Opcode 32 is the only value treated as an error here.
     */
    public boolean isError() {
        return opcode == 32;
    }

    @Override
    public String getResponseName() {
        switch (opcode) {
            case 4: {
                return TpcRsp.TOA_TPC_RSP_READ_TX_LIMIT.name();
            }
            case 3: {
                return TpcRsp.TOA_TPC_RSP_SET_TX_LIMIT.name();
            }
            case 2: {
                return TpcRsp.TOA_TPC_RSP_WRITE_CONFIG.name();
            }
            case 1: {
                return TpcRsp.TOA_TPC_RSP_READ_CONFIG.name();
            }
            case 32: {
                return TpcRsp.TOA_TPC_RSP_ERROR.name();
            }
            case 5: {
                return TpcRsp.TOA_TPC_RSP_READ_TX_MIN_MAX.name();
            }
            default: {
                return super.getResponseName();
            }
        }
    }

    public enum TpcRsp {
        TOA_TPC_RSP_READ_TX_LIMIT,
        TOA_TPC_RSP_READ_TX_MIN_MAX,
        TOA_TPC_RSP_SET_TX_LIMIT,
        TOA_TPC_RSP_WRITE_CONFIG,
        TOA_TPC_RSP_READ_CONFIG,
        TOA_TPC_RSP_ERROR
    }
}
