package com.garnoto.tile.toa;

import com.garnoto.tile.characteristics.BleConnParameters;

public class TcuTransaction extends ToaCommonTransaction {

    /**
     * Creates a TOA TCU Transaction that was received from the device
     *
     * @param bytes one byte of opcode followed by n bytes of payload
     */
    public TcuTransaction(byte[] bytes) {
        super();
        // An empty array is rejected because the opcode byte is required.
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be one byte long");
        }

        opcode = bytes[0];
        // Received payloads are capped at 19 bytes, as in the other transactions.
        int payloadLength = Math.min(19, bytes.length - 1);
        payload = new byte[payloadLength];
        System.arraycopy(bytes, 1, payload, 0, payloadLength);
    }

    /**
     * Creates a TOA TCU transaction to be sent to the device
     *
     * @param opcode to send
     * @param connsParams TOA TCU connection parameters
     */
    public TcuTransaction(byte opcode, BleConnParameters connsParams) {
        this.opcode = opcode;
        // The payload is whatever connsParams.toByteArray() returns and is not capped here.
        payload = connsParams.toByteArray();
    }
}
