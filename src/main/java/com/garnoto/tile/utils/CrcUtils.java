/*
 * Computes a 16-bit CRC over the bytes, starting from a caller-supplied value and processing each
 * byte least significant bit first. The result comes back as two bytes, low byte first.
 */
package com.garnoto.tile.utils;

public class CrcUtils {

    public static byte[] crc16(int init, byte[] bytes) {
        int crc = init;

        for (int i = 0; i < bytes.length; i++) {
            int crcLow = bytes[i] & 0xFF;

            int res = crcLow ^ crc;
            byte bits = (byte) (res & 0xff);

            // For each byte, scan is rebuilt from zero out of the low eight bits of crc XOR the
            // byte, then combined with crc shifted right by 8.
            int scan = 0;
            for (int n = 0; n < 8; n++) {
                if (((scan ^ bits) & 1) == 1) {
                    scan = (scan >> 1) ^ 0x8408;
                } else {
                    scan = scan >> 1;
                }
                bits >>= 1;
            }

            int crcHigh = (crc >> 8);

            crc = scan ^ crcHigh;
        }

        byte[] crc16 = new byte[2];
        crc16[0] = (byte) (crc & 0xff);
        crc16[1] = (byte) ((crc >> 8) & 0xff);

        return crc16;
    }
}
