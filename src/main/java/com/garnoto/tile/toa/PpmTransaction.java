package com.garnoto.tile.toa;

import com.garnoto.tile.R;

public class PpmTransaction extends BaseTransaction {

    /**
     * Responses received from the device for TOA PPM
     *
     */
    public enum PpmRsp {
        PPM_RSP_READ_FEATURES_OK,
        PPM_RSP_READ_VAL_OK,
        PPM_RSP_WRITE_VAL_OK,
        PPM_RSP_ERROR_PARAMETERS,
        PPM_RSP_ERROR_UNSUPPORTED
    }

    /**
     * Creates a TOA PPM transaction to be sent to the device
     *
     * @param opcode to send
     * @param payloadByte to send
     */
    public PpmTransaction(byte opcode, byte payloadByte) {
        this.opcode = opcode;
        this.payload = new byte[]{payloadByte};
    }

    /**
     * Creates a TOA PPM transaction with an empty payload
     *
     * @param opcode to send
     */
    public PpmTransaction(byte opcode) {
        this.opcode = opcode;
        payload = new byte[0];
    }

    /**
     * Creates a TOA PPM transaction that was received from the device
     *
     * @param bytes from the device one byte of opcode followed by n bytes of payload
     */
    public PpmTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }

        opcode = bytes[0];

        // Received payloads are capped at 19 bytes and extra input is dropped, so a 25-byte array
        // gives the opcode plus 19 payload bytes.
        int payloadLength = Math.min(19, bytes.length - 1);
        payload = new byte[payloadLength];
        System.arraycopy(bytes, 1, payload, 0, payloadLength);
    }

    /**
     * Needs at least one payload byte; the opcode-only constructor leaves the payload empty, so
     * this throws ArrayIndexOutOfBoundsException.
     */
    public byte getPayloadByte() {
        return payload[0];
    }

    @Override
    public String getResponseName() {
        // Opcodes not listed here fall back to the base class name.
        switch (opcode) {
            case 1:
                return PpmRsp.PPM_RSP_READ_FEATURES_OK.name();

            case 2:
                return PpmRsp.PPM_RSP_READ_VAL_OK.name();

            case 3:
                return PpmRsp.PPM_RSP_WRITE_VAL_OK.name();

            case 16:
                return PpmRsp.PPM_RSP_ERROR_PARAMETERS.name();

            case 17:
                return PpmRsp.PPM_RSP_ERROR_UNSUPPORTED.name();

            default:
                return super.getResponseName();
        }
    }

    /**
     * Opcodes 16 and 17 are the error responses. Here 16 means parameters and 17 means
     * unsupported, which is the reverse of TdtTransaction and TkaTransaction.
     */
    public boolean isError() {
        return (opcode == 16)
                || (opcode == 17);
    }

    @Override public int getErrorMessageResId() {
        switch (opcode) {
            case 17:
                return R.string.error_unsupported;
            case 16:
                return R.string.error_parameters;
            default:
                return R.string.error_message_not_found;
        }
    }

    public boolean isWriteValue() {
        return opcode == 3;
    }

    public boolean isReadValue() {
        return opcode == 2;
    }
}
