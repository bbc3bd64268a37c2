/*
 * Reads two 32-bit integers in little-endian order, the first from bytes 0 to 3 and the second
 * from bytes 4 to 7. Bytes after index 7 are ignored, and data shorter than eight bytes makes a
 * copy throw IndexOutOfBoundsException.
 */
package com.garnoto.tile.toa;

import com.pelsaza.utils.common.BytesUtils;

import java.nio.ByteOrder;

public class TofuResumeReady {

    public final int firstInt;
    public final int secondInt;

    public TofuResumeReady(byte[] data) {
        byte[] first = new byte[4];
        byte[] last = new byte[4];

        System.arraycopy(data, 0, first, 0, first.length);
        System.arraycopy(data, 4, last, 0, last.length);

        firstInt = BytesUtils.bytesToInt(first, ByteOrder.LITTLE_ENDIAN);
        secondInt = BytesUtils.bytesToInt(last, ByteOrder.LITTLE_ENDIAN);
    }

    public int getFirstInt() {
        return firstInt;
    }

    public int getSecondInt() {
        return secondInt;
    }
}
