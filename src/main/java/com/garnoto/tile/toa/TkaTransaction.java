package com.garnoto.tile.toa;

import com.garnoto.tile.R;

public class TkaTransaction extends BaseTransaction {

    /**
     * Responses received from the device for TOA TKA
     *
     */
    public enum TkaRsp {
        TKA_RSP_CONFIG,
        TKA_RSP_READ_CONFIG,
        TKA_RSP_CHECK,
        TKA_RSP_ERROR_UNSUPPORTED,
        TKA_RSP_ERROR_PARAMS
    }

    /**
     * Creates a TOA TKA Transaction with an empty payload
     *
     * @param opcode to send
     */
    public TkaTransaction(byte opcode) {
        this.opcode = opcode;
        // Outgoing requests from this constructor carry no payload.
        payload = new byte[0];
    }

    /**
     * Creates a TOA TKA Transaction that was received from the device
     *
     * @param bytes from the device one byte of opcode followed by n bytes of payload
     */
    public TkaTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }

        opcode = bytes[0];
        // Received payloads are capped at 19 bytes.
        int payloadLength = Math.min(19, bytes.length - 1);
        payload = new byte[payloadLength];
        System.arraycopy(bytes, 1, payload, 0, payloadLength);
    }

    /**
     * Opcode 3 maps to TKA_RSP_CHECK in getResponseName.
     */
    public boolean isOpcode3() {
        return opcode == 3;
    }

    public boolean isConfig() {
        return opcode == 1;
    }

    /**
     * 16 means unsupported and 17 means parameters, as in TdtTransaction and the reverse of
     * PpmTransaction. getErrorMessageResId and getResponseName follow the same mapping.
     */
    public boolean isError() {
        return (opcode == 17)
                || (opcode == 16);
    }

    @Override public int getErrorMessageResId() {
        switch (opcode) {
            case 16:
                return R.string.error_unsupported;
            case 17:
                return R.string.error_parameters;
            default:
                return R.string.error_message_not_found;
        }
    }

    public boolean isReadConfig() {
        return opcode == 2;
    }

    @Override
    public String getResponseName() {
        switch (opcode) {
            case 1:
                return TkaRsp.TKA_RSP_CONFIG.name();

            case 2:
                return TkaRsp.TKA_RSP_READ_CONFIG.name();

            case 3:
                return TkaRsp.TKA_RSP_CHECK.name();

            case 17:
                return TkaRsp.TKA_RSP_ERROR_PARAMS.name();

            case 16:
                return TkaRsp.TKA_RSP_ERROR_UNSUPPORTED.name();

            default:
                return super.getResponseName();
        }
    }
}
