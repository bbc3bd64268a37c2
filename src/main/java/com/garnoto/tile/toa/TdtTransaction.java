package com.garnoto.tile.toa;

import com.garnoto.tile.R;

public class TdtTransaction extends BaseTransaction {

    /**
     * Responses received from the device for TOA TDT
     */
    public enum TdtRsp {
        TDT_RSP_CONFIG,
        TDT_RSP_NOTIFY,
        TDT_RSP_READ_CONFIG,
        TDT_RSP_ERROR_UNSUPPORTED,
        TDT_RSP_ERROR_PARAMS
    }

    /**
     * Creates a TOA TDT transaction to be sent to the device
     *
     * @param opcode to send
     * @param payloadBytes to send
     */
    public TdtTransaction(byte opcode, byte[] payloadBytes) {
        this.opcode = opcode;
        // Outgoing payloads longer than 19 bytes are cut to 19 with no error.
        int payloadLength = Math.min(19, payloadBytes.length);
        payload = new byte[payloadLength];
        System.arraycopy(payloadBytes, 0, payload, 0, payloadLength);
    }

    /**
     * Creates a TOA TDT transaction that was received from the device
     *
     * @param bytes from the device one byte of opcode followed by n bytes of payload
     */
    public TdtTransaction(byte[] bytes) {
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }

        opcode = bytes[0];
        // Received payloads are capped at 19 bytes.
        int payloadLength = Math.min(19, bytes.length - 1);
        payload = new byte[payloadLength];
        System.arraycopy(bytes, 1, payload, 0, payloadLength);
    }

    @Override
    public String getResponseName() {
        switch (opcode) {
            case 1:
                return TdtRsp.TDT_RSP_CONFIG.name();

            case 2:
                return TdtRsp.TDT_RSP_NOTIFY.name();

            case 3:
                return TdtRsp.TDT_RSP_READ_CONFIG.name();

            // Here 16 means unsupported and 17 means parameters, the reverse of PpmTransaction.
            // Keep getErrorMessageResId in step with this.
            case 16:
                return TdtRsp.TDT_RSP_ERROR_UNSUPPORTED.name();

            case 17:
                return TdtRsp.TDT_RSP_ERROR_PARAMS.name();

            default:
                return super.getResponseName();
        }
    }

    public boolean isError() {
        return (opcode == 16)
                || (opcode == 17);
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

    public boolean isNotify() {
        return opcode == 2;
    }

    public boolean isConfig() {
        return opcode == 1;
    }

    /**
     * Throws unless the opcode is 2. It also needs a non-empty payload, or payload[0] throws.
     */
    public byte getNotificationType() {
        if (!isNotify()) {
            throw new IllegalStateException("must be a notification response to have a notification type");
        }

        return payload[0];
    }
}
