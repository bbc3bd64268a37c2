/*
 * Splits a 20-byte diagnostic payload into named fields. Bytes 0 to 3 are taken whole, and bytes 4
 * and 5 each hold two packed values pulled out with BytesUtils.getBits. Bytes 6 to 19 are copied
 * as four raw counters of 2, 4, 4 and 4 bytes. The counters stay as byte arrays and are turned
 * into little-endian numbers only when toString builds its log line.
 */
package com.pelsaza.android.ble.gatt;

import com.pelsaza.utils.common.BytesUtils;

import java.nio.ByteOrder;
import java.util.Arrays;

public class DiagnosticCharacteristic {
    public byte batteryLevel;
    public byte advInterval;
    public byte authFailCount;
    public byte resetReason;
    public byte ppm;
    public byte version;
    public byte mode;
    public byte rfu;
    public final byte[] connectionCountBytes;
    public final byte[] piezoMsBytes;
    public final byte[] advEventCountBytes;
    public final byte[] connEventCountBytes;

    public DiagnosticCharacteristic(byte[] diagByte) {
        // Any length other than 20 is rejected before indexing, so the fixed offsets below never
        // run past the array.
        if (diagByte.length != 20) {
            throw new IllegalArgumentException("Diagnostic data must be non-null and 20 bytes long");
        }
        this.batteryLevel = diagByte[0];
        this.advInterval = diagByte[1];
        this.authFailCount = diagByte[2];
        this.resetReason = diagByte[3];
        this.ppm = BytesUtils.getBits(0, diagByte[4], 4)[0];
        this.version = BytesUtils.getBits(4, diagByte[4], 8)[0];
        this.mode = BytesUtils.getBits(0, diagByte[5], 4)[0];
        this.rfu = BytesUtils.getBits(4, diagByte[5], 8)[0];
        // copyOfRange gives each counter its own array, so later changes to diagByte do not reach
        // these fields.
        this.connectionCountBytes = Arrays.copyOfRange(diagByte, 6, 8);
        this.piezoMsBytes = Arrays.copyOfRange(diagByte, 8, 12);
        this.advEventCountBytes = Arrays.copyOfRange(diagByte, 12, 16);
        this.connEventCountBytes = Arrays.copyOfRange(diagByte, 16, 20);
    }

    /**
     * Leaves every single-byte field at 0 and every counter array zero-filled.
     */
    public DiagnosticCharacteristic() {
        this.connectionCountBytes = new byte[2];
        this.piezoMsBytes = new byte[2];
        this.advEventCountBytes = new byte[2];
        this.connEventCountBytes = new byte[2];
    }

    @Override
    public final String toString() {
        // Masking with 0xFF reads each byte as unsigned, so a stored (byte) 0xC8, which is -56 in
        // Java, prints as 200.
        int batteryLevelInt = this.batteryLevel & 0xFF;
        int advIntervalInt = this.advInterval & 0xFF;
        int authFailCountInt = this.authFailCount & 0xFF;
        int resetReason = this.resetReason & 0xFF;
        int versionInt = this.version & 0xFF;
        int ppm = this.ppm & 0xFF;
        int rfu = this.rfu & 0xFF;
        int modeInt = this.mode & 0xFF;

        // In little-endian order the first byte is the lowest, so connectionCountBytes {0x34,
        // 0x12} gives 0x1234, or 4660.
        int connectionCount = BytesUtils.bytesToInt(this.connectionCountBytes, ByteOrder.LITTLE_ENDIAN);
        int piezoMs = BytesUtils.bytesToInt(this.piezoMsBytes, ByteOrder.LITTLE_ENDIAN);
        int advEventCount = BytesUtils.bytesToInt(this.advEventCountBytes, ByteOrder.LITTLE_ENDIAN);
        int connEventCount = BytesUtils.bytesToInt(this.connEventCountBytes, ByteOrder.LITTLE_ENDIAN);

        return "batteryLevel=" + batteryLevelInt +
                " advInterval=" + advIntervalInt +
                " authFailCount=" + authFailCountInt +
                " resetReason=" + resetReason +
                " version=" + versionInt +
                " ppm=" + ppm +
                " rfu=" + rfu +
                " mode=" + modeInt +
                " connectionCount=" + connectionCount +
                " piezoMs=" + piezoMs +
                " advEventCount=" + advEventCount +
                " connEventCount=" + connEventCount;
    }
}
