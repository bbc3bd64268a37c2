package com.garnoto.tile.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BytesUtils {

    /**
     * Returns the unsigned int value of a byte.
     */
    public static int unsignedByteToInt(byte aByte) {
        return aByte & 0xff;
    }

    /**
     * Returns a short from a byte array.
     */
    public static short bytesToShort(byte[] bytes) {
        // Reads the first 2 bytes, little-endian: 34 12 gives 0x1234. Extra bytes are ignored.
        // Fewer throw BufferUnderflowException.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    /**
     * Returns an int from byte array.
     */
    public static int bytesToInt(byte[] bytes) {
        // Reads the first 4 bytes, little-endian. Extra bytes are ignored, and fewer throw.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /**
     * Returns a long from byte array.
     */
    public static long bytesToLong(byte[] bytes) {
        // Reads the first 8 bytes, little-endian. Extra bytes are ignored, and fewer throw.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }

    /**
     * Returns a String from a byte
     */
    public static String byteToHex(byte value) {
        // Negative bytes still print as two digits: (byte) -1 gives "ff".
        return String.format("%02x", value);
    }

    /**
     * Returns hex string from byte array.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
            sb.append(BytesUtils.byteToHex(b));
        return sb.toString();
    }

    /**
     * Returns a set of bytes from long value. longToBytes(Long.MAX_VALUE);
     * longToBytes(Long.MIN_VALUE);
     */

    public static byte[] longToBytes(long value) {
        // Written low byte first, so 1 gives 01 00 00 00 00 00 00 00.
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(0, value);
        return buffer.array();
    }

    /**
     * Shorts are weird. Methods like this require you to ask yourself if the
     * form of BIG_ENDIAN or LITTLE_ENDIAN is appropriate for receiving this
     * byte array from a device since the byte array is conditional upon the
     * ByteOrder.
     */
    public static byte[] shortToBytes(short value) {
        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(0, value);
        return buffer.array();
    }

    /**
     * Returns a set of bytes from int value. int x = 5; BytesUtils.intToByteArrayFixed(x);
     */
    public static byte[] intToByteArrayFixed(int value) {
        ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(0, value);
        return buffer.array();
    }

    public static boolean arraysEqual(byte[] data, byte[] otherData) {
        if (data.length != otherData.length) {
            return false;
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] != otherData[i]) {
                return false;
            }
        }
        return true;
    }

    public static byte[] copyOfLength(byte[] existingData, int length) {
        // Pads with zeros or truncates to length.
        return Arrays.copyOf(existingData, length);
    }

    public static void fillArrays(byte[] sourceData, byte[]... targetArrays) {
        // Copies consecutive slices of sourceData into the targets in order. Targets filled before
        // a throw keep their data. Leftover source bytes are ignored.
        int currentIndex = 0;
        for (byte[] targetArray : targetArrays) {
            if (targetArray.length + currentIndex > sourceData.length) {
                throw new IllegalArgumentException("not enough data to copy into array");
            }
            System.arraycopy(sourceData, currentIndex, targetArray, 0, targetArray.length);
            currentIndex += targetArray.length;
        }
    }

    public static int bytesToNumber(byte[] bytes, ByteOrder order) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(order);
        // One byte is read unsigned (0..255). Two and four bytes are signed, so ff ff gives -1.
        // Other lengths throw.
        if (bytes.length == 1) {
            return unsignedByteToInt(bytes[0]);
        } else if (bytes.length == 2) {
            return buffer.getShort();
        } else if (bytes.length == 4) {
            return buffer.getInt();
        } else {
            throw new IllegalArgumentException("Length of byte array not supported.");
        }
    }

    /**
     * Return as list of booleans
     *
     * @param input The byte array to convert to a bit array
     * @return a list booleans that in sequence map to the bits
     */
    public static List<Boolean> toBitList(byte[] input) {
        // Bits come least significant first within each byte: 0x01 gives true followed by seven
        // false.
        List<Boolean> bits = new ArrayList<Boolean>();

        for (byte b : input) {
            for (int i = 0; i < 8; i++) {
                if (getBit(b, i)) {
                    bits.add(true);
                } else {
                    bits.add(false);
                }
            }
        }
        return bits;
    }

    /**
     * Returns the boolean value for at the specified bit index of a byte.
     */

    public static Boolean getBit(byte b, int bitIndex) {
        return (b & (1 << bitIndex)) != 0;
    }

    public static byte[] extractBits(byte[] source, int startBit, int endBit) {
        // The byte count rounds up: 10 bits need 2 bytes. An out-of-range bit index throws from
        // subList.
        byte[] bytes = new byte[(int) Math.ceil((endBit - startBit) / 8.0)];

        List<Boolean> bits = toBitList(source);
        List<Boolean> range = bits.subList(startBit, endBit);

        int byteIndex = 0;
        int bitIndex = 0;

        // Packs LSB first, so startBit lands in bit 0 of the first output byte.
        for (Boolean bit : range) {
            if (bitIndex > 7) {
                byteIndex++;
                bitIndex = 0;
            }
            bytes[byteIndex] = setBit(bytes[byteIndex], bitIndex, bit);
            bitIndex++;
        }

        return bytes;
    }

    public static byte setBit(byte b, int bitIndex, boolean value) {
        // Valid for bit indexes 0..7. Higher bits are dropped by the cast.
        return value ? (byte) (b | (1 << bitIndex)) : (byte) (b & ~(1 << bitIndex));
    }

    public static byte intToByte(int value) {
        // Keeps only the low-order byte: 0x1234 gives 0x34.
        ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(value);
        return buffer.array()[0];
    }

    public static byte[] intToByteArray(int value) {
        ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(value);
        return buffer.array();
    }

    public static byte[] extractBitsFromByte(byte source, int startBit, int endBit) {
        byte[] bytes = new byte[1];
        bytes[0] = source;
        return extractBits(bytes, startBit, endBit);
    }

    /**
     * Start range starts from 0 and first bit of target is LSB like other functions
     * End range is excluded.
     */
    public static byte copyBits(byte target, byte source, int startRange, int endRange) {
        // Copies the low bits of source into target positions startRange and up. Target 0, source
        // 0b11 and range 2..4 give 0b1100.
        if (startRange >= endRange || startRange < 0 || endRange > 8) {
            throw new IllegalArgumentException("startRange should be < endRange and startRange >= 0 and endRange <= 8");
        }

        int i = 0;
        for (int j = startRange; j < endRange; j++, i++) {
            target = setBit(target, j, getBit(source, i));
        }

        return target;
    }

}
