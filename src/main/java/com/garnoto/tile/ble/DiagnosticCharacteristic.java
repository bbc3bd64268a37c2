/*
 * Parses and rebuilds a 20-byte diagnostic record. The constructor splits the array into
 * single-byte fields, two nibble pairs and four little-endian counter arrays. Getters turn the raw
 * bytes into unsigned ints, setters store ints back as bytes, and toBytes writes every field back
 * in the order the constructor read them.
 */
package com.garnoto.tile.ble;

import com.pelsaza.utils.common.BytesUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class DiagnosticCharacteristic {

    /**
     * Single-byte fields keep the raw signed byte and become unsigned only in the getters, so a
     * stored (byte) 0xC8 reads back as 200.
     */
    public byte batteryLevel;
    public byte advInterval;
    public byte authFailCount;
    public byte resetReason;
    public byte ppm;
    public byte version;
    public byte mode;
    public byte rfu;
    /**
     * The parsing constructor replaces these two-byte initial arrays: connectionCount keeps two
     * bytes, and the other three counters get four bytes each.
     */
    public byte[] connectionCountBytes = new byte[2];
    public byte[] piezoMsBytes = new byte[2];
    public byte[] advEventCountBytes = new byte[2];
    public byte[] connEventCountBytes = new byte[2];

    public DiagnosticCharacteristic(byte[] diagData) {
        // Null or any length other than exactly 20 is rejected before any field is set.
        if (diagData == null || diagData.length != 20) {
            throw new IllegalArgumentException("Diagnostic data must be non-null and 20 bytes long");
        }
        batteryLevel = diagData[0];
        advInterval = diagData[1];
        authFailCount = diagData[2];
        resetReason = diagData[3];

        // low nibble and high nibble of the same byte
        byte versionPpmByte = diagData[4];
        ppm = BytesUtils.extractBits(versionPpmByte, 0, 4)[0];
        version = BytesUtils.extractBits(versionPpmByte, 4, 8)[0];

        // Byte 5 is split the same way as byte 4: mode takes bits 0–4 and rfu takes bits 4–8.
        byte modeRfu = diagData[5];
        mode = BytesUtils.extractBits(modeRfu, 0, 4)[0];
        rfu = BytesUtils.extractBits(modeRfu, 4, 8)[0];

        // Offsets are 6–7 connection count, 8–11 piezo ms, 12–15 adv event count and 16–19 conn
        // event count. copyOfRange excludes its end index, so the first copy is two bytes and the
        // rest are four bytes each.
        connectionCountBytes = Arrays.copyOfRange(diagData, 6, 8);
        piezoMsBytes = Arrays.copyOfRange(diagData, 8, 12);
        advEventCountBytes = Arrays.copyOfRange(diagData, 12, 16);
        connEventCountBytes = Arrays.copyOfRange(diagData, 16, 20);
    }

    public int getAdvEventCount() {
        return bytesToLittleEndianInt(advEventCountBytes);
    }

    public int getAdvInterval() {
        return toUnsignedInt(advInterval);
    }

    public int getAuthFailCount() {
        return toUnsignedInt(authFailCount);
    }

    public int getBatteryLevel() {
        return toUnsignedInt(batteryLevel);
    }

    public int getConnectionCount() {
        return bytesToLittleEndianInt(connectionCountBytes);
    }

    public int getConnEventCount() {
        return bytesToLittleEndianInt(connEventCountBytes);
    }

    public byte[] toBytes() {
        // Little-endian order on the buffer does not reorder put(byte) or put(byte[]). The counter
        // arrays are written exactly as stored.
        ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(batteryLevel)
                .put(advInterval)
                .put(authFailCount)
                .put(resetReason);

        // Rebuilds byte 4 from ppm in bits 0–4 and version in bits 4–8, reversing the split done
        // in the constructor.
        byte vrByte = (byte) 0x00;
        vrByte = BytesUtils.insertBits(vrByte, ppm, 0, 4);
        vrByte = BytesUtils.insertBits(vrByte, version, 4, 8);
        buffer.put(vrByte);

        byte modeRfuByte = (byte) 0x00;
        modeRfuByte = BytesUtils.insertBits(modeRfuByte, mode, 0, 4);
        modeRfuByte = BytesUtils.insertBits(modeRfuByte, rfu, 4, 8);
        buffer.put(modeRfuByte);

        // With the parsing constructor these arrays total 14 bytes and fill offsets 6–19. With the
        // no-arg constructor they total 8 bytes, so the last six bytes of the buffer stay zero.
        buffer.put(connectionCountBytes);
        buffer.put(piezoMsBytes);
        buffer.put(advEventCountBytes);
        buffer.put(connEventCountBytes);
        return buffer.array();
    }

    public int getMode() {
        return toUnsignedInt(mode);
    }

    public int getPiezoMs() {
        return bytesToLittleEndianInt(piezoMsBytes);
    }

    public int getPpm() {
        return toUnsignedInt(ppm);
    }

    public int getResetReason() {
        return toUnsignedInt(resetReason);
    }

    public int getRfu() {
        return toUnsignedInt(rfu);
    }

    public int getVersion() {
        return toUnsignedInt(version);
    }

    public void setAdvInterval(int advInterval) {
        this.advInterval = BytesUtils.intToByte(advInterval);
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = BytesUtils.intToByte(batteryLevel);
    }

    public void setMode(int mode) {
        // Mode is cut to the 0–4 bit range so it fits the nibble that toBytes writes. setPpm does
        // the same.
        byte modeByte = BytesUtils.intToByte(mode);
        this.mode = BytesUtils.extractBits(modeByte, 0, 4)[0];
    }

    public void setPpm(int ppm) {
        byte ppmByte = BytesUtils.intToByte(ppm);
        this.ppm = BytesUtils.extractBits(ppmByte, 0, 4)[0];
    }

    public final int toUnsignedInt(byte value) {
        return BytesUtils.unsignedByteToInt(value);
    }

    /**
     * Treats the first byte as least significant, so {0x10, 0x02} gives 0x0210, which is 528.
     */
    public final int bytesToLittleEndianInt(byte[] bytes) {
        return BytesUtils.bytesToInt(bytes, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public String toString() {
        return "batteryLevel=" + getBatteryLevel() +
                " advInterval=" + getAdvInterval() +
                " authFailCount=" + getAuthFailCount() +
                " resetReason=" + getResetReason() +
                " version=" + getVersion() +
                " ppm=" + getPpm() +
                " rfu=" + getRfu() +
                " mode=" + getMode() +
                " connectionCount=" + getConnectionCount() +
                " piezoMs=" + getPiezoMs() +
                " advEventCount=" + getAdvEventCount() +
                " connEventCount=" + getConnEventCount();
    }

    /**
     * Leaves every byte zero and each counter array at its two-byte initial size. Fields are then
     * filled through setters or by direct assignment.
     */
    public DiagnosticCharacteristic() {
    }
}
