package com.garnoto.tile.toa;

public class TmdTransaction extends ToaCommonTransaction {

    /**
     * Creates a TOA TMD transaction to be sent to the device
     *
     * @param opcode to send
     * @param payloadByte to send
     */
    public TmdTransaction(byte opcode, byte payloadByte) {
        this.opcode = opcode;
        // The payload is exactly the one given byte.
        payload = new byte[]{payloadByte};
    }

    /**
     * Creates a TOA TMD transaction that was received from the device
     *
     * @param bytes from the device one byte of opcode followed by n bytes of payload
     */
    public TmdTransaction(byte[] bytes) {
        super();
        if (bytes.length < 1) {
            throw new IllegalArgumentException("bytes must be at least one byte long");
        }

        opcode = bytes[0];
        // Received payloads are capped at 19 bytes.
        int payloadLength = Math.min(19, bytes.length - 1);
        payload = new byte[payloadLength];
        System.arraycopy(bytes, 1, payload, 0,payloadLength);
    }

    /**
     * Tests the first payload byte, not the opcode. An opcode-only array gives an empty payload,
     * and this then throws.
     */
    public boolean isCodeOne() {
        return payload[0] == 1;
    }

    public boolean isCodeTwo() {
        return payload[0] == 2;
    }
}
