package com.garnoto.tile.toa;

public class TfcTransaction extends BaseTransactionWithErrors {

    /**
     * Responses received from the device for TOA TFC
     *
     */
    public enum TfcRsp {
        TFC_RSP_CONFIG,
        TFC_RSP_READ_CONFIG,
        TFC_RSP_ERROR
    }

    /**
     * Creates a TOA TFC transaction to be sent to the device
     *
     * @param opcode to send
     */
    public TfcTransaction(byte opcode) {
        this.opcode = opcode;
        payload = new byte[0];
    }

    /**
     * Creates a TOA TFC transaction to be sent to the device
     *
     * @param opcode to send
     * @param payloadByte to send
     */
    public TfcTransaction(byte opcode, byte payloadByte) {
        this.opcode = opcode;
        // The payload is exactly the one given byte.
        this.payload = new byte[]{payloadByte};
    }

    /**
     * Creates a TOA TFC transaction received from the device
     *
     * @param bytes from the device, one byte of opcode followed by n bytes of payload
     */
    public TfcTransaction(byte[] bytes) {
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
        // 32 is the only error opcode. Anything not listed falls back to the base class name.
        switch (opcode) {
            case 1:
                return TfcRsp.TFC_RSP_CONFIG.name();

            case 2:
                return TfcRsp.TFC_RSP_READ_CONFIG.name();

            case 32:
                return TfcRsp.TFC_RSP_ERROR.name();

            default:
                return super.getResponseName();
        }
    }

    public boolean isConfig() {
        return opcode == 1;
    }

    public boolean isError() {
        return opcode == 32;
    }
}
