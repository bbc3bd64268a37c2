/*
 * Splits a byte payload into a leading type byte and two four-byte blocks.
 */
package com.garnoto.tile.toa;

/**
 * TKA config parsed from a payload of at least 9 bytes.
 */
public class TkaConfig {


    private byte typeByte;
    private byte[] firstBlock;
    private byte[] secondBlock;

    public TkaConfig() {

    }

    public TkaConfig(byte[] payload) {
        if(payload.length < 9) {
            throw new IllegalArgumentException("payload size must be atleast 9");
        }

        // Byte 0 is the type, bytes 1-4 are the first block and bytes 5-8 the second; anything
        // past index 8 is ignored.
        typeByte = payload[0];
        firstBlock = new byte[4];
        System.arraycopy(payload, 1, firstBlock, 0, firstBlock.length);

        secondBlock = new byte[4];
        System.arraycopy(payload, 5, secondBlock, 0, secondBlock.length);
    }
}
