/*
 * Parses and rebuilds a fixed 20-byte diagnostic record: four single-byte fields, two bytes that
 * each carry two bit fields, then four counters kept as raw byte slices. The parsing constructor
 * slices the input, the getters widen each field to an int, a few setters change individual
 * fields, and toByteArray writes the same offsets back out. The no-argument constructor starts an
 * empty record that the setters can fill before serialising.
 */
package com.garnoto.tile.characteristics;

import com.garnoto.tile.utils.BytesUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class DiagnosticCharacteristic {

    private byte batteryLevel;
    private byte advInterval;
    private byte authFailCount;
    private byte resetReason;
    private byte ppm;
    private byte version;
    private byte mode;
    private byte rfu;
    private byte[] connectionCountBytes;
    private byte[] piezoMsBytes;
    private byte[] advEventCountBytes;
    private byte[] connEventCountBytes;



    /**
     * Rejects anything but exactly 20 bytes. Offsets: 0 battery, 1 adv interval, 2 auth fail
     * count, 3 reset reason, 4 ppm and version, 5 mode and rfu, 6–7 connection count, 8–11 piezo,
     * 12–15 adv events, 16–19 conn events.
     */
    public DiagnosticCharacteristic(byte[] diagBytes) {
        if (diagBytes == null || diagBytes.length != 20) {
            throw new IllegalArgumentException("Diagnostic data must be non-null and 20 bytes long");
        }

        batteryLevel = diagBytes[0];
        advInterval = diagBytes[1];
        authFailCount = diagBytes[2];
        resetReason = diagBytes[3];
        byte ppmVersionByte = diagBytes[4];
        // extractBitsFromByte returns an array; only its first element is kept. Byte 4 is split
        // into bit range 0–4 for ppm and 4–8 for version.
        ppm = BytesUtils.extractBitsFromByte(ppmVersionByte,0,4)[0];
        version = BytesUtils.extractBitsFromByte(ppmVersionByte,4,8)[0];
        byte modeRfuByte = diagBytes[5];
        mode = BytesUtils.extractBitsFromByte(modeRfuByte,0,4)[0];
        rfu = BytesUtils.extractBitsFromByte(modeRfuByte,4,8)[0];

        // copyOfRange copies the bytes, so later changes to the caller's array do not alter this
        // object.
        connectionCountBytes = Arrays.copyOfRange(diagBytes,6,8);
        piezoMsBytes = Arrays.copyOfRange(diagBytes,8,12);
        advEventCountBytes = Arrays.copyOfRange(diagBytes,12,16);
        connEventCountBytes = Arrays.copyOfRange(diagBytes,16,20);
    }

    /**
     * Single-byte fields stay at 0 and each counter gets zero-filled bytes, so a new record reads
     * as all zeros until setters are called.
     */
    public DiagnosticCharacteristic() {
        connectionCountBytes = new byte[2];
        piezoMsBytes = new byte[2];
        advEventCountBytes = new byte[2];
        connEventCountBytes = new byte[2];
    }

    public int getBatteryLevel() {
        return readUnsignedByte(batteryLevel);
    }

    public int getAdvInterval() {
        return readUnsignedByte(advInterval);
    }

    public int getAuthFailCount() {
        return readUnsignedByte(authFailCount);
    }

    public int getResetReason() {
        return readUnsignedByte(resetReason);
    }

    public int getPpm() {
        return readUnsignedByte(ppm);
    }

    public int getVersion() {
        return readUnsignedByte(version);
    }

    public int getMode() {
        return readUnsignedByte(mode);
    }

    public int getRfu() {
        return readUnsignedByte(rfu);
    }

    /**
     * Counters are decoded only when read; the stored arrays keep the bytes exactly as received.
     */
    public int getConnectionCount() {
        return readUnsignedShort(connectionCountBytes);
    }

    public int getPiezoMs() {
        return readUnsignedShort(piezoMsBytes);
    }

    public int getAdvEventCount() {
        return readUnsignedShort(advEventCountBytes);
    }

    public int getConnEventCount() {
        return readUnsignedShort(connEventCountBytes);
    }

    /**
     * The int is narrowed to a byte and only bit range 0–4 is kept, the same range the parsing
     * constructor reads ppm from, so higher bits never reach the stored field.
     */
    public void setPpm(int ppm) {
        this.ppm = BytesUtils.extractBitsFromByte(BytesUtils.intToByte(ppm),0,4)[0];
    }

    /**
     * Narrowed to a byte by intToByte; getAdvInterval widens it back through readUnsignedByte.
     */
    public void setAdvInterval(int advInterval) {
        this.advInterval = BytesUtils.intToByte(advInterval);
    }

    public void setBatteryLevel(int battLevel) {this.batteryLevel = BytesUtils.intToByte(battLevel);}

    public void setMode(int mode) {
        // Like setPpm, keeps only bit range 0–4, matching where mode sits in byte 5.
        this.mode = BytesUtils.extractBitsFromByte(BytesUtils.intToByte(mode), 0, 4)[0];
    }

    /**
     * Shared by all four counter getters. Decoding is little-endian, lowest byte first, so {0x10,
     * 0x00} gives 16.
     */
    private int readUnsignedShort(byte[] uint16) {
        return BytesUtils.bytesToNumber(uint16, ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Delegates to BytesUtils to widen a Java signed byte to an int; all eight single-byte getters
     * go through here.
     */
    private int readUnsignedByte(byte b) {
        return BytesUtils.unsignedByteToInt(b);
    }

    @Override
    public String toString() {
        // Shows the decoded getter values, not the raw bytes.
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
     * Rebuilds the layout the parsing constructor reads, at the same offsets, with each bit-field
     * pair repacked by copyBits.
     */
    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);

        byteBuffer.put(batteryLevel);
        byteBuffer.put(advInterval);
        byteBuffer.put(authFailCount);
        byteBuffer.put(resetReason);

        // Starting from zero means no bits outside the two copied ranges end up in the packed
        // byte.
        byte ppmVersionByte = 0x00;
        ppmVersionByte = BytesUtils.copyBits(ppmVersionByte,ppm,0,4);
        ppmVersionByte = BytesUtils.copyBits(ppmVersionByte,version,4,8);
        byteBuffer.put(ppmVersionByte);

        byte modeRfuByte = 0x00;
        modeRfuByte = BytesUtils.copyBits(modeRfuByte,mode,0,4);
        modeRfuByte = BytesUtils.copyBits(modeRfuByte,rfu,4,8);
        byteBuffer.put(modeRfuByte);

        // Counter arrays are written verbatim; ByteBuffer byte order affects only multi-byte puts,
        // never put(byte[]).
        byteBuffer.put(connectionCountBytes);
        byteBuffer.put(piezoMsBytes);
        byteBuffer.put(advEventCountBytes);
        byteBuffer.put(connEventCountBytes);

        return byteBuffer.array();
    }

}
