/*
 * Holds four 16-bit connection parameters and packs them into an 8-byte little-endian array in
 * field order: minimum interval, maximum interval, slave latency, supervision timeout.
 */
package com.garnoto.tile.characteristics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BleConnParameters {

    private short connIntervalMin;
    private short connIntervalMax;
    private short slaveLatency;
    private short supervisionTimeout;

    public BleConnParameters(short connIntervalMin, short connIntervalMax, short slaveLatency, short supervisionTimeout) {
        this.connIntervalMin = connIntervalMin;
        this.connIntervalMax = connIntervalMax;
        this.slaveLatency = slaveLatency;
        this.supervisionTimeout = supervisionTimeout;
    }

    public byte[] toByteArray() {
        // 8 bytes is four shorts of 2 bytes each; little-endian writes the low byte first, so
        // 0x0010 becomes the bytes 10 00.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort(connIntervalMin);
        byteBuffer.putShort(connIntervalMax);
        byteBuffer.putShort(slaveLatency);
        byteBuffer.putShort(supervisionTimeout);
        return byteBuffer.array();
    }
}
